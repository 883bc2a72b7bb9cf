package pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.util.ToastDisplay
import core.base.ui.main.account.AccountManager
import core.base.ui.main.account.RequestCallback

/** Sign-in screen of the profile tab: SMS code or password for a phone number or account name. */
class LoginActivity : AppCompatActivity() {
    lateinit var nameInput: EditText
    lateinit var secretInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameInput = EditText(this).apply { setHint(app.R.string.login_name_hint); inputType = InputType.TYPE_CLASS_PHONE }
        secretInput = EditText(this).apply { setHint(app.R.string.login_secret_hint) }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(secretInput)
            addView(Button(this@LoginActivity).apply {
                setText(app.R.string.login_sms)
                setOnClickListener { login(AccountManager.TYPE_SMS) }
            })
            addView(Button(this@LoginActivity).apply {
                setText(app.R.string.login_password)
                setOnClickListener { login(AccountManager.TYPE_PASSWORD) }
            })
        }
        setContentView(layout)
    }

    fun login(type: Int) {
        val name = nameInput.text.toString().trim()
        val secret = secretInput.text.toString().trim()
        if (name.isEmpty() || secret.isEmpty()) {
            ToastDisplay.show(this, getString(app.R.string.login_empty))
            return
        }
        AccountManager.login(this, type, name, secret, object : RequestCallback {
            override fun onStart() {}

            override fun onSuccess(message: String?) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(code: Int?, message: String?) {
                ToastDisplay.show(this@LoginActivity, message ?: getString(app.R.string.login_failed))
            }

            override fun onFinish() {}
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("from", from))
        }
    }
}
