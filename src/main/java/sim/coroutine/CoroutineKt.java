/*
 * Minimal coroutine helpers: interception hands back the given continuation unchanged, and the
 * creation and resumption probes only reject a null frame by throwing.
 */
package sim.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineKt {
    public static final <T> Continuation<T> intercepted(Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // No dispatcher is looked up, and the cast only changes the type parameter.
        return (Continuation<T>) completion;
    }

    public static final void probeCoroutineCreated(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final void probeCoroutineResumed(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
