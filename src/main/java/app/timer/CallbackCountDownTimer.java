/*
 * Adapts Android's CountDownTimer so callers supply the tick and finish behaviour as Kotlin
 * function objects; either may be null, and then that event is ignored.
 */
package app.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackCountDownTimer extends CountDownTimer {
    public final Function1<Long, Unit> onTickCallback;
    public final Function0<Unit> onFinishCallback;

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval,
            Function1<? super Long, Unit> onTickCallback,
            Function0<Unit> onFinishCallback) {
        super(millisInFuture, countDownInterval);
        // The unchecked cast narrows the wildcard type, which holds because onTick only ever
        // passes Long values.
        this.onTickCallback = (Function1<Long, Unit>) onTickCallback;
        this.onFinishCallback = onFinishCallback;
    }

    @Override
    public void onFinish() {
        Function0<Unit> callback = onFinishCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds part of the remaining time within the current minute.
        long seconds = millisUntilFinished % 60000 / 1000;
        // For example, 125500 ms left gives 125500 % 60000 = 5500, then 5500 / 1000 = 5, so the
        // callback receives 5, not 125.
        Function1<Long, Unit> callback = onTickCallback;
        if (callback != null) {
            callback.invoke(seconds);
        }
    }
}
