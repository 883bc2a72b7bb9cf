package app.core.common.launcher.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.core.common.launcher.R

/**
 * The first-start privacy agreement: agreeing or refusing is handed to [onResult]; the dialog can't be cancelled.
 */
open class PrivacyAgreementDialog(
    context: Context,
    private val onResult: (Boolean) -> Unit
) : Dialog(context) {

    protected open val titleRes = R.string.privacy_dialog_title
    protected open val messageRes = R.string.privacy_dialog_message
    protected open val refuseRes = R.string.privacy_dialog_refuse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_agreement)
        setCancelable(false)
        requireViewById<TextView>(R.id.tv_privacy_title).setText(titleRes)
        requireViewById<TextView>(R.id.tv_privacy_message).setText(messageRes)
        requireViewById<TextView>(R.id.btn_privacy_refuse).setText(refuseRes)
        requireViewById<TextView>(R.id.btn_privacy_agree).setOnClickListener { answer(true) }
        requireViewById<TextView>(R.id.btn_privacy_refuse).setOnClickListener { answer(false) }
    }

    private fun answer(agreed: Boolean) {
        dismiss()
        onResult(agreed)
    }
}
