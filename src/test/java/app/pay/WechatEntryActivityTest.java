package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldeza.bridge.paster.PasteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WechatEntryActivityTest {
    @Test
    public void anIntentThatIsNoWechatAnswerClosesTheEntry() {
        WechatEntryActivity activity = Robolectric.buildActivity(WechatEntryActivity.class, new Intent()).setup().get();
        assertEquals("wx0000000000000000", PasteManager.INSTANCE.getWechatId());
        assertTrue(activity.isFinishing());
    }
}
