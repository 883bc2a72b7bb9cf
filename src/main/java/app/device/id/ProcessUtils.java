/*
 * Finds the current process name and caches it in a static field shared by all callers. Sources
 * are tried in order: Application.getProcessName on API 28 and up, a byte-by-byte file read on
 * older levels, and finally a pid match among ActivityManager's running processes. The first
 * non-empty name found is stored and returned, otherwise null.
 */
package app.device.id;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.common.net.AppInfo;
import app.analytics.params.keys.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 进程工具类
 */
public class ProcessUtils {

    public static String cachedProcessName;

    public static String getProcessName() {
        // An empty value counts as not cached, so an empty result is looked up again on the next
        // call.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cachedProcessName = Application.getProcessName();
        } else {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(StringDecoder.decode(""));
                final byte[] buffer = new byte[256];
                int pos = 0;
                int nextByte;
                // Stops at the first zero byte, at end of file (-1), or once 256 bytes are stored,
                // so the name is built from at most 256 bytes.
                while ((nextByte = inputStream.read()) > 0 && pos < 256) {
                    buffer[pos] = ((byte) nextByte);
                    pos++;
                }
                if (pos > 0) {
                    // Returning from inside try still runs finally, which closes the stream.
                    return cachedProcessName = new String(buffer, 0, pos, StringDecoder.decode(""));
                }
            } catch (IOException ignored) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Reached after the API 28 path, or when the file read produced nothing or threw.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        Context context = AppInfo.getContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (manager != null) {
            int processId = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
            if (infos != null) {
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (processId == info.pid) {
                        String processName = info.processName;
                        if (!TextUtils.isEmpty(processName)) {
                            cachedProcessName = processName;
                            return processName;
                        }
                        // A matching pid with an empty name ends the search and falls through to
                        // null.
                        break;
                    }
                }
            }
        }
        return null;
    }
}
