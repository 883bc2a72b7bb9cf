/*
 * Gives any process read and write access to named SharedPreferences files by forwarding each call
 * over Binder to an ICacheService that it finds through ServiceLocator. register hands
 * binderProvider to ServiceLocator, and binderProvider answers a lookup for the decoded key with
 * the single RemotePrefs built by getInstance. getService asks ServiceLocator for a binder under
 * that same key and wraps it as an ICacheService. Writers report success as a boolean, or return
 * silently, when no service is found or a RemoteException occurs. Typed readers fall back to the
 * local multi-process file, while getAll reads the whole file as a serialized Bundle carried in a
 * CursorWindow.
 */
package app.prefs;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.params.keys.StringDecoder;
import app.binder.bridge.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 *     desc    : 跨进程SharedPreferences
 * </pre>
 */
public final class MultiProcessPrefs {

    /**
     * Registers binderProvider so that lookups under the decoded key can be answered with the
     * RemotePrefs instance; the context argument is not used here.
     */
    public static void register(Context context) {
        ServiceLocator.register(binderProvider);
    }

    /**
     * Makes a single getService attempt rather than the retrying requireService; when no service
     * is found or RemoteException is thrown, the call does nothing and the caller is not told.
     */
    public static void clear(Context context, @NonNull String prefsName) {
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null)
                remotePrefs.clear(prefsName);
        } catch (RemoteException e) {
        }
    }

    /**
     * Like clear, this makes one lookup and swallows RemoteException, so the caller cannot tell
     * whether the Bundle reached the service.
     */
    public static void putBundle(Context context, @NonNull String prefsName, @NonNull Bundle bundle) {
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null)
                remotePrefs.putBundle(prefsName, bundle);
        } catch (RemoteException e) {
        }
    }

    /**
     * One lookup only; a missing service or a RemoteException leaves the caller uninformed.
     */
    public static void remove(Context context, @NonNull String prefsName, @NonNull String key) {
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null)
                remotePrefs.remove(prefsName, key);
        } catch (RemoteException e) {
        }
    }

    /**
     * 通过Binder存储String集合
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param values             需要存储的String集合
     * @return 是否调用成功
     */
    public static boolean putStringSet(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable List<String> values) {
        // Returns true once the remote call returns without a RemoteException, and false when
        // requireService finds no service after both tries or when the call throws. A null values
        // list is handed to the service as is.
        try {
            final ICacheService remotePrefs;
            remotePrefs = requireService(context);
            if (remotePrefs != null) {
                remotePrefs.putStringSet(preferenceFileName, key, values);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * Same path as putStringSet, but the success flag is dropped.
     */
    @Deprecated
    public static void putStringSetLegacy(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable List<String> values) {
        putStringSet(context, preferenceFileName, key, values);
    }

    /**
     * Follows the same pattern as putStringSet: two lookups through requireService, true only when
     * the remote call completes, and false on no service or a RemoteException.
     */
    public static boolean putBoolean(Context context, @NonNull String preferenceFileName, @NonNull String key, boolean value) {
        try {
            final ICacheService remotePrefs = requireService(context);
            if (remotePrefs != null) {
                remotePrefs.putBoolean(preferenceFileName, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * 设置Boolean，通过Binder保存
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param value              需要存储的boolean值
     */
    @Deprecated
    public static void putBooleanLegacy(Context context, @NonNull String preferenceFileName, @NonNull String key,@Nullable boolean value) {
        // Delegates to putBoolean and discards its boolean result.
        putBoolean(context, preferenceFileName, key, value);
    }

    /**
     * 通过Binder存储int型数值
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param value              需要存储的int值
     * @return whether to put value success
     */
    public static boolean putInt(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable int value) {
        // Returns false rather than falling back to the local file, so callers that need the value
        // stored must check the result.
        try {
            final ICacheService remotePrefs = requireService(context);
            if (remotePrefs != null) {
                remotePrefs.putInt(preferenceFileName, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Deprecated
    public static void putIntLegacy(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable int value) {
        putInt(context, preferenceFileName, key, value);
    }

    /**
     * 通过Binder存储long型数值
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param value              需要存储的Long值
     * @return whether to put value success
     */
    public static boolean putLong(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable long value) {
        // Same flow as putInt; nothing is written locally when the service is missing.
        try {
            final ICacheService remotePrefs = requireService(context);
            if (remotePrefs != null) {
                remotePrefs.putLong(preferenceFileName, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Deprecated
    public static void putLongLegacy(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable long value) {
        putLong(context, preferenceFileName, key, value);
    }

    /**
     * 通过Binder存储String
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param value              需要存储的String值
     * @return whether to put value success
     */
    public static boolean putString(Context context, @NonNull String preferenceFileName, @NonNull String key, @Nullable String value) {
        // A null value is sent to the service unchanged.
        try {
            final ICacheService remotePrefs = requireService(context);
            if (remotePrefs != null) {
                remotePrefs.putString(preferenceFileName, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * 通过Binder机制得到对应文件名的SharedPreferences完整Map集合
     *
     * @param preferenceFileName Sp文件名
     * @return SharedPreferences中内容的完整Map集合
     */
    @Nullable
    public static Map<String, ?> getAll(Context context, @NonNull String preferenceFileName) {
        // When RemotePrefs.initialized is set, the map comes straight from this process's own
        // MODE_PRIVATE file, and no Binder call is made.
        if (RemotePrefs.initialized) {
            return context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).getAll();
        }
        // Unlike the writers, getAll makes only one lookup, and it has no local fallback when the
        // service is null.
        final ICacheService remotePrefs = getService(context);
        if (remotePrefs != null) {
            CursorWindow cursorWindow = null;
            try {
                // The service returns the whole file packed into one CursorWindow; the finally
                // block closes it whether reading succeeds or fails.
                cursorWindow = remotePrefs.getWindow(preferenceFileName);
                if (cursorWindow != null) {
                    // 第一格中是序列化后的Bundle
                    final byte[] blob = cursorWindow.getBlob(0, 0);
                    if (blob != null) {
                        final Parcel parcel = Parcel.obtain();
                        // unmarshall leaves the read position at the end of the copied bytes, so
                        // setDataPosition(0) must run before createFromParcel, or the Bundle would
                        // be read from past the data.
                        parcel.unmarshall(blob, 0, blob.length);
                        parcel.setDataPosition(0);
                        Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        // Copies each Bundle entry into a fresh HashMap, so callers receive a
                        // plain Map whose values keep the runtime types they had in the Bundle.
                        final Map hashMap = new HashMap();
                        final Set set = bundle.keySet();
                        if (set != null) {
                            final Iterator iterator = set.iterator();
                            for (; iterator.hasNext(); ) {
                                String key = (String) iterator.next();
                                hashMap.put(key, bundle.get(key));
                            }
                            return hashMap;
                        }
                    }
                }
            } catch (RemoteException ignore) {
            } finally {
                if (cursorWindow != null)
                    cursorWindow.close();
            }
        }
        // null covers several cases: no service, no window, no blob, a null key set, or a
        // RemoteException. An empty Bundle instead yields an empty map, so callers can tell an
        // empty file from a failure.
        return null;
    }

    /**
     * 读取int型数据，优先通过Binder读取，失败时读取本地文件
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param defaultValue       默认值
     * @return get value
     */
    public static int getInt(Context context,
                             @NonNull String preferenceFileName,
                             @NonNull String key,
                             int defaultValue) {
        // Tries the service once. With no service, a RemoteException or a SecurityException, it
        // reads the same key from the local multi-process file, so a failed lookup still returns
        // the stored value or defaultValue.
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null) {
                return remotePrefs.getInt(preferenceFileName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        // Fallback read through MultiProcessPrefsFactory, which opens the file with
        // MODE_MULTI_PROCESS.
        return MultiProcessPrefsFactory.getSharedPreferences(context, preferenceFileName).getInt(key, defaultValue);
    }

    /**
     * 读取Long型数据
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param defaultValue       默认值
     * @return get value
     */
    public static long getLong(Context context,
                               @NonNull String preferenceFileName,
                               @NonNull String key,
                               long defaultValue) {
        // Same remote-then-local order as getInt.
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null) {
                return remotePrefs.getLong(preferenceFileName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        return MultiProcessPrefsFactory.getSharedPreferences(context, preferenceFileName).getLong(key, defaultValue);
    }

    /**
     * 读取String型数据
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param defaultValue       默认值
     * @return get value
     */
    @Nullable
    public static String getString(Context context,
                                   @NonNull String preferenceFileName,
                                   @NonNull String key,
                                   @Nullable String defaultValue) {
        // A null defaultValue is passed through both paths, so null can come back when the key is
        // absent.
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null) {
                return remotePrefs.getString(preferenceFileName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        return MultiProcessPrefsFactory.getSharedPreferences(context, preferenceFileName).getString(key, defaultValue);
    }

    /**
     * 读取StringSet型数据
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @return get value
     */
    @Nullable
    public static List<String> getStringSet(Context context,
                                            @NonNull String preferenceFileName,
                                            @NonNull String key) {
        // Here the remote path returns the service's list directly, while the local path below
        // builds its own list.
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null) {
                return remotePrefs.getStringSet(preferenceFileName, key);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        // The local fallback copies the Set into a List, and returns null both when the key is
        // absent and when the stored set is empty. List order follows the Set's iteration order.
        List<String> stringSet = null;
        final Set<String> set = MultiProcessPrefsFactory.getSharedPreferences(context, preferenceFileName).getStringSet(key, null);
        if (set != null && !set.isEmpty()) {
            stringSet = new ArrayList<>();
            stringSet.addAll(set);
        }
        return stringSet;
    }

    /**
     * 读取Boolean型数据
     *
     * @param preferenceFileName Sp文件名
     * @param key                sp中对应key
     * @param defaultValue       默认值
     * @return get value
     */
    public static boolean getBoolean(Context context,
                                     @NonNull String preferenceFileName,
                                     @NonNull String key,
                                     boolean defaultValue) {
        // Same remote-then-local order as getInt.
        try {
            final ICacheService remotePrefs = getService(context);
            if (remotePrefs != null) {
                return remotePrefs.getBoolean(preferenceFileName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        return MultiProcessPrefsFactory.getSharedPreferences(context, preferenceFileName).getBoolean(key, defaultValue);
    }

    /**
     * Returns the same lazily created RemotePrefs that binderProvider serves.
     */
    public static RemotePrefs getRemotePrefs(Context context) {
        return getInstance(context);
    }

    // 第一次获取失败时再尝试一次
    @Nullable
    public static ICacheService requireService(Context context) {
        // Both attempts go through getService and ServiceLocator.get; null comes back only when
        // both miss.
        ICacheService remotePrefs = getService(context);
        if (remotePrefs == null) {
            remotePrefs = getService(context);
        }
        return remotePrefs;
    }

    public static ICacheService getService(Context context) {
        // The key passed here must match the one binderProvider compares against, or the lookup
        // will not reach RemotePrefs. The fetcher turns the IBinder that ServiceLocator finds into
        // an ICacheService, which asInterface returns as the local object when the binder lives in
        // this process.
        return (ICacheService) ServiceLocator.get(context, StringDecoder.decode(""), new ServiceLocator.ServiceFetcher() {
            @Override
            public final IInterface getInterface(IBinder binder) {
                return ICacheService.Stub.asInterface(binder);
            }
        });
    }

    /**
     * Set by getInstance on first use and returned on every later call.
     */
    public static RemotePrefs instance;
    /**
     * Answers only the decoded key; any other key gets null.
     */
    public static final ServiceLocator.BinderProvider binderProvider = new ServiceLocator.BinderProvider() {
        @Override
        public final IBinder getBinder(Context context, String key) {
            if (StringDecoder.decode("").equals(key))
                return getRemotePrefs(context);
            return null;
        }
    };

    /**
     * Double-checked locking on the class guards creation when several threads make the first call
     * at once. The application context is preferred so that the instance does not hold a
     * shorter-lived context, with the given context used only when getApplicationContext returns
     * null.
     */
    public static final RemotePrefs getInstance(Context context) {
        if (instance == null) {
            synchronized ((MultiProcessPrefs.class)) {
                if (instance == null) {
                    final Context applicationContext = context.getApplicationContext();
                    instance = new RemotePrefs(applicationContext != null ? applicationContext : context);
                }
            }
        }
        return instance;
    }
}
