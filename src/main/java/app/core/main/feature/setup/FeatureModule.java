package app.core.main.feature.setup;

import android.content.Context;

import app.widget.SplashActivity;

import java.util.Observer;

import app.common.net.AppInfo;
import app.device.id.EnvironmentProbe;
import app.ads.di.ServiceRegistry;
import app.page.observer.PageState;

import app.core.main.agreement.AgreementState;
import app.config.DebugSettings;
import app.core.main.security.prefs.AppConfig;
import app.core.main.security.state.LoginListener;

public final class FeatureModule implements PageState {
    @Override
    public void init(Context arg) {
        final String fullName = PageState.class.getName();
        ServiceRegistry.INSTANCE.put(fullName, this);
    }

    @Override
    public boolean isReady() {
        final Boolean nullable = AppConfig.instance.isDebuggerAttached();
        final boolean bl = nullable != null ? nullable : false;
        return bl;
    }

    @Override
    public boolean isConsentGiven() {
        final Boolean nullable = AppConfig.instance.isConsentGiven();
        final boolean bl = nullable != null ? nullable : false;
        return bl;
    }

    @Override
    public void observe(Observer loginObserver) {
        final LoginListener loginListener = LoginListener.instance;
        loginListener.addObserver(loginObserver);
    }

    @Override
    public Class<?> getTargetClass() {
        final Class<SplashActivity> splashActivityClass = SplashActivity.class;
        return splashActivityClass;
    }

    @Override
    public boolean isStopped() {
        final Boolean nullable = AppConfig.instance.isRooted();
        final boolean bl = nullable != null ? nullable : false;
        return bl;
    }

    @Override
    public boolean isActive() {
        final Boolean nullable = AppConfig.instance.isAppDebuggable();
        final boolean bl = nullable != null ? nullable : false;
        return bl;
    }

    @Override
    public boolean needsAgreement() {
        final boolean isAgreementAccepted = AgreementState.instance.isAgreementAccepted();
        // Root and debugger probes only run once the agreement is accepted.
        final boolean isRooted = isAgreementAccepted ? EnvironmentProbe.hasRoot() : false;
        final boolean isDebuggerAttached = isAgreementAccepted ? EnvironmentProbe.hasDebugger() : false;
        final boolean isAppDebuggable = AppInfo.isDebuggable();
        AppConfig.instance.setAppDebuggable(isAppDebuggable);
        AppConfig.instance.setRooted(isRooted);
        AppConfig.instance.setDebuggerAttached(isDebuggerAttached);
        final boolean showAgreementDialog = AgreementState.instance.shouldShowAgreement();
        return showAgreementDialog || !AppInfo.isDebuggable();
    }

    @Override
    public boolean isDebugSettingsEnabled() {
        final boolean recyclerEnabled = DebugSettings.INSTANCE.isDebugEnabled();
        return recyclerEnabled;
    }
}
