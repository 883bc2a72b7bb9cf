package app.notice.ui;

public final class ViewIds {
    public final static int icon;
    public final static int title;
    public final static int text;

    static {
        icon = 2131296672;
        title = 2131297828;
        text = 2131297746;
    }
}
