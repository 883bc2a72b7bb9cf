package hera.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Facts about the app at the time of a crash: its process state, its running processes, its signature and APK.
 */
public final class CrashUtils {

    /** The importance of this process as the system sees it (foreground, visible, cached...). */
    public static String getCurrentState() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return String.valueOf(info.importance);
    }

    /** How many processes of this app are running. */
    public static int getRunningProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        return processes == null ? 0 : processes.size();
    }

    public static String encodeSignatures(Signature[] signatures) {
        StringBuilder sb = new StringBuilder();
        if (signatures != null) {
            for (Signature signature : signatures) sb.append(signature.toCharsString());
        }
        return sb.toString();
    }

    public static String digest(String text) {
        return FileUtils.hash(text);
    }

    public static long getCrc(File file) throws IOException {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) crc.update(buffer, 0, n);
        }
        return crc.getValue();
    }
}
