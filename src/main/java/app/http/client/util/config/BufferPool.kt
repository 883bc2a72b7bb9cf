package app.http.client.util.config

/** Whether the VIP page reported a completed purchase since the flag was last cleared. */
class BufferPool {
    @JvmField
    var flag: Boolean = false

    companion object {
        @JvmField
        val instance = BufferPool()
    }
}
