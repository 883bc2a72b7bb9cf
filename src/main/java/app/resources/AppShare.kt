package app.resources

import android.app.Activity
import android.content.Intent

/** Shares the app: a text with its name and package through the system's share sheet. */
object AppShare {
    @JvmStatic
    fun share(activity: Activity) {
        val name = activity.applicationInfo.loadLabel(activity.packageManager)
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "$name (${activity.packageName})")
        activity.startActivity(Intent.createChooser(send, name))
    }
}
