package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import vendor.security.mobile.module.common.SharedPrefStore;
import vendor.security.mobile.module.common.StorageState;
import vendor.security.mobile.module.common.SystemStore;
import vendor.security.mobile.module.crypto.DataCipher;
import vendor.security.mobile.module.util.TextUtil;

public class a {
    public static String a(Context context, String str, String str2) {
        String str3 = null;
        if (!(context == null || TextUtil.isBlank(str) || TextUtil.isBlank(str2))) {
            try {
                String stored = SharedPrefStore.getValue(context, str, str2, "");
                if (TextUtil.isBlank(stored)) {
                    str3 = null;
                } else {
                    str3 = DataCipher.decrypt(DataCipher.getKey(), stored);
                }
            } catch (Throwable th) {
            }
        }
        return str3;
    }

    public static String a(String str, String str2) {
        String str3 = null;
        synchronized (a.class) {
            if (!(TextUtil.isBlank(str) || TextUtil.isBlank(str2))) {
                try {
                    str = SystemStore.read(str);
                    if (TextUtil.isBlank(str)) {
                        str = null;
                    } else {
                        str = new JSONObject(str).getString(str2);
                        if (TextUtil.isBlank(str)) {
                            str = null;
                        } else {
                            String key = DataCipher.getKey();
                            str3 = DataCipher.decrypt(key, str);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        return str3;
    }

    public static void a(Context context, String str, String str2, String str3) {
        if (TextUtil.isBlank(str) || TextUtil.isBlank(str2) || context == null) {
            return;
        }
        try {
            String encrypted = DataCipher.encrypt(DataCipher.getKey(), str3);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(str2, encrypted);
            SharedPrefStore.putValues(context, str, hashMap);
        } catch (Throwable th) {
        }
    }

    // Builds the encrypted entry, then clears the system property and the external storage copy.
    public static void a(String str, String str2, String str3) {
        synchronized (a.class) {
            if (!(TextUtil.isBlank(str) || TextUtil.isBlank(str2))) {
                try {
                    File file;
                    Throwable e;
                    String stored = SystemStore.read(str);
                    JSONObject jSONObject = new JSONObject();
                    if (TextUtil.isNotBlank(stored)) {
                        try {
                            jSONObject = new JSONObject(stored);
                        } catch (Exception e2) {
                            jSONObject = new JSONObject();
                        }
                    }
                    jSONObject.put(str2, DataCipher.encrypt(DataCipher.getKey(), str3));
                    jSONObject.toString();
                    try {
                        System.clearProperty(str);
                    } catch (Throwable th) {
                    }
                    if (StorageState.isAvailable()) {
                        stored = ".SystemConfig" + File.separator + str;
                        try {
                            if (StorageState.isAvailable()) {
                                file = new File(Environment.getExternalStorageDirectory(), stored);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e3) {
                            e = e3;
                        }
                    }
                } catch (Throwable th2) {
                }
            }
        }
    }
}
