/*
 * Bridges a Kotlin function to LiveData observation. observe checks its three arguments for null
 * and registers a lambda observer bound to the owner's lifecycle. Each value the LiveData delivers
 * goes through dispatch to the action.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverKt {
    public static final <T> void observe(LifecycleOwner owner, LiveData<T> data, final Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
        // LiveData delivers values only while the owner is at least started, and it removes the
        // observer when the owner is destroyed.
        data.observe(owner, (data2) -> { dispatch(action, data2); });
    }

    @SuppressWarnings("unchecked")
    public static final void dispatch( Function1 action, Object data) {
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
        action.invoke(data);
    }
}
