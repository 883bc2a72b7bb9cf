package org.zalronor.crash;

/**
 * One source of crash data: may stop the crash handling (intercept), puts its data into the crash's store (collect)
 * and may act once the crash is recorded (onPostCrash).
 */
public abstract class BaseCollector {

    public enum InterceptorResult { CONTINUE, SKIP, EXIT }

    public InterceptorResult intercept(Thread thread, Throwable throwable) {
        return InterceptorResult.CONTINUE;
    }

    public abstract void collect(HeraStore store, Thread thread, Throwable throwable);

    public void onPostCrash() {
    }
}
