/*
 * Pairs a UserInfo with a list of TaskInfoItemBean entries.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class TaskInfoEntity(
    val userInfo: UserInfo,
    val taskInfo: ArrayList<TaskInfoItemBean>
)
