/*
 * Default IDeviceParams implementation that fills a string map with device and environment values
 * for the tag reporting it extends. The one-argument collectParams adds identifier, tag-count and
 * boot-time entries. When requiresOaid and isOaidAvailable allow, it also adds a JSON array of
 * cached strings and the MIIT OAID. The two-argument form adds 0/1 flags from EnvironmentProbe
 * checks such as emulator, proxy, VPN, root and Xposed. Most boolean settings here return fixed
 * defaults, several of which DeviceParamsBase overrides.
 */
package com.dalreto.core.impl;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;
import org.json.JSONArray;

import app.common.net.AppInfo;
import app.device.id.EnvironmentProbe;
import app.device.id.NibbleSwap;
import app.cache.util.IdentityManager;
import app.cache.util.ListCache;
import app.usertag.TagReporter;
import app.usertag.UserTagManager;
import app.analytics.params.keys.StringDecoder;

public class DeviceParamsCollector extends TagReporter implements IDeviceParams {
    /**
     * When null, the stack-based flag in the two-argument collectParams is written as 0; when set,
     * EnvironmentProbe.isRootCause on it decides that flag.
     */
    public Throwable creationStack;

    @Override
    public boolean isCollectEnabled() {
        return true;
    }

    @Override
    public boolean isLoggable() {
        return true;
    }

    @Override
    public boolean isReportable() {
        return true;
    }

    @Override
    public boolean isSandboxed() {
        return EnvironmentProbe.isSupported();
    }

    @Override
    public boolean requiresOaid() {
        return false;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isTrackingAllowed() {
        return true;
    }

    @Override
    public boolean shouldCollect() {
        return true;
    }

    public DeviceParamsCollector() {
        StringDecoder.decode("");
    }

    @Override
    public void collectParams(Map<String, String> map) {
        // Entries are keyed by decoded strings, and map.put replaces any value already stored
        // under the same key.
        map.put(StringDecoder.decode(""), IdentityManager.getOaid());
        map.put(StringDecoder.decode(""), String.valueOf(UserTagManager.getTagCount()));
        map.put(StringDecoder.decode(""), EnvironmentProbe.isCollectEnabled());
        // Wall-clock time of the last boot.
        map.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
        map.put(StringDecoder.decode(""), String.valueOf(EnvironmentProbe.isCompatible()));
        // The list entry is written only when requiresOaid is true, and the cached list is
        // preferred; the fallback path is considered only when the cache is null or empty.
        if (requiresOaid()) {
            List<String> cachedList = ListCache.getCachedList();
            if (cachedList == null || cachedList.isEmpty()) {
                // The fallback list is tried only when OAID is reported available but MiitHelper
                // returns an empty OAID, and only on API 29 or later; every other miss writes an
                // empty string.
                if (isOaidAvailable() && TextUtils.isEmpty(MiitHelper.getOAID())) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        cachedList = ListCache.getFallbackList();
                    }
                    if (cachedList == null || cachedList.isEmpty()) {
                        map.put(StringDecoder.decode(""), "");
                    } else {
                        // Each string becomes one array element, so a list holding "a" and "b" is
                        // stored as ["a","b"].
                        JSONArray array = new JSONArray();
                        Iterator<String> iterator = cachedList.iterator();
                        while (iterator.hasNext()) {
                            array.put(iterator.next());
                        }
                        map.put(StringDecoder.decode(""), array.toString());
                    }
                } else {
                    map.put(StringDecoder.decode(""), "");
                }
            } else {
                JSONArray array = new JSONArray();
                Iterator<String> iterator = cachedList.iterator();
                while (iterator.hasNext()) {
                    array.put(iterator.next());
                }
                map.put(StringDecoder.decode(""), array.toString());
            }
        }
        // Added independently of the requiresOaid block above, so the OAID entry can appear even
        // when the list entry is skipped.
        if (isOaidAvailable()) {
            map.put(StringDecoder.decode(""), MiitHelper.getOAID());
        }
    }

    @Override
    public void collectParams(Map<String, String> map, String type) {
        // The decoded constant sits on the left of equals, so a null type simply fails that
        // comparison instead of throwing.
        if (AppInfo.isLaunched() && isCollectEnabled() && !StringDecoder.decode("").equals(type)) {
            int flag;
            map.put(StringDecoder.decode(""), String.valueOf(EnvironmentProbe.checkPermission(AppInfo.getContext()) ? 1 : 0));
            Throwable stack = this.creationStack;
            // Starts true and is cleared unless debug mode and the ADB flag are both set.
            boolean debugWithAdb = true;
            if (stack != null) {
                flag = EnvironmentProbe.isRootCause(stack) ? 1 : 0;
            } else {
                flag = 0;
            }
            map.put(StringDecoder.decode(""), String.valueOf(flag));
            map.put(StringDecoder.decode(""), String.valueOf(EnvironmentProbe.checkNetwork(AppInfo.getContext()) ? 1 : 0));
            int emulator = EnvironmentProbe.isEmulator() ? 1 : 0;
            map.put(StringDecoder.decode(""), String.valueOf(emulator));
            int proxy = EnvironmentProbe.isProxy() ? 1 : 0;
            map.put(StringDecoder.decode(""), String.valueOf(proxy));
            // flag is reused: from here it holds the ADB result, 0 below API 17, and the debug and
            // summary checks read this value, not the stack-based one.
            if (Build.VERSION.SDK_INT >= 17) {
                flag = EnvironmentProbe.isAdbEnabled() ? 1 : 0;
            } else {
                flag = 0;
            }
            map.put(StringDecoder.decode(""), String.valueOf(flag));
            if (!(EnvironmentProbe.isDebugMode() && flag != 0)) {
                debugWithAdb = false;
            }
            map.put(StringDecoder.decode(""), String.valueOf(debugWithAdb ? 1 : 0));
            // Root is checked only on API 21 and up; older versions always report 0.
            map.put(StringDecoder.decode(""), String.valueOf((Build.VERSION.SDK_INT < 21 || !EnvironmentProbe.hasRoot(AppInfo.getContext())) ? 0 : 1));
            int vpn = EnvironmentProbe.isVpn() ? 1 : 0;
            map.put(StringDecoder.decode(""), String.valueOf(vpn));
            int tampered = EnvironmentProbe.isTampered() ? 1 : 0;
            map.put(StringDecoder.decode(""), String.valueOf(tampered));
            int xposed = EnvironmentProbe.isXposed() ? 1 : 0;
            map.put(StringDecoder.decode(""), String.valueOf(xposed));
            int devMode = EnvironmentProbe.isDevMode() ? 1 : 0;
            map.put(StringDecoder.decode(""), String.valueOf(devMode));
            // Summary entry chosen from the dev-mode, Xposed and ADB results.
            if (devMode != 0 || xposed != 0 || flag != 0) {
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void registerReceiverIfNeeded() {
    }

    /**
     * This class supplies neither serial number nor MAC address; both getters return null.
     */
    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public String getMacAddress() {
        return null;
    }

    @Override
    public String getAppId() {
        return AppInfo.getAppIdValue();
    }

    @Override
    public String getProviderName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getEncodedValue() {
        // Encodes a zero-length byte array, so the result depends only on how NibbleSwap treats
        // empty input.
        return NibbleSwap.toText(new byte[0]);
    }

    @Override
    public String getEmptyValue() {
        return "";
    }

    /**
     * Captures the current call stack; while creationStack stays null, the stack-based flag is 0.
     */
    public void initCreationStack() {
        this.creationStack = new Throwable();
    }
}
