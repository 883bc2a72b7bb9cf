package app.net.api.request.http.core;

import u913u93eu941u935u917u93eu930.u91bu94du91bu902_2;
import u913u93eu941u935u917u93eu930.u935u941u93eu91bu92au917u935u91au941;

import app.net.callback.Request2;

public abstract class AbstractConverter<T> {
    public static final u91bu94du91bu902_2 retrofitOf(AbstractConverter abstractConverter) {
        return abstractConverter.retrofit;
    }

    public u91bu94du91bu902_2 retrofit;

    public abstract u935u941u93eu91bu92au917u935u91au941 createCall(u91bu94du91bu902_2 retrofit);

    public final Request2 toRequest() {
        throw null;
    }
}
