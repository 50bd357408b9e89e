/*
 * Drives the home fragment's buttons and dialogs, and checks what reaches storage, the service and
 * the core. The selection is read from MAIN storage, and the core's target from
 * v2rayPoint.domainName. Service starts and stops are read from the shadow application's queues,
 * and runConnection plays the system's part when a start is queued. Most tests start verified; two
 * point the API at a closed port so that its requests fail.
 */
package com.belvetec.ang

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import com.belvetec.ang.api.Tools
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.service.V2RayVpnService
import com.belvetec.ang.util.AngConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import standin.ApiServer

/** Connect, disconnect, the server list, the fastest server, the connection test and imports. */
class VpnJobsTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)
    /**
     * The raw key, with the same value as AngConfigManager.KEY_SELECTED_SERVER.
     */
    private fun selected() = activity.mainStorage.decodeString("SELECTED_SERVER")
    private fun remarks() = activity.mainViewModel.serversCache.map { it.config.remarks }
    /**
     * The address and port last given to the core, as address:port.
     */
    private fun coreServer() = V2RayServiceManager.v2rayPoint.domainName

    @Test
    fun connectRunsTheCoreOnTheFirstServer() {
        start()
        home.imageButton!!.performClick()
        // The icon changes as soon as the click is handled, before the service runs.
        assertEquals("power_connecting", Host.icon(home))
        runConnection()
        // Connecting fetched and stored the list; since nothing was selected, the first server
        // became the selection, so the core targets the first listener.
        assertEquals(listOf("Server-1", "Server-2"), remarks())
        assertEquals(activity.mainViewModel.serversCache[0].guid, selected())
        assertEquals("127.0.0.1:${listeners[0].localPort}", coreServer())
        assertEquals("power_stop", Host.icon(home))
        assertEquals(string(R.string.connection_connected), status())
    }

    @Test
    fun connectBeforeVerificationOnlyToasts() {
        // The domain check fails here, so no token is ever issued.
        Host.pointAt("http://127.0.0.1:${Host.listener().apply { close() }.localPort}/")
        start(verified = false)
        Host.waitFor { activity.checkedDomain.value == 2 }
        home.imageButton!!.performClick()
        // Without a token, connecting only shows a toast and starts no service.
        assertEquals(string(R.string.verifying_waite_complete), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun failedConfigRequests() {
        start()
        // Redirecting after verification keeps the token but makes the config request fail to
        // connect.
        Host.pointAt("http://127.0.0.1:${Host.listener().apply { close() }.localPort}/")
        home.imageButton!!.performClick()
        Host.waitFor { status() == string(R.string.failed_connect) }
        // After the failure the icon goes back to off.
        assertEquals("power_off", Host.icon(home))
        Host.pointAt(server.url)
        // The server refuses an unknown token; the test waits until the app has dropped it.
        Tools.token = "expired"
        home.imageButton!!.performClick()
        Host.waitFor { Tools.token == "null" }
        assertEquals(string(R.string.failed_connect), status())
        // Without a usable token, the next connect asks for the free list, which here yields the
        // same two servers.
        assertTrue(activity.freeAcess)
        connect()
        assertEquals(listOf("Server-1", "Server-2"), remarks())
    }

    @Test
    fun connectAsksForTheVpnPermissionFirst() {
        val prepare = Intent("android.net.vpn.PREPARE")
        // A non-null prepare result means the permission is missing, so the app must launch this
        // intent first.
        ShadowVpnService.setPrepareResult(prepare)
        start()
        home.imageButton!!.performClick()
        Host.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // No service is started until the permission activity returns.
        assertNull(shadowOf(app).peekNextStartedService())
        // Granting the permission lets the app go on and start the service.
        shadowOf(activity).receiveResult(prepare, Activity.RESULT_OK, null)
        runConnection()
    }

    @Test
    fun disconnectStopsTheServiceAndTheCore() {
        start()
        val service = connect()
        home.imageButton!!.performClick()
        // A click while running asks for the service to stop; destroying it afterwards, as the
        // system would, stops the core.
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        Host.waitFor { activity.mainViewModel.isRunning.value == false }
        assertFalse(V2RayServiceManager.v2rayPoint.isRunning)
        assertEquals("power_off", Host.icon(home))
        assertEquals(string(R.string.connection_not_connected), status())
    }

    /** Opens the server list and picks the row at this position. */
    private fun pick(position: Int): ListView {
        // The list is in the dialog that opens when the server name is clicked.
        home.serverSelect!!.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_assignment_users)!!
        shadowOf(list).performItemClick(position)
        return list
    }

    @Test
    fun pickingAServerRestartsTheServiceOnIt() {
        start()
        val service = connect()
        val list = pick(0)
        // The dialog rows show the same remarks in the same order as serversCache.
        assertEquals(remarks(), (0 until list.count).map { (list.adapter.getView(it, null, list) as TextView).text })
        // Picking the server that is already selected closes the dialog and leaves the service
        // running.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStoppedService)
        pick(1)
        // Picking another server stores it, shows its name and stops the service so it can restart
        // on that server.
        assertEquals(activity.mainViewModel.serversCache[1].guid, selected())
        assertEquals("Server-2", home.serverSelect!!.text)
        assertTrue(shadowOf(app).nextStoppedService != null)
        // Once the stop has completed, the start the app queued runs the core on the second
        // listener.
        service.destroy()
        runConnection()
        assertEquals("127.0.0.1:${listeners[1].localPort}", coreServer())
    }

    @Test
    fun fastestServerIsOneThatAnswersAndRestartsAfterTheStop() {
        // Replaces the default server: the first link points at a closed port, so its delay is
        // negative, and only the second can win.
        server.close()
        val refusing = Host.listener().apply { close() }
        server = ApiServer(listOf(Host.link("trojan", refusing, "Refusing"), Host.link("vless", listeners[1], "Answering")))
        Host.pointAt(server.url)
        start()
        val service = connect()
        home.serverSelect!!.performClick()
        // The speed-up button in the server list dialog measures every server and selects the
        // fastest.
        ShadowDialog.getLatestDialog().findViewById<ImageButton>(R.id.increaseSpeed)!!.performClick()
        Host.waitFor { status() == string(R.string.connect_to_fast_server) }
        // The service is stopped, and no start is queued until that stop completes.
        assertTrue(shadowOf(app).nextStoppedService != null)
        assertNull(shadowOf(app).peekNextStartedService())
        service.destroy()
        runConnection()
        assertEquals("Answering", AngConfigManager.decodeServerConfig(selected())!!.remarks)
        assertEquals("127.0.0.1:${listeners[1].localPort}", coreServer())
        val steps = listOf(R.string.calculate, R.string.get_servers, R.string.ping_servers, R.string.connect_to_fast_server)
            .map(::string)
        // The status passed through the four steps in this order; other texts may appear between
        // them.
        assertEquals(steps, texts.filter { it in steps })
    }

    @Test
    fun connectionTestShowsTheDelayOfTheRunningServer() {
        start()
        home.statTextView!!.performClick()
        // Before connecting, a test click fails at once without measuring.
        assertEquals(string(R.string.connection_test_fail), status())
        connect()
        home.statTextView!!.performClick()
        // The testing text is the one shown just before the result.
        Host.waitFor { status() != string(R.string.connection_test_testing) }
        assertEquals(string(R.string.connection_test_testing), texts[texts.size - 2])
        // The available text with its %d matched by any number of digits.
        assertTrue(status().matches(Regex(string(R.string.connection_test_available).replace("%d", "\\d+"))))
        // With the first listener closed, the running server no longer answers, so measuring
        // fails.
        listeners[0].close()
        home.statTextView!!.performClick()
        Host.waitFor { status() == string(R.string.connection_test_error) }
    }

    @Test
    fun importRules() {
        start()
        // The port is a JSON string here, and asInt still reads it as 443.
        val vmess = """{"ps":"VM","add":"vm.example","port":"443","id":"u1"}"""
        // An empty line, text without a scheme and a vmess link whose payload is not valid base64
        // are all dropped.
        val links = listOf(
            "vmess://" + Base64.encodeToString(vmess.toByteArray(), Base64.NO_WRAP), "", "not a link", "vmess://%%",
            "trojan://pw@tr.example:8443#Tr%20one", "ss://YWVzOnB3@ss.example:8388#SS",
        )
        home.importBatchConfig(links.joinToString("\n"))
        // Only the three good links are kept, in input order; the trojan fragment is
        // percent-decoded into "Tr one".
        assertEquals(
            listOf("VM vm.example:443", "Tr one tr.example:8443", "SS ss.example:8388"),
            activity.mainViewModel.serversCache.map { "${it.config.remarks} ${it.config.address}:${it.config.port}" },
        )
        activity.mainViewModel.removeAllServer()
        val blob = Host.link("vless", listeners[0], "Blob") + "\n" + Host.link("ss", listeners[1], "Blob2")
        // A whole list encoded as URL-safe base64 without padding is decoded first and then
        // imported line by line.
        home.importBatchConfig(Base64.encodeToString(blob.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING))
        assertEquals(listOf("Blob", "Blob2"), remarks())
        // Null input stores nothing and reports 0.
        assertEquals(0, AngConfigManager.importBatchConfig(null, "", true))
        // Input with no valid link ends in the failure toast.
        home.importBatchConfig("nothing\n\n")
        assertEquals(string(R.string.toast_failure), ShadowToast.getTextOfLatestToast())
    }
}
