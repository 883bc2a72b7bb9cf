/*
 * Puts the device in a stable bucket from 1 to masterTotal, taken from a CRC32 of the device id,
 * and reports whether that bucket lies in the inclusive range masterHit to rolloutHit. Buckets are
 * memoized per masterTotal in a static map, so the id is hashed once for each total.
 */
package app.device.id;

import android.content.Context;

import androidx.annotation.IntRange;

import app.common.net.AppInfo;
import app.analytics.params.keys.StringDecoder;

import java.util.HashMap;
import java.util.zip.CRC32;

public class PercentRollout {

    public static HashMap<String, Integer> bucketCache = new HashMap<>(4);

    // 0 <= rolloutPercent <= 100
    public static boolean isInRollout(final Context context, @IntRange(from = 0, to = 100) int rolloutPercent) {
        // With masterHit 0 and a total of 100, a percent p admits buckets 1 to p, which is about p
        // percent of devices.
        return isInRollout(context, 0, rolloutPercent, 100);
    }

    public static boolean isInRollout(Context context, int masterHit, int rolloutHit, int masterTotal) {
        if (masterTotal <= 0 || masterHit < 0 || rolloutHit < 0 || masterHit > masterTotal || rolloutHit > masterTotal || masterHit > rolloutHit) {
            throw new IllegalArgumentException(StringDecoder.decode("") + masterTotal + StringDecoder.decode("") + masterHit + StringDecoder.decode("") + rolloutHit);
        }
        // A rollout of 0 admits nothing, because buckets start at 1.
        if (rolloutHit == 0) {
            return false;
        }
        String key = "" + masterTotal;
        Integer value = bucketCache.get(key);
        if (value == null) {
            CRC32 crc32 = new CRC32();
            crc32.update(AppInfo.getDeviceId().getBytes());
            // CRC32 values are non-negative, so the remainder lies in 0 to masterTotal-1 and +1
            // shifts it up; a CRC of 1234 with a total of 100 gives bucket 35.
            int bucket = (int) (crc32.getValue() % masterTotal) + 1;
            bucketCache.put(key, bucket);
            value = bucket;
        }

        return value > 0 && value >= masterHit && value <= rolloutHit;
    }
}
