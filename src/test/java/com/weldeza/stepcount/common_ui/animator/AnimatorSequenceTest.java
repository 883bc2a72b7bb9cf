package com.weldeza.stepcount.common_ui.animator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.Animator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class AnimatorSequenceTest {
    private static void run(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aShakeRestartsItsCountThenHandsTheViewToTheHeartLoop() {
        View view = new View(RuntimeEnvironment.getApplication());
        Ref.IntRef shakes = new Ref.IntRef();
        ViewTransitionHelper.INSTANCE.animateGroup(100L, null, new ShakeAndHeartRegister(view),
                new ShakeAndHeartStep(view, shakes, 2, 100L), new ShakeAndHeartRotate(view), 0f, 1f, 0f);
        Animator shake = AnimatorManagerKt.getAnimators().get(view);
        assertNotNull(shake);

        run(120);
        assertEquals(0, shakes.element);
        run(300);
        assertEquals(1, shakes.element);
        run(420);
        assertEquals(2, shakes.element);

        run(120);
        Animator heart = AnimatorManagerKt.getAnimators().get(view);
        assertNotNull(heart);
        assertNotEquals(shake, heart);
        AnimatorManagerKt.getAnimators().remove(view);
    }

    @Test
    public void aShakeStopsAfterItsCountAndAHeartLoopStartsOnlyOncePerView() {
        View view = new View(RuntimeEnvironment.getApplication());
        Ref.IntRef shakes = new Ref.IntRef();
        ViewTransitionHelper.INSTANCE.animateGroup(100L, null, new ShakeRegister(view),
                new ShakeStep(view, shakes, 1), new ShakeRotate(view), 0f, 1f, 0f);
        run(120 + 420 + 120);
        assertEquals(1, shakes.element);
        assertNull(AnimatorManagerKt.getAnimators().get(view));

        AnimatorManagerKt.playHeartAnimLoop(view, 100L, new float[]{1f, 1.2f, 1f});
        Animator heart = AnimatorManagerKt.getAnimators().get(view);
        AnimatorManagerKt.playHeartAnimLoop(view, 100L, new float[]{1f, 1.2f, 1f});
        assertSame(heart, AnimatorManagerKt.getAnimators().get(view));
        AnimatorManagerKt.getAnimators().remove(view);
        run(500);
        assertNull(AnimatorManagerKt.getAnimators().get(view));
    }
}
