package app.payment.device

/** The pay backend's answer to a refund request. */
data class ResultRecord(val timestamp: String, val success: Boolean, val code: Long, val signature: String)
