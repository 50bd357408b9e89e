// Stand-in for the app's API server and the IP-info service (test scope), on loopback: login issues a
// token, config answers only its bearer (401 otherwise), free answers anyone, each with the links it
// is given encrypted for FooTools; json tells the caller's own address.
package standin

import com.goodl.aes.FooTools
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class ApiServer(private val links: List<String>) : AutoCloseable {
    val token = UUID.randomUUID().toString()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL: the API lies under api/, the IP-info service at its root. */
    val url get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val (code, body) = when (exchange.requestURI.path) {
                "/api/login" -> 200 to mapOf("token" to token)
                "/api/config" ->
                    if (exchange.requestHeaders.getFirst("Authorization") == "Bearer $token") 200 to servers()
                    else 401 to mapOf("error" to "unauthorized")
                "/api/free" -> 200 to servers()
                "/json" -> 200 to mapOf("country" to "Loopback", "query" to exchange.remoteAddress.address.hostAddress)
                else -> 200 to mapOf("status" to "ok")
            }
            val bytes = Gson().toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun servers() = mapOf("vpn" to links.map { mapOf("vpn" to encrypt(it)) })

    private fun encrypt(link: String): String {
        val cipher = Cipher.getInstance(FooTools.TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(FooTools.KEY.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(link.toByteArray()))
    }

    override fun close() = server.stop(0)
}
