/*
 * Base for converters that hold a Retrofit and an EngineCallback and turn a given Retrofit into a
 * retrofit2 Call through createCall; retrofitOf reads a converter's retrofit field.
 */
package app.net.api.request.http.core;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.callback.Request2;

public abstract class AbstractConverter<T> {
    public static final Retrofit retrofitOf(AbstractConverter abstractConverter) {
        return abstractConverter.retrofit;
    }

    public Retrofit retrofit;
    public EngineCallback<Object> callback;

    public abstract Call createCall(Retrofit retrofit);

    public final Request2 toRequest() {
        throw null;
    }
}
