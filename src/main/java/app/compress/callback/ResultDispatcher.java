/*
 * Turns a generic result, a task value plus a throwable, into a call on whichever typed callback
 * it wraps. The callback's interface is tested in a fixed order and only the first match is
 * called, so a callback implementing several interfaces receives just one call. Single results
 * pass through as a bitmap or are unpacked from a compress result, while batch results are split
 * into parallel arrays. A callback of none of the six types is never called.
 */
package app.compress.callback;

import android.graphics.Bitmap;

import com.zxy.tiny.common.BatchCompressResult;
import com.zxy.tiny.common.CompressResult;

/**
 * 结果回调分发器
 *
 */
public class ResultDispatcher<T> implements ResultCallback<T> {
    /**
     * May be null, in which case onResult does nothing.
     */
    public BaseCallback callback;

    public ResultDispatcher(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T t, Throwable throwable) {
        if (callback == null) {
            return;
        }
        // A success needs a value of the expected type, and instanceof already rejects null;
        // anything else reports false with the throwable passed in.
        if (callback instanceof BitmapCallback) {
            if (t != null && (t instanceof Bitmap)) {
                ((BitmapCallback) callback).onResult(true, (Bitmap) t, null);
            } else {
                ((BitmapCallback) callback).onResult(false, null, throwable);
            }
        } else if (callback instanceof BitmapsCallback) {
            if (t != null && (t instanceof Bitmap[])) {
                ((BitmapsCallback) callback).onResult(true, (Bitmap[]) t, null);
            } else {
                ((BitmapsCallback) callback).onResult(false, null, throwable);
            }
        } else if (callback instanceof PathCallback) {
            // Here success, path and error all come from the compress result itself, and the
            // throwable argument is ignored.
            if (t != null && (t instanceof CompressResult)) {
                ((PathCallback) callback).onResult(((CompressResult) t).success, ((CompressResult) t).outfile, ((CompressResult) t).throwable);
            } else {
                ((PathCallback) callback).onResult(false, null, throwable);
            }
        } else if (callback instanceof BitmapPathCallback) {
            if (t != null && (t instanceof CompressResult)) {
                ((BitmapPathCallback) callback).onResult(((CompressResult) t).success, ((CompressResult) t).bitmap, ((CompressResult) t).outfile, ((CompressResult) t).throwable);
            } else {
                ((BitmapPathCallback) callback).onResult(false, null, null, throwable);
            }
        } else if (callback instanceof BatchPathCallback) {
            // A batch result whose results array is null counts as a failure and is reported with
            // the throwable argument.
            if (t != null && (t instanceof BatchCompressResult) && ((BatchCompressResult) t).results != null) {
                BatchCompressResult result = (BatchCompressResult) t;
                String[] outfiles = new String[result.results.length];
                for (int index = 0; index < result.results.length; index++) {
                    CompressResult compressResult = result.results[index];
                    // The array keeps the batch's order and length, and a null entry leaves a null
                    // slot: three results with the middle one null give a path, null, then a path.
                    outfiles[index] = (compressResult == null ? null : compressResult.outfile);
                }
                ((BatchPathCallback) callback).onResult(result.success, outfiles, result.throwable);
            } else {
                ((BatchPathCallback) callback).onResult(false, null, throwable);
            }
        } else if (callback instanceof BitmapsAndPathsCallback) {
            // This branch flattens the batch the same way, filling the bitmap and path arrays in
            // step so that index i of both refers to the same result.
            if (t != null && (t instanceof BatchCompressResult) && ((BatchCompressResult) t).results != null) {
                BatchCompressResult result = (BatchCompressResult) t;
                Bitmap[] bitmaps = new Bitmap[result.results.length];
                String[] outfiles = new String[result.results.length];
                for (int index = 0; index < result.results.length; index++) {
                    CompressResult compressResult = result.results[index];
                    bitmaps[index] = (compressResult == null ? null : compressResult.bitmap);
                    outfiles[index] = (compressResult == null ? null : compressResult.outfile);
                }
                ((BitmapsAndPathsCallback) callback).onResult(result.success, bitmaps, outfiles, result.throwable);
            } else {
                ((BitmapsAndPathsCallback) callback).onResult(false, null, null, throwable);
            }
        }
    }
}
