package app.permission.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.common.net.AppInfo;

/** The permission requests' helpers: a permission's state, the app's own package, and answers to annotated methods. */
public final class AccountManager2 {
    private AccountManager2() {
    }

    /** 0 granted, 1 denied and may be asked again (the activity would show a rationale), -1 otherwise. */
    public static int checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        if (context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            return 1;
        }
        return -1;
    }

    /** The package of the app running this process. */
    public static String getSelfPackageName() {
        Context app = AppInfo.getContext();
        return app != null ? app.getPackageName() : null;
    }

    /** Calls each method of target marked with tag for requestCode, with arg when it takes one parameter. */
    public static void dispatchToTarget(Object target, int requestCode, Class<? extends Annotation> tag, Object arg) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation mark = method.getAnnotation(tag);
            if (mark == null) {
                continue;
            }
            try {
                if ((int) tag.getMethod("value").invoke(mark) != requestCode) {
                    continue;
                }
                method.setAccessible(true);
                if (method.getParameterTypes().length == 1) {
                    method.invoke(target, arg);
                } else {
                    method.invoke(target);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
