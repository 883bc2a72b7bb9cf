/*
 * Acts as a Function2 (done, total) callback that passes progress for a fixed file path to an
 * optional ProgressReporter. Its debug log holds only a decoded tag and message, without the path
 * or counts.
 */
package com.weldeza.stepcount.mine.net

import android.util.Log
import app.analytics.params.keys.StringDecoder
import app.data.security.AbstractSorter as JsonRequest
import app.data.security.ProgressReporter

/**
 * Takes the listener before the path, the reverse of TricksServiceBodyLambda's constructor, so
 * positional arguments must not be swapped between them.
 */
class UploadFileBodyLambda(
    private val progressListener: ProgressReporter?,
    private val filePath: String
) :
    kotlin.jvm.functions.Function2<kotlin.Long, kotlin.Long, kotlin.Unit> {

    override fun invoke(done: kotlin.Long, total: kotlin.Long) {
        if (JsonRequest.isDebug()) Log.d(
            StringDecoder.decode("J1AzRhBGNn4UWyNUEEcRShtW"),
            StringDecoder.decode("AEUuXBRRBFoZUGJDB1olQRBGMRM=")
        )
        progressListener?.onProgress(filePath, done, total)
    }
}
