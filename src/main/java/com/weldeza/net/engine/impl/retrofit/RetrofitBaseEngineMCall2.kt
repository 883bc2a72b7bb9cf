package com.weldeza.net.engine.impl.retrofit

import app.net.request2.AccountManager2
import app.net.request2.RetrofitBaseEngine
import com.weldeza.net.engine.api.RetrofitCall
import kotlin.jvm.internal.Lambda

class RetrofitBaseEngineMCall2(private val engine: RetrofitBaseEngine) : Lambda<RetrofitCall>(0),
    Function0<RetrofitCall> {
    override fun invoke(): RetrofitCall {
        val engine = this.engine
        // Prefer the engine's own cache logger; fall back to the account default for engine.config
        // only when it is null.
        return engine.createCall(
            RetrofitBaseEngine.cacheLoggerOf(engine) ?: AccountManager2.defaultCacheLogger(
                engine.config
            )
        )
    }
}
