package app.net.http.core;

import org.n.account.net.NetException;

/**
 * Turns a response body into the request's result, or throws the error it carries.
 */
public interface AccessibilityAppScanner<T> {
    T parse(boolean invalidJson, String raw) throws NetException;
}
