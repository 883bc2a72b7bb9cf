package app.compress.callback;

import android.graphics.Bitmap;

/**
 * 结果回调
 *
 */
public interface BitmapsAndPathsCallback extends BaseCallback {

    /**
     * 回调方法
     *
     * @param isSuccess 是否成功
     * @param bitmaps   位图
     * @param outfiles  图片文件路径
     * @param t         异常
     */
    void onResult(boolean isSuccess, Bitmap[] bitmaps, String[] outfiles, Throwable t);
}
