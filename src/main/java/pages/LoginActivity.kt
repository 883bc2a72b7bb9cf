package pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import account.login.internal.LoginClient
import account.login.internal.LoginListener
import app.analytics.params.keys.StringDecoder
import app.db.entity.AccountRecord
import app.util.ToastDisplay
import core.base.ui.main.account.AccountManager
import org.n.account.core.exception.NotAllowLoginException

/**
 * Sign-in screen of the profile tab: hands the entered account to the app's login step of the given kind
 * (LoginClient.Factory, which refuses the kinds the app info does not allow); the step stores the account.
 */
class LoginActivity : AppCompatActivity() {
    lateinit var nameInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameInput = EditText(this).apply { setHint(app.R.string.login_name_hint); inputType = InputType.TYPE_CLASS_PHONE }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(Button(this@LoginActivity).apply {
                setText(app.R.string.mine_login)
                setOnClickListener { login(AccountManager.TYPE_SMS) }
            })
        }
        setContentView(layout)
    }

    fun login(type: Int) {
        val name = nameInput.text.toString().trim()
        if (name.isEmpty()) {
            ToastDisplay.show(this, getString(app.R.string.login_empty))
            return
        }
        val step = try {
            LoginClient.Factory.create(this, type)
        } catch (e: NotAllowLoginException) {
            ToastDisplay.show(this, getString(app.R.string.login_failed))
            return
        }
        // the step reads the account under the login options' key
        step.start(Bundle().apply { putString(StringDecoder.decode(""), name) }, object : LoginListener {
            override fun onPrePrepare(stepType: Int) {}

            override fun onPrepareFinish() {}

            override fun onPreLogin(stepType: Int) {}

            override fun onLoginSuccess(record: AccountRecord?) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onLoginFailed(stepType: Int, msg: String?) {
                ToastDisplay.show(this@LoginActivity, if (msg.isNullOrEmpty()) getString(app.R.string.login_failed) else msg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
