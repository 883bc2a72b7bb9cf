package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

import app.compress.callback.BitmapCallback;
import app.compress.callback.ResultDispatcher;

/**
 * Stand-in for Tiny (com.zxy.tiny image compression, not served), with the members the app calls: a bitmap source
 * compressed as JPEG at the options' quality and handed back decoded, through the app's own ResultDispatcher
 * (here on the calling thread).
 */
public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public BitmapSource source(Bitmap bitmap) {
        return new BitmapSource(bitmap);
    }

    public static class BitmapCompressOptions {
        public int quality = 76;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static final class BitmapSource {
        private final Bitmap bitmap;

        BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapCompress asBitmap() {
            return new BitmapCompress(bitmap);
        }
    }

    public static final class BitmapCompress {
        private final Bitmap bitmap;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapCompress(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapCompress withOptions(BitmapCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(BitmapCallback callback) {
            ResultDispatcher<Bitmap> dispatcher = new ResultDispatcher<>(callback);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
                byte[] bytes = out.toByteArray();
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inPreferredConfig = options.config;
                dispatcher.onResult(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode), null);
            } catch (Throwable t) {
                dispatcher.onResult(null, t);
            }
        }
    }
}
