/*
 * Adds a completion notification to the single-file result callback it extends.
 */
package app.patch.download.callback;

public interface AccountManager2<T> extends AbstractConverter {

    void onComplete();
}
