package app.compress.callback;

/**
 * 批量文件结果回调
 */
public interface BatchPathCallback extends BaseCallback {

    /**
     * 回调方法
     *
     * @param isSuccess 是否成功
     * @param outfiles  图片文件路径
     * @param t         异常
     */
    void onResult(boolean isSuccess, String[] outfiles, Throwable t);
}
