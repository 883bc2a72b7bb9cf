/*
 * Checks the device's external storage state against an expected value; CacheDirectories consults
 * the shared checker before it chooses external directories.
 */
package app.storage4;

import android.os.Environment;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StorageChecks {
    public static final class Checker{

        public Checker(){

        }

        public Checker(DefaultConstructorMarker marker){
            this();
        }

        // Compares the current external storage state with the expected one
        public final boolean matchesExternalStorageState() {
            // The expected state comes from a decoded constant, and areEqual also handles a null
            // state without throwing.
            return Intrinsics.areEqual(StringDecoder.decode(""), Environment.getExternalStorageState());
        }
    }

    public final static Checker checker = new Checker();

}
