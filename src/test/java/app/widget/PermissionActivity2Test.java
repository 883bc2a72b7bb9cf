package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res2.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivity2Test {
    @Test
    public void listsThePermissionItemsAndATapOpensTheSettings() {
        PermissionActivity2 activity = Robolectric.buildActivity(PermissionActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(ResourceIds.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Without the battery and usage permissions only the location item is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(ResourceIds.titleTextId);
        assertEquals(activity.getString(app.R.string.permission_location), title.getText().toString());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
    }
}
