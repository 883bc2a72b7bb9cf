package app.cache.device;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The device's IMEIs that the ad SDK may read: the app holds no phone-state permission, so there are none.
 */
public final class DeviceIdProvider {
    public static List<String> getImeis(Context context) {
        return Collections.emptyList();
    }
}
