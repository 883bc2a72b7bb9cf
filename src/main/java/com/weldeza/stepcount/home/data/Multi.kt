/*
 * One detection carrying a Location plus two separate confidence scores and a name.
 */
package com.weldeza.stepcount.home.data

data class Multi (
    var score: Float,// 酒瓶置信度
    var name:String,//酒的类别
    var location:Location,
    var probability:Float// 类别置信度
)
