package app.net;

/**
 * The settings a request holds; requests that create none share DEFAULT.
 */
public class RequestConfig {
    public static final RequestConfig DEFAULT = new RequestConfig();
}
