package app.payment.device

/** The user's rights as the pay backend reports them: status 1 is VIP, until [expireTime] (ms). */
data class CodeTimestamp(val status: Int, val expireTime: Long) {
    val vipLevel: Int get() = status
}
