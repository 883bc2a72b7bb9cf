/*
 * Sends the user to a settings screen for the running app's own package, choosing the screen by
 * the device's manufacturer and, on one branch, its model. openAutoStartSettings is the entry
 * point: it matches Build.MANUFACTURER against seven values and calls one vendor method, or calls
 * openSettingsByVersion when nothing matches. Each vendor method puts the package name into an
 * intent, usually aimed at an explicit component, and starts it. If starting throws, the method
 * prints the trace and falls back to openAppDetails. No state is kept between calls, so the
 * methods can be called in any order.
 */
package app.autostart;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.text.StringsKt;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the vendor-specific auto-start / background permission screens,
 * falling back to the generic application details screen.
 */
public final class AutoStartHelper {
    /**
     * Shared instance; the class has no instance fields, so every instance behaves the same.
     */
    public static final AutoStartHelper instance = new AutoStartHelper();

    /**
     * Rejects a null activity up front, then starts an explicit component with an action and the
     * package extra. Any exception, such as an ActivityNotFoundException when the component is
     * absent on this device, drops to openAppDetails.
     */
    public final void openVendorSecuritySettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the screen opens in its
            // own task.
            intent.setFlags(268435456);
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Unlike its siblings it sets no new-task flag and names no component, so the system picks
     * whichever activity matches the action plus category.
     */
    public final void openCategorySettings(Activity activity) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    public final void openComponentWithPackage(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(268435456);
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Last-resort screen: the package name becomes the scheme-specific part of a URI with a null
     * fragment. Only startActivity is guarded, and a failure is just printed, so there is no
     * further fallback and the caller sees no error.
     */
    public final void openAppDetails(Activity activity) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as openComponentWithPackage, aimed at a different component.
     */
    public final void openPackageComponent(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(268435456);
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Sets both an action and an explicit component. The component fixes which activity runs, and
     * no new-task flag is added.
     */
    public final void openComponentSettings(Activity activity) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Reached for any manufacturer not matched in openAutoStartSettings. It has no try/catch, so
     * an exception from startActivity propagates to the caller.
     */
    public final void openSettingsByVersion(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intent intent = new Intent();
        intent.addFlags(268435456);
        // SDK_INT 9 and up gets a screen addressed by a package URI in the data field. The else
        // branch covers only 8 and below, where the package goes into an extra on a named class
        // instead.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    public final void openApplicationInfoSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setFlags(268435456);
            // Takes the package name from ApplicationInfo instead of getPackageName(), unlike the
            // other vendor methods.
            intent.putExtra(StringDecoder.decode(""), activity.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    /**
     * Chooses between two explicit screens using substring checks on Build.MODEL; any exception
     * while starting either one falls back to openAppDetails.
     */
    public final void openModelSettings(Activity activity) {
        try {
            Intent intent;
            Intent intent2;
            String MODEL = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(MODEL, StringDecoder.decode(""));
            // Leaving this block via break goes straight to the fallback screen below.
            useFallback: {
                // All three contains calls are case-sensitive (ignoreCase false). Trace: a model
                // containing the first text but not the second breaks out to the fallback screen.
                // Otherwise, a model lacking the third text takes the first screen and returns,
                // and a model containing the third text also falls through to the fallback.
                if (StringsKt.contains(MODEL, StringDecoder.decode(""), false)) {
                    String MODEL2 = Build.MODEL;
                    Intrinsics.checkNotNullExpressionValue(MODEL2, StringDecoder.decode(""));
                    if (!StringsKt.contains(MODEL2, StringDecoder.decode(""), false)) {
                        break useFallback;
                    }
                }
                String MODEL3 = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(MODEL3, StringDecoder.decode(""));
                if (!StringsKt.contains(MODEL3, StringDecoder.decode(""), false)) {
                    intent2 = new Intent();
                    intent2.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
                    intent2.setAction(StringDecoder.decode(""));
                    intent2.putExtra(StringDecoder.decode(""), activity.getPackageName());
                    // The return right after starting keeps the fallback screen below from also
                    // being opened.
                    activity.startActivity(intent2);
                    return;
                }
            }
            // Fallback screen, reached either by the break or by a model containing the third
            // text. It carries a second extra besides the package name.
            intent = new Intent();
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), activity.getPackageName());
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(activity);
        }
    }

    public final void openAutoStartSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        String MANUFACTURER = Build.MANUFACTURER;
        // Dispatch on the device manufacturer; unknown vendors get the generic screen.
        if (MANUFACTURER != null) {
            // A null manufacturer skips this switch entirely. Switching on hashCode and then
            // confirming with an exact, case-sensitive equals keeps a hash collision from
            // selecting the wrong vendor. A hash match whose equals check fails breaks out to the
            // generic screen.
            switch (MANUFACTURER.hashCode()) {
                case -1675632421:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openComponentSettings(activity);
                        return;
                    }
                    break;
                case 2427:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openVendorSecuritySettings(activity);
                        return;
                    }
                    break;
                case 2432928:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openComponentWithPackage(activity);
                        return;
                    }
                    break;
                case 2582855:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openPackageComponent(activity);
                        return;
                    }
                    break;
                case 3620012:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openModelSettings(activity);
                        return;
                    }
                    break;
                case 74224812:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openCategorySettings(activity);
                        return;
                    }
                    break;
                case 2141820391:
                    if (MANUFACTURER.equals(StringDecoder.decode(""))) {
                        openApplicationInfoSettings(activity);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        // Shared landing for a null manufacturer, an unmatched hash or a failed equals check.
        // Exceptions from it are not caught here and reach the caller.
        openSettingsByVersion(activity);
    }
}
