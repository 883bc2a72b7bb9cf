/*
 * Value key made of a Uri, a format flag and an input size. Two keys are equal only when all three
 * fields match, and hashCode combines the same three fields so that equal keys get equal hashes.
 */
package app.ui.popup;

import android.net.Uri;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public final Uri uri;
    public final boolean useInverseFormat;
    public final long inputSize;

    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object other) {
        // The uri comparison uses Intrinsics.areEqual, which would treat two nulls as equal, but
        // the constructor already rejects a null uri.
        if (this == other) {
            return true;
        } else if (!(other instanceof CacheKey)) {
            return false;
        } else {
            CacheKey key = (CacheKey) other;
            if (!Intrinsics.areEqual(this.uri, key.uri)) {
                return false;
            } else if (this.useInverseFormat != key.useInverseFormat) {
                return false;
            } else {
                return this.inputSize == key.inputSize;
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination: with the flag true and inputSize 5, the result is
        // (uri.hashCode()*31 + 1)*31 + 5.
        int result = this.uri.hashCode() * 31;
        boolean useInverseFormat = this.useInverseFormat;
        int flag = (useInverseFormat ? 1 : 0);
        if (useInverseFormat) {
            flag = 1;
        }

        return (result + flag) * 31 + Long.hashCode(this.inputSize);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + this.uri
                + StringDecoder.decode("")
                + this.useInverseFormat
                + StringDecoder.decode("") + this.inputSize + ')';
    }

    /**
     * A null uri is rejected here, so hashCode can call uri.hashCode() without its own null check.
     */
    public CacheKey(Uri uri, boolean useInverseFormat, long inputSize) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decode(""));
        this.uri = uri;
        this.useInverseFormat = useInverseFormat;
        this.inputSize = inputSize;
    }

}
