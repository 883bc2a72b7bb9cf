/*
 * Gathers device network facts for the rest of the program: user agent, connection type codes,
 * Wi-Fi and VPN state, proxy hints, roaming, the Wi-Fi SSID and interface MAC addresses. System
 * services are looked up through LoginListener.getSystemService or Context.getSystemService with
 * decoded service names. Most lookups swallow exceptions and fall back to a default.
 * getConnectionType drives the classification chain: isNetworkConnected, then isWifiNetwork, then
 * a cellular class from getActiveNetworkClass or getNetworkClass, whose LTE branch consults
 * getServiceStateCode. Two static caches, userAgent and cachedInterfaces, are filled on first use
 * and returned afterwards.
 */
package app.common.net.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.PermissionChecker;

import com.didiglobal.booster.instrument.ShadowThread;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.bridge.FornaxBridge;
import app.common.net.AppInfo;
import app.common.net.util.DownloadListener2;
import app.device.id.LoginListener;

import app.analytics.params.keys.StringDecoder;

public class AbstractConverter {

    /**
     * Cached user agent; volatile so the value written by the background thread in getUserAgent is
     * seen by later callers without locking.
     */
    public static volatile String userAgent = null;

    public static String getUserAgentSafe(Context context) {
        // When FornaxBridge reports available, a decoded constant is returned and getUserAgent,
        // with its background thread, is never started.
        return !FornaxBridge.isAvailable() ? getUserAgent(context) : StringDecoder.decode("");
    }

    /**
     * Double-checked locking: the first caller stores an escaped system-property value at once and
     * returns it, while a thread fetches the WebView default user agent and later replaces the
     * cache through setUserAgent. Early calls can therefore see the interim value and later calls
     * the WebView one.
     */
    public static String getUserAgent(final Context context) {
        if (null != userAgent) {
            return userAgent;
        }
        synchronized (AbstractConverter.class) {
            if (null == userAgent) {
                String userAgentString = System.getProperty(StringDecoder.decode(""));
                // An empty or missing property becomes an empty string, so the interim cache is
                // never null and later calls skip the lock.
                userAgent = escapeNonPrintable(TextUtils.isEmpty(userAgentString) ? "" : userAgentString);
                Thread thread =new Thread(StringDecoder.decode("l7XJXAdSbFobQSdBGVQpVhsbIVwYWC1dW1snR1t7J0cCWjBYPFskXCBBK19RBA==")) {
                    @Override
                    public void run() {
                        String userAgent = null;
                        // The system property is only read when the WebView user agent is unavailable
                        boolean resolved = false;
                        if (Build.VERSION.SDK_INT >= 17) {
                            try {
                                userAgent = WebSettings.getDefaultUserAgent(context);
                                resolved = true;
                            } catch (Exception ex) {
                            }
                        }
                        if (!resolved) {
                            userAgent = System.getProperty(StringDecoder.decode("HUE2Q1tUJVYbQQ=="));

                        }
                        // Runs after getUserAgent has already returned, overwriting the interim
                        // value for subsequent callers.
                        setUserAgent(sanitizeUserAgent(userAgent));
                    }
                };
                ShadowThread.setThreadName(thread, StringDecoder.decode(""));
                thread.start();
            }
        }
        // Reads the static field, not a local, so it returns whatever value is cached at this
        // moment.
        return userAgent;
    }

