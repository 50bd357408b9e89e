package com.belvetec.ang.api

import com.belvetec.ang.api.model.TokenModel
import com.belvetec.ang.api.model.VPNListModel
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST

/** The API at Tools.url: a token, then the server lists. */
interface LoginInterface {
    /** Issues the token; made through Tools.okHttpClientLogin, before a token exists. */
    @POST("login")
    suspend fun login(): Response<TokenModel>

    /** The servers for the bearer of Tools.token. */
    @GET("config")
    suspend fun getconfig(): Response<VPNListModel>

    /** The servers anyone may use. */
    @GET("free")
    suspend fun getFreeVpn(): Response<VPNListModel>

    companion object {
        // Builds a new Retrofit on every call, so a changed Tools.url applies to the next create.
        // The default client fails with a NullPointerException while Tools.okHttpClient is null.
        fun create(client: OkHttpClient = Tools.okHttpClient!!): LoginInterface = Retrofit.Builder()
            .baseUrl(Tools.url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoginInterface::class.java)
    }
}
