/*
 * Singleton AdService that hands most ad operations to the AdLoadHelper and AdConfigManager
 * singletons. init stores this instance in ServiceRegistry under the AdService class name.
 * register gives AdConfigManager its extras before initializing it and passes the adapter class to
 * AdLoadHelper. The show methods call AdLoadHelper.loadAd with an activity, a decoded key and a
 * callback, while the load and hide methods call AdLoadHelper.showAd with a key and an integer.
 * Reward video first checks PasteManager.isShowAd.
 */
package app.ads.provider;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.util.Map;

import app.analytics.params.keys.StringDecoder;
import ads.adapter.AdConfigManager;
import app.ads.di.ServiceRegistry;
import app.ads.controller.AdCallback;
import app.ads.controller.AdService;

/**
 * 广告管理类，单例模式
 */
public final class AdProvider implements AdService {
    /**
     * The one shared instance, and the object that init places in ServiceRegistry.
     */
    public static final AdProvider INSTANCE = new AdProvider();

    @Override
    public void setKeys() {
        AdLoadHelper adLoadHelper = AdLoadHelper.INSTANCE;
        // Queues several keys for preloading in order; the last is a literal single space, not a
        // decoded value.
        adLoadHelper.preload(StringDecoder.decode(""));
        adLoadHelper.preload(StringDecoder.decode(""));
        adLoadHelper.preload(StringDecoder.decode(""));
        adLoadHelper.preload(" ");
    }

    @Override
    public void setUnitId() {
        AdLoadHelper.INSTANCE.preload(StringDecoder.decode(""));
    }

    @Override
    public void init(Context context) {
        ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
        String name = AdService.class.getName();
        // Keyed by the interface's fully qualified name, so a lookup by the AdService name returns
        // this provider.
        serviceRegistry.put(name, this);
    }

    @Override
    public void register(Map<String, String> extras, Class<?> adapterClass) {
        AdConfigManager adConfigManager = AdConfigManager.INSTANCE;
        adConfigManager.setExtras(extras);
        // Extras are set first so they are already in place when init runs.
        adConfigManager.init();
        AdLoadHelper.INSTANCE.setClass(adapterClass);
    }

    @Override
    public void showSplash(Activity activity, AdCallback callback) {
        // Splash passes false as the fifth argument, where interstitial and reward video pass
        // true.
        AdLoadHelper.INSTANCE.loadAd(activity, StringDecoder.decode(""), null, true, false, 0, callback);
    }

    @Override
    public void showInterstitial(Activity activity, AdCallback callback) {
        AdLoadHelper.INSTANCE.loadAd(activity, StringDecoder.decode(""), null, true, true, 0, callback);
    }

    @Override
    public void loadInterstitial(int delay) {
        // The delay goes in as showAd's third argument; loadNative passes 0 there and loadBanner
        // passes 1.
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, delay);
    }

    @Override
    public void loadNative() {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, 0);
    }

    @Override
    public void loadBanner() {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, 1);
    }

    @Override
    public void showRewardVideo(Activity activity, AdCallback callback) {
        boolean showAd = PasteManager.INSTANCE.isShowAd();
        // When isShowAd is false nothing is loaded, and a non-null callback gets onError with two
        // empty strings.
        if (showAd) {
            AdLoadHelper.INSTANCE.loadAd(activity, StringDecoder.decode(""), null, true, true, 0, callback);
        } else {
            if (callback != null) {
                callback.onError("", "");
            }
        }
        PasteManager.INSTANCE.isShowAd();
    }

    @Override
    public void hideAds() {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, 0);
    }

    @Override
    public void pauseAds() {
        // Pause and destroy act only through AdConfigManager.
        AdConfigManager.INSTANCE.pause();
    }

    @Override
    public void destroyAds() {
        AdConfigManager.INSTANCE.destroy();
    }
}