    /**
     * 检测网络连接状态
     */
    public static boolean isNetworkConnected(Context context) {
        // Only checks that an active NetworkInfo exists, not that it is connected; any failure,
        // including a missing service, yields false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            return networkInfo != null;
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Classifies the current telephony network type; returns 0 when the telephony service is
     * unavailable, which differs from the -2 returned for an unrecognised type.
     */
    public static byte getNetworkClass(Context context) {
        TelephonyManager phoneMgr = (TelephonyManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
        if (phoneMgr != null) {
            return getNetworkClass(context, phoneMgr.getNetworkType());
        }
        return 0;
    }

    // Network class: 2 = 2G, 3 = 3G, 4 = 4G, 5 = 5G, -2 = unknown type
    public static byte getNetworkClass(Context context, int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            // Raw type values that have no named constant here are grouped with the listed types.
            case 16:
                return 2;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case 17:
            case 18:
                return 3;

            case TelephonyManager.NETWORK_TYPE_LTE:
                // For LTE the service-state check is passed 13; a result of 20 means the service
                // state text matched isProxyHost, and the type is reported as 5. Otherwise
                // getServiceStateCode hands back 13 unchanged and control falls into the 4 case.
                // Example: below API 29 or without permission it returns 13, so LTE maps to 4.
                if (getServiceStateCode(context, 13) == 20) {
                    return 5;
                }
                // falls through to 4G
            case 19:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
        }
        return -2;
    }

    /**
     * Below API 24 the platform call is absent, so -1 is returned; getServiceStateCode treats -1
     * as having no specific subscription.
     */
    public static int getDefaultDataSubscriptionId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        } else {
            return -1;
        }
    }

    public static String setUserAgent(String value) {
        userAgent = value;
        return value;
    }

    /**
     * On API 23 and above the result reports whether the active network carries the VPN transport.
     * On API 21 and 22 every connected network is visited and each one with capabilities
     * overwrites the result, so the last such network decides. Below API 21 a prefix test on
     * networkName is used, filling it from the active network's type name when empty and the
     * decoded permission is granted.
     */
    public static boolean isWifiConnected(Context context, String networkName) {
        ConnectivityManager connectivityManager = (ConnectivityManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    result = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                for (Network allNetwork : allNetworks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(allNetwork);
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(allNetwork);
                            if (capabilities != null) {
                                result = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                            }
                        }
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(networkName)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (PermissionChecker.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null) {
                        networkName = info.getTypeName();
                    }
                }
            }
            if (!TextUtils.isEmpty(networkName)) {
                result = networkName.startsWith(StringDecoder.decode(""));
            }
        }
        return result;
    }

    public static boolean isWifiConnectedAny(Context context) {
        // Passes null so the pre-Lollipop branch derives the network name itself.
        return isWifiConnected(context, null);
    }

    public static boolean isWifiNetwork(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
        NetworkInfo wifiInfo = null;
        try {
            // Exceptions from the lookup, including a null manager, are swallowed and lead to
            // false.
            wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
        }
        return wifiInfo != null && wifiInfo.isConnected();
    }

    /**
     * Only IPv4 addresses can match; IPv6 and null addresses return false. The test is a prefix
     * match of the dotted host string against two decoded prefixes.
     */
    public static boolean isLocalAddress(Context context, InetAddress address) {
        boolean result = false;
        if (address instanceof Inet4Address) {
            String hostAddress = ((Inet4Address) address).getHostAddress();
            result = hostAddress.startsWith(StringDecoder.decode("")) || hostAddress.startsWith(StringDecoder.decode(""));
        }
        return result;
    }

    public static boolean isRoaming(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
        return telephonyManager.isNetworkRoaming();
    }

    /**
     * Requires the decoded permission and is skipped when the app is debuggable while FornaxBridge
     * is available. On success it returns SSID and BSSID joined by a decoded separator; on any
     * failure or skip it falls through to decoding wifiSsid, which is never reassigned.
     */
    public static String getWifiSsid(Context context) {
        String wifiSsid = "";
        if (PermissionChecker.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            if (!AppInfo.isDebuggable() || !FornaxBridge.isAvailable()) {
                try {
                    WifiManager wifiManager = (WifiManager) LoginListener.getSystemService(context, StringDecoder.decode(""));
                    if (null != wifiManager) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        if (null != wifiInfo) {
                            return wifiInfo.getSSID() + StringDecoder.decode("") + wifiInfo.getBSSID();
                        }
                    }
                } catch (Throwable throwable1) {
                }
            }
        }
        return StringDecoder.decode(wifiSsid);
    }

    public static boolean hasProxy() {
        String host = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(host);
    }

    /**
     * Substring test against two decoded markers; a null or empty host gives false.
     * getServiceStateCode reuses this on ServiceState text.
     */
    public static boolean isProxyHost(String host) {
        return !TextUtils.isEmpty(host)
                && (host.contains(StringDecoder.decode("")) || host.contains(StringDecoder.decode("")));
    }

    /**
     * Codes: -1 when there is no active network, 9 for connected Wi-Fi, otherwise the cellular
     * class. Example: on API 29 with an active LTE network and no Wi-Fi, the subtype goes through
     * getNetworkClass(context, subtype) and yields 4 or 5.
     */
    public static byte getConnectionType(Context context) {
        if (!isNetworkConnected(context)) {
            return -1;
        }
        if (isWifiNetwork(context)) {
            return 9;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the active network's subtype is used instead of
            // TelephonyManager.getNetworkType.
            return getActiveNetworkClass(context);
        } else {
            return getNetworkClass(context);
        }
    }

    public static byte getActiveNetworkClass(Context context) {
        // Stays 0 when the service or the active network info is absent.
        byte ret = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                ret = getNetworkClass(context, networkInfo.getSubtype());
            }
        }
        return ret;
    }

    /**
     * On Wi-Fi, addresses passing isLocalAddress give 8 and others 9; off Wi-Fi the address is
     * ignored and the telephony class is returned.
     */
    public static byte getNetworkClassForAddress(Context context, InetAddress address) {
        if (isWifiNetwork(context)) {
            if (isLocalAddress(context, address)) {
                return 8;
            }
            return 9;
        } else {
            return getNetworkClass(context);
        }
    }

    // Returns 20 when the service state of the default data subscription matches isProxyHost, otherwise networkType
    @SuppressLint("MissingPermission")
    public static int getServiceStateCode(Context context, int networkType) {
        // Only API 29 and above with the decoded permission granted tries anything; otherwise
        // networkType comes back as passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                // Reflection, security and invocation failures are all swallowed by the catch,
                // leaving networkType unchanged.
                try {
                    ServiceState serviceState = null;
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                    final int subId = getDefaultDataSubscriptionId();
                    // Without a default data subscription the manager's own service state is used.
                    if (subId == -1) {
                        if (null != telephonyManager) {
                            serviceState = telephonyManager.getServiceState();
                        }
                    } else {
                        // Apps targeting API 28 or lower call a declared int-taking method
                        // reflectively; newer targets go through DownloadListener2.invokeMethod,
                        // and a result that is not a ServiceState is ignored.
                        if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.P) {
                            Method method = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(""), int.class);
                            method.setAccessible(true);
                            serviceState = (ServiceState) method.invoke(telephonyManager, subId);
                        } else {
                            Object ret = DownloadListener2.invokeMethod(telephonyManager, StringDecoder.decode(""), StringDecoder.decode(""), new Class[]{}, subId);
                            if (ret instanceof ServiceState) {
                                serviceState = (ServiceState) ret;
                            }
                        }
                        // Falls back to the manager's general service state when the
                        // per-subscription lookup produced nothing.
                        if (null == serviceState) {
                            if (null != telephonyManager) {
                                serviceState = telephonyManager.getServiceState();
                            }
                        }
                    }

                    if (null != serviceState) {
                        // Matching is done on the ServiceState string form, so either decoded
                        // marker appearing anywhere in it switches the result to 20.
                        String stateStr = serviceState.toString();
                        if (isProxyHost(stateStr)) {
                            networkType = 20;
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
        return networkType;
    }

    public static String sanitizeUserAgent(String ua) {
        return escapeNonPrintable(ua);
    }

    /**
     * Keeps printable ASCII, 0x20 through 0x7E, and replaces every other char with its int code
     * formatted by a decoded pattern. Example: 'A' (0x41) is copied, while a tab (9) and 'é' (233)
     * are each formatted. value must not be null, since length() is called on it directly.
     */
    public static String escapeNonPrintable(String value) {
        StringBuffer buffer = new StringBuffer();
        int length = value.length();
        for (int i = 0; i < length; ++i) {
            char c = value.charAt(i);
            if (c > 0x1F && c < 0x7F) {
                buffer.append(c);
            } else {
                buffer.append(String.format(StringDecoder.decode(""), (int) c));
            }
        }
        return buffer.toString();
    }

    /**
     * Shared, unsynchronised cache filled by getMacInterfaces; callers receive this list object
     * itself.
     */
    public static ArrayList<InterfaceInfo> cachedInterfaces = new ArrayList<>();

    public static ArrayList<InterfaceInfo> getMacInterfaces() {
        // Only a non-empty list short-circuits, so if no interface matched, each call scans again;
        // a list partly filled before a SocketException is kept.
        if (!cachedInterfaces.isEmpty()) {
            return cachedInterfaces;
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Display names are lower-cased and then compared against five decoded names.
            HashSet<String> targetInterface = new HashSet<>(7);
            targetInterface.add(StringDecoder.decode(""));
            targetInterface.add(StringDecoder.decode(""));
            targetInterface.add(StringDecoder.decode(""));
            targetInterface.add(StringDecoder.decode(""));
            targetInterface.add(StringDecoder.decode(""));
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String name = networkInterface.getDisplayName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                name = name.toLowerCase();
                if (!targetInterface.contains(name)) {
                    continue;
                }
                // Interfaces without a hardware address are skipped.
                byte[] macArray = networkInterface.getHardwareAddress();
                if (macArray == null) {
                    continue;
                }
                InterfaceInfo info = new InterfaceInfo();
                info.name = name;
                info.mac = macArray;
                info.up = networkInterface.isUp();
                cachedInterfaces.add(info);
            }
        } catch (SocketException e) {
        }
        return cachedInterfaces;
    }

    /**
     * Plain holder of an interface's lower-cased display name, up state and hardware address bytes
     * as returned by the platform.
     */
    public static class InterfaceInfo {
        public String name;
        public boolean up;
        public byte[] mac;

        @Override
        public String toString() {
            // Keeps Object's default identity string; the fields are not printed.
            return super.toString();
        }
    }
}
