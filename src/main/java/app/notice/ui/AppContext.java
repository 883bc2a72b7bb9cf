package app.notice.ui;

public final class AppContext {
    public final static int notificationDimen;

    static {
        notificationDimen = 2131165271;
    }
}
