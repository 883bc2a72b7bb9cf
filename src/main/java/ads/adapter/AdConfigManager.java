/*
 * Initializes the GroMore mediation SDK at most once while the static initialized flag is set.
 * buildAdConfig assembles its config from a JSON asset, an app id lookup, fixed Pangle and GDT
 * options and a new PrivacyConfig. After initialize, setUserInfo replaces the segment info with
 * the stored channel. pause releases cached loaders through AdLoadHelper and leaves the flag set.
 * destroy also clears the flag, so a later init runs the whole setup again. The extras map is a
 * static field shared by every caller.
 */
package ads.adapter;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

import app.common.net.AppInfo;

import app.device.id.NibbleSwap;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;


import app.data.prefs.KeyValueStore;

import app.ads.base.ConfigHolder;

import app.analytics.events.Logger;

/**
 * 广告配置管理器
 * 负责初始化和管理广告SDK配置
 */
public final class AdConfigManager {
    
    public static final AdConfigManager INSTANCE = new AdConfigManager();
    
    // 扩展参数
    public static Map<String, String> extras;
    
    // 是否已初始化
    public static boolean initialized;
    
    /**
     * 初始化广告SDK
     */
    public final void init() {
        // The check is the only guard, so a repeated call after a successful init does nothing
        // until destroy resets the flag.
        if (initialized) {
            return;
        }
        
        // 初始化GroMore SDK
        GMMediationAdSdk.initialize(AppInfo.getContext(), buildAdConfig());
        
        // 设置用户信息
        setUserInfo();
        
        // The flag is set only after both calls return, so if initialize or setUserInfo throws,
        // the next init tries again from the start.
        initialized = true;
    }
    
    /**
     * Stops the ads: every cached loader is released.
     */
    public final void pause() {
        // Only the loaders are released and initialized stays true, so an init right after pause
        // returns without reinitializing the SDK.
        AdLoadHelper.INSTANCE.release();
    }

    /**
     * Stops the ads and lets the next init() set the SDK up again.
     */
    public final void destroy() {
        pause();
        // Clearing the flag after the release makes the next init call GMMediationAdSdk.initialize
        // and setUserInfo again.
        initialized = false;
    }

    /**
     * 设置用户信息
     */
    public final void setUserInfo() {
        // 读取已保存的渠道
        String channel = KeyValueStore.getString(NibbleSwap.decode(AppContext.getKey()), "");
        
        // The channel is logged as read, which is the empty default when nothing was stored under
        // the key.
        Logger.log(
            StringDecoder.decode(""),
            null, channel, null, null, null, null, null, null, null, null, null, 4090, null
        );
        
        // 设置用户分群信息
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        // The stored channel is passed on only when it is non-empty and differs from the decoded
        // string it is compared with; otherwise the segment gets an empty channel.
        userInfo.setChannel(
            (channel.length() > 0 && !Intrinsics.areEqual(channel, StringDecoder.decode(""))) ? 
            channel : ""
        );
        // This replaces the empty-channel segment info that buildAdConfig passed at initialize
        // time.
        GMMediationAdSdk.setUserInfoForSegment(userInfo);
    }
    
    /**
     * 更新隐私配置
     */
    public final void updatePrivacyConfig() {
        // A new instance reads the FlagStore value again in its field initializer, so the SDK
        // receives the current programmatic-recommend flag.
        PrivacyConfig privacyConfig = new PrivacyConfig();
        GMMediationAdSdk.updatePrivacyConfig(privacyConfig);
    }
    
    /**
     * 构建广告配置
     */
    public final GMAdConfig buildAdConfig() {
        // The channel starts empty here, and setUserInfo fills it in after initialize.
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        // The legacy AppContext is initialized before its getConfig and getAppName are used
        // further down.
        app.config.legacy.AppContext.initialize(AppInfo.getContext());
        userInfo.setChannel("");
        
        // 读取配置文件
        String configAsset = ConfigHolder.INSTANCE.getAssetName();
        Context context = AppInfo.getContext();
        // If the asset can't be read, readAsset returns an empty or partial string.
        String configContent = readAsset(configAsset, context);
        
        JSONObject customConfig = null;
        // Text that is not valid JSON, including the empty string from a failed read, throws here,
        // so customConfig stays null and goes to setCustomLocalConfig as null.
        try {
            customConfig = new JSONObject(configContent);
        } catch (Exception ignored) {
        }
        
        // 创建Pangle和Gdt选项
        GMPangleOption pangleOption = createPangleOption();
        GMGdtOption gdtOption = createGdtOption();
        
        // 获取AppId
        String appId = app.config.legacy.AppContext.getConfig(
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            PasteManager.INSTANCE.getGroMreId()
        );
        // The PasteManager id is already the default passed to getConfig, and it is used again
        // here if the lookup still yields null.
        if (appId == null) {
            appId = PasteManager.INSTANCE.getGroMreId();
        }
        
        // 构建配置
        GMAdConfig config = new GMAdConfig.Builder()
            .setAppId(appId)
            .setAppName(app.config.legacy.AppContext.getAppName())
            .setPrivacyConfig(new PrivacyConfig())
            .setConfigUserInfoForSegment(userInfo)
            .setPangleOption(pangleOption)
            .setGdtOption(gdtOption)
            .setCustomLocalConfig(customConfig)
            .build();
        
        return config;
    }
    
    /**
     * 创建Pangle选项
     */
    public final GMPangleOption createPangleOption() {
        // The Pangle options take no input and are the same on every call.
        return new GMPangleOption.Builder()
            .setIsPaid(false)
            .setTitleBarTheme(1)
            .setAllowShowNotify(true)
            .setAllowShowPageWhenScreenLock(true)
            .setDirectDownloadNetworkType(new int[]{4, 3})
            .setIsUseTextureView(true)
            .setNeedClearTaskReset()
            .setKeywords("")
            .build();
    }
    
    /**
     * 创建Gdt选项
     */
    public final GMGdtOption createGdtOption() {
        // The GDT options are also fixed and take no input.
        return new GMGdtOption.Builder()
            .setWxInstalled(false)
            .setOpensdkVer(null)
            .setSupportH265(false)
            .setSupportSplashZoomout(false)
            .build();
    }
    
    /**
     * 读取Asset文件内容
     */
    public final String readAsset(String assetName, Context context) {
        // Lines are joined with no separator, so line breaks are dropped. For JSON text this only
        // removes whitespace between tokens.
        StringBuilder content = new StringBuilder();
        
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(assetName);
            
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream)
            );
            
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the stack trace is printed and whatever
            // was read so far is returned.
            e.printStackTrace();
        }
        
        return content.toString();
    }
    
    /**
     * 获取扩展参数
     */
    public final Map<String, String> getExtras() {
        return extras;
    }
    
    /**
     * 设置扩展参数
     */
    public final AdConfigManager setExtras(Map<String, String> extraParams) {
        // The map is stored by reference in the static field, and this is returned so calls can be
        // chained.
        extras = extraParams;
        return this;
    }
}
