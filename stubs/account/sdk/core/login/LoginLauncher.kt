package account.sdk.core.login

import android.app.Activity
import account.login.internal.LoginListener

/**
 * Stand-in for the maker's account SDK (account.sdk.core, not served): its own login screen is not rebuilt, so a
 * login asked of it fails at once (the app's own login screen is pages.LoginActivity).
 */
class LoginLauncher(activity: Activity) {
    fun login(listener: LoginListener) {
        listener.onLoginFailed(-1, "sign-in service not available")
    }
}
