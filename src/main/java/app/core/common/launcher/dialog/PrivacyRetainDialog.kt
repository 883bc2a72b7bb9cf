package app.core.common.launcher.dialog

import android.content.Context
import app.core.common.launcher.R

/** Asked once more after a refusal of the privacy agreement; refusing again leaves the app. */
class PrivacyRetainDialog(context: Context, onResult: (Boolean) -> Unit) :
    PrivacyAgreementDialog(context, onResult) {
    override val titleRes = R.string.privacy_retain_title
    override val messageRes = R.string.privacy_retain_message
    override val refuseRes = R.string.privacy_retain_exit
}
