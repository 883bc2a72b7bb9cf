package app.module.ads.feed.startup;

import android.content.Context;

import app.page.api.PageApi;
import app.module.core.registry.AppContext;
import app.analytics.params.keys.StringDecoder;

import runtime.lang.checks.Intrinsics;

public final class AdModuleInit implements PageApi {
    @Override
    public void init(Context context) {
        Intrinsics.checkParam(context, StringDecoder.decode(""));
        AppContext appContext = AppContext.INSTANCE;
        String canonicalName = PageApi.class.getName();
        Intrinsics.checkNotNull(canonicalName, StringDecoder.decode(""));
        appContext.register(canonicalName, this);
    }
}
