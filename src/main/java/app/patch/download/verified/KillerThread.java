/*
 * Stateless thread that PatchUtil.scheduleKillAfterDelay creates, renames and starts once a patch
 * result is reported.
 */
package app.patch.download.verified;

import android.os.SystemClock;
import android.text.format.DateUtils;

import app.analytics.params.keys.StringDecoder;

/**
 * Kills the current process after a fixed delay.
 */
public final class KillerThread extends Thread {

    public KillerThread() {
        super(StringDecoder.decode("l7XJXAdSbEccWylWBxs1QRRFMlYHGytdAVAwXRRZbGYBXC5AUQQ="));
    }

    @Override
    public final void run() {
        // SystemClock.sleep ignores interrupts, so the full 30 000 ms always elapse before the
        // process is ended.
        SystemClock.sleep(30 * DateUtils.SECOND_IN_MILLIS);
        PatchUtil.killSelf();
    }
}
