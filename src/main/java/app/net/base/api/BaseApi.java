package app.net.base.api;

import app.net.http.callback.task.Callback2;

/**
 * A repository API: hands task outcomes on to its callback.
 */
public class BaseApi {
    public Callback2 callback;

    public static Callback2 accessTask(BaseApi api) {
        return api.callback;
    }
}
