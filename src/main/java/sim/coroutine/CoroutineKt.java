package sim.coroutine;

import sim.coroutine.Continuation;
import sim.lang.checks.ParameterChecks;

public final class CoroutineKt {
    /**
     * Hands back the same continuation unchanged; no interceptor is applied here.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> completion) {
        ParameterChecks.checkNotNullParameter(completion, "completion");
        return (Continuation<T>) completion;
    }

    /**
     * Both probes only reject null and otherwise do nothing.
     */
    public static final void probeCoroutineCreated(Continuation<?> frame) {
        ParameterChecks.checkNotNullParameter(frame, "frame");
    }

    public static final void probeCoroutineResumed(Continuation<?> frame) {
        ParameterChecks.checkNotNullParameter(frame, "frame");
    }
}
