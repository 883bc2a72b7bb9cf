/*
 * Supplies the Android Context that login clients run against.
 */
package account.login.internal;

import android.content.Context;

public interface AppContext {

    Context getContext();
}
