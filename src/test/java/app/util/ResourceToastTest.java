package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResourceToastTest {
    @Test
    public void aResourceToastShowsItsStringThroughTheCompatPath() {
        Application context = RuntimeEnvironment.getApplication();
        ResourceToast.show(context, app.R.string.uikit_loading, Toast.LENGTH_LONG);
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(app.R.string.uikit_loading), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, org.robolectric.shadows.ShadowToast.getLatestToast().getDuration());
    }
}
