package app.net.http;

import java.util.List;

import app.net.http.core.AccessibilityAppScanner;
import app.net.http.core.ConfigBuilderBase;
import app.net.http.core.Interceptor2;
import app.net.http.core.RequestConfig;
import app.net.http.core.ResultCallback;

public abstract class AbstractConverter<T> implements RequestConfig<T> {
    public ConfigBuilderBase configBuilder;
    public List<Interceptor2> modelInfo;

    public int status;
    public String value;
    public T result;
    public AccessibilityAppScanner errorHandler;
    public ResultCallback detectorOptions;
    public AbstractConverter(ConfigBuilderBase configBuilder) {
        this.configBuilder = configBuilder;
    }
}
