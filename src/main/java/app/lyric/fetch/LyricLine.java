package app.lyric.fetch;

public class LyricLine {
    // 歌词行
    public String text;
    // 文本行在歌词中的时间
    public float time;

    public LyricLine(String text, float time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTime() {
        return time;
    }


}
