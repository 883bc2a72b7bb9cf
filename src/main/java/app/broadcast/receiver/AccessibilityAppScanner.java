/*
 * Gives one place to read cloud-configured int, long and string values, to set the timeout,
 * config, listener and keys, and to start loads, plus a way to open a stream from FileUtils using
 * the context from AppInfo. The three static methods on the outer class call the single Delegate
 * held in INSTANCE. That Delegate passes each call on to CloudManager.INSTANCE, or to
 * FileUtils.INSTANCE for streams, and keeps no state of its own. The nested interfaces are the
 * callback shapes: a result per string, start and stop notices, and an event carrying a string
 * map.
 */
package app.broadcast.receiver;

import android.os.SystemClock;

import androidx.annotation.AnyThread;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.cloud.library.AbstractCloudConfig;

import app.cloud.manager.CloudManager;
import app.common.net.AppInfo;
import app.store.FileUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccessibilityAppScanner {
        /**
         * Shared Delegate that all three static entry points forward to, built through the marker
         * constructor.
         */
        public static final Delegate INSTANCE = new Delegate(null);


        @AnyThread
        public static final int getInt(String str, int defaultValue) {
            return INSTANCE.getInt(str, defaultValue);
        }


        @AnyThread
        public static final InputStream openStream(String str) {
            return INSTANCE.openStream(str);
        }

        @AnyThread
        public static final void load(AccountManager2 AccountManager2, String... strArr) {
            INSTANCE.load(AccountManager2, strArr);
        }

        /**
         * Callback handed to load and passed to CloudManager as it is.
         */
        public interface AccountManager2 {
            void onResult(String str);
        }



        /**
         * Listener passed to CloudManager through setListener.
         */
        public interface Listener {
            void onStart();

            void onStop();
        }



        public interface AbstractConverter {
            void onEvent(String str, Map<String, String> map);
        }

        public static final class Delegate {
            public Delegate() {
            }

            // marker constructor, only used to create INSTANCE
            public Delegate(DefaultConstructorMarker AnimationOptions) {
                this();
            }

            @AnyThread
            public final int getInt(String str, int defaultValue) {
                SystemClock.elapsedRealtime();
                return CloudManager.INSTANCE.getInt(str, defaultValue);
            }

            @AnyThread
            public final long getLong(String str, long defaultValue) {
                SystemClock.elapsedRealtime();
                return CloudManager.INSTANCE.getLong(str, defaultValue);
            }

            @AnyThread
            public final InputStream openStream(String key) {
                return FileUtils.INSTANCE.openStream(AppInfo.getContext(), key);
            }

            @AnyThread
            public final String getString(String str, String str2) {
                SystemClock.elapsedRealtime();
                return CloudManager.INSTANCE.getString(str, str2);
            }

            /**
             * This variant passes all three strings to CloudManager unchanged; what the third one
             * means is decided there.
             */
            @AnyThread
            public final String getString(String str, String str2, String str3) {
                SystemClock.elapsedRealtime();
                return CloudManager.INSTANCE.getString(str, str2, str3);
            }

            @AnyThread
            public final void setTimeout(long timeout) {
                CloudManager.INSTANCE.setTimeout(timeout);
            }

            @AnyThread
            public final void setConfig(AbstractCloudConfig abstractCloudConfig) {
                SystemClock.elapsedRealtime();
                CloudManager.INSTANCE.setConfig(abstractCloudConfig);
            }

            @AnyThread
            public final void load(AccountManager2 AccountManager2, String... strArr) {
                // With a null callback, load returns before calling CloudManager, so no load is
                // started when no one could get the result.
                if (AccountManager2 == null) {
                    return;
                }
                CloudManager.INSTANCE.load(AccountManager2, strArr);
            }

            @AnyThread
            public final void setListener(Listener Listener) {
                CloudManager.INSTANCE.setListener(Listener);
            }

            @AnyThread
            public final void setKeys(String... strArr) {
                // Passes a copy of the key array, so later edits to the caller's array do not
                // reach CloudManager. An explicit null array throws NullPointerException at
                // strArr.length.
                CloudManager.INSTANCE.setKeys(Arrays.copyOf(strArr, strArr.length));
            }
        }

    }
