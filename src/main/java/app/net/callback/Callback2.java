/*
 * Receives a value through onResult, or a value with an int and a String through onError.
 */
package app.net.callback;

public interface Callback2<T> {
    void onResult(T t);

    void onError(T t, int i, String str);
}
