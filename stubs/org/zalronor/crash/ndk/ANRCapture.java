package org.zalronor.crash.ndk;

/**
 * Stand-in for the crash SDK's native ANR capture (a native library the JVM can't load): does nothing.
 */
public final class ANRCapture {

    public static void nativeInit() {
    }
}
