package app.core.util.cache;

import android.content.Context;

import app.common.net.AppInfo;
import app.device.id.PercentRollout;
import app.device.id.RolloutGate;

public class StringDecryptor
{
    public static boolean isAppOpAllowed(final Context ctx) {
        return PercentRollout.check(ctx, 1);
    }
    
    public static boolean isAppOpAllowedDefault() {
        if (AppInfo.isDebuggable()) {
            return true;
        }
        return PercentRollout.check(AppInfo.getContext(), 1);
    }
    
    public static boolean isRolloutAllowed(final Context context) {
        return RolloutGate.check(context, 1);
    }
    
    public static boolean isGateAllowed(final Context ctx) {
        return RolloutGate.check(ctx, 1);
    }
    
    public static boolean isAppOpAllowedAlt(final Context ctx) {
        return PercentRollout.check(ctx, 1);
    }
    
    public static boolean isAppOpAllowedLegacy() {
        return PercentRollout.check(AppInfo.getContext(), 10);
    }
    
    public static boolean isRolloutGateAllowed(final Context ctx) {
        return RolloutGate.check(ctx, 1);
    }
}
