package com.belvetec.ang.dto

/** One imported server: what the list shows and what the core connects to. */
data class ServerConfig(
    val protocol: String,
    val remarks: String,
    val address: String,
    val port: Int,
    val id: String,
    val subscriptionId: String = "",
) {
    /** The server as the core takes it: "address:port". */
    val domainName get() = "$address:$port"
}

/** A stored server under its guid. */
data class ServersCache(val guid: String, val config: ServerConfig)
