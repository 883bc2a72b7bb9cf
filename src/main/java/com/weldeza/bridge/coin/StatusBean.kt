/*
 * Immutable status record of counters, timing values, reward and withdrawal details; only
 * withdrawn may be null.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these properties.
 */
@Keep
data class StatusBean(
    val button: String,
    val count: Int,
    val quota: Int,
    val rate: Int,
    val leftCount: Int,
    val total: Int,
    val tip: String,

    val completed: Int,
    val done: Int,
    val now_time: Long,
    val double_flag: Boolean,

    val start_hour: String,
    val wait_seconds: Int,
    val rewards: RewardsItemBean,
    val withdrawInfo: WithdrawInfo,
    val withdrawn: Map<String, Any>?
)
