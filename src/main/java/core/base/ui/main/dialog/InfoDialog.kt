package core.base.ui.main.dialog

import android.app.AlertDialog
import android.content.Context
import com.weldeza.bridge.paster.PasteManager

/** The profile's info dialog: the app's id, version and package. */
class InfoDialog(context: Context) {
    private val dialog = AlertDialog.Builder(context)
        .setTitle(context.applicationInfo.loadLabel(context.packageManager))
        .setMessage(PasteManager.INSTANCE.getAppId() + "\n" + PasteManager.INSTANCE.getVersionFull() + "\n" + context.packageName)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    fun show() {
        dialog.show()
    }
}
