package app.permission.request;

/** A permission request's target that takes the answers itself (rather than through annotated methods). */
public interface AppContext {
    /** 0 while the target still wants answers; after onDenied, another state holds back onRejected. */
    int getState();

    void onGranted(String[] permissions);

    /** Denied, and may be asked again. */
    void onDenied(String[] permissions);

    /** Denied for good, or never asked. */
    void onRejected(String[] permissions);

    void showRationale(AppInfo request);

    void showDialog(AppInfo request);
}
