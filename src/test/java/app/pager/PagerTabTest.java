package app.pager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pager.ui.PagerFragment;
import app.widget.TabFragmentFactory;

/** The main screen's second tab is the pager that App registers through StartupModule. */
@RunWith(RobolectricTestRunner.class)
public class PagerTabTest {
    @Test
    public void exploreTabIsThePager() {
        assertTrue(TabFragmentFactory.INSTANCE.invoke(1) instanceof PagerFragment);
    }
}
