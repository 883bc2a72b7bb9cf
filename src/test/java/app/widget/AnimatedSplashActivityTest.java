package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.base.splash.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AnimatedSplashActivityTest {
    @Test
    public void skipOpensTheMainScreenOnlyOnce() {
        AnimatedSplashActivity splash = Robolectric.buildActivity(AnimatedSplashActivity.class).setup().get();
        splash.findViewById(ViewIds.skipId).performClick();
        splash.findViewById(ViewIds.skipId).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
