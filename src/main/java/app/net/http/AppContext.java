/*
 * Abstract base implementing ConfigBuilderBase without adding any members.
 */
package app.net.http;

import app.net.http.core.ConfigBuilderBase;

public abstract class AppContext<T> implements ConfigBuilderBase<T> {
}
