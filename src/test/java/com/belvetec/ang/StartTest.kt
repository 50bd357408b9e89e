/*
 * Each test starts MainActivity against a server and checks one step: the domain check,
 * verification, the IP line, or the headers of Tools' two clients. Failure cases redirect Tools or
 * IPInterface before start. They point either at a closed port, so connecting fails, or at a
 * MockWebServer that returns a single code to every request.
 */
package com.belvetec.ang

import android.view.View
import com.belvetec.ang.api.IPInterface
import com.belvetec.ang.api.Tools
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start, verification, the IP line and Tools' clients. */
class StartTest : AppTest() {
    /** A server that answers every request with this code. */
    private fun answering(code: Int) = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(code)
        }
    }

    @Test
    fun homeTabShowsOnceTheApiHostAnswers() {
        start()
        // The fragment's root sits directly in the activity's content container.
        assertSame(activity.findViewById<View>(R.id.content), home.requireView().parent)
        // 0 when the check began, then 1 once the host answered, with no repeat.
        assertEquals(listOf(0, 1), domains)
        assertTrue(activity.getString(R.string.connect_to_server) in texts)
    }

    @Test
    fun nothingListeningFailsTheDomainCheck() {
        // A port bound and then closed, so nothing listens there and the connection is refused.
        Host.pointAt("http://127.0.0.1:${Host.listener().apply { close() }.localPort}/")
        start(verified = false)
        Host.waitFor { activity.checkedDomain.value == 2 }
        // With no answer, verification never runs, and the status and icon show the failed state.
        assertEquals(activity.getString(R.string.failed_connect), status())
        assertEquals("power_disable", Host.icon(home))
    }

    @Test
    fun verificationTakesTheTokenFromLogin() {
        start()
        // Every verification step in order, each exactly once.
        assertEquals(listOf(0, 1, 2, 3), tokens)
        assertEquals(server.token, Tools.token)
        assertEquals(activity.getString(R.string.verifying_complete), status())
        assertEquals("power_off", Host.icon(home))
    }

    @Test
    fun refusedLoginShowsTheTokenError() = answering(403).use { refusing ->
        Host.pointAt(refusing.url("/").toString())
        start(verified = false)
        // A 403 still answers the domain check, because any HTTP code counts, so the login runs
        // and fails.
        Host.waitFor { activity.getToken.value == 4 }
        assertTrue(activity.tokenError.contains("403"))
        // The status shows the error text unchanged.
        assertEquals(activity.tokenError, status())
    }

    @Test
    fun ipLineShowsCountryAndAddress() {
        start()
        // The country and the address from the IP service, joined by a single space.
        assertEquals("Loopback 127.0.0.1", home.ipInfoTextView!!.text.toString())
    }

    @Test
    fun ipServiceErrorShowsNoInfo() = answering(500).use { failing ->
        IPInterface.baseUrl = failing.url("/").toString()
        start()
        // An error answer from the IP service leaves this fallback text in place of an empty line.
        Host.waitFor { home.ipInfoTextView!!.text.toString() == "no get ip info" }
    }

    @Test
    fun toolsClientsSendTheirHeaders() = answering(200).use { web ->
        Tools.token = "t0k"
        // The API client's request is sent first, so it is also the first one taken below.
        for (client in listOf(Tools.okHttpClient!!, Tools.okHttpClientLogin!!)) {
            client.newCall(Request.Builder().url(web.url("/")).build()).execute().close()
        }
        val api = web.takeRequest()
        val login = web.takeRequest()
        // The API client adds the bearer token and the app headers, while the login client sends
        // the same User-Agent but no Authorization.
        assertEquals("Bearer t0k", api.getHeader("Authorization"))
        assertEquals("1.7.0", api.getHeader("App-Version"))
        assertTrue(api.getHeader("Info")!!.startsWith("Tunnel/1.7.0 (Android "))
        assertTrue(login.getHeader("User-Agent")!!.startsWith("Mozilla/5.0 "))
        assertEquals(login.getHeader("User-Agent"), api.getHeader("User-Agent"))
        assertNull(login.getHeader("Authorization"))
    }
}
