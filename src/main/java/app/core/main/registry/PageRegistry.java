/*
 * Builds a list of NetBase entries in a fixed order: the shared AdProvider.INSTANCE first, then
 * new objects for the rest on every call, with LazyPage appearing twice as two distinct instances.
 */
package app.core.main.registry;

import com.weldeza.stepcount.mine.channel.MineChannel;

import java.util.Arrays;
import java.util.List;

import app.ads.di.NetBase;
import app.module.ads.feed.startup.AdModuleInit;
import app.ads.provider.AdProvider;
import app.core.main.feature.setup.FeatureModule;
import app.core.main.lazy.page.LazyPage;
import app.privacy.PrivacyModule;
import app.startup.module.StartupModule;

public class PageRegistry {

    public static List<NetBase> getPages() {
        // Arrays.asList gives a fixed-size list, so callers can replace entries, but adding or
        // removing throws UnsupportedOperationException.
        return Arrays.asList(
                AdProvider.INSTANCE,
                new LazyPage(),
                new LazyPage(),
                new FeatureModule(),
                new PrivacyModule(),
                new StartupModule(),
                new AdModuleInit(),
                new MineChannel()
        );
    }
}
