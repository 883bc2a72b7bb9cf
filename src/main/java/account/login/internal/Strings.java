/*
 * Single-method interface taking a Context, an integer id and a string key.
 */
package account.login.internal;

import android.content.Context;

public interface Strings {

    void decrypt(Context context, int id, String key);
}
