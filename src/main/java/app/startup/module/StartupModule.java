/*
 * Registers itself in ServiceRegistry under the FeatureModule interface name during init, and
 * hands out a new PagerFragment each time its page is requested.
 */
package app.startup.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ads.di.ServiceRegistry;
import app.ads.page.FeatureModule;
import app.analytics.params.keys.StringDecoder;
import app.pager.ui.PagerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartupModule implements FeatureModule {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ServiceRegistry.INSTANCE.put(FeatureModule.class.getName(), this);
    }

    @Override
    public Fragment getPageFragment() {
        // Each call builds a new fragment, so callers get no shared instance.
        return new PagerFragment();
    }
}
