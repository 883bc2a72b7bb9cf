package app.media.player.json.lyric;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.lyric.fetch.LyricLine;

/**
 * Tells whether a track's lyrics can be shown: a source address and at least one line with text.
 */
public class LyricChecker {

    public boolean isAvailable(Context context, String url, List<LyricLine> lines, String title, String artist) {
        if (TextUtils.isEmpty(url) || lines == null) {
            return false;
        }
        for (LyricLine line : lines) {
            if (line != null && !TextUtils.isEmpty(line.getText())) {
                return true;
            }
        }
        return false;
    }
}
