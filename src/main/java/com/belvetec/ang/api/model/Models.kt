package com.belvetec.ang.api.model

/** One server entry of the API, its link encrypted for FooTools. */
data class VPNModel(val vpn: String)

/** The API's answer to config and free: the server entries. */
data class VPNListModel(val vpn: List<VPNModel>)

/** The API's answer to login. */
data class TokenModel(val token: String?)

/** The IP service's answer: where the caller appears to be. */
data class IPModel(val country: String?, val query: String?)
