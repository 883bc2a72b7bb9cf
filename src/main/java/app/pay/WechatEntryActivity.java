/*
 * Activity that receives WeChat SDK intents and relays type-1 responses to the app as a broadcast
 * carrying a code. onCreate builds the IWXAPI with the app id from PasteManager, registers it,
 * then hands it the launch intent. onNewIntent and onActivityResult forward later intents the same
 * way. The SDK answers through onResp, which broadcasts and then finishes the activity.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;

public class WechatEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    public WechatEntryActivity() {
        // The map is created and discarded.
        new LinkedHashMap<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api must be stored before handleLaunchIntent, which reads the field. A null result skips
        // registration and leaves the activity open.
        IWXAPI iwxapiCreateWXAPI = WXAPIFactory.createWXAPI(this, PasteManager.INSTANCE.getWechatId());
        this.api = iwxapiCreateWXAPI;
        if (iwxapiCreateWXAPI != null) {
            iwxapiCreateWXAPI.registerApp(PasteManager.INSTANCE.getWechatId());
        }
        handleLaunchIntent();
    }

    public final void handleLaunchIntent() {
        try {
            IWXAPI iwxapi = this.api;
            // Closes only when the API exists but cannot handle the intent.
            if (iwxapi != null ? !iwxapi.handleIntent(getIntent(), this) : false) {
                finish();
            }
        } catch (Exception e) {
            // Exceptions from handleIntent are printed and the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see this intent rather than the launch
        // one.
        setIntent(intent);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq p0) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 1) {
            if (resp.errCode == 0) {
                // A response that isn't a SendAuth.Resp, or a null code, becomes an empty string,
                // so the code extra is never null.
                SendAuth.Resp resp2 = resp instanceof SendAuth.Resp ? (SendAuth.Resp) resp : null;
                String strCode = resp2 != null ? resp2.code : null;
                if (strCode == null) {
                    strCode = "";
                }
                Intent intent = new Intent("org.njord.account.action.SEND_AUTH_CODE");
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(getPackageName());
                intent.putExtra("code", strCode);
                sendBroadcast(intent);
            } else {
                // A nonzero errCode sends the same action with an empty code, so an empty code
                // arrives both on failure and when no code came back.
                Intent intent2 = new Intent("org.njord.account.action.SEND_AUTH_CODE");
                intent2.setPackage(getPackageName());
                intent2.putExtra("code", "");
                sendBroadcast(intent2);
            }
        }
        // Finishes for every response, including types not handled above.
        finish();
    }
}
