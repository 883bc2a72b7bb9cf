package app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dalreto.core.impl.DeviceIdUtils;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.project.AppHomeKeyListener;

import java.util.Arrays;

import app.ads.AppAdSlot;
import app.ads.di.ServiceRegistry;
import app.channel.info.StatsStarter;
import app.cloud.manager.CloudManager;
import app.config.legacy.AppContext;
import app.core.common.launcher.dialog.SplashEvents;
import app.crash.config.CrashHelper;
import app.host.info.HostInfo;
import app.core.base.ads.AdsConverter;
import app.core.common.prefs.Prefs;
import app.core.common.vip.VipManagerImpl;
import app.core.config.api.config.AppPaste;
import app.core.feature.AppScopes;
import app.core.feature.ad.NoAdSplashManager;
import app.core.feature.business.BusinessModuleImpl;
import app.core.feature.main.MainModuleImpl;
import app.core.main.registry.PageRegistry;
import app.core.service.dialog.DisclaimerDialogImpl;
import app.main.service.scan.QrScanLauncher;
import app.lifecycle.ActivityTracker;
import app.network.upload.core.provider.ResultActivityProviderImpl;
import app.page.activity.ActivityStack;
import app.prefs.MultiProcessPrefs;
import app.resources.ShareUtil;
import app.storage3.KvStore;

import org.cloud.library.AbstractCloudConfig;
import org.zalronor.crash.HeraCrashConfig;

/**
 * The application: creates the app's modules and sets them going.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPaste paste = new AppPaste(this);
        PasteManager.INSTANCE.init(paste);
        AppContext.initialize(this, paste.getVersionCode(), paste.getVersionName(),
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, paste.getChannel(), 0,
                Integer.parseInt(paste.getAppId()));
        // the stats: app events (AppContext.sendEvent) and network timings go to the stats server of HostInfo
        StatsStarter.start(this, HostInfo.class);
        // the stats' session tracker: session start, page stays (after the privacy agreement)
        app.channel.info.ActivityTracker.register(this);
        // the remote config: restores the last one and fetches a new one from the app.host server
        CloudManager.INSTANCE.init(this, new AbstractCloudConfig() {
        });
        KvStore.INSTANCE.init(this);
        MultiProcessPrefs.register(this);
        Prefs.init(this);
        AppScopes.init(this);
        ServiceRegistry.INSTANCE.initAll(this, Arrays.asList(
                new MainModuleImpl(), new BusinessModuleImpl(), new NoAdSplashManager(),
                new ResultActivityProviderImpl(), new AdsConverter(), new VipManagerImpl(),
                new QrScanLauncher(), new DisclaimerDialogImpl()));
        // the app's pages: ads, lazy pages, features, privacy links, startup, the profile tab
        ServiceRegistry.INSTANCE.initAll(this, PageRegistry.getPages());
        ActivityTracker.register(this);
        // the splash tells when the agreement is accepted (0): what waits on it starts
        SplashEvents.INSTANCE.addObserver((o, state) -> {
            if (Integer.valueOf(0).equals(state)) PasteManager.INSTANCE.agreeAgreementWithAllInit(this);
        });
        // the update prompts: daily check of the app's update list, prompt, download through DownloadService
        ShareUtil.init(this, new AppAdSlot());
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        AppHomeKeyListener.Companion.init(this);
        DeviceIdUtils.initDeviceId();
        CrashHelper.init(this, new HeraCrashConfig() {
            @Override
            public String getContent() {
                return getPackageName();
            }
        });
        // What ML Kit's init provider does on a phone (a host may not start providers): the
        // scanner's InputImage logs through this context.
        MlKitContext.initializeIfNeeded(this);
    }

    /** Keeps ActivityStack in step with the open activities. */
    static final class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().push(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
