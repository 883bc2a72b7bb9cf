package app.callback2;

import android.content.Context;
import android.net.Uri;

/**
 * The address of the downloads table that MediaScanner marks as scanned.
 */
public class ProviderContract {
    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/my_downloads");
    }
}
