package app.startup.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.startup.ads.di.AppContext;
import app.ads.page.FeatureModule;
import app.analytics.params.keys.StringDecoder;
import app.pager.ui.PagerFragment;

import DaoHolder.runtime.internal.Intrinsics;

public final class StartupModule implements FeatureModule {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        AppContext.INSTANCE.register(FeatureModule.class.getName(), this);
    }

    @Override
    public Fragment getPages() {
        return new PagerFragment();
    }
}
