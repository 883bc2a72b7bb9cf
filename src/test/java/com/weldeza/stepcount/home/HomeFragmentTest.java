package com.weldeza.stepcount.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import app.widget.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeTabOffersANonVipUserTheWelfareDialogAndItsSpiritIconOpensTheLevel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home instanceof HomeFragment);

        View icon = home.getView().findViewById(R.id.home_icon_first);
        icon.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("app.widget.InclinometerActivity", next.getComponent().getClassName());
    }

    @Test
    public void theCameraAndMicrophoneToolsAskForTheirPermissionsAndOpenOnceGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        int[] icons = {R.id.home_icon_second, R.id.home_icon_third, R.id.home_icon_fourth};
        String[][] asked = {{Manifest.permission.CAMERA},
                {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, {Manifest.permission.CAMERA}};
        String[] tools = {"app.widget.ProtractorActivity", "app.widget.RecordActivity", "app.widget.CameraRotateActivity"};
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertArrayEquals(asked[i], request.requestedPermissions);

            // the user allows them on the system's dialog
            Intent dialog = shadowOf(main).getNextStartedActivity();
            shadowOf(main.getApplication()).grantPermissions(asked[i]);
            shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked[i])
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked[i].length]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tools[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            shadowOf(main.getApplication()).denyPermissions(asked[i]);
        }
    }
}
