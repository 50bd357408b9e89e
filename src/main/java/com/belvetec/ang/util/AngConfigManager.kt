package com.belvetec.ang.util

import com.belvetec.ang.dto.ServerConfig
import com.belvetec.ang.dto.ServersCache
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import java.net.URI
import java.util.UUID

/** Share links in and out of the stored server list. */
object AngConfigManager {
    const val ID_MAIN = "MAIN"
    const val ID_SETTING = "SETTING"
    const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_SERVERS = "ANG_CONFIGS"

    val mainStorage get() = MMKV.mmkvWithID(ID_MAIN)

    /**
     * Imports one share link a line and returns how many were stored. When no server is selected,
     * the first imported one becomes the selection.
     */
    fun importBatchConfig(servers: String?, subid: String, append: Boolean): Int {
        // Blank and unparsable lines are dropped. Null or no usable lines return 0 and leave
        // storage untouched.
        val imported = servers?.lines()?.mapNotNull { parseConfig(it.trim(), subid) }.orEmpty()
        if (imported.isEmpty()) return 0
        // Without append, the imported servers replace the stored ones.
        val list = if (append) decodeServerList() else emptyList()
        // Every entry gets a fresh random guid, so importing one link twice stores two entries.
        val added = imported.map { ServersCache(UUID.randomUUID().toString(), it) }
        mainStorage.encode(KEY_SERVERS, Gson().toJson(list + added))
        if (mainStorage.decodeString(KEY_SELECTED_SERVER).isNullOrEmpty()) {
            mainStorage.encode(KEY_SELECTED_SERVER, added.first().guid)
        }
        return added.size
    }

    fun decodeServerList(): List<ServersCache> =
        mainStorage.decodeString(KEY_SERVERS)?.let { Gson().fromJson(it, Array<ServersCache>::class.java).toList() }
            .orEmpty()

    /**
     * Null when the guid is null or belongs to no stored server.
     */
    fun decodeServerConfig(guid: String?): ServerConfig? = decodeServerList().find { it.guid == guid }?.config

    /** Forgets every server and the selection. */
    fun removeAllServer() {
        mainStorage.removeValueForKey(KEY_SERVERS)
        mainStorage.removeValueForKey(KEY_SELECTED_SERVER)
    }

    /** vmess:// base64 JSON, or scheme://id@host:port?…#remarks for vless, trojan and ss; null otherwise. */
    private fun parseConfig(link: String, subid: String): ServerConfig? = try {
        // Empty when the link has no "://", which falls through to null.
        val scheme = link.substringBefore("://", "")
        when (scheme) {
            "vmess" -> {
                // A missing field or an unreadable port throws here, and the catch turns that into
                // null.
                val json = Gson().fromJson(Utils.decode(link.substringAfter("://")), JsonObject::class.java)
                ServerConfig(scheme, json["ps"].asString, json["add"].asString, json["port"].asInt, json["id"].asString, subid)
            }
            "vless", "trojan", "ss" -> {
                val uri = URI(link)
                // URI gives port -1 when none is written, so takeIf drops such links. A missing
                // host or user info throws and gives null.
                ServerConfig(scheme, uri.fragment.orEmpty(), uri.host!!, uri.port,
                    uri.userInfo!!, subid).takeIf { it.port > 0 }
            }
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
