package sdk.ads.errors;

import android.util.Log;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the maker's ad-error helper (sdk.ads.errors, the maker's SDK, not served): logs the ad network's
 * error with where it happened.
 */
public final class AdErrorHelper {
    public static void handle(AdError error, String where) {
        Log.w("AdErrorHelper", where + ": " + error);
    }
}
