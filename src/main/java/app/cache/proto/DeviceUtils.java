/*
 * Gathers device and environment signals: root indicators, VPN use, mock locations, system and
 * home packages, storage space, navigation bar visibility, CPU hardware and stored or
 * service-provided identifiers. Most methods are static queries over Android system services,
 * files or child processes, and they fall back to false, null, 0 or -1 when a service, permission
 * or call fails. isRooted combines hasSuFile, hasSuInPath and probeRootPaths, and reports each
 * result through SummaryReporter when FeatureSwitch is on. The only shared mutable state is
 * homePackages, which isHomeApp fills lazily, and the time-seeded random used by
 * getRandomDelayMillis. Nested StorageUtils picks an external storage path, and getStorageSpace
 * measures that path with StatFs.
 */
package app.cache.proto;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import app.cache.foreground.AppContext;
import data.buffer.core.BufferSource;
import app.cache3.CacheKeys;
import sdk.config.FeatureSwitch;
import app.cache3.ResourceIds;
import app.device.id.IdServiceConnection;
import sdk.device.id.core.ItemTableV1;
import sdk.device.id.core.PermissionChecker2;
import sdk.net.AbstractRequest.Closing.IoUtils;

public class DeviceUtils {
    /**
     * These API-level flags are evaluated once at class load, and methods branch on them instead
     * of reading SDK_INT again; for example, atLeastApi23 is true on API 23 and every later level.
     */
    public static final boolean atLeastApi16 = Build.VERSION.SDK_INT >= 16;
    public static final boolean atLeastApi17 = Build.VERSION.SDK_INT >= 17;
    public static final boolean atLeastApi18 = Build.VERSION.SDK_INT >= 18;
    public static final boolean atLeastApi19 = Build.VERSION.SDK_INT >= 19;
    public static final boolean atLeastApi20 = Build.VERSION.SDK_INT >= 20;
    public static final boolean atLeastApi21 = Build.VERSION.SDK_INT >= 21;
    public static final boolean atLeastApi22 = Build.VERSION.SDK_INT >= 22;
    public static final boolean atLeastApi23 = Build.VERSION.SDK_INT >= 23;
    public static final boolean atLeastApi24 = Build.VERSION.SDK_INT >= 24;
    /**
     * Holds the package names that resolve the MAIN/HOME intent. isHomeApp fills it the first time
     * it finds the set empty, and nothing in this class ever clears it.
     */
    public static final HashSet<String> homePackages = new HashSet<>();
    /**
     * Seeded with the wall-clock time at class load and shared by every getRandomDelayMillis call.
     */
    public static Random random = new Random(System.currentTimeMillis());

    /**
     * The value is divided by 1024 twice before being compared with 1, so with integer arithmetic
     * anything below 2,097,152 gives true: 2,000,000 becomes 1953 and then 1, while 2,097,152
     * becomes 2048 and then 2.
     */
    public static boolean isLowMemory() {
        return ItemTableV1.getAvailableMemory() / 1024 / 1024 <= 1;
    }

    public static boolean hasNfc(Context context) {
        // Needs both the "nfc" service and a default adapter; a device without NFC hardware yields
        // a null adapter and so false.
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        return nfcManager != null && nfcManager.getDefaultAdapter() != null;
    }

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static boolean hasFeature(Context context) {
        // The resource id comes from ResourceIds; if that id cannot be resolved, Resources throws
        // instead of this method returning false.
        return context.getResources().getBoolean(ResourceIds.featureRes);
    }

