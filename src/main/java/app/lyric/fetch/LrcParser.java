package app.lyric.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import app.callback2.EventTracker;

public class LrcParser {

    public LrcParser() {
        if (ThreadUtil.isMainThread()) {
            // 该handler创建后不被保存
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        Object[] args = (Object[]) msg.obj;
                        parseAndNotify((String) args[0], (String) args[1], (LyricsCallback) args[2]);
                    }
                }
            };
        }
    }

    public final void parseAndNotify(String rawLrc, String source, LyricsCallback callback) {
        List<LyricLine> lines = parseLines(rawLrc, source);
        if (callback != null) {
            if (lines != null && lines.size() > 0) {
                callback.onLoaded(lines);
            } else {
                callback.onEmpty();
            }
        }
    }

    public final float parseFloat(@NonNull String str) {
        if (str.endsWith(StringDecoder.decode(""))) {
            str = str.substring(0, str.length() - 1);
        }
        float val = 0F;
        try {
            val = Float.parseFloat(str);
        } catch (NumberFormatException e) {
        }
        return val;
    }

    public String toLrcText(List<LyricLine> lyricLines) {
        String lrcStr = "";
        if (lyricLines != null) {
            for (int idx = 0; idx < lyricLines.size(); ++idx) {
                LyricLine lyricLine = lyricLines.get(idx);
                lrcStr = lrcStr + StringDecoder.decode("") + lyricLine.getTime() + StringDecoder.decode("") + lyricLine.getText() + "\n";
            }
        }
        return lrcStr;
    }

    public final String extractUrl(String encryptedUrl, String lyricsText) {
        if (!TextUtils.isEmpty(lyricsText)) {
            String[] lyricLineList = lyricsText.split(StringDecoder.decode(""));
            if (lyricLineList.length > 1) {
                String contentS = lyricLineList[1];
                String content = contentS.split("\n")[1].trim();//直接取第二行即为歌词文件下载地址
                return AbstractSorter.resolve(encryptedUrl, content);
            }
        }
        return null;
    }

    public final LyricLine parseLine(@NonNull String encryptedUrl, @NonNull String rawLine) {
        String[] pairs = rawLine.split("\n");
        if (pairs.length >= 2) {
            // 取第一个不以该前缀开头的行作为歌词文本
            for (int i = 1; i < pairs.length; ++i) {
                if (!pairs[i].startsWith(StringDecoder.decode(""))) {
                    return new LyricLine(
                            AbstractSorter.resolve(encryptedUrl, pairs[i].trim()),
                            parseFloat(pairs[0].trim()));
                }
            }
        }
        return null;
    }

    public final boolean containsLine(List<LyricLine> lineList, LyricLine target) {
        if (target != null && lineList != null) {
            for (int i = 0; i < lineList.size(); ++i) {
                if (TextUtils.equals(lineList.get(i).getText(), target.getText())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final List<LyricLine> parseLines(String encryptedUrl, String rawLrc) {
        if (!TextUtils.isEmpty(rawLrc)) {
            String[] lyricList = rawLrc.split(StringDecoder.decode(""));
            if (lyricList.length > 1) {
                List<LyricLine> lyricLineList = new ArrayList<LyricLine>(lyricList.length - 1);
                for (int idx = 1; idx < lyricList.length; ++idx) {
                    if (!containsLine(lyricLineList, parseLine(encryptedUrl, lyricList[idx]))) {
                        LyricLine line = parseLine(encryptedUrl, lyricList[idx]);
                        if (line != null) {
                            lyricLineList.add(line);
                        }
                    }
                }
                return lyricLineList;
            }
        }
        return null;
    }

    /**
     * 解歌词
     *
     * @param rawLrc       lrc歌词文件内容
     * @param lrcPath      保存歌词的本地路径
     * @return 解析出来的歌词
     */
    public synchronized List<LyricLine> parse(String encryptedUrl, String rawLrc, String lrcPath) {
        if (!TextUtils.isEmpty(rawLrc)) {
            if (rawLrc.contains(StringDecoder.decode(""))) {
                String neteaseUrl = extractUrl(encryptedUrl, rawLrc);
                if (!TextUtils.isEmpty(neteaseUrl)) {
                    HttpFetcher httpClient = new HttpFetcher();
                    String realLrcText = httpClient.fetch(neteaseUrl);
                    try {
                        if (!TextUtils.isEmpty(realLrcText)) {
                            FileUtil.writeFile(lrcPath, realLrcText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return parseLines(neteaseUrl, realLrcText);
                }
            } else {
                return parseLines(encryptedUrl, rawLrc);
            }
        }
        return null;
    }

    /**
     * 计算最大的时间
     */
    public float maxTime(List<LyricLine> lyricLines) {
        float max = 0;
        if (lyricLines != null) {
            for (int idx = 0; idx < lyricLines.size(); ++idx) {
                LyricLine lyricLine = lyricLines.get(idx);
                if (lyricLine.getTime() > max) {
                    max = lyricLine.getTime();
                }
            }
        }
        return max;
    }

    /**
     * 保存歌词
     */
    public boolean saveLyrics(Context context, @NonNull String lrcPath, List<LyricLine> lyricLines) {
        String errorMsg;
        String lrcStr = toLrcText(lyricLines);
        if (!TextUtils.isEmpty(lrcStr)) {
            String rawLyrics = null;
            try {
                rawLyrics = FileUtil.readFile(lrcPath);
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.track(context, StringDecoder.decode("") + e.toString());
            }
            if (TextUtils.isEmpty(rawLyrics)) {
                return false;
            }
            int index = rawLyrics.indexOf(StringDecoder.decode(""));
            String head = "";
            if (index > 0) {
                head = rawLyrics.substring(0, index);
                if (!head.endsWith("\n")) {
                    head = head + "\n";
                }
                try {
                    return FileUtil.writeFile(lrcPath, head + lrcStr + StringDecoder.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = StringDecoder.decode("") + e.toString();
                }
            } else {
                head = StringDecoder.decode("") + maxTime(lyricLines) + "\n";
                try {
                    return FileUtil.writeFile(lrcPath, head + lrcStr + StringDecoder.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = StringDecoder.decode("") + e.toString();
                }
            }
        } else {
            errorMsg = StringDecoder.decode("");
        }
        EventTracker.track(context, errorMsg);
        return false;
    }
}
