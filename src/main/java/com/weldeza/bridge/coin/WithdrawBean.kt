/*
 * Immutable record pairing a description string with two integers, level_id and level.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class WithdrawBean(
  val desc: String,
  val level_id: Int,
  val level: Int
)
