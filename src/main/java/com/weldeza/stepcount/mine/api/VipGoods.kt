package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * vip商品
 * @param equityId 权益id
 * @param goodsId 商品id
 * @param goodsName 商品展示
 * @param days 商品天数
 * @param extra 商品扩展信息
 * @param unitSuffix 商品单位后缀
 */
@Keep
@Parcelize
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val isTrial: Int = 0,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?,
    val unitSuffix: String = "",
    val everyPrice: String?,
    val tag: String?,
) : Parcelable
