/*
 * Checks the user's VIP right at most once per eight-hour window, or at once when resuming, and
 * records the outcome in shared preferences. refresh decides whether a check is due from the
 * timestamp kept in the secondary preference slot, then hands checkVip to a bolts background task.
 * checkVip reads the right, updates the account flags, the badge and the primary slot, then stamps
 * the secondary slot with the current time.
 */
package app.http.client.util.config;

import com.weldeza.stepcount.mine.api.VipRepo;

import bolts.Task;

import app.http.client.client.BadgeRepo;
import app.analytics.params.keys.StringDecoder;
import app.http.client.util.PrefsHolder;
import app.http.client.util.account.AccountManager;
import app.payment.device.CodeTimestamp;

import kotlin.Unit;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public final void refresh(final boolean isResume) {
        if (!isResume) {
            long lastCheck = PrefsHolder.prefs.getSecondary();
            // at most one check every 8 hours unless forced
            if (28800000 > System.currentTimeMillis() - lastCheck) {
                return;
            }
        }
        Task.callInBackground(() -> checkVip(isResume));
    }

    public static final Unit checkVip(final boolean isResume) {
        try {
            final CodeTimestamp userRight = VipRepo.INSTANCE.getUserRight();
            // The VIP branch also needs isResume, so a call coming from refresh(false) only
            // updates the check timestamp.
            if (userRight != null && userRight.getVipLevel() == 1 && isResume) {
                // more than ten years left counts as permanent
                if (userRight.getExpireTime() - System.currentTimeMillis() > 315360000000L) {
                    AccountManager.instance.setPermanentVip(true);
                }
                PrefsHolder.prefs.setPrimary(userRight.getExpireTime());
                BadgeRepo.instance.post(StringDecoder.decode(""), true);
                AccountManager.instance.setVip(true);
            }
            // Runs even when no right or a lower level is returned, restarting the eight-hour
            // window; an exception thrown earlier skips it, so the next refresh checks again.
            PrefsHolder.prefs.setSecondary(System.currentTimeMillis());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
