/*
 * Abstract request configuration holding one call's parts: an owning builder, an interceptor list,
 * a method code, url, typed body, an AccessibilityAppScanner and a ResultCallback. The constructor
 * sets only the owner, so the other fields stay null or zero until assigned.
 */
package app.net.http;

import java.util.List;

import app.net.http.core.AccessibilityAppScanner;
import app.net.http.core.ConfigBuilderBase;
import app.net.http.core.Interceptor2;
import app.net.http.core.RequestConfig;
import app.sdk.account.net.http.ResultCallback;

public abstract class AbstractConverter<T> implements RequestConfig<T> {
    public ConfigBuilderBase owner;
    public List<Interceptor2> handlers;

    public int method;
    public String url;
    public T body;
    public AccessibilityAppScanner detector;
    public ResultCallback converter;
    public AbstractConverter(ConfigBuilderBase owner) {
        this.owner = owner;
    }
}
