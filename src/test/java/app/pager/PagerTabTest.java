package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.pager.ui.PagerFragment;
import app.widget.CameraActivity;
import app.widget.MainActivity;
import app.widget.TabBarView;

/** The main screen's second tab is the pager that App registers through StartupModule; its button opens the landmark scan. */
@RunWith(RobolectricTestRunner.class)
public class PagerTabTest {
    @Test
    public void exploreTabShowsThePagerWhoseButtonOpensTheLandmarkCamera() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabBarView) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PagerFragment && f.isVisible()));

        main.findViewById(R.id.pager_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ResultType.TYPE_COMMON_SIGN, ((CameraConfig) next.getSerializableExtra("")).getResultPage().getType());
    }
}
