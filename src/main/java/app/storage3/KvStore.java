/*
 * Wraps one process-wide MMKV store behind a Kotlin-style companion accessor. KvAccessor.init must
 * run before any other call: it initializes MMKV with the given context, opens the default store
 * and saves it in the static instance field. Every read and write first rejects a null key, then
 * fetches that field and throws UninitializedPropertyAccessException if init never ran.
 */
package app.storage3;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KvStore {
    public static MMKV instance;

    /**
     * The null DefaultConstructorMarker only selects the delegating constructor and carries no
     * data.
     */
    public static final KvAccessor INSTANCE = new KvAccessor(null);

    public static final class KvAccessor {
        public KvAccessor() {
        }

        public KvAccessor(DefaultConstructorMarker marker) {
            this();
        }

        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            MMKV.initialize(context);
            // Mode 2 is MMKV's multi-process mode, which lets other processes of the app share
            // this store; the second argument is MMKV's crypt key.
            MMKV create = MMKV.defaultMMKV(2, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(create, StringDecoder.decode(""));
            setInstance(create);
        }

        public final boolean contains(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached and only ends the branch for the compiler.
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return instance.containsKey(str);
        }

        public final void putBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            instance.encode(str, z);
        }

        public final boolean getBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            // Returns z when the key is absent.
            return instance.decodeBool(str, z);
        }

        public final void putInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            instance.encode(str, i);
        }

        /**
         * Unlike the other getters, this one takes no default, so MMKV returns 0 for a missing
         * key.
         */
        public final int getInt(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return instance.decodeInt(str);
        }

        public final void putLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            instance.encode(str, j);
        }

        /**
         * Returns j when the key is absent.
         */
        public final long getLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = KvStore.getInstance();
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return instance.decodeLong(str, j);
        }
    }

    /**
     * Null until KvAccessor.init runs; every accessor method checks it on each call.
     */
    public static final MMKV getInstance() {
        return instance;
    }

    public static final void setInstance(MMKV mmkv) {
        instance = mmkv;
    }
}
