/*
 * Immutable value holder for eight fields, including a nested StatusBean; @Keep exempts it from
 * shrinking.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class TasksItemBean(
  val icon: String,
  val id: Int,
  val title: String,
  val url: String,
  val open: Boolean,
  val desc: String,
  val taskName: String,
  val status: StatusBean
)
