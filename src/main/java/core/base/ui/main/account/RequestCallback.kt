package core.base.ui.main.account

/** What an account request reports: start, success with the server's message, error, finish. */
interface RequestCallback {
    fun onStart()

    fun onSuccess(message: String?)

    fun onError(code: Int?, message: String?)

    fun onFinish()
}
