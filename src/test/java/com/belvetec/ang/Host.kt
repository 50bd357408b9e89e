package com.belvetec.ang

import android.os.Looper
import com.belvetec.ang.api.IPInterface
import com.belvetec.ang.api.Tools
import com.belvetec.ang.fragment.HomeFragment
import com.belvetec.ang.ui.MainActivity
import java.net.InetAddress
import java.net.ServerSocket
import org.robolectric.Shadows.shadowOf

/** The host's part, shared by the tests and the launcher. */
object Host {
    /** Points the API and the IP-info service at a server of this machine. */
    fun pointAt(url: String) {
        Tools.baseurl = url
        // The login API sits under api/, and the trailing slash Retrofit needs is kept.
        Tools.url = url + "api/"
        IPInterface.baseUrl = url
    }

    /** A VPN server stand-in: a loopback port that accepts connections. */
    fun listener() = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    fun link(protocol: String, listener: ServerSocket, remarks: String) =
        "$protocol://${java.util.UUID.randomUUID()}@127.0.0.1:${listener.localPort}?security=none#$remarks"

    /** Runs main-looper work until the condition holds, while requests finish on other threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs queued main-looper work, then checks the condition. The 5 ms sleep lets
            // background requests progress; the wait gives up after ten seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * single fails when more than one fragment is attached.
     */
    fun home(activity: MainActivity) = activity.supportFragmentManager.fragments.single() as HomeFragment

    /** The drawable the connect button shows, by name. */
    fun icon(home: HomeFragment): String =
        home.resources.getResourceEntryName(shadowOf(home.imageButton!!.drawable).createdFromResId)
}
