package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The prompts' image loader (the ad slot's notifier), on Glide.
 */
public class GlideImageLoader extends ImageLoader2 {

    @Override
    public void clear(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void load(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    @Override
    public void load(Context context, String url, int width, int height) {
        Glide.with(context).load(url).preload(width, height);
    }

    @Override
    public void load(Context context, String url, LoadListener listener) {
        load(context, url, listener, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void load(Context context, final String url, final LoadListener listener, int width, int height) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onFailed(url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadTo(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadTo(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context).load(url).override(width, height).into(imageView);
    }
}
