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
    public static final AdProvider INSTANCE = new AdProvider();

    @Override
    public void setKeys() {
        AdLoadHelper adLoadHelper = AdLoadHelper.INSTANCE;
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
        serviceRegistry.put(name, this);
    }

    @Override
    public void register(Map<String, String> extras, Class<?> adapterClass) {
        AdConfigManager adConfigManager = AdConfigManager.INSTANCE;
        adConfigManager.setExtras(extras);
        adConfigManager.init();
        AdLoadHelper.INSTANCE.setTargetClass(adapterClass);
    }

    @Override
    public void showSplash(Activity activity, AdCallback callback) {
        AdLoadHelper.show(AdLoadHelper.INSTANCE, activity,
                StringDecoder.decode(""), null,
                true, false, 0, callback,
                52, null
        );
    }

    @Override
    public void showInterstitial(Activity activity, AdCallback callback) {
        AdLoadHelper.show(AdLoadHelper.INSTANCE, activity,
                StringDecoder.decode(""), null,
                true, true, 0, callback,
                36, null
        );
    }

    @Override
    public void loadInterstitial(int delay) {
        AdLoadHelper.load(AdLoadHelper.INSTANCE,
                StringDecoder.decode(""), null,
                delay, 2, null
        );
    }

    @Override
    public void loadNative() {
        AdLoadHelper.load(AdLoadHelper.INSTANCE,
                StringDecoder.decode(""), null,
                0, 6, null
        );
    }

    @Override
    public void loadBanner() {
        AdLoadHelper.load(AdLoadHelper.INSTANCE,
                StringDecoder.decode(""), null,
                1, 2, null
        );
    }

    @Override
    public void showRewardVideo(Activity activity, AdCallback callback) {
        boolean showAd = PasteManager.INSTANCE.isShowAd();
        if (showAd) {
            AdLoadHelper.show(AdLoadHelper.INSTANCE, activity,
                    StringDecoder.decode(""), null,
                    true, true, 0, callback,
                    36, null
            );
        } else {
            if (callback != null) {
                callback.onError("", "");
            }
        }
        PasteManager.INSTANCE.isShowAd();
    }

    @Override
    public void hideAds() {
        AdLoadHelper.load(AdLoadHelper.INSTANCE,
                StringDecoder.decode(""), null,
                0, 6, null);
    }

    @Override
    public void pauseAds() {
        AdConfigManager.INSTANCE.pause();
    }

    @Override
    public void destroyAds() {
        AdConfigManager.INSTANCE.destroy();
    }
}
