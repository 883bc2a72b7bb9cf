package app.analytics.params.base

/** The last rights answer the pay backend signed: whose it was and its version. */
object VipStatus {
    private var userId: Long = 0L
    private var seed: Int = 0

    @JvmStatic
    fun setUserId(value: Long) {
        userId = value
    }

    @JvmStatic
    fun setSeed(value: Int) {
        seed = value
    }
}
