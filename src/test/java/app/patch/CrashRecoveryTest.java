package app.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class CrashRecoveryTest {

    @Test
    public void theCleanChoiceEmptiesTheCacheAndChecksTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File cached = new File(activity.getCacheDir(), "stale");
        assertTrue(cached.createNewFile());
        CrashDialogFragment crash = new CrashDialogFragment();
        crash.info = new DialogInfo();
        crash.info.name = "app";
        crash.type = 1;
        crash.show(activity.getFragmentManager(), "crash");
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.crash_dialog_title), Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse("the clean choice empties the cache", cached.exists());
        AlertDialog checking = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.crash_error_message), Shadows.shadowOf(checking).getMessage().toString());
        assertTrue("the cleaned app checks as restorable", new PatchManager(activity, crash.info).check());
    }
}