    public static boolean isRooted(Context context) {
        boolean rooted = true;
        boolean detected = false;
        // With the switch on, every probe runs so that each can be reported separately. Without
        // it, the || below stops at the first positive probe.
        if (FeatureSwitch.isEnabled()) {
            if (hasSuFile()) {
                SummaryReporter.report("is_root", "root_method2", "1");
                detected = true;
            } else {
                SummaryReporter.report("is_root", "root_method2", "0");
            }
            if (hasSuInPath()) {
                SummaryReporter.report("is_root", "root_method3", "1");
                detected = true;
            } else {
                SummaryReporter.report("is_root", "root_method3", "0");
            }
            // A non-zero native result decides the verdict on its own. Only when it is zero does
            // rooted fall back to the two file and process checks, so a found su file with a
            // native result of 0 still gives true.
            if (probeRootPaths(context) != 0) {
                SummaryReporter.report("is_root", "root_flags", "1");
            } else {
                SummaryReporter.report("is_root", "root_flags", "0");
                rooted = detected;
            }
            if (rooted) {
                SummaryReporter.report("is_root", "1");
            } else {
                SummaryReporter.report("is_root", "0");
            }
            return rooted;
        }
        // Gives the same verdict as the reporting branch, just without reports: false only when
        // all three probes are negative. Short-circuiting skips the process spawned by hasSuInPath
        // once hasSuFile succeeds.
        if (!(hasSuFile() || hasSuInPath() || probeRootPaths(context) != 0)) {
            rooted = false;
        }
        return rooted;
    }

    public static byte toByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * Returns 0 both for a null key and when the lookup throws, so a caller cannot tell a missing
     * or unreadable value from a stored 0.
     */
    public static int readInt(BufferSource bufferSource, String str) {
        int i = 0;
        if (str != null) {
            try {
                i = bufferSource.getInt(str);
            } catch (Throwable ignored) {
            }
        }
        return i;
    }

