/*
 * The splash ad manager: the app's splash ad keys are hidden strings, so no splash ad is asked for; it loads and
 * shows none, and the splash takes its no-ad path. Registered by the Application under SplashAdManager.
 */
package app.core.feature.ad;

import android.content.Context;

import app.ads.di.ServiceRegistry;

public final class NoAdSplashManager implements SplashAdManager {
    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.put(SplashAdManager.class.getName(), this);
    }

    @Override
    public void onCloudReady() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void preload() {
    }

    @Override
    public void warmUp() {
    }

    @Override
    public void release() {
    }
}
