package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListPopupTest {
    @Test
    public void thePopupListsItsItemsUnderTheAnchorAndReportsTheOnePicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        ListPopup popup = new ListPopup(activity);
        popup.addItems(new String[]{"Plants", "Animals"});
        int[] picked = {-1};
        popup.setOnItemClickListener((parent, view, position, id) -> picked[0] = position);
        popup.show(anchor);

        assertTrue(popup.popupWindow.isShowing());
        View row = popup.listView.getAdapter().getView(1, null, popup.listView);
        assertEquals("Animals", ((TextView) row.findViewById(app.res.ViewIds.resourceId05)).getText().toString());
        popup.listView.performItemClick(row, 1, 1);
        assertEquals(1, picked[0]);
        popup.dismiss();
        assertTrue(!popup.popupWindow.isShowing());
    }
}
