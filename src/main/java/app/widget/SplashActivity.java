/*
 * Splash screen on BaseSplashAct that decides when the agreement should show and caches views by
 * id.
 */
package app.widget;

import android.view.View;

import com.weldeza.stepcount.splash.BaseSplashAct;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.params.keys.StringDecoder;

import app.common.net.AppInfo;

public final class SplashActivity extends BaseSplashAct {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public boolean shouldShowAgreement() {
        // Returns true only when the user has already agreed, the build is not debuggable, and the
        // device name contains the decoded marker. In every other case it returns false.
        boolean debuggable = AppInfo.isDebuggable();
        boolean agreed = isAgreed();
        boolean show = false;
        if (agreed && !debuggable) {
            String deviceName = AppInfo.getDeviceName();
            if (deviceName.contains(StringDecoder.decode("RQRx"))) {
                show = true;
            }
        }
        return show;
    }

    @Override
    public void onAgreementChanged() {}

    /**
     * Views that are found are cached by id, and misses are not stored.
     */
    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
