package auth.session

import android.content.Context

/**
 * Stand-in for the maker's session SDK (auth.session, not served): it starts the SDK's signed-in services, which are
 * not rebuilt; it only reports completion.
 */
class SdkInitializer private constructor() {
    interface Callback2 {
        fun onComplete()
    }

    fun init() {}

    companion object {
        private val instance = SdkInitializer()

        @JvmStatic
        fun getInstance(): SdkInitializer = instance

        @JvmStatic
        fun initSdk(context: Context, callback: Callback2) {
            callback.onComplete()
        }
    }
}
