/*
 * Holds one process-wide set of static fields: two bitmaps, an encoded image string, a title and a
 * caption. The instance getters and setters and the static methods all read and write those same
 * static fields, so INSTANCE, Companion and static calls always see the same values. put and
 * getBitmap use the preview slot, while recycle and getDetectBitmap use the thumbnail slot. No
 * shown code clears any field, so each value stays until it is overwritten.
 */
package app.camera.result.config;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.params.keys.StringDecoder;

/**
 * 图片缓存
 */
public final class ImageCache {

    public static final ImageCache INSTANCE = new ImageCache();
    /**
     * Companion is the same object as INSTANCE, not a second cache.
     */
    public static final ImageCache Companion = INSTANCE;

    /**
     * 预览图
     */
    public static Bitmap preview;

    /**
     * 缩略图
     */
    public static Bitmap thumbnail;

    /**
     * 编码后的图片 (base64), sent to the recognition server
     */
    public static String path = "";

    public static String title = "";
    public static String caption = "";


    public final Bitmap getPreview() {
        return preview;
    }

    public final void setPreview(Bitmap bitmap) {
        this.preview = bitmap;
    }

    public final Bitmap getThumbnail() {
        return thumbnail;
    }

    public final void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String str) {
        // The Kotlin null check throws on null, so title can only be replaced by a non-null
        // string.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.title = str;
    }

    public final String getCaption() {
        return caption;
    }

    public final void setCaption(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.caption = str;
    }

    // The cropped photo: put by the crop screen, shown by the result screens.
    public static void put(Bitmap bitmap) {
        preview = bitmap;
    }

    public static Bitmap getBitmap() {
        return preview;
    }

    // Keeps the encoded bitmap for the counting request (the thumbnail slot).
    public static void recycle(Bitmap bitmap) {
        // This only stores the reference in the thumbnail slot and does not recycle the bitmap, so
        // getDetectBitmap and getThumbnail return it afterwards.
        thumbnail = bitmap;
    }

    public static Bitmap getDetectBitmap() {
        return thumbnail;
    }

    public static String getPath() {
        return path;
    }

    /**
     * Unlike setTitle and setCaption, there is no null check here, so path may become null.
     */
    public static void setPath(String value) {
        path = value;
    }
}
