/*
 * Supplies the mediation SDK's privacy settings by overriding GMPrivacyConfig. Most getters return
 * the superclass value unchanged. Location use is always refused, IMEIs come from
 * DeviceIdProvider, phone-state use follows a runtime permission check, and programmatic
 * recommendation comes from a flag read once at construction. AdConfigManager creates a new
 * instance for each config build and for each privacy update.
 */
package ads.adapter;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

import app.analytics.params.keys.StringDecoder;

import ads.analytics.params.flags.FlagStore;

import app.common.net.AppInfo;

import app.cache.device.DeviceIdProvider;

/**
 * 隐私配置类
 * 自定义广告SDK的隐私策略配置
 */
public final class PrivacyConfig extends GMPrivacyConfig {
    
    // 程序化推荐开关
    public final boolean programmaticRecommend = FlagStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);
    
    /**
     * 是否允许使用应用列表
     */
    @Override
    public boolean appList() {
        return super.appList();
    }
    
    /**
     * 获取用户年龄组
     */
    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        GMAdConstant.ADULT_STATE state = super.getAgeGroup();
        return state;
    }
    
    /**
     * 获取Android ID
     */
    @Override
    public String getAndroidId() {
        String androidId = super.getAndroidId();
        return androidId;
    }
    
    /**
     * 获取应用列表
     */
    @Override
    public List<String> getAppList() {
        List<String> apps = super.getAppList();
        return apps;
    }
    
    /**
     * 获取设备IMEI列表
     */
    @Override
    public List<String> getDevImeis() {
        // The IMEI list comes from DeviceIdProvider for the application context, not from the
        // superclass.
        List<String> imeis = DeviceIdProvider.getImeis(AppInfo.getContext());
        return imeis;
    }
    
    /**
     * 获取设备OAID
     */
    @Override
    public String getDevOaid() {
        String oaid = super.getDevOaid();
        return oaid;
    }
    
    /**
     * 获取MAC地址
     */
    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress();
        return macAddress;
    }
    
    /**
     * 用户是否成年
     */
    @Override
    public boolean isAdult() {
        return super.isAdult();
    }
    
    /**
     * 是否可以使用位置服务
     */
    @Override
    public boolean isCanUseLocation() {
        // 禁止使用位置服务
        return false;
    }
    
    /**
     * 是否可以使用MAC地址
     */
    @Override
    public boolean isCanUseMacAddress() {
        return super.isCanUseMacAddress();
    }
    
    /**
     * 是否可以使用OAID
     */
    @Override
    public boolean isCanUseOaid() {
        return super.isCanUseOaid();
    }
    
    /**
     * 是否可以使用电话状态权限
     */
    @Override
    public boolean isCanUsePhoneState() {
        // The result is true only for PERMISSION_GRANTED; PERMISSION_DENIED and
        // PERMISSION_DENIED_APP_OP both give false.
        return PermissionChecker.checkSelfPermission(
            AppInfo.getContext(), 
            StringDecoder.decode("")
        ) == PermissionChecker.PERMISSION_GRANTED;
    }
    
    /**
     * 是否可以使用WiFi状态
     */
    @Override
    public boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }
    
    /**
     * 是否可以写入外部存储
     */
    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }
    
    /**
     * 是否限制个性化广告
     */
    @Override
    public boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds();
    }
    
    /**
     * 是否开启程序化推荐
     */
    @Override
    public boolean isProgrammaticRecommend() {
        // This returns the value captured when the instance was built, with true as the default
        // when FlagStore has none. A later flag change takes effect only through a new instance,
        // such as the one updatePrivacyConfig creates.
        return programmaticRecommend;
    }
}
