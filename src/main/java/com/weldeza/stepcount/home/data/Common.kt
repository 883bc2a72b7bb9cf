/*
 * One match entry with a score and keyword; root and wineNameCn default empty.
 */
package com.weldeza.stepcount.home.data

data class Common(
    var score: Float,// 相似度
    var root: String = "", // 类目
    var keyword: String,// 名字
    var wineNameCn: String = "",
)
