package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.R;
import com.weldeza.stepcount.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheFirstTabWithItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabBarView tabBar = main.findViewById(R.id.main_tab_bar);
        assertEquals(3, tabBar.getChildCount());
        assertEquals(0, tabBar.getCurrentItem());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertNotNull(main.findViewById(R.id.main_floating_button));
    }

    @Test
    public void aNewIntentWithoutATabShowsTheHomeTabAndMarksIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabBarView tabBar = main.findViewById(R.id.main_tab_bar);
        tabBar.getChildAt(1).performClick();
        assertEquals(1, tabBar.getCurrentItem());

        controller.newIntent(new Intent(main, MainActivity.class));
        assertEquals(0, tabBar.getCurrentItem());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            assertEquals(tab instanceof HomeFragment, !tab.isHidden());
        }
    }

    @Test
    public void backOnceWarnsAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.main_back_press_hint), ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
