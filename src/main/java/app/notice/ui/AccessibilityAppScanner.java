package app.notice.ui;

public final class AccessibilityAppScanner {
    public final static int layoutNotification;

    static {
        layoutNotification = 2131493149;
    }
}
