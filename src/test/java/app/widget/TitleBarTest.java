package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
    @Test
    public void aTitleBarTakesItsTitleColourAndDividerFromTheLayoutAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(app.R.attr.title, "Level")
                .addAttribute(app.R.attr.titleColor, "#ff112233")
                .addAttribute(app.R.attr.rightText, "Save")
                .addAttribute(app.R.attr.dividerVisible, "true")
                .build();
        TitleBar bar = new TitleBar(activity, attrs);
        assertEquals("Level", bar.titleView.getText().toString());
        assertEquals(0xff112233, bar.titleView.getCurrentTextColor());
        assertEquals("Save", bar.rightText.getText().toString());
        assertEquals(0xffffffff, bar.rightText.getCurrentTextColor());
        assertEquals(View.VISIBLE, bar.dividerView.getVisibility());

        TitleBar plain = new TitleBar(activity, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, plain.dividerView.getVisibility());
    }
}
