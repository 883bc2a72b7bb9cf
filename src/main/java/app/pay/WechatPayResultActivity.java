/*
 * Activity that receives WeChat payment results and reports them to the callback held by
 * WechatPayHelper. onCreate creates an IWXAPI with an empty app id and passes it the launch
 * intent. onNewIntent forwards later intents the same way. The SDK answers through onResp, which
 * notifies the callback and finishes.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;

public class WechatPayResultActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    public WechatPayResultActivity() {
        // The map is created and discarded.
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the entry activity, this api is never passed to registerApp.
        IWXAPI iwxapiCreateWXAPI = WXAPIFactory.createWXAPI(this, "", false);
        this.api = iwxapiCreateWXAPI;
        if (iwxapiCreateWXAPI != null) {
            try {
                iwxapiCreateWXAPI.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Exceptions while forwarding a new intent are swallowed without logging, unlike the
            // printStackTrace in onCreate.
            setIntent(intent);
            IWXAPI iwxapi = this.api;
            if (iwxapi != null) {
                iwxapi.handleIntent(intent, this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReq(BaseReq p0) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 5 is a payment response.
        if (resp != null && resp.getType() == 5) {
            // errCode 0 calls onSuccess. -2 and every other code call onFailure with the code as
            // text; for example, -2 becomes "-2".
            if (resp.errCode == 0) {
                // The callback is read when the response arrives; if it is null, the result is
                // dropped.
                ActionCallback callback = WechatPayHelper.getCallback();
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (resp.errCode == -2) {
                ActionCallback callback2 = WechatPayHelper.getCallback();
                if (callback2 != null) {
                    callback2.onFailure(String.valueOf(resp.errCode));
                }
            } else {
                ActionCallback callback3 = WechatPayHelper.getCallback();
                if (callback3 != null) {
                    callback3.onFailure(String.valueOf(resp.errCode));
                }
            }
        }
        // Finishes even for null or non-payment responses.
        finish();
    }
}
