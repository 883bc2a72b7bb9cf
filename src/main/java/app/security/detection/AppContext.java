/*
 * Static environment checks that return true when the app seems to run under root, in a secondary
 * user space, as a duplicate install, or with the phone service replaced. Every check catches its
 * own exceptions and then returns false, so callers always get a plain boolean. No check depends
 * on another. The two path-based checks match against the shared substring list
 * RootPaths.ROOT_PATHS.
 */
package app.security.detection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import security.root.RootPaths;

public final class AppContext {
    public static boolean hasServiceManagerHook() {
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClass.getMethod("getService", String.class);
            Object serviceManager = serviceManagerClass.newInstance();
            Object iBinder = getService.invoke(serviceManager, "phone");
            // A genuine remote binder for the phone service is an android.os.BinderProxy, so any
            // other class counts as a replaced service. A null result throws here and ends in the
            // catch, which gives false.
            if (!"android.os.BinderProxy".equals(iBinder.getClass().getName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean hasSuspiciousFilesDir(Context context) {
        try {
            String filesDir = context.getFilesDir().getPath();
            // Matching is by substring, so an entry appearing anywhere inside the files-dir path
            // is enough to return true.
            String[] rootIdentifies = RootPaths.ROOT_PATHS;
            for (String identify : rootIdentifies) {
                if (filesDir.contains(identify)) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    public static boolean hasSuspiciousMapping() {

        BufferedReader processMapReader = null;
        try {
            // /proc/self/maps has one line per mapping in this process. The first line containing
            // any ROOT_PATHS entry returns true, and the finally block closes the reader on every
            // exit path.
            processMapReader = new BufferedReader(new FileReader("/proc/self/maps"));
            String mapLine;
            while ((mapLine = processMapReader.readLine()) != null) {
                String[] rootIdentifies = RootPaths.ROOT_PATHS;
                for (String identify : rootIdentifies) {
                    if (mapLine.contains(identify)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (processMapReader != null) {
                try {
                    processMapReader.close();
                } catch (IOException ignored) {
                }
            }

        }
        return false;
    }


    public static boolean isSecondaryUser() {
        try {
            int uid = Process.myUid();
            // The Android user id is the uid divided by 100000. For example, uid 1010123 gives
            // user 10, and any non-zero user returns true.
            int userId = uid / 100000;
            if (userId != 0) {
                // 平行用户空间
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * 检测分身应用
     */
    public static boolean hasDuplicatePackages(Context context) {
        if (context == null) {
            return false;
        }
        try {
            String mainPkgName = context.getPackageName();
            int installCount = 0;
            PackageManager pkgManager = context.getPackageManager();
            List<PackageInfo> pkgInfoList = pkgManager.getInstalledPackages(0);
            for (PackageInfo pkgInfo : pkgInfoList) {
                String pkgName = pkgInfo.packageName;
                if (mainPkgName.equals(pkgName)) {
                    installCount += 1;
                }
            }
            // installCount is the number of installed-package entries whose name equals this app's
            // own package name. A normal install gives exactly 1, so only a repeated name returns
            // true.
            if (installCount > 1) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
