/*
 * Response holder with nullable log_id and nullable ReSignResultSection, so both need null checks.
 */
package com.weldeza.stepcount.home.data

data class SignResultEntity(
    val log_id: Long?,
    val result: ReSignResultSection?
)
