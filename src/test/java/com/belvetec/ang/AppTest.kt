/*
 * Gives each test a fresh API server whose list holds two vless links to loopback listeners, and
 * points the app's URLs at it. Before each test it resets the static state that survives between
 * tests in one process: the token, Tools.servers, the core, its running flag and the VPN prepare
 * result. start builds MainActivity but attaches observers and a text watcher before setup, so the
 * first values are recorded too. runConnection plays the system's part for the service the app
 * starts. The listeners live as long as the test instance, and stopServer closes them along with
 * the server.
 */
package com.belvetec.ang

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.belvetec.ang.api.Tools
import com.belvetec.ang.fragment.HomeFragment
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.service.V2RayVpnService
import com.belvetec.ang.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import standin.ApiServer

/** MainActivity against the stand-in API server, with two VPN server listeners on loopback. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Each listener takes a free port chosen by the system; Host.link reads it back into the link.
     */
    val listeners = List(2) { Host.listener() }
    lateinit var server: ApiServer
    lateinit var activity: MainActivity
    lateinit var home: HomeFragment
    val app get() = RuntimeEnvironment.getApplication() as AngApplication

    @Before
    fun startServer() {
        Tools.token = ""
        Tools.servers = emptyList()
        // The core is a process-wide object, so a test that left it running would affect the next
        // one.
        V2RayServiceManager.stopCore()
        V2RayServiceManager.isRunning.value = false
        // A null prepare result means the VPN permission is already granted, so connecting skips
        // the permission activity.
        ShadowVpnService.setPrepareResult(null)
        // The remarks are Server-1 and Server-2 in listener order, which the connect tests check.
        server = ApiServer(listeners.mapIndexed { i, l -> Host.link("vless", l, "Server-${i + 1}") })
        Host.pointAt(server.url)
    }

    @After
    fun stopServer() {
        server.close()
        listeners.forEach { it.close() }
    }

    /** Every text the status shows, and every value of the domain check and of the token step. */
    val texts = mutableListOf<String>()
    val domains = mutableListOf<Int>()
    val tokens = mutableListOf<Int>()

    /** Builds MainActivity, recording from its creation on; with verified, waits for the token and the IP line. */
    fun start(verified: Boolean = true): HomeFragment {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // get() returns the activity before onCreate, so the observers below see the 0 that
        // checkStatusDomain sets first.
        activity = controller.get()
        // observeForever needs no lifecycle owner, so values are recorded even before the activity
        // starts.
        activity.checkedDomain.observeForever { domains += it }
        activity.getToken.observeForever { tokens += it }
        // Registered before setup so that HomeFragment's view, created during setup, gets the
        // watcher; false limits it to fragments of this manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                v.findViewById<TextView>(R.id.textStatus)!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        // Records every text the status takes, including ones that are quickly
                        // replaced.
                        texts += s.toString()
                    }
                })
            }
        }, false)
        controller.setup()
        home = Host.home(activity)
        // Both the token and the IP line arrive from background requests after setup has returned,
        // so the test polls for them.
        if (verified) Host.waitFor { activity.getToken.value == 3 && home.ipInfoTextView!!.text.isNotEmpty() }
        return home
    }

    fun status() = home.statTextView!!.text.toString()

    /**
     * Waits for the app to start the service, plays the system's part by running it, and waits for the
     * running state.
     */
    fun runConnection(): ServiceController<V2RayVpnService> {
        Host.waitFor { shadowOf(app).peekNextStartedService() != null }
        // Replays the recorded start intent through a real service lifecycle; its startCommand
        // runs the core on the selected server.
        return Robolectric.buildService(V2RayVpnService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
            .also { Host.waitFor { activity.mainViewModel.isRunning.value == true } }
    }

    /** Connects through the button. */
    fun connect(): ServiceController<V2RayVpnService> {
        home.imageButton!!.performClick()
        return runConnection()
    }
}
