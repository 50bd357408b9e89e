package com.belvetec.ang.util

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.belvetec.ang.service.V2RayVpnService

object Utils {
    /** Base64 text, standard or URL-safe, padding optional; "" when it is neither. */
    fun decode(text: String): String {
        // DEFAULT is tried first. URL-safe text containing - or _ fails it and is decoded again as
        // URL_SAFE.
        for (flags in intArrayOf(Base64.DEFAULT, Base64.URL_SAFE)) {
            try {
                return String(Base64.decode(text.trim(), flags), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
            }
        }
        return ""
    }

    /** Stops the VPN service, which stops the core. */
    fun stopVService(context: Context) {
        context.stopService(Intent(context, V2RayVpnService::class.java))
    }
}
