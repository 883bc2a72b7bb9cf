package app.ui.popup2;

import static app.widget.PhotoFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.weldeza.stepcount.mine.api.VipGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.R;
import app.widget.VipActivity;
import core.base.ui.main.account.AccountManager;

/** The VIP screen's purchase popup: the order starts only with the agreement ticked. */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsPopupTest {

    @Test
    public void aPurchaseStartsOnlyWithTheAgreementTicked() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.getAdapter().setList(List.of(new VipGoods("e1", "g1", "One year", "99", "199", "99", 365, 0,
                List.of(), List.of(), null, "", null, null)));
        vip.findViewById(R.id.vip_pay_wechat).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof VipGoodsPopup && popup.isShowing());
        assertEquals("One year", ((TextView) popup.findViewById(R.id.vip_popup_name)).getText().toString());

        // un-ticked: confirming keeps the popup and starts nothing
        popup.findViewById(R.id.vip_popup_agree).performClick();
        popup.findViewById(R.id.vip_popup_confirm).performClick();
        assertTrue(popup.isShowing());

        ShadowToast.reset();
        popup.findViewById(R.id.vip_popup_agree).performClick();
        popup.findViewById(R.id.vip_popup_confirm).performClick();
        assertFalse(popup.isShowing());
        // the order request can't be made here (the pay backend's payload key is hidden): the payment fails, no VIP
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(vip.getString(R.string.vip_pay_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.isVip());
    }
}
