/*
 * Wraps a mutable ArrayList of WithdrawBean entries under its single property, daily.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class WithdrawInfo(
  val daily: ArrayList<WithdrawBean>
)
