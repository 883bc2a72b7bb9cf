package com.weldeza.net.engine.api

/** The call an engine makes on its Retrofit instance. */
typealias RetrofitCall = retrofit2.Call<*>
