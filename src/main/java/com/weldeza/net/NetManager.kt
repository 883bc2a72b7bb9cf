/*
 * Holds one process-wide network setup. Setters store a base URL, an optional OkHttp client,
 * interceptors and converter factories. The lazy retrofit property turns them into one Retrofit
 * instance the first time it or getApi is read. Setters called after that first read no longer
 * change the built Retrofit.
 */
package com.weldeza.net

import app.net.http.AbstractConverter
import http.logging.VerboseLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.net2.RequestTag
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetManager {

    private var configs: List<Converter.Factory>? = null
    private var client: OkHttpClient? = null
    private var interceptors: MutableList<Interceptor> = mutableListOf()

    private lateinit var baseUrl: String

    fun setConverter(converter: AbstractConverter<*>) {
        
    }

    /**
     * Built only once, so baseUrl must be set before the first read; the lateinit field throws
     * otherwise.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().run {
            baseUrl(baseUrl)
            val baseClient = client ?: OkHttpClient.Builder().build()
            client = baseClient
            // Derives a new client from the base one, with the stored interceptors first and the
            // logging interceptor last, so logging sees requests after the others have changed
            // them.
            callFactory(baseClient.newBuilder().run {
                for (interceptor in interceptors) {
                    addInterceptor(interceptor)
                }
                addInterceptor(VerboseLoggingInterceptor())
                // client ends as this derived client, so getClient returns it once Retrofit has
                // been built.
                build().also {
                    client = it
                }
            })
            // Retrofit picks the first factory that accepts a type, so configs take precedence
            // over scalars, and scalars over Gson.
            configs?.forEach { this.addConverterFactory(it) }
            (this.addConverterFactory(ScalarsConverterFactory.create()))
            (this.addConverterFactory(GsonConverterFactory.create()))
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

    fun setInterceptors(interceptors: List<Interceptor>) {
        this.interceptors = interceptors.toMutableList()
    }

    var tag: RequestTag? = null

    fun setConfigs(configs: List<Converter.Factory>?) {
        this.configs = configs
    }

    fun getApi(): Retrofit {
        return retrofit
    }

    companion object {

        @Volatile
        private var instance: NetManager? = null

        // Double Checked Locking
        fun getInstance(): NetManager {
            // The volatile read skips the lock once an instance exists; the second check inside
            // the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: NetManager().also {
                    instance = it
                }
            }
        }

    }

}
