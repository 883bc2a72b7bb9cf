/*
 * Single entry holding one nullable words string, listed inside WordResultEntity.
 */
package com.weldeza.stepcount.home.data

data class WordsResult(
        val words: String?,
)
