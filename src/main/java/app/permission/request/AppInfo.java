package app.permission.request;

/** A pending permission request shown to the user first: handle() goes on to ask. */
public interface AppInfo {
    void handle();

    String[] permissions();

    String getMessage();
}
