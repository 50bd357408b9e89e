package com.belvetec.ang.api

import com.belvetec.ang.api.model.IPModel
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The IP-info service: the country and address the app is seen from. */
interface IPInterface {
    @GET("json")
    suspend fun getIPInfo(): Response<IPModel>

    companion object {
        // Read on every create, so a changed value applies only to clients built afterwards.
        // Retrofit needs it to end with a slash.
        var baseUrl = "http://ip-api.com/"

        fun create(): IPInterface = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IPInterface::class.java)
    }
}
