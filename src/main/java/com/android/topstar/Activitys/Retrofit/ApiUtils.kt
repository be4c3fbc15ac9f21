package com.android.topstar.Activitys.Retrofit

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One client and Retrofit instance are built on first access and shared by every caller.
 */
object ApiUtils {
    /**
     * Retrofit rejects a base URL without a trailing slash. The system property base_url points a
     * run at another store, such as the stand-in in stubs/.
     */
    private var BASE_URL: String = System.getProperty("base_url", "https://api.storefront.example/")
    // Request bodies carry passwords, so only request lines are logged
    private val httpLoggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor{message ->
        Log.e("Retrofit",message)
    }.setLevel(HttpLoggingInterceptor.Level.BASIC)
    /**
     * Each limit applies to its own phase, so one call can take longer than one minute in total.
     */
    private val client : OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .connectTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES).build()

    private val retrofit : Retrofit = Retrofit.Builder().baseUrl(BASE_URL)
        .client(client)
        // Callbacks run on the main thread, as Retrofit does on a device.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    private val service : ApiInterface = retrofit.create(ApiInterface::class.java)

    fun getService(): ApiInterface = service

}
