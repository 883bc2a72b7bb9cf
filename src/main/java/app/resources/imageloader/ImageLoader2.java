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

import DebugFlags.PayResult;

import app.media.loader.AppContext;
import app.media.loader.StringDecryptor;
import app.media.loader.options.transition.AppInitializer;
import app.media.loader.request.ResultListener;
import app.media.loader.request.target.AccessibilityAppScanner;
import app.media.loader.request.target.LoadTarget;
import app.resources.ImageLoaderCallbacks;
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
                try { AppContext.getInstance(appContext).start(); } catch (Exception ignored) {}
            }
        });
        // 在后台线程调用 init
        PayResult.execute(new Callable<Void>() {
            @Override
            public Void call() {
                try { AppContext.getInstance(appContext).init(); } catch (Exception ignored) {}
                return null;
            }
        });
    }

    public static void load(Context context, String url)  {
        load(context, url, (ImageLoaderCallbacks.LoadListener) null);
    }

    public static void load(Context context, String url, ImageView view)  {
        AppContext.with(context).load(url)
                .transition(AppInitializer.crossFade)
                .into(new AccessibilityAppScanner(view){
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    public static void load(Context context, String url, ImageLoaderCallbacks.LoadListener listener)  {
        load(context, url, listener, -1, -1);
    }

    public static void load(Context context, String url, ImageLoaderCallbacks.LoadListener listener, int width, int height)  {
        StringDecryptor<Bitmap> builder = AppContext.with(context).asBitmap();
        // 设置图片源
        builder.load(url);
        if(width > -1 && height > -1){
            // 限制加载图片的尺寸
            builder.override(width, height);
        }

        // 监听图片加载完成回调
        builder.listener(new ResultListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource,
                                           Object model, LoadTarget<Bitmap> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if(listener != null) {
                    listener.onLoaded(resource);
                }
                return true;
            }
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, LoadTarget<Bitmap> target,
                                        boolean isFirstResource) {
                if(listener != null) {
                    String message = e!=null?e.getMessage(): StringDecoder.decode("");
                    listener.onError(message);
                }
                return true;
            }
        });

        // 开始在后台加载图片
        builder.submit();
    }
}
