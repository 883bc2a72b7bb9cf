/*
 * Response holder pairing a log_id and result_num with a mutable list of Common matches.
 */
package com.weldeza.stepcount.home.data

data class ImageResult(
    var log_id: Long,
    var result_num:Int,
    var result:MutableList<Common>
)
