/*
 * Adds nothing to AbstractConverter; subclasses still have to supply createCall.
 */
package app.net.api.request.http.core;

public abstract class PlainConverter<T> extends AbstractConverter<T> {
}
