/*
 * On init, this module stores itself in the shared service registry, keyed by the PageApi
 * interface name. Any lookup under that name then reaches this instance.
 */
package app.module.ads.feed.startup;

import android.content.Context;

import app.page.api.PageApi;
import app.ads.di.ServiceRegistry;
import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AdModuleInit implements PageApi {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // For a top-level interface, getName returns the same text as the canonical name.
        String canonicalName = PageApi.class.getName();
        Intrinsics.checkNotNullExpressionValue(canonicalName, StringDecoder.decode(""));
        ServiceRegistry.INSTANCE.put(canonicalName, this);
    }
}
