package app.net.http.core;

/**
 * A request task: makes its request config and, once that is built, runs the request.
 */
public interface ConfigBuilderBase<T> {
    RequestConfig<T> createConfig();

    void execute();
}
