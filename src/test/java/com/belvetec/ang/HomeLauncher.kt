package com.belvetec.ang

import com.belvetec.ang.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ApiServer

/**
 * Starts the app as its host would: the stand-in API server on loopback with three servers, then
 * MainActivity; prints the home tab once the startup requests are done. Run it with
 * `mvn test -Dtest=HomeLauncher` (surefire's default includes skip it).
 */
@RunWith(RobolectricTestRunner::class)
class HomeLauncher {
    @Test
    fun start() {
        val listeners = List(3) { Host.listener() }
        // use closes the API server even when a wait times out.
        ApiServer(listeners.mapIndexed { i, l -> Host.link("vless", l, "Loopback-${i + 1}") }).use { server ->
            Host.pointAt(server.url)
            // setup runs creation through resume, which starts the domain check.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = Host.home(activity)
            // Waiting for 3 or more also ends the wait on a failed verification (4), so a failed
            // start still prints.
            Host.waitFor { activity.getToken.value!! >= 3 && home.ipInfoTextView!!.text.isNotEmpty() }
            println("status:  ${home.statTextView!!.text}")
            println("ip:      ${home.ipInfoTextView!!.text}")
            println("server:  ${home.serverSelect!!.text}")
            println("button:  ${Host.icon(home)}")
        }
        listeners.forEach { it.close() }
    }
}
