package com.weldeza.net

import app.net.http.AbstractConverter
import http.logging.VerboseLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import u913u93eu941u935u917u93eu930.u913u91a_2

class NetManager {

    private var configs: List<u913u91a_2>? = null
    private var client: OkHttpClient? = null
    private var interceptors: MutableList<Interceptor> = mutableListOf()

    private lateinit var baseUrl: String

    fun setConverter(converter: AbstractConverter) {
        
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder().run {
            baseUrl(baseUrl)
            val baseClient = client ?: OkHttpClient.Builder().build()
            client = baseClient
            callFactory(baseClient.newBuilder().run {
                for (interceptor in interceptors) {
                    addInterceptor(interceptor)
                }
                addInterceptor(VerboseLoggingInterceptor())
                build().also {
                    client = it
                }
            })
            configs?.forEach { this.`गगुओवचुछ`(it) }
            (this.`गगुओवचुछ`(u913u93eu941u935u917u93eu930.u92au93eu91au941u93eu91bu935u91b.u935u941u93eu91bu92au917u935u91au941.u917u917u941u913u935u91au941u91b.`गगुओवचुछ`()))
            (this.`गगुओवचुछ`(u913u93eu941u935u917u93eu930.u92au93eu91au941u93eu91bu935u91b.u917u917u941u913u935u91au941u91b.u917u917u941u913u935u91au941u91b.`गगुओवचुछ`()))
            build()
        }
    }

    fun getClient(): OkHttpClient? {
        return client
    }

    fun setClient(client: OkHttpClient?) {
        this.client = client
    }

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun setConfigs(configs: List<u913u91a_2>?) {
        this.configs = configs
    }

    fun getApi(): Retrofit {
        return retrofit
    }

    companion object {

        @Volatile
        private var instance: NetManager? = null

        // Double Checked Locking
        fun instanceOrCreate(): NetManager {
            return instance ?: synchronized(this) {
                instance ?: NetManager().also {
                    instance = it
                }
            }
        }

    }

}
