package app.compress.callback;

/**
 * 结果回调
 */
public interface PathCallback extends BaseCallback {

    /**
     * 回调方法
     *
     * @param isSuccess 是否成功
     * @param outfile   图片文件路径
     * @param t         异常
     */
    void onResult(boolean isSuccess, String outfile, Throwable t);
}
