/*
 * Rollout gates that each ask PercentRollout whether this install falls inside a rollout passing 1
 * as the argument, except one method that passes 10. One variant always allows debuggable builds.
 */
package app.core.util.cache;

import android.content.Context;

import app.common.net.AppInfo;
import app.device.id.PercentRollout;

public class StringDecryptor
{
    public static boolean isAppOpAllowed(final Context ctx) {
        return PercentRollout.isInRollout(ctx, 1);
    }
    
    /**
     * Debuggable builds return true without the rollout check. Other builds use the application
     * context from AppInfo instead of a caller-supplied one.
     */
    public static boolean isAppOpAllowedDefault() {
        if (AppInfo.isDebuggable()) {
            return true;
        }
        return PercentRollout.isInRollout(AppInfo.getContext(), 1);
    }
    
    public static boolean isRolloutAllowed(final Context context) {
        return PercentRollout.isInRollout(context, 1);
    }
    
    public static boolean isGateAllowed(final Context ctx) {
        return PercentRollout.isInRollout(ctx, 1);
    }
    
    public static boolean isAppOpAllowedAlt(final Context ctx) {
        return PercentRollout.isInRollout(ctx, 1);
    }
    
    /**
     * Passes 10 instead of 1 and has no debuggable bypass.
     */
    public static boolean isAppOpAllowedLegacy() {
        return PercentRollout.isInRollout(AppInfo.getContext(), 10);
    }
    
    public static boolean isRolloutGateAllowed(final Context ctx) {
        return PercentRollout.isInRollout(ctx, 1);
    }
}
