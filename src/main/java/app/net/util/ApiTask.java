/*
 * Picks the gateway address: the fixed sandbox URL when the SDK runs in sandbox mode, otherwise
 * Urls.DEFAULT_URL, whatever the context.
 */
package app.net.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;

import app.net.config.Urls;

public class ApiTask {
    public static String getUrl(Context context) {
        if (EnvUtils.isSandBox())
            return "https://mobilegw.alipaydev.com/mgw.htm";
        String urlKey = Urls.DEFAULT_URL;
        if (context == null || TextUtils.isEmpty(urlKey))
            return Urls.DEFAULT_URL;
        return urlKey;
    }
}
