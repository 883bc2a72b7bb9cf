/*
 * Holds the display strings for one goods item: position, corner tag, prices, suffixes, pay mode,
 * linked goods id and subtitle. Only position and minorTitle are non-null; every other field may
 * be null. @Parcelize generates the Parcelable code from the constructor properties, so the item
 * can be passed between Android components. @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import app.analytics.params.keys.StringDecoder

/**
 * 商品拓展数据
 *
 * @property position 位置
 * @property tag 角标
 * @property bottom 底部文字
 * @property unitPrice 单价
 * @property newUnitPrice 新单价
 * @property underLine 下划线文字
 * @property leftPrice 左对齐价格
 * @property rightPrice 右对齐价格
 * @property unitSuffix 金额后缀文字
 * @property isHidden 是否隐藏
 * @property payMode 支付方式
 * @property bindGoodsId 绑定的商品id
 * @property everyPrice 每XX元
 * @property oriPriceDesc 原价描述
 * @property minorTitle 副标题
 */
@Keep
@Parcelize
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?,
    val everyPrice: String?,
    val oriPriceDesc: String?,
    val minorTitle: String,
) : Parcelable {
    /**
     * Replaces the data-class toString. It writes the fields in declaration order, with a
     * StringDecoder.decode segment before each value, and closes with ")". A null field appears as
     * "null" because Kotlin string templates render null that way.
     */
    override fun toString(): String {
        // Every decode call runs again on each toString call, so the labels and separators are
        // whatever StringDecoder returns at that moment.
        val stringBuilder =
            StringBuilder(StringDecoder.decode(""))
                .append("$position")
                .append(StringDecoder.decode(""))
                .append("$tag")
                .append(StringDecoder.decode(""))
                .append("$bottom")
                .append(StringDecoder.decode(""))
                .append("$unitPrice")
                .append(StringDecoder.decode(""))
                .append("$newUnitPrice")
                .append(StringDecoder.decode(""))
                .append("$underLine")
                .append(StringDecoder.decode(""))
                .append("$leftPrice")
                .append(StringDecoder.decode(""))
                .append("$rightPrice")
                .append(StringDecoder.decode(""))
                .append("$unitSuffix")
                .append(StringDecoder.decode(""))
                .append("$isHidden")
                .append(StringDecoder.decode(""))
                .append("$payMode")
                .append(StringDecoder.decode(""))
                .append("$bindGoodsId")
                .append(StringDecoder.decode(""))
                .append("$everyPrice")
                .append(StringDecoder.decode(""))
                .append("$oriPriceDesc")
                .append(StringDecoder.decode(""))
                .append("$minorTitle")
                .append(")")
        // Nothing is cached, so the string is rebuilt on every call.
        return stringBuilder.toString()
    }
}
