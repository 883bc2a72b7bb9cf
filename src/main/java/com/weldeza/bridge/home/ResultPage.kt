/*
 * Serializable holder of an optional activity class, URL and result type.
 */
package com.weldeza.bridge.home

import java.io.Serializable

data class ResultPage(
    var resultAct: Class<*>? = null,
    var url: String,
    var type: ResultType
) : Serializable
