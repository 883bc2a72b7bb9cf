package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageLoader2 {

    public interface LoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed(String str);
    }

    public abstract void clear(Context context);

    public abstract void load(Context context, String str);

    public abstract void load(Context context, String str, int i, int i2);

    public abstract void load(Context context, String str, LoadListener loadListener);

    public abstract void load(Context context, String str, LoadListener loadListener, int i, int i2);

    public abstract void loadTo(Context context, String str, ImageView imageView);

    public abstract void loadTo(Context context, String str, ImageView imageView, int i, int i2);
}
