package com.zxy.tiny.common;

import android.graphics.Bitmap;

/** Stand-in for Tiny's CompressResult (com.zxy.tiny, not served): the outcome of one compression. */
public class CompressResult {
    public boolean success;
    public String outfile;
    public Bitmap bitmap;
    public Throwable throwable;
}
