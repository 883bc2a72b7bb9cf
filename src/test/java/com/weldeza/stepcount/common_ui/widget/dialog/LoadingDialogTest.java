package com.weldeza.stepcount.common_ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void anAutoClosingDialogShowsItsMessageAndOnlyTheLatestShowingClosesAfterFiveSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = {0};
        LoadingDialog dialog = new LoadingDialog(activity, "Recognising", () -> {
            dismissed[0]++;
            return kotlin.Unit.INSTANCE;
        }, true);
        dialog.show();
        assertEquals("Recognising", ((TextView) dialog.findViewById(ViewIds.MESSAGE)).getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(1, dismissed[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.show();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(2, dismissed[0]);
    }
}
