/*
 * Logs a throttled warning when frames of format -1, which this code reads as Bitmaps, arrive
 * quickly. check keeps the times of the last five such frames and warns only when all five fall
 * within five seconds and no warning was logged in the previous five seconds.
 */
package mlkit.barcode.image;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.Preconditions;
import app.account.service.TaggedLogger;
import com.google.mlkit.vision.common.InputImage;

public class AbstractConverter {

   public static final TaggedLogger LOGGER = new TaggedLogger("StreamingFormatChecker", "");
   public final LinkedList<Long> timestamps = new LinkedList();
   public long lastLogTime = -1L;

   public void check(@NonNull InputImage frame) {
      if(frame.getFormat() == -1) {
         long now = SystemClock.elapsedRealtime();
         this.timestamps.add(now);
         if(this.timestamps.size() > 5) {
            this.timestamps.removeFirst();
         }

         if(this.timestamps.size() == 5) {
            Long oldest = this.timestamps.peekFirst();
            Preconditions.checkNotNull(oldest);
            // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, so the fifth frame
            // warns and sets lastLogTime; the next warning needs a now of 9000 or later.
            if(now - (long)oldest < 5000L && (this.lastLogTime == -1L || now - this.lastLogTime >= TimeUnit.SECONDS.toMillis(5L))) {
               this.lastLogTime = now;
               LOGGER.warn("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
            }
         }

      }
   }
}
