package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep

/**
 * 货币类
 */
@Keep
data class Currency(
    val type:Int,
    val total:Int,
    val grandTotal:Int,
    val useful:Int,
    val frozen:Int
)
