package com.zxy.tiny.common;

/** Stand-in for Tiny's BatchCompressResult (com.zxy.tiny, not served): the outcomes of a batch. */
public class BatchCompressResult {
    public boolean success;
    public CompressResult[] results;
    public Throwable throwable;
}
