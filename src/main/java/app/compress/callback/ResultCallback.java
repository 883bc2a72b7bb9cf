package app.compress.callback;

/**
 * 结果回调
 *
 */
public interface ResultCallback<T> {

    /**
     * 结果回调
     *
     * @param t      任务内容
     * @param result 结果
     */
    void onResult(T t, Throwable result);
}
