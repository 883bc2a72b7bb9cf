/*
 * Wraps one Wine match with a log id and result count, all mutable.
 */
package com.weldeza.stepcount.home.data

data class WineResult (
        var log_id: Long,
        var result_num: Int,
        var result: Wine,
)
