/*
 * Helpers that read the scale and translation out of an Android Matrix and animate a matrix toward
 * another. animate starts three float animators, from the matrix's current scale X, translate X
 * and translate Y to the target's, and runs them together. On every frame, applyFrame rebuilds the
 * animated matrix in place and then runs the caller's callback. The getters and copyOf all go
 * through the one static values buffer, so each call overwrites what the previous one read.
 */
package app.animation.matrix;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.analytics.params.keys.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MatrixAnimator {
    // Shared buffer for Matrix.getValues: index 0 = scale X, 2 = translate X, 5 = translate Y
    public static final float[] values = new float[9];

    /**
     * Copies all nine entries, so skew and perspective are kept, unlike in animate.
     */
    public static final Matrix copyOf(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, StringDecoder.decode(""));
        matrix.getValues(values);
        Matrix matrix2 = new Matrix();
        matrix2.setValues(values);
        return matrix2;
    }

    // Rebuilds the matrix from the current animated scale and translation values
    public static final void applyFrame(Matrix work, ValueAnimator scaleAnim, ValueAnimator translateXAnim, ValueAnimator translateYAnim, Function0 callback0, ValueAnimator frame) {
        Intrinsics.checkNotNullParameter(work, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback0, StringDecoder.decode(""));
        // Starting from identity means only uniform scale plus translation survive; any rotation,
        // skew or separate Y scale already in the matrix is dropped.
        work.reset();
        Object scaleAnimator = scaleAnim.getAnimatedValue();
        if (scaleAnimator != null) {
            float scale = ((Float) scaleAnimator).floatValue();
            Object scaleAnimatedValue = scaleAnim.getAnimatedValue();
            if (scaleAnimatedValue != null) {
                // Scaling first and then post-translating keeps the translation in screen units,
                // so it is not itself scaled.
                work.preScale(scale, ((Float) scaleAnimatedValue).floatValue());
                Object translateXAnimatedValue = translateXAnim.getAnimatedValue();
                if (translateXAnimatedValue != null) {
                    float translateX = ((Float) translateXAnimatedValue).floatValue();
                    Object translateYAnimatedValue = translateYAnim.getAnimatedValue();
                    if (translateYAnimatedValue != null) {
                        work.postTranslate(translateX, ((Float) translateYAnimatedValue).floatValue());
                        callback0.invoke();
                        return;
                    }
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                throw new NullPointerException(StringDecoder.decode(""));
            }
            throw new NullPointerException(StringDecoder.decode(""));
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * Returns at once; the first matrix is changed in place on later frames. Example with the
     * accelerate-decelerate curve: from scale 1, translate X 0 to scale 2, translate X -100, at
     * 150 ms (fraction 0.5) the frame is scale 1.5, translate X -50.
     */
    public static final void animate(Matrix $this$animate, Matrix target, Function0<Unit> callback0) {
        Intrinsics.checkNotNullParameter($this$animate, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback0, StringDecoder.decode(""));
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(getScaleX($this$animate), getScaleX(target));
        ValueAnimator translateXAnim = ValueAnimator.ofFloat(getTranslateX($this$animate), getTranslateX(target));
        ValueAnimator translateYAnim = ValueAnimator.ofFloat(getTranslateY($this$animate), getTranslateY(target));
        // One listener is enough because all three animators share the set's duration and
        // interpolator, so every value is current when the Y animator updates.
        translateYAnim.addUpdateListener((animation) -> applyFrame($this$animate, scaleAnim, translateXAnim, translateYAnim, callback0, animation));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnim, translateXAnim, translateYAnim);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Milliseconds.
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static final float getTranslateX(Matrix $this$translateX) {
        Intrinsics.checkNotNullParameter($this$translateX, StringDecoder.decode(""));
        $this$translateX.getValues(values);
        return values[2];
    }

    public static final float getTranslateY(Matrix $this$translateY) {
        Intrinsics.checkNotNullParameter($this$translateY, StringDecoder.decode(""));
        $this$translateY.getValues(values);
        return values[5];
    }

    public static final float getScaleX(Matrix $this$scaleX) {
        Intrinsics.checkNotNullParameter($this$scaleX, StringDecoder.decode(""));
        $this$scaleX.getValues(values);
        return values[0];
    }
}
