package hera.util;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Helpers of the crash handler: the kind of a report, its token, the process name.
 */
public final class Utils {

    /** How a report came about: the system's crash, a crash the app caught, one the app sent by hand. */
    public enum Kind { AUTO, SYSTEM, MANUAL }

    public static String createToken(String packageName, Kind kind) {
        return packageName + ':' + kind.name().toLowerCase() + ':' + UUID.randomUUID();
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static void writeFile(byte[] bytes, File file) throws IOException {
        FileUtils.writeFile(bytes, file);
    }
}
