/*
 * Relays a successful result to the wrapped engine's callback.
 */
package com.weldeza.net.engine.impl.retrofit

import app.net.api.request.http.core.SimpleConverter as RetrofitStreamEngine
import com.weldeza.net.engine.api.RetrofitCall
import kotlin.jvm.internal.Lambda

class RetrofitStreamEngineExecute1(private val engine: RetrofitStreamEngine<*>) : Lambda<Unit>(2),
    Function2<RetrofitCall, Any?, Unit> {
    /**
     * The call is unused; only the value, which may be null, reaches onSuccess unchanged.
     */
    override fun invoke(call: RetrofitCall, value: Any?) {
        engine.callback.onSuccess(value)
    }
}
