/*
 * Reads and writes single string values under a name and key pair through two stores reached by
 * the com.alipay.sdk.m.g0 classes, one that needs a Context and one that does not. Each value
 * passes through com.alipay.sdk.m.e0.c, with the key returned by c.a(), on the way in and on the
 * way out. Every exception is swallowed, so callers see only null or no effect. The two
 * context-free methods lock on the class.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;


public class a {
    /**
     * Returns null when context is null, when either check on str or str2 holds, when the value
     * read with an empty default fails the same check, or when anything throws. Otherwise it
     * returns the stored value after c.b with the key from c.a().
     */
    public static String a(Context context, String str, String str2) {
        String str3 = null;
        if (!(context == null || com.alipay.sdk.m.d0.a.a(str) || com.alipay.sdk.m.d0.a.a(str2))) {
            try {
                String stored = com.alipay.sdk.m.g0.e.b(context, str, str2, "");
                if (com.alipay.sdk.m.d0.a.a(stored)) {
                    str3 = null;
                } else {
                    str3 = com.alipay.sdk.m.e0.c.b(com.alipay.sdk.m.e0.c.a(), stored);
                }
            } catch (Throwable th) {
            }
        }
        return str3;
    }

    /**
     * Context-free read: the text from g0.b.a(str) is parsed as a JSON object, and the entry under
     * str2 goes through c.b. A missing entry makes getString throw, and the catch turns that into
     * null, as it does for bad JSON.
     */
    public static String a(String str, String str2) {
        String str3 = null;
        synchronized (a.class) {
            if (!(com.alipay.sdk.m.d0.a.a(str) || com.alipay.sdk.m.d0.a.a(str2))) {
                try {
                    str = com.alipay.sdk.m.g0.b.a(str);
                    if (com.alipay.sdk.m.d0.a.a(str)) {
                        str = null;
                    } else {
                        str = new JSONObject(str).getString(str2);
                        if (com.alipay.sdk.m.d0.a.a(str)) {
                            str = null;
                        } else {
                            String key = com.alipay.sdk.m.e0.c.a();
                            str3 = com.alipay.sdk.m.e0.c.b(key, str);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        return str3;
    }

    /**
     * Stores str3, after c.a with the key from c.a(), as the only entry of a one-element map under
     * key str2 in the store named str. It returns silently on a rejected argument or an exception,
     * so the caller cannot tell whether the write happened.
     */
    public static void a(Context context, String str, String str2, String str3) {
        if (com.alipay.sdk.m.d0.a.a(str) || com.alipay.sdk.m.d0.a.a(str2) || context == null) {
            return;
        }
        try {
            // str3 is not checked here the way str and str2 are above.
            String encrypted = com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), str3);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(str2, encrypted);
            com.alipay.sdk.m.g0.e.a(context, str, hashMap);
        } catch (Throwable th) {
        }
    }

    // Builds the encrypted entry, then clears the system property and the external storage copy.
    public static void a(String str, String str2, String str3) {
        synchronized (a.class) {
            if (!(com.alipay.sdk.m.d0.a.a(str) || com.alipay.sdk.m.d0.a.a(str2))) {
                try {
                    File file;
                    Throwable e;
                    String stored = com.alipay.sdk.m.g0.b.a(str);
                    JSONObject jSONObject = new JSONObject();
                    // Existing content is kept only when it parses as a JSON object; otherwise an
                    // empty object is used and the update goes on.
                    if (com.alipay.sdk.m.d0.a.b(stored)) {
                        try {
                            jSONObject = new JSONObject(stored);
                        } catch (Exception e2) {
                            jSONObject = new JSONObject();
                        }
                    }
                    jSONObject.put(str2, com.alipay.sdk.m.e0.c.a(com.alipay.sdk.m.e0.c.a(), str3));
                    jSONObject.toString();
                    try {
                        // Caught on its own so that a failure here does not skip the file step
                        // below.
                        System.clearProperty(str);
                    } catch (Throwable th) {
                    }
                    if (com.alipay.sdk.m.g0.c.a()) {
                        // Reuses stored to hold the relative path .SystemConfig/<str> under the
                        // external storage root.
                        stored = ".SystemConfig" + File.separator + str;
                        try {
                            if (com.alipay.sdk.m.g0.c.a()) {
                                file = new File(Environment.getExternalStorageDirectory(), stored);
                                // Only a regular file is deleted; a directory at that path is left
                                // in place.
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
