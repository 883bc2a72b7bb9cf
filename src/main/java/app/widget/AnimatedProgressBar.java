/*
 * Drives a ProgressBar from a ValueAnimator that counts up to 100 over a given duration, with
 * start, pause, resume, stop and reset controls. The state field holds idle, playing or paused:
 * the animator's listener sets it on start, resume and end, and pause and resume act only when the
 * state matches, so repeated or out-of-order calls do nothing. start replaces any running
 * animator, and stop and reset cancel and drop it.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimatedProgressBar extends ProgressBar {
    private static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final int STATE_IDLE = 0;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_PLAYING = 1;
    public ValueAnimator animator;
    /**
     * Last value pushed by the update listener; stop and reset leave it unchanged.
     */
    public int progress;
    public int state = STATE_IDLE;

    public final void start(long duration, Function0<Unit> onEnd) {
        ValueAnimator previous = this.animator;
        if (previous != null) {
            // Cancelling a running animator also makes it report onAnimationEnd, so the earlier
            // run's onEnd callback fires and sets the state to idle before the new run starts.
            previous.cancel();
        }
        this.animator = ValueAnimator.ofInt(100);
        if (this.animator != null) {
            this.animator.setDuration(duration);
        }
        if (this.animator != null) {
            this.animator.addUpdateListener(animation -> {
                int value = (Integer) animation.getAnimatedValue();
                // The two-argument setProgress, which animates the bar between values, exists only
                // from API 24; older devices jump straight to the value.
                if (Build.VERSION.SDK_INT >= 24) {
                    setProgress(value, true);
                } else {
                    setProgress(value);
                }
                this.progress = value;
            });
        }
        if (this.animator != null) {
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onEnd may be null; the state becomes idle after the callback whether the run
                    // finished or was cancelled.
                    if (onEnd != null) {
                        onEnd.invoke();
                    }
                    state = STATE_IDLE;
                }

                @Override
                public void onAnimationResume(Animator animation) {
                    super.onAnimationResume(animation);
                    state = STATE_PLAYING;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    state = STATE_PLAYING;
                }
            });
        }
        if (this.animator != null) {
            this.animator.start();
        }
    }

    public final void pause() {
        if (this.state == STATE_PLAYING) {
            // The state is changed before pausing, so a second pause call finds PAUSED and
            // returns.
            this.state = STATE_PAUSED;
            ValueAnimator current = this.animator;
            if (current != null) {
                current.pause();
            }
        }
    }

    public final void resume() {
        if (this.state == STATE_PAUSED) {
            this.state = STATE_PLAYING;
            ValueAnimator current = this.animator;
            if (current != null) {
                current.resume();
            }
        }
    }

    public final void stop() {
        // stop leaves the bar where it is, while reset below also sets it back to 0.
        this.state = STATE_IDLE;
        ValueAnimator current = this.animator;
        if (current != null) {
            current.cancel();
        }
        this.animator = null;
    }

    public final void reset() {
        this.state = STATE_IDLE;
        setProgress(0);
        ValueAnimator current = this.animator;
        if (current != null) {
            current.cancel();
        }
        this.animator = null;
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and passes defStyleAttr 0 to the three-argument constructor.
        this(context, attrs, 0, 4, null);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap<>();
    }

    // mask bits 2 and 4 select the default values for attrs and defStyleAttr
    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker mp) {
            this();
        }
    }
}
