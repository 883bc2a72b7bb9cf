package app.lyric.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.analytics.params.keys.StringDecoder;
import app.callback2.EventTracker;

public class LyricsManager {
    public LyricsCallback appContext;

    public LrcParser lrcParser = new LrcParser();


    public LyricsManager() {
        if (ThreadUtil.isMainThread()) {
            // 该handler创建后不被保存
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1 && LyricsManager.this.appContext != null) {
                        LyricsManager.this.appContext.onLoaded((List<LyricLine>) msg.obj);
                    }
                }
            };
        }
    }

    public List<LyricLine> loadLyrics(String lrcKey, String lrcPath) {
        if (TextUtils.isEmpty(lrcKey) || TextUtils.isEmpty(lrcPath) || lrcParser == null) {
            return null;
        }
        try {
            String rawLrc = FileUtil.readFile(lrcPath);
            return lrcParser.parse(lrcKey, rawLrc, lrcPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void applyTexts(List<LyricLine> lines, List<String> texts) {
        if (lines != null && texts != null) {
            int count = Math.min(lines.size(), texts.size());
            for (int i = 0; i < count; ++i) {
                lines.get(i).setText(texts.get(i));
            }
            if (count < lines.size()) {
                for (int i = lines.size() - 1; i >= count; --i) {
                    lines.remove(i);
                }
            }
        }
    }

    /**
     * 将歌词所在目录中的文件名按数值排序后作为歌词文本，再保存歌词
     */
    public boolean updateLyrics(Context context, String lrcPath, List<LyricLine> newLines, String key, String url) {
        if (newLines != null && newLines.size() > 0) {
            List<String> list = FileUtil.listFiles(lrcPath);
            if (list != null && list.size() > 0) {
                Collections.sort(list, new Comparator<String>() {
                    @Override
                    public int compare(String str1, String str2) {
                        return compareNumeric(str1, str2);
                    }

                    public int compareNumeric(String strA, String strB) {
                        if (strA != null && strB != null) {
                            int v1 = 0;
                            int v2 = 0;
                            try {
                                v1 = Integer.valueOf(strA);
                                v2 = Integer.valueOf(strB);
                            } catch (Exception e) {
                            }
                            if (v1 > v2) {
                                return 1;
                            } else if (v1 < v2) {
                                return -1;
                            }
                        }
                        return 0;
                    }
                });
                applyTexts(newLines, list);
                return lrcParser.saveLyrics(context, lrcPath, newLines);
            }
            EventTracker.track(context, StringDecoder.decode("GAY3CypTK18QRh1aBmonXgVBOw=="), url, key, lrcPath);
        } else {
            EventTracker.track(context, StringDecoder.decode("GAY3CzFUNlI5XDFHVVwxExBYMkcM"), url, key, lrcPath);
        }
        return false;
    }

}
