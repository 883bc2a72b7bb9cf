/*
 * Wraps a VersionInfo object that is created by reflection from a class name, and implements
 * VersionInfo by delegating to it. The version name and code are copied into fields at
 * construction and refilled lazily when unusable. An empty name is re-read from the wrapped
 * object, and a code that is not positive is read from the installed package. The backup value,
 * channel value and config name go through VersionInfoHelper, while the remaining getters pass
 * straight through.
 */
package app.channel.info;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import api.VersionInfo;
import app.common.net.AppInfo;
import app.device.id.PackageInfoUtils;
import app.analytics.params.keys.StringDecoder;

/**
 * 渠道信息
 */
public class ChannelInfo implements VersionInfo {

    public final VersionInfo versionInfo;   //此类里面的信息由 versionInfo 中获取
    public String versionName;     //版本名称，初始化时从 versionInfo 中获取，为空时再次从 versionInfo 中获取
    public int versionCode;        //版本代码，初始化时从 versionInfo 中获取，不大于 0 时从 PackageInfo 中获取

    /**
     * 通过类名创建
     * @param className 此类中必须要有一个默认构造新函数，并且要实现 VersionInfo 接口
     * @throws ClassNotFoundException 如果无法获取类
     * @throws IllegalAccessException 如果构造新函数是私有的
     * @throws InstantiationException 如果无法创建类
     */
    public ChannelInfo(String className) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        // newInstance needs an accessible no-argument constructor; if the class does not implement
        // VersionInfo, the cast throws ClassCastException, which is not among the declared
        // exceptions.
        versionInfo = (VersionInfo) Class.forName(className).newInstance();
        versionName = versionInfo.getVersionName();
        versionCode = versionInfo.getVersionCode();
    }

    @Override
    public String getChannel() {
        return versionInfo.getChannel();
    }

    @Override
    public int getVersionCode() {
        // Suppose the wrapped object reported 0: the code is looked up from the package with the
        // application context and stored, so later calls skip the lookup once it is positive. If
        // it is still not positive, the lookup runs again on each call.
        if (versionCode <= 0)
            versionCode = PackageInfoUtils.getVersionCode(AppInfo.getContext());
        return versionCode;
    }

    @Override
    public String getVersionName() {
        if (TextUtils.isEmpty(versionName))
            versionName = versionInfo.getVersionName();
        // Reached only when both the cached name and a fresh read are empty; the error is logged,
        // but the empty or null name is still returned.
        if (TextUtils.isEmpty(versionName))
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        return versionName;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getBackupValue() {
        return VersionInfoHelper.backupValueOf(versionInfo);
    }

    @Override
    public String getAppHash() {
        return versionInfo.getAppHash();
    }

    @Override
    public String getInstallerName() {
        return versionInfo.getInstallerName();
    }

    @Override
    public String getChannelValue() {
        return VersionInfoHelper.channelOf(versionInfo);
    }

    @Override
    public boolean isDebug() {
        return versionInfo.isDebug();
    }

    @Override
    public List<String> getPermissions() {
        return versionInfo.getPermissions();
    }

    @Override
    public String getConfigName() {
        return VersionInfoHelper.configNameOf(versionInfo);
    }

    @Override
    public String getLabel() {
        return versionInfo.getLabel();
    }
}
