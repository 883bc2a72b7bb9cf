/*
 * Immutable record of one VIP order: user, order, numeric status, pay, start and end times as Long
 * values, goods, channel and price as text; @Keep preserves it through shrinking.
 */
package com.weldeza.stepcount.mine.api

import androidx.annotation.Keep

@Keep
data class VipOrder(val userId: String,
                    val orderId: String,
                    val orderStatus: Int,
                    val payTime: Long,
                    val startTime: Long,
                    val endTime: Long,
                    val goodsName: String,
                    val channelId: String,
                    val price: String)
