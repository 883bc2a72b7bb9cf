/*
 * Turns a Base64-encoded image string into a Drawable scaled for the current screen, treating the
 * caller's density as the image's source density and the display's densityDpi as the target. Any
 * failure is swallowed, and the byte stream is then closed by the quiet close helper.
 */
package app.net.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import app.util.common.support.internal.codec.Base64;

public class AbstractSorter {

    public static Drawable loadDrawable(String value, Context context) {
        // Uses 480 dpi as the source density, so on a 240 dpi screen a 100-pixel-wide image
        // decodes 50 pixels wide.
        return loadDrawable(value, context, 480);
    }

    public static Drawable loadDrawable(String value, Context context, int i) {
        BitmapDrawable bitmapDrawable = null;
        byte[] decode;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            decode = Base64.decode(value);
            byteArrayInputStream = new ByteArrayInputStream(decode);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A zero or negative density falls back to 240, so BitmapFactory still scales from a
            // positive source density.
            if (i <= 0) {
                i = 240;
            }
            options.inDensity = i;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap decodeStream = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), decodeStream);
        } catch (Throwable th) {
        }
        // This runs after failures too; the result stays null if decoding threw before the
        // drawable was built.
        close(byteArrayInputStream);
        return bitmapDrawable;
    }

    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable th) {
        }
    }

}
