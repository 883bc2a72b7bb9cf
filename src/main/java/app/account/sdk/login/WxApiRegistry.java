/*
 * Stores the app id that LoginStep reads when creating its IWXAPI, and registers that id with the
 * WeChat SDK.
 */
package app.account.sdk.login;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiRegistry {

    public static String appId;

    public static void register(Context context, String appId) {
        WxApiRegistry.appId = appId;
        WXAPIFactory.createWXAPI(context, null, false).registerApp(appId);
    }

}
