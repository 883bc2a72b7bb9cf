/*
 * Wraps Glide behind static helpers. preload warms Glide by calling onStart on a request manager
 * from the main thread and creating the Glide singleton on a bolts background thread; the two are
 * not ordered relative to each other. One load form shows a cross-fading drawable in an ImageView.
 * The others fetch a Bitmap, optionally resized, and report through a LoadListener, with -1 sizes
 * meaning no size limit.
 */
package app.resources.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.Callable;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import app.resources.ImageLoader2.LoadListener;
import app.analytics.params.keys.StringDecoder;

/**
 * 图片加载器
 * 
 * 封装 Glide 图片加载库
 */
public class ImageLoader2 {
    static {
        StringDecoder.decode("");
    }

    public static void preload(Context appContext) {
        // 在主线程调用 start
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Exceptions in both warm-up steps are swallowed, so preload never throws and
                // gives no sign of failure.
                try { Glide.with(appContext).onStart(); } catch (Exception ignored) {}
            }
        });
        // 在后台线程调用 init
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                try { Glide.get(appContext); } catch (Exception ignored) {}
                return null;
            }
        });
    }

    public static void load(Context context, String url)  {
        // The cast chooses the LoadListener overload, because a bare null would also match the
        // ImageView overload.
        load(context, url, (LoadListener) null);
    }

    public static void load(Context context, String url, ImageView view)  {
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new DrawableImageViewTarget(view){
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The view becomes visible as soon as loading starts, before any image
                        // arrives, and stays visible if the load then fails.
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    public static void load(Context context, String url, LoadListener listener)  {
        load(context, url, listener, -1, -1);
    }

    public static void load(Context context, String url, LoadListener listener, int width, int height)  {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        // 设置图片源
        builder.load(url);
        // Both sizes must be at least 0 for the override to apply. With width 200 and height -1
        // there is no override and the image loads at full size; 0 passes the check and goes to
        // override.
        if(width > -1 && height > -1){
            // 限制加载图片的尺寸
            builder.override(width, height);
        }

        // 监听图片加载完成回调
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource,
                                           Object model, Target<Bitmap> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if(listener != null) {
                    listener.onLoaded(resource);
                }
                // Returning true tells Glide the event is handled, so the target never receives
                // the bitmap; the listener is the only way the result reaches the caller.
                return true;
            }
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                        boolean isFirstResource) {
                if(listener != null) {
                    String message = e!=null?e.getMessage(): StringDecoder.decode("");
                    listener.onFailed(message);
                }
                // Failure is also consumed here. With a null listener, a failed load produces no
                // callback at all.
                return true;
            }
        });

        // 开始在后台加载图片
        builder.submit();
    }
}
