/*
 * Relays a failure's code and message to the wrapped engine's callback.
 */
package com.weldeza.net.engine.impl.retrofit

import app.net.api.request.http.core.BasicConverter as RetrofitFileEngine
import com.weldeza.net.engine.api.RetrofitCall
import kotlin.jvm.internal.Lambda

class RetrofitFileEngineExecute2(private val engine: RetrofitFileEngine<*>) : Lambda<Unit>(3),
    Function3<RetrofitCall, Int, String, Unit> {
    /**
     * The call is unused, and onError always receives null as its first argument.
     */
    override fun invoke(call: RetrofitCall, code: Int, message: String) {
        engine.callback.onError(null, code, message)
    }
}
