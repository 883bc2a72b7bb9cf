/*
 * Response holder pairing a log_id and result_num with a mutable list of Multi detections.
 */
package com.weldeza.stepcount.home.data

data class MultiResult(
    var log_id:Long,
    var result_num:Int,
    var result:MutableList<Multi>

)
