/*
 * Ad service contract covering key and unit setup, preloading of interstitial, native and banner
 * ads, showing ad formats with an AdCallback for events, and pausing, hiding and destroying ads.
 */
package app.ads.controller;

import android.app.Activity;

import java.util.Map;

import app.ads.di.NetBase;

public interface AdService extends NetBase {
    void loadInterstitial(int i);

    void showSplash(Activity activity, AdCallback adCallback);

    void register(Map<String, String> map, Class<?> cls);

    void setKeys();

    void setUnitId();

    void loadNative();

    void loadBanner();

    void pauseAds();

    void showInterstitial(Activity activity, AdCallback adCallback);

    void hideAds();

    void destroyAds();

    void showRewardVideo(Activity activity, AdCallback adCallback);
}
