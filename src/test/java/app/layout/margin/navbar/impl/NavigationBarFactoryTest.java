package app.layout.margin.navbar.impl;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.petterp.floatingx.assist.FxGravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.layout.margin.api.lifecycle.Displayable;

@RunWith(RobolectricTestRunner.class)
public class NavigationBarFactoryTest {
    @Test
    public void theFloatingButtonIsAddedOnceAtItsGravityAndPassesClicksOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        int[] clicks = {0};
        Displayable floating = new NavigationBarFactory.Builder()
                .setGravity(FxGravity.RIGHT_OR_BOTTOM)
                .setMargin(0f, 300f, 0f, 0f)
                .setEnable(true)
                .setLayout(app.R.layout.uikit_list_popup_item)
                .setOnClickListener(v -> clicks[0]++)
                .build().create(activity);
        floating.show();
        floating.show();

        assertEquals(1, content.getChildCount());
        View button = content.getChildAt(0);
        assertEquals(Gravity.END | Gravity.BOTTOM, ((FrameLayout.LayoutParams) button.getLayoutParams()).gravity);
        assertEquals(300, ((FrameLayout.LayoutParams) button.getLayoutParams()).leftMargin);
        button.performClick();
        assertEquals(1, clicks[0]);

        new NavigationBarFactory.Builder().setLayout(app.R.layout.uikit_list_popup_item).build().create(activity).show();
        assertEquals(1, content.getChildCount());
    }
}
