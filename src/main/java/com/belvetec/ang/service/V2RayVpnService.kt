package com.belvetec.ang.service

import android.content.Intent
import android.net.VpnService

/** The VPN service: runs the core on the selected server while it runs. */
class V2RayVpnService : VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command restarts the core on the selection stored at that moment.
        V2RayServiceManager.startCore()
        return START_STICKY
    }

    override fun onDestroy() {
        V2RayServiceManager.stopCore()
        super.onDestroy()
    }
}
