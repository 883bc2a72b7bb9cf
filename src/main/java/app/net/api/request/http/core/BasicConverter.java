/*
 * Adds nothing to AbstractConverter; subclasses still have to supply createCall.
 */
package app.net.api.request.http.core;

public abstract class BasicConverter<T> extends AbstractConverter<T> {
}
