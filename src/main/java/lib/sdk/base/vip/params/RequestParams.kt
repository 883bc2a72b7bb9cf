package lib.sdk.base.vip.params

/** Whether the user's rights are to be asked again (set after a payment). */
object RequestParams {
    @JvmStatic
    var refresh: Boolean = false
}
