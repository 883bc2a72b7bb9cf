/*
 * Collects scan settings (a timeout, a zzkj config and three Boolean flags) through chainable
 * setters that return the same builder. build then hands the builder itself to a new ScanOptions.
 * The static getters read the fields back from a given builder, and any field never set stays
 * null.
 */
package app.barcode.parcel;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;

public final class ScanOptionsBuilder {
    public Long timeout;
    public zzkj config;
    public Boolean flagOne;
    public Boolean flagTwo;
    public Boolean flagThree;

    public final ScanOptionsBuilder setConfig(zzkj config) {
        this.config = config;
        return this;
    }

    public final ScanOptionsBuilder setFlagThree(Boolean flagThree) {
        this.flagThree = flagThree;
        return this;
    }

    public final ScanOptionsBuilder setTimeout(Long timeout) {
        // Masking with Long.MAX_VALUE clears the sign bit, so -1 becomes Long.MAX_VALUE while 5000
        // stays 5000; unboxing makes a null argument throw NullPointerException.
        this.timeout = timeout & Long.MAX_VALUE;
        return this;
    }

    public final ScanOptions build() {
        return new ScanOptions(this, null);
    }

    public final ScanOptionsBuilder setFlagTwo(Boolean flagTwo) {
        this.flagTwo = flagTwo;
        return this;
    }

    public final ScanOptionsBuilder setFlagOne(Boolean flagOne) {
        this.flagOne = flagOne;
        return this;
    }

    public static Long getTimeout(ScanOptionsBuilder s) {
        return s.timeout;
    }

    public static zzkj getConfig(ScanOptionsBuilder s) {
        return s.config;
    }

    public static Boolean getFlagOne(ScanOptionsBuilder s) {
        return s.flagOne;
    }

    public static Boolean getFlagTwo(ScanOptionsBuilder s) {
        return s.flagTwo;
    }

    public static Boolean getFlagThree(ScanOptionsBuilder s) {
        return s.flagThree;
    }
}
