/*
 * Holds one process-wide IPaste implementation in a static field and forwards app identity, ad,
 * payment, agreement and navigation queries to it. Callers use the INSTANCE singleton. init must
 * run first. After that, most methods call checkNull, which throws IllegalArgumentException if no
 * implementation is set. A few getters skip that check and return an empty string, or 1 for the
 * version code, so they can be called before init. Getters that wrap the result turn a null from
 * the implementation into an empty string.
 */
package com.weldeza.bridge.paster;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.weldeza.bridge.paster.itf.IPaste;

import java.util.Map;

import app.analytics.params.keys.StringDecoder;

@Keep
public final class PasteManager {

    /**
     * The field is static, so every PasteManager instance, not just INSTANCE, reads the same
     * implementation. It is also public, so it can be assigned without calling init.
     */
    public static IPaste paste;
    public static final PasteManager INSTANCE = new PasteManager();

    /**
     * Runs before delegation. The exception is the only signal that init was never called or was
     * called with null.
     */
    private void checkNull() {
        if (paste == null) {
            throw new IllegalArgumentException(StringDecoder.decode("GEAxR1VWI18ZFRJSBkEnfhRbI1QQR2xaG1w2ExpbYnIFRS5aFlQ2Whpb"));
        }
    }

    /**
     * Replaces any earlier implementation. Passing null makes the guarded methods throw again.
     */
    public final void init(IPaste iPaste) {
        // 初始化
        paste = iPaste;
    }


    public final void agreeAgreementBusinessInit(Application application) {
        checkNull();
        paste.initBusiness(application);
    }

    public final void agreeAgreementWithAllInit(Application application) {
        checkNull();
        paste.initAll(application);
    }

    public final String getApplicationId() {
        checkNull();
        return paste.getApplicationId();
    }

    public final String getAppId() {
        // No checkNull here, so before init this returns an empty string instead of throwing.
        String appId = paste != null ? paste.getAppId() : null;
        return appId != null ? appId : "";
    }

    public final String getGroMreId() {
        checkNull();
        // After checkNull the paste test always passes. What remains is turning a null id into an
        // empty string.
        String groMreId = paste != null ? paste.getGroMreId() : null;
        return groMreId != null ? groMreId : "";
    }

    public final String getEquityId() {
        checkNull();
        return paste.getEquityId();
    }

    public final String getEquityName() {
        checkNull();
        return paste.getAppName();
    }

    public final String getVersionFull() {
        checkNull();
        return paste.getVersionFull();
    }

    public final String getVipPrivacyAgreement() {
        checkNull();
        return paste.getVersionName();
    }

    public final Map<String, String> getAdIds() {
        checkNull();
        return paste.getAdIds();
    }

    public final int getAppLogo() {
        checkNull();
        return paste.getAppLogo();
    }


    public final String getHostName() {
        checkNull();
        String hostName = paste != null ? paste.getHostName() : null;
        return hostName != null ? hostName : "";
    }

    public final String getPid() {
        checkNull();
        String pid = paste != null ? paste.getPid() : null;
        return pid != null ? pid : "";
    }

    public final String getPayPrivateKey() {
        checkNull();
        return paste.getPayPrivateKey();
    }

    public final String getPayPublicKey() {
        checkNull();
        return paste.getPayPublicKey();
    }

    public final int getVersionCode() {
        // Falls back to 1 when no implementation is set, without throwing.
        return paste != null ? paste.getVersionCode() : 1;
    }

    public final String getWechatId() {
        checkNull();
        String wechatId = paste != null ? paste.getWechatId() : null;
        return wechatId != null ? wechatId : "";
    }

    public final String getWechatPartnerId() {
        // Like getAppId, this can be called before init and then returns an empty string.
        String wechatPartnerId = paste != null ? paste.getWechatPartnerId() : null;
        return wechatPartnerId != null ? wechatPartnerId : "";
    }

    public final String getWechatSecret() {
        String wechatSecret = paste != null ? paste.getWechatSecret() : null;
        return wechatSecret != null ? wechatSecret : "";
    }

    public final String getUserAgreement() {
        checkNull();
        String userAgreement = paste != null ? paste.getChannel() : null;
        return userAgreement != null ? userAgreement : "";
    }

    public final String getPrivacyAgreement() {
        checkNull();
        String privacyAgreement = paste != null ? paste.getPrivacyAgreement() : null;
        return privacyAgreement != null ? privacyAgreement : "";
    }

    public final String getBuglyId() {
        checkNull();
        String buglyId = paste != null ? paste.getUserId() : null;
        return buglyId != null ? buglyId : "";
    }

    public final boolean isShowAd() {
        checkNull();
        return paste.showAd();
    }

    /**
     * The flag is passed through unchanged; its meaning is up to the implementation.
     */
    public final void goSplashActivity(Context context, boolean z) {
        checkNull();
        if (paste != null) {
            paste.goSplashActivity(context, z);
        }
    }

    public final Class<?> getHomeActClass() {
        checkNull();
        return paste.getHomeActClass();
    }
}
