/*
 * Stand-in for the splash ad SDK's manager (ad services are not rebuilt here): loads and shows no ad, so the
 * splash takes its no-ad path. Registered by the Application under SplashAdManager.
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
