package app.account.service;

import android.content.Context;
import android.content.Intent;

/**
 * What a ConnectionState binds to: the intent of the service and the bind flags.
 */
public interface ConnectionKey {
    Intent getIntent(Context context);

    int getFlags();
}
