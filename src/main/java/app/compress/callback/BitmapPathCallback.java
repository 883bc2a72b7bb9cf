package app.compress.callback;

import android.graphics.Bitmap;

/**
 * 结果回调
 *
 */
public interface BitmapPathCallback extends BaseCallback {

    /**
     * 回调方法
     *
     * @param isSuccess 是否成功
     * @param bitmap    位图
     * @param outfile   图片文件路径
     * @param t         异常
     */
    void onResult(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
