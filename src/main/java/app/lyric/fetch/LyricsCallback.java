package app.lyric.fetch;

import java.util.List;

public interface LyricsCallback {
    void onLoaded(List<LyricLine> lineList);

    void onEmpty();
}
