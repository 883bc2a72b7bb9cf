/*
 * Wraps a single landmark string, which may be null.
 */
package com.weldeza.stepcount.home.data

data class ReSignResultSection(
    val landmark: String?
)
