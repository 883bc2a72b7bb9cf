package com.weldeza.stepcount.home.data

// 位置: the box of a recognised object in the photo
data class Location(
    var left: Int,
    var top: Int,
    var width: Int,
    var height: Int
)
