package rennovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class ToolsBoxFragmentTest {

    private FragmentActivity host(ToolsBoxFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void tilesOpenTheirToolsAndARefusedMicrophoneGivesAToast() {
        ToolsBoxFragment fragment = new ToolsBoxFragment();
        FragmentActivity activity = host(fragment);

        // the spirit level and the ruler ask for nothing
        fragment.requireView().findViewById(R.id.toolsFirstImage).performClick();
        assertEquals("app.widget.InclinometerActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.requireView().findViewById(R.id.toolsFifthImage).performClick();
        assertEquals("app.widget.DistanceActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the decibel meter asks for the microphone and storage; refused, it stays closed
        fragment.requireView().findViewById(R.id.toolsSecondImage).performClick();
        ShadowLooper.idleMainLooper();
        Fragment request = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof XXPermissions.RequestFragment) request = f;
        }
        assertNotNull(request);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        request.onRequestPermissionsResult(1025, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent()); // only the system's permission dialog
        }
        assertEquals("您需要该权限,否则您将无法使用该功能", ShadowToast.getTextOfLatestToast());
    }
}
