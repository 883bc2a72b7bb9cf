package app.core.main.feature.setup;

import android.app.Activity;
import android.content.Context;

import java.util.Observer;

import app.ads.analytics.LinkOpener;
import app.ads.di.ServiceLocator;
import app.ads.di.ServiceRegistry;
import app.common.net.AppInfo;
import app.core.common.launcher.PrivacyState;
import app.core.feature.business.BusinessModule;
import app.lifecycle.ActivityTracker;
import app.page.observer.PageState;
import sdk.cloud.config.CloudConfig;

/**
 * The page state, registered as {@link PageState}: whether the cloud switch's (WP) home is the app's home, the
 * privacy agreement, and the app's foreground pages.
 */
public final class FeatureModule implements PageState {
    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(PageState.class.getName(), this);
    }

    /** The home the cloud switch leads to (the splash's endpoint). */
    @Override
    public Class<?> getTargetClass() {
        return ServiceLocator.INSTANCE.get(LinkOpener.class).getEndpointClass();
    }

    @Override
    public boolean isActive() {
        return ActivityTracker.hasResumedActivity();
    }

    @Override
    public boolean isConsentGiven() {
        return PrivacyState.isAgreed();
    }

    @Override
    public boolean isDebugSettingsEnabled() {
        return AppInfo.isDebuggable();
    }

    @Override
    public boolean isStopped() {
        return !ActivityTracker.hasResumedActivity();
    }

    @Override
    public boolean needsAgreement() {
        return !PrivacyState.isAgreed();
    }

    /** Tells the observer of each page that starts or stops (the page is the update's argument). */
    @Override
    public void observe(Observer observer) {
        ActivityTracker.addListener(new ActivityTracker.ActivityListener() {
            @Override
            public void onStarted(Activity activity) {
                observer.update(null, activity);
            }

            @Override
            public void onStopped(Activity activity) {
                observer.update(null, activity);
            }
        });
    }

    /** The cloud switch is on for this business build: its home stands in for the main screen. */
    @Override
    public boolean isReady() {
        return ServiceLocator.INSTANCE.get(BusinessModule.class).isUniBusiness() && CloudConfig.getStatus() == 1;
    }
}
