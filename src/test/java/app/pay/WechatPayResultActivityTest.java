package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenrorex.smwprojects.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeChat Pay: without the WeChat app nothing is paid; WeChat's answer reaches the pay callback. */
@RunWith(RobolectricTestRunner.class)
public class WechatPayResultActivityTest {
    final List<String> results = new ArrayList<>();

    @After
    public void clear() {
        WechatPayHelper.setCallback(null);
    }

    @Test
    public void withoutWechatThePaymentFails() {
        WechatPayParams params = new WechatPayParams("wx1", "", "p1", "prepay1", "Sign=WXPay", "n", "1", "s", "", "");
        WechatPayHelper.pay(RuntimeEnvironment.getApplication(), params, new ResultListener() {
            public void onSuccess() { results.add("paid"); }
            public void onFailure() { results.add("unpaid"); }
        });
        assertEquals(List.of("unpaid"), results);
    }

    @Test
    public void wechatsAnswerIsHandedToThePayCallback() {
        WechatPayHelper.setCallback(new ActionCallback() {
            public void onSuccess() { results.add("paid"); }
            public void onFailure(String message) { results.add("failed " + message); }
        });
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        entry.onResp(paid);
        assertEquals(List.of("failed -2", "paid"), results);
        assertTrue(entry.isFinishing());
    }
}
