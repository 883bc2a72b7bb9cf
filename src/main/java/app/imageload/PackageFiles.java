package app.imageload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.download.cache.PatchManager;
import app.device.id.HexUtil;
import app.pkginfo.AppInfo;

/**
 * The downloaded APK of an offered app: where it lies, its version and its signature.
 */
public class PackageFiles {

    /** Starts the download of the offered version when its flags allow one. */
    public static void put(Context context, AppInfo app) {
        PatchManager.getInstance(context).tryDownload(app.packageName, app.versionCode, app.type, "schedule");
    }

    public static File getFile(Context context, AppInfo app) {
        return PatchManager.getInstance(context).getExistingFile(app.packageName);
    }

    /** The version code of the APK at path, -1 when it isn't one. */
    public static int getFileTime(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }

    public static String getPackageSignature(Context context, String packageName) {
        try {
            return signatureOf(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getFileSignature(Context context, String path) {
        return signatureOf(context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES));
    }

    static String signatureOf(PackageInfo info) {
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        return HexUtil.toHex(info.signatures[0].toByteArray());
    }
}
