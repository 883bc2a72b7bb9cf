package com.weldeza.net.engine.impl.retrofit

import app.net.api.request.http.core.AbstractConverter as RetrofitBaseEngine
import app.net.api.request.http.core.AccountManager2
import com.weldeza.net.engine.api.RetrofitCall
import kotlin.jvm.internal.Lambda

class RetrofitBaseEngineMCall2(private val engine: RetrofitBaseEngine<*>) : Lambda<RetrofitCall>(0),
    Function0<RetrofitCall> {
    override fun invoke(): RetrofitCall {
        val engine = this.engine
        // Prefer the engine's own Retrofit; fall back to the shared one, fitted to the engine's request,
        // only when it has none.
        return engine.createCall(
            RetrofitBaseEngine.retrofitOf(engine) ?: AccountManager2.INSTANCE.retrofitFor(
                engine.toRequest()
            )
        )
    }
}
