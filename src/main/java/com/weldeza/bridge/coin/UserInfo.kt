/*
 * Immutable holder combining a LevelBean with a mutable ArrayList of PanelsItemBean entries.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class UserInfo(
  val ctime: Long,
  val intraDayCoinEarnings: Int,
  val level: LevelBean,
  val isWthdrawed: Boolean,
  val panels: ArrayList<PanelsItemBean>
)
