/*
 * Generic listener that gets either an ApiResult on success or an exception on failure.
 */
package app.net;

public interface TaskListener<T> {
    void onSuccess(final ApiResult<T> task);

    void onFailure(final Exception e);
}