    public static String getAddress(Context context, double latitude, double longitude) {
        // Returns null without the INTERNET permission, when there is no result or when the lookup
        // throws.
        if (!hasPermission(context, "android.permission.INTERNET")) {
            return null;
        }
        try {
            // Asks the Geocoder for at most one match, and only that first Address is formatted.
            List<Address> fromLocation = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (fromLocation == null || fromLocation.isEmpty()) {
                return null;
            }
            Address address = fromLocation.get(0);
            // Builds "country:admin:subadmin:locality:sublocality" and skips each empty part after
            // the country; for example, a country X with only locality Y set gives "X:Y". A null
            // country name is appended as the text "null".
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append(address.getCountryName());
            String adminArea = address.getAdminArea();
            if (!TextUtils.isEmpty(adminArea)) {
                stringBuilder.append(":");
                stringBuilder.append(adminArea);
            }
            String subAdminArea = address.getSubAdminArea();
            if (!TextUtils.isEmpty(subAdminArea)) {
                stringBuilder.append(":");
                stringBuilder.append(subAdminArea);
            }
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                stringBuilder.append(":");
                stringBuilder.append(locality);
            }
            String subLocality = address.getSubLocality();
            if (!TextUtils.isEmpty(subLocality)) {
                stringBuilder.append(":");
                stringBuilder.append(subLocality);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, with colons only between them. For example,
     * {0x0A, (byte) 0xFF} gives "0A:FF", because the formatter treats a negative Byte as unsigned,
     * and an empty array gives "".
     */
    public static String toColonHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(":");
            }
            stringBuilder.append(String.format("%02X", new Object[] { Byte.valueOf(b) }));
        }
        return stringBuilder.toString();
    }

    public static boolean needsRefresh() {
        // True when TraceManager has no delegate, or when CacheKeys.enabledFlag is on even if a
        // delegate exists.
        return TraceManager.getInstance().getDelegate() == null || CacheKeys.enabledFlag.isEnabled();
    }

    public static boolean isExpiredForType(long timestamp, int type) {
        long duration;
        // Picks the allowed age. With a delegate, types 6–9, 20, 21 and 25 use shortDuration and
        // all other types use longDuration. Without one, the age is fixed at 604800 seconds (7 ×
        // 24 × 3600). Every duration is compared against a difference in seconds.
        if (TraceManager.getInstance().getDelegate() != null) {
            switch (type) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 20:
                case 21:
                case 25:
                    duration = CacheKeys.shortDuration.getDuration();
                    break;
                default:
                    duration = CacheKeys.longDuration.getDuration();
                    break;
            }
        } else {
            duration = 604800L;
        }
        long nowSeconds = nowSeconds();
        // A timestamp later than now also counts as expired. Without a delegate, a timestamp of
        // now minus 700000 gives 700000 > 604800, so it is expired.
        return nowSeconds < timestamp || nowSeconds - timestamp > duration;
    }

    /**
     * Applies the same rule in milliseconds. The parameter order is (maxAge, timestamp), the
     * reverse of isExpiredForType; for example, maxAge 60000 with a timestamp of now minus 61000
     * returns true.
     */
    public static boolean isExpired(long maxAge, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis < timestamp || currentTimeMillis - timestamp > maxAge;
    }

    /**
     * Chooses one strategy by API level and permission. On API 23 and later with
     * ACCESS_NETWORK_STATE, it checks only the active network. On API 21–22 with the permission,
     * it scans the connected networks and returns on the first VPN. Otherwise it falls back to
     * interface names starting with "tun", using the given name when it is non-empty and the first
     * interface that is up when it is not.
     */
    public static boolean isVpnActive(Context context, String interfaceName) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean vpn = false;
        if (connectivityManager == null) {
            return false;
        }
        boolean hasPermission = hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        if (atLeastApi23 && hasPermission) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    // 4 = NetworkCapabilities.TRANSPORT_VPN
                    vpn = networkCapabilities.hasTransport(4);
                }
            }
        } else if (atLeastApi21 && hasPermission) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            // A null network array leaves vpn false; the name-based fallback is not tried in that
            // case.
            if (allNetworks != null) {
                try {
                    int length = allNetworks.length;
                    int i = 0;
                    while (i < length) {
                        Network network = allNetworks[i];
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                            if (network != null) {
                                vpn |= networkCapabilities.hasTransport(4);
                                if (vpn) {
                                    return true;
                                }
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    // stop at the first network that cannot be inspected
                }
                return vpn;
            }
        } else if (!TextUtils.isEmpty(interfaceName)) {
            // Only the prefix is checked, so "tun0" gives true and "wlan0" gives false.
            vpn = interfaceName.startsWith("tun");
        } else {
            try {
                // Any exception while enumerating leaves vpn at false.
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (networkInterface.isUp()) {
                        // only the first interface that is up is checked
                        vpn = networkInterface.getName().startsWith("tun");
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        return vpn;
    }

    public static boolean isSystemApp(PackageManager packageManager, String packageName) {
        boolean systemApp = false;
        // An empty name or a package that is not installed gives false. Otherwise the result is
        // true when either bit of the mask below is set in applicationInfo.flags.
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 1);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            if (toByte((packageInfo.applicationInfo.flags & 0x81) != 0) != 0) {
                systemApp = true;
            }
        }
        return systemApp;
    }

    /**
     * Overwrites the time in both calendars passed in, then compares Calendar fields 1, 2 and 5
     * (YEAR, MONTH, DAY_OF_MONTH) in each calendar's own time zone. For example, 23:59 and 00:01
     * of the next day give false.
     */
    @SuppressLint({ "WrongConstant" })
    public static boolean isSameDay(Calendar calendar, Calendar calendar2, long time, long time2) {
        calendar.setTimeInMillis(time);
        calendar2.setTimeInMillis(time2);
        boolean sameYear = calendar.get(1) == calendar2.get(1);
        boolean sameMonth = calendar.get(2) == calendar2.get(2);
        boolean sameDay = calendar.get(5) == calendar2.get(5);
        return sameYear && sameMonth && sameDay;
    }

    public static boolean checkAppOp(Context context, String op) {
        boolean allowed = false;
        // Gives false below API 19, when the appops service is missing, or when the check throws.
        // Otherwise it is true only when checkOpNoThrow returns 0 (MODE_ALLOWED) for this
        // process's uid and package.
        if (atLeastApi19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                return false;
            }
            try {
                if (appOpsManager.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName()) == 0) {
                    allowed = true;
                }
            } catch (Exception e) {
            }
        }
        return allowed;
    }

    /**
     * Checks that AppContext holds an even number of longs, exactly twice as many longs as ints,
     * every int within -1..9 and every long above 0. The first violation found is logged through
     * TraceLog and makes the method return true. For example, 4 longs and 3 ints logs str +
     * "_a_u_l_n_m_n_l_4_3".
     */
    public static boolean reportIfInvalid(TraceManager traceManager, AppContext appContext, String str) {
        StringBuilder stringBuilder;
        int i = 0;
        int length = appContext.getLongValues().length;
        int[] intValues = appContext.getIntValues();
        int length2 = intValues.length;
        if (length % 2 != 0) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("_a_u_l_e_");
            stringBuilder.append(length);
        } else if (length / 2 != length2) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(str);
            stringBuilder.append("_a_u_l_n_m_n_l_");
            stringBuilder.append(length);
            stringBuilder.append("_");
            stringBuilder.append(length2);
        } else {
            // The ints are checked before the longs, so an out-of-range int is the one reported
            // even when a long is also invalid.
            while (i < length2) {
                int value = intValues[i];
                if (value < -1 || value > 9) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("_n_t_i_e_");
                    stringBuilder.append(value);
                    TraceLog.log(traceManager, stringBuilder.toString());
                    return true;
                }
                i++;
            }
            for (long value : appContext.getLongValues()) {
                if (value <= 0) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("_t_e_");
                    stringBuilder.append(value);
                    TraceLog.log(traceManager, stringBuilder.toString());
                    return true;
                }
            }
            return false;
        }
        // Only the two length-mismatch branches reach this point; both loop branches log and
        // return on their own.
        TraceLog.log(traceManager, stringBuilder.toString());
        return true;
    }

    /**
     * Copies length() bytes from the backing array, starting at the buffer's current position, and
     * leaves the position unchanged. ByteBuffer.array() throws for a buffer that has no accessible
     * array.
     */
    public static byte[] readBytes(BufferSource bufferSource) {
        ByteBuffer buffer = bufferSource.getBuffer();
        byte[] array = buffer.array();
        int position = buffer.position();
        int length = bufferSource.length();
        byte[] bytes = new byte[length];
        System.arraycopy(array, position, bytes, 0, length);
        return bytes;
    }

    public static int[] getIntArray(BufferSource bufferSource, List<String> list) {
        // A null list gives null. Otherwise the list is turned into an array and the array
        // overload does the work, so both overloads follow one rule.
        if (list == null) {
            return null;
        }
        String[] array = new String[list.size()];
        list.toArray(array);
        return getIntArray(bufferSource, array);
    }

    public static int[] getIntArray(BufferSource bufferSource, String[] strings) {
        if (strings == null) {
            return null;
        }
        // Each key goes through readInt, so a null key or a failed lookup becomes 0 at the same
        // index. For example, {"a", null} gives {value of a, 0}.
        int length = strings.length;
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = readInt(bufferSource, strings[i]);
        }
        return values;
    }

    public static long[] getStorageSpace(Context context) {
        // No external path gives {-1, -1}, but a StatFs failure in the overload gives null, so
        // callers must handle both results.
        String externalStoragePath = StorageUtils.getExternalStoragePath(context);
        if (TextUtils.isEmpty(externalStoragePath)) {
            return new long[] { -1, -1 };
        }
        return getStorageSpace(externalStoragePath);
    }

    /** Returns {available bytes, total bytes}, or null if the path cannot be queried. */
    @Nullable
    public static long[] getStorageSpace(String path) {
        try {
            StatFs statFs = new StatFs(path);
            long blockSize;
            // Uses the long getters from API 18 on. Below that, the int getters are multiplied by
            // a long blockSize, so the product is still computed in long; for example, 1,000,000
            // blocks × 4096 gives 4,096,000,000.
            if (atLeastApi18) {
                blockSize = statFs.getBlockSizeLong();
            } else {
                blockSize = statFs.getBlockSize();
            }
            return new long[] { (atLeastApi18 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks()) * blockSize,
                    blockSize * (atLeastApi18 ? statFs.getBlockCountLong() : statFs.getBlockCount()) };
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes NativeProbe one text spec of four newline-separated lines. Each line is a key ("su",
     * "pa", "pb", "pc") and "=", followed by semicolon-separated entries: su file paths first,
     * then three groups of package names. isRooted treats any non-zero result as rooted.
     */
    public static int probeRootPaths(Context context) {
        return NativeProbe.probe(context,
                "su=/data/local/su;/data/local/bin/su;/data/local/xbin/su;/sbin/su;/system/bin/su;/system/bin/.ext/su;/system/bin/failsafe/su;/system/sd/xbin/su;/system/usr/we-need-root/su;/system/xbin/su;/su/bin/su;\n"
                        + "pa=com.noshufou.android.su;com.noshufou.android.su.elite;eu.chainfire.supersu;com.koushikdutta.superuser;com.thirdparty.superuser;com.yellowes.su\n"
                        + "pb=com.devadvance.rootcloak;com.devadvance.rootcloakplus;de.robv.android.xposed.installer;com.saurik.substrate;com.zachspong.temprootremovejb;com.amphoras.hidemyroot;com.amphoras.hidemyrootadfree;com.formyhm.hiderootPremium;com.formyhm.hideroot\n"
                        + "pc=com.koushikdutta.rommanager;com.koushikdutta.rommanager.license;com.dimonvideo.luckypatcher;com.chelpus.lackypatch;com.ramdroid.appquarantine;com.ramdroid.appquarantinepro");
    }

    public static boolean hasSuFile() {
        // Returns true at the first listed path that exists, and false when none of them does.
        for (String file : new String[] { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su" }) {
            if (new File(file).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs "/system/xbin/which su" and treats any first line of output as found. If the which
     * binary is missing, exec throws and the result is false. The reader is closed and the process
     * destroyed on both the success and the failure path.
     */
    public static boolean hasSuInPath() {
        boolean found = false;
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (bufferedReader.readLine() != null) {
                found = true;
            }
        } catch (Throwable th) {
            IoUtils.closeQuietly(bufferedReader);
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        IoUtils.closeQuietly(bufferedReader);
        if (process != null) {
            process.destroy();
        }
        return found;
    }

    /**
     * Returns the inverse of having a navigation bar. On API 17 and later, any gap between the
     * real display size and the app-usable size in either dimension counts as a bar; for example,
     * 1080x2340 real and 1080x2200 usable gives false. Older devices count as having a bar only
     * when they have neither a back key nor a permanent menu key.
     */
    public static boolean isNavBarHidden(Context context) {
        boolean hasNavBar = false;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 17) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(displayMetrics);
                int realHeight = displayMetrics.heightPixels;
                int realWidth = displayMetrics.widthPixels;
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics2);
                int height = displayMetrics2.heightPixels;
                if (realWidth - displayMetrics2.widthPixels > 0 || realHeight - height > 0) {
                    hasNavBar = true;
                }
            }
        } else {
            boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            // 4 = KeyEvent.KEYCODE_BACK
            if (!KeyCharacterMap.deviceHasKey(4) && !hasPermanentMenuKey) {
                hasNavBar = true;
            }
        }
        return !hasNavBar;
    }

    public static long nowSeconds() {
        // Wall-clock seconds truncated toward zero; isExpiredForType compares stored timestamps
        // against this value.
        return System.currentTimeMillis() / 1000;
    }

    public static String getStoredDeviceId(Context context) {
        // Reads "device_id" from the private preferences file named after the package plus "_dna",
        // and returns null when nothing was stored.
        return context.getSharedPreferences(context.getPackageName() + "_dna", 0).getString("device_id", null);
    }

    /**
     * Returns the part after the first "Hardware" line's separator. For example, "Hardware\t:
     * ABC123" splits into "Hardware" and ": ABC123", and trimming and dropping the colon gives
     * "ABC123". The result is "" when no such line exists or the file cannot be read.
     */
    public static String getCpuHardware() {
        String str = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                if (readLine.startsWith("Hardware")) {
                    String[] split = readLine.split("\\s+", 2);
                    if (split.length >= 2) {
                        str = split[1];
                        // A value of length 0 or 1 is returned exactly as split, without
                        // stripping.
                        if (!(TextUtils.isEmpty(str) || str.length() <= 1)) {
                            // drop the leading ':' separator
                            String trimmed = str.trim();
                            str = trimmed.substring(1).trim();
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // return what was read so far
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return str;
    }

    public static String getHardwareName(Context context) {
        // Calls loadOaid on a new connection, then returns the shared static oaid field as it
        // stands right after that call.
        new IdServiceConnection(context).loadOaid();
        return IdServiceConnection.oaid;
    }

    public static boolean isHomeApp(Context context, String str) {
        // Resolves home activities only while the cache is empty, so a query that finds none
        // returns false and is tried again on the next call. Once the cache is filled, it is never
        // refreshed.
        if (homePackages.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            if (queryIntentActivities != null) {
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    homePackages.add(resolveInfo.activityInfo.packageName);
                }
            }
            if (homePackages.isEmpty()) {
                return false;
            }
        }
        return homePackages.contains(str);
    }

    public static boolean isUnknownSourcesEnabled(Context context) {
        // A missing setting reads as 0, so the result is then false.
        return Settings.Secure.getInt(context.getContentResolver(), "install_non_market_apps", 0) != 0;
    }

    public static long getRandomDelayMillis() {
        // Field 12 is Calendar.MINUTE. Only minutes 0–4 and 30–34 of each hour yield a delay,
        // drawn from 0 up to maxSeconds − 1 seconds and returned in milliseconds; at 10:32 with
        // maxSeconds 60, for example, the result lies in 0..59000. All other minutes, or a
        // non-positive maximum, give 0.
        int minute = Calendar.getInstance().get(12) % 30;
        if (minute >= 0 && minute < 5) {
            long maxSeconds = CacheKeys.detectorOptions.getDuration();
            if (maxSeconds > 0) {
                return random.nextInt((int) maxSeconds) * 1000;
            }
        }
        return 0;
    }

    /**
     * Runs "cat <path>" and maps each stdout byte to one char, so bytes above 127 become Latin-1
     * characters. A missing file writes only to stderr, which is not read, so the result is then
     * "" rather than null; null comes only from an exception.
     */
    public static String readFile(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        Process process = null;
        try {
            process = new ProcessBuilder(new String[]{"cat", str}).start();
            inputStream = process.getInputStream();
            for (int read = inputStream.read(); read != -1; read = inputStream.read()) {
                stringBuilder.append((char) read);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static boolean isMockLocationEnabled(Context context) {
        boolean enabled = false;
        boolean added = true;
        // On API 23 and later, probes by adding the test provider "uvvth" and removing it again.
        // The result is true only when the provider appears after adding. An existing provider of
        // that name gives false, and a thrown exception, such as a refused addTestProvider, also
        // gives false.
        if (atLeastApi23) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            if (locationManager == null) {
                return false;
            }
            try {
                if (locationManager.getAllProviders().contains("uvvth")) {
                    added = false;
                } else {
                    locationManager.addTestProvider("uvvth", false, false, false, false, false, false, false, 0, 0);
                    if (locationManager.getAllProviders().contains("uvvth")) {
                        locationManager.removeTestProvider("uvvth");
                    } else {
                        added = false;
                    }
                }
                enabled = added;
            } catch (Exception e) {
                return false;
            }
        } else if (Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) != 0) {
            enabled = true;
        }
        return enabled;
    }

    public static boolean hasPermission(Context context, String str) {
        // Treats a result of 0 from PermissionChecker2 as granted and any other value as not
        // granted.
        return PermissionChecker2.checkPermission(context, str) == 0;
    }

    /**
     * One mounted volume from getVolumes: its path and removable as 1 or 0.
     */
    public static class StorageVolumeInfo {
        public String path;
        public int removable;

        public StorageVolumeInfo(String path, int removable) {
            this.path = path;
            this.removable = removable;
        }
    }

    public static class StorageUtils {
        /**
         * Gives the total bytes from the int getters; the long block count keeps the product in
         * long, and any StatFs failure returns 0.
         */
        public static long getTotalSize(String path) {
            long blockCount;
            int blockSize;
            try {
                StatFs statFs = new StatFs(path);
                blockCount = statFs.getBlockCount();
                blockSize = statFs.getBlockSize();
            } catch (Exception e) {
                return 0L;
            }
            return blockCount * blockSize;
        }

        /**
         * Among listed volumes, the last removable one wins; for example, A(0), B(1), C(1) gives
         * C. With no list, it takes EXTERNAL_STORAGE if that is a directory, replaced by the first
         * SECONDARY_STORAGE entry if that is a non-empty directory different from
         * EXTERNAL_STORAGE. The standard external directory is used last, and only when it is
         * mounted.
         */
        public static String getExternalStoragePath(Context context) {
            List<StorageVolumeInfo> volumes = getVolumes(context);
            String path = null;
            if (volumes != null && !volumes.isEmpty()) {
                // first mounted volume, replaced by a removable one if present
                for (StorageVolumeInfo volume : volumes) {
                    if (path == null) {
                        path = volume.path;
                    }
                    if (volume.removable == 1) {
                        path = volume.path;
                    }
                }
            } else {
                String externalStorage = System.getenv("EXTERNAL_STORAGE");
                if (!TextUtils.isEmpty(externalStorage) && isDirectory(externalStorage)) {
                    path = externalStorage;
                }
                String secondaryStorage = System.getenv("SECONDARY_STORAGE");
                if (!TextUtils.isEmpty(secondaryStorage)) {
                    String[] paths = secondaryStorage.split(":");
                    if (paths.length > 0) {
                        String firstSecondary = paths[0];
                        if (isDirectory(firstSecondary) && getTotalSize(firstSecondary) > 0L
                                && !TextUtils.equals(externalStorage, firstSecondary)) {
                            path = firstSecondary;
                        }
                    }
                }
                if (TextUtils.isEmpty(path) && TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            }
            return path;
        }

        /**
         * Reaches StorageManager's volume methods by reflection and keeps only the paths whose
         * state is "mounted". It returns null when the service is missing, there are no paths or a
         * lookup throws, including a missing getVolumeList. A failure on one path only skips that
         * path.
         */
        public static List<StorageVolumeInfo> getVolumes(Context context) {
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            if (storageManager == null) {
                return null;
            }
            try {
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                if (!getVolumeList.isAccessible()) {
                    getVolumeList.setAccessible(true);
                }
                Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                if (getVolumePaths == null) {
                    return null;
                }
                if (!getVolumePaths.isAccessible()) {
                    getVolumePaths.setAccessible(true);
                }
                String[] paths = (String[]) getVolumePaths.invoke(storageManager);
                if (paths != null && paths.length != 0) {
                    Method getVolumeState = storageManager.getClass().getMethod("getVolumeState", String.class);
                    if (getVolumeState == null) {
                        return null;
                    }
                    getVolumeState.setAccessible(true);
                    File externalStorageDirectory;
                    String absolutePath;
                    if (TextUtils.equals("mounted", Environment.getExternalStorageState())
                            && (externalStorageDirectory = Environment.getExternalStorageDirectory()) != null) {
                        absolutePath = externalStorageDirectory.getAbsolutePath();
                    } else {
                        absolutePath = null;
                    }
                    List<StorageVolumeInfo> volumes = new ArrayList<>();
                    for (String path : paths) {
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                if ("mounted".equals((String) getVolumeState.invoke(storageManager, path))) {
                                    // From API 21 on, Environment decides whether a path is
                                    // removable. Before that, every path other than the mounted
                                    // primary external directory counts as removable.
                                    int removable = Build.VERSION.SDK_INT >= 21
                                            ? Environment.isExternalStorageRemovable(new File(path)) ? 1 : 0
                                            : TextUtils.equals(path, absolutePath) ? 0 : 1;
                                    volumes.add(new StorageVolumeInfo(path, removable));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    return volumes;
                }
            } catch (Exception e) {
            }
            return null;
        }

        public static boolean isDirectory(String path) {
            File file = new File(path);
            // Gives false for a missing path and for a path that is a regular file.
            return file.exists() && file.isDirectory();
        }
    }

    /**
     * Mutable holder for two longs; the no-argument constructor leaves both at 0.
     */
    public static class LongPair {
        public long first;
        public long second;

        public LongPair() {
        }

        public LongPair(long first, long second) {
            this.first = first;
            this.second = second;
        }

        public long getFirst() {
            return first;
        }

        public void setFirst(long first) {
            this.first = first;
        }

        public long getSecond() {
            return second;
        }

        public void setSecond(long second) {
            this.second = second;
        }
    }
}
