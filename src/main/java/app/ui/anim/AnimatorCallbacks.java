/*
 * Adapts up to four Kotlin lambdas into an Animator listener, routing the start, end, cancel and
 * repeat events each to its own action and passing the Animator through.
 */
package app.ui.anim;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    /**
     * Any of these may be null, and the matching callback then does nothing.
     */
    public final Function1<Animator, Unit> cancelAction;
    public final Function1<Animator, Unit> startAction;
    public final Function1<Animator, Unit> endAction;
    public final Function1<Animator, Unit> repeatAction;

    /**
     * Parameters come in repeat, end, cancel, start order, which differs from the field order, so
     * check positions when calling.
     */
    public AnimatorCallbacks(Function1<? super Animator, Unit> repeatAction, Function1<? super Animator, Unit> endAction, Function1<? super Animator, Unit> cancelAction, Function1<? super Animator, Unit> startAction) {
        // The casts are unchecked but hold here, because a function that accepts any supertype of
        // Animator also accepts an Animator.
        this.repeatAction = (Function1<Animator, Unit>) repeatAction;
        this.endAction = (Function1<Animator, Unit>) endAction;
        this.cancelAction = (Function1<Animator, Unit>) cancelAction;
        this.startAction = (Function1<Animator, Unit>) startAction;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        final Function1<Animator, Unit> function = cancelAction;
        if (function != null) {
            function.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        final Function1<Animator, Unit> function = endAction;
        if (function != null) {
            function.invoke(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        final Function1<Animator, Unit> function = repeatAction;
        if (function != null) {
            function.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        final Function1<Animator, Unit> function = startAction;
        if (function != null) {
            function.invoke(animator);
        }
    }
}
