/*
 * Finds the current process's name. API 28 and above return Application.getProcessName directly.
 * Older levels read and trim the first line of a file whose path is built from the PID, and only
 * if that yields null do they call a static no-argument method found by reflection. The result is
 * null when both older-level attempts fail.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

import app.analytics.params.keys.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessNameUtils {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
        public final String getProcessName() {
            String processName;
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName();
            }
            try {
                // The path is a decoded prefix, this process's PID and a decoded suffix joined
                // together.
                BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));
                CharSequence readLine = bufferedReader.readLine();
                // readLine gives null on an empty file, so this check throws and the catch below
                // turns it into a null name.
                Intrinsics.checkNotNullExpressionValue(readLine, StringDecoder.decode(""));
                // Trim leading and trailing whitespace
                int end = readLine.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Hand-rolled trim that treats any char at or below 32 as whitespace: for " ab "
                // start moves from 0 to 1 and end from 3 to 2, giving "ab".
                while (start <= end) {
                    boolean isWhitespace = Intrinsics.compare((int) readLine.charAt(!startFound ? start : end), 32) <= 0;
                    if (startFound) {
                        if (!isWhitespace) {
                            break;
                        }
                        end--;
                    } else if (isWhitespace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                processName = readLine.subSequence(start, end + 1).toString();
                bufferedReader.close();
            } catch (Exception e) {
                processName = null;
            }
            // An all-whitespace line trims to an empty string, which is returned because only null
            // triggers the fallback.
            if (processName != null) {
                return processName;
            }
            try {
                Method declaredMethod = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(""));
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                if (invoke instanceof String) {
                    return (String) invoke;
                }
                return null;
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
