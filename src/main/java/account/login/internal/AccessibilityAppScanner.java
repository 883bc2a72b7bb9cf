/*
 * Callback that receives an integer app id together with a result Bundle.
 */
package account.login.internal;

import android.os.Bundle;

public interface AccessibilityAppScanner {

    void onResult(int appId, Bundle bundle);

}
