package com.belvetec.ang.service

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.belvetec.ang.util.AngConfigManager
import libv2ray.Libv2ray
import libv2ray.V2RayPoint
import libv2ray.V2RayVPNServiceSupportsSet

/** Starts the VPN service and runs the core in it; isRunning follows the core. */
object V2RayServiceManager {
    val v2rayPoint: V2RayPoint =
        Libv2ray.newV2RayPoint(V2RayCallback(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
    val isRunning = MutableLiveData(false)

    /** Starts the VPN service on the selected server. */
    fun startV2Ray(context: Context) {
        // This only asks the system for the service; the core starts later, in its onStartCommand.
        context.startService(Intent(context, V2RayVpnService::class.java))
    }

    /** Runs the core on the selected server, in place of a server it runs on. */
    fun startCore() {
        // Does nothing when no server is selected or when the stored guid matches no entry.
        val config = AngConfigManager.decodeServerConfig(
            AngConfigManager.mainStorage.decodeString(AngConfigManager.KEY_SELECTED_SERVER)
        ) ?: return
        // Any running loop stops first, so the new domainName replaces it.
        v2rayPoint.stopLoop()
        v2rayPoint.domainName = config.domainName
        v2rayPoint.runLoop(false)
    }

    fun stopCore() {
        v2rayPoint.stopLoop()
    }

    /** What the core tells the app. */
    class V2RayCallback : V2RayVPNServiceSupportsSet {
        override fun startup(): Long {
            // postValue works from any thread, so observers update whichever thread the core calls
            // from.
            isRunning.postValue(true)
            return 0
        }

        override fun shutdown(): Long {
            isRunning.postValue(false)
            return 0
        }
    }
}
