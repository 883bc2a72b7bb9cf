/*
 * Process-wide singleton that holds the newest RootTelemetryConfiguration seen so far.
 */
package app.account.service;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import androidx.annotation.Nullable;

public final class PriorityHolder {
    public static final RootTelemetryConfiguration EMPTY = new RootTelemetryConfiguration(0, false, false, 0, 0);

    @Nullable
    public RootTelemetryConfiguration priorityInfo;

    @Nullable
    public static PriorityHolder instance;

    @NonNull
    public static synchronized PriorityHolder getInstance() {
        if (instance == null) {
            instance = new PriorityHolder();
        }
        return instance;
    }


    @Nullable
    public RootTelemetryConfiguration getPriorityInfo() {
        return priorityInfo;
    }

    /**
     * A null argument resets the stored value to EMPTY; otherwise only a strictly higher version
     * replaces it. With version 3 stored, an incoming version 3 is ignored and version 4 is
     * stored.
     */
    public synchronized final void setPriorityInfo(@Nullable final RootTelemetryConfiguration priorityInfo) {
        if (priorityInfo == null) {
            this.priorityInfo = EMPTY;
            return;
        }
        RootTelemetryConfiguration priorityInfo2 = this.priorityInfo;
        // Because EMPTY has version 0, after a reset any config with a version above 0 is
        // accepted.
        if (priorityInfo2 != null && priorityInfo2.getVersion() >= priorityInfo.getVersion()) {
            return;
        }
        this.priorityInfo = priorityInfo;
    }
}
