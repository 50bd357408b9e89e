/*
 * Holds process-wide mutable settings for the API layer in one companion object: URLs, two
 * preconfigured OkHttp clients, the server list, the session token and ad unit ids. The main
 * client's interceptor reads token on every request, so assigning token later affects subsequent
 * calls without rebuilding the client. The login client sets only a fixed user agent and a
 * 20-second connect timeout.
 */
package com.belvetec.ang.api

import android.os.Build
import com.belvetec.ang.api.model.VPNModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class Tools {
    companion object {
        var baseurl = "https://www.api-host.example/"
        /**
         * Computed once at initialization, so reassigning baseurl later does not change url.
         */
        var url = baseurl + "api/"
        var github = "https://raw.githubusercontent.com/example-user/example-repo/main/"

        // Sends the bearer token plus app and device info with every request
        var okHttpClient: OkHttpClient? = OkHttpClient().newBuilder().addInterceptor(Interceptor { chain ->

            val originalRequest: Request = chain.request()
            val model = Build.BRAND + " " + Build.MODEL
            val osVersion = String.format(Locale.US, "Android %s", Build.VERSION.RELEASE)
            // Produces values like "Tunnel/1.7.0 (Android 14; Google Pixel 7)"; Locale.US keeps
            // the formatting independent of device locale.
            val appVersion = String.format(Locale.US, "Tunnel/%s (%s; %s)", "1.7.0", osVersion, model)
            val userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36"
            // header() replaces any same-named header the caller set; while token is empty this
            // sends "Bearer " with nothing after it.
            val authorization: Request = originalRequest.newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .header("User-Agent", userAgent)
                    .header("App-Version", "1.7.0")
                    .header("Info", appVersion)
                    .build()
            chain.proceed(authorization)
        }).build()

        // Used before a token exists, so only the user agent is set
        var okHttpClientLogin: OkHttpClient? = OkHttpClient().newBuilder().connectTimeout(20, TimeUnit.SECONDS).addInterceptor(Interceptor { chain ->

            val originalRequest: Request = chain.request()

            val userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/108.0.0.0 Safari/537.36"


            val authorization: Request = originalRequest.newBuilder()
                    .header("User-Agent", userAgent)
                    .build()
            chain.proceed(authorization)
        }).build()

        /**
         * Starts empty and stays so until other code assigns a list.
         */
        var servers: List<VPNModel> = emptyList()

        var token = ""
        var tmp_tk = ""

        var appid: String? = "YOUR_ADMOB_APP_ID"
        var nati: String? = "YOUR_NATIVE_AD_UNIT_ID"
        var  banner: String? = "YOUR_BANNER_AD_UNIT_ID"
        var  inters: String? = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        var  openad: String? = "YOUR_APP_OPEN_AD_UNIT_ID"
        var  reward: String? = "YOUR_REWARDED_AD_UNIT_ID"
    }
}
