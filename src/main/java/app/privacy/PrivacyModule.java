/*
 * Implements LinkOpener by starting WebViewActivity with two string extras, and exposes the
 * privacy and user agreement values plus an endpoint activity class. init places this instance in
 * ServiceRegistry under LinkOpener's name. Both agreement getters read from PasteManager on every
 * call, with no caching.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;

import app.widget.WallpaperHomeActivity;
import app.widget.WebViewActivity;

import com.weldeza.bridge.paster.PasteManager;

import app.ads.analytics.LinkOpener;
import app.ads.di.ServiceRegistry;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyModule implements LinkOpener {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        String clsName = LinkOpener.class.getName();
        Intrinsics.checkNotNullExpressionValue(clsName, StringDecoder.decode(""));
        // Keyed by the fully qualified LinkOpener name, not this class's name, so lookups by the
        // interface find this instance.
        serviceRegistry.put(clsName, this);
    }

    @Override
    public String getUserAgreement() {
        return PasteManager.INSTANCE.getUserAgreement();
    }

    @Override
    public void open(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        // A null context makes the call a no-op. The strings are checked first, so null strings
        // still throw even without a context.
        if (context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(""), str);
        intent.putExtra(StringDecoder.decode(""), str2);
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
        context.startActivity(intent);
    }

    @Override
    public Class<?> getEndpointClass() {
        return WallpaperHomeActivity.class;
    }

    @Override
    public String getPrivacyAgreement() {
        return PasteManager.INSTANCE.getPrivacyAgreement();
    }
}
