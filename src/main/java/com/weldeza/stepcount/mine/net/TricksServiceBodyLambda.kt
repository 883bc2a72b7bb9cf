/*
 * Turns a (done, total) callback into progress reports for one file path. When
 * JsonRequest.isDebug() is true it logs the path and both counts, then passes all three on to the
 * optional ProgressReporter.
 */
package com.weldeza.stepcount.mine.net

import android.util.Log
import app.analytics.params.keys.StringDecoder
import app.data.security.AbstractSorter as JsonRequest
import app.data.security.ProgressReporter

class TricksServiceBodyLambda(
    private val filePath: String,
    private val progressListener: ProgressReporter?
) :
    kotlin.jvm.functions.Function2<kotlin.Long, kotlin.Long, kotlin.Unit> {
    override fun invoke(done: kotlin.Long, total: kotlin.Long) {
        if (JsonRequest.isDebug()) Log.d(
            StringDecoder.decode("J1AzRhBGNn4UWyNUEEcRShtW"),
            StringDecoder.decode("AEUuXBRRBFoZUGJDB1olQRBGMRM=") + filePath +
                StringDecoder.decode("WRU=") + done +
                StringDecoder.decode("WRU=") + total
        )
        // With a null listener nothing is passed on, but the debug log above has already run.
        progressListener?.onProgress(filePath, done, total)
    }
}
