package app.db;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app that the account changed: a broadcast of the given action.
 */
public final class BroadcastSender {
    public static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}
