/*
 * Keeps the in-memory copy of the stored servers and the delay tests the home screen starts.
 * serversCache matches storage only after reloadServerList, and removeAllServer clears storage and
 * the copy together. isRunning is the service manager's own LiveData, so it follows the core
 * directly. Measurements run on the IO dispatcher, and their results come back on the main thread
 * through updateTestResultAction, or through isTestingPing and the callback.
 */
package com.belvetec.ang.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvetec.ang.R
import com.belvetec.ang.dto.ServersCache
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.AngConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libv2ray.Libv2ray

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val serversCache = mutableListOf<ServersCache>()
    val isRunning: LiveData<Boolean> = V2RayServiceManager.isRunning
    val isTestingPing = MutableLiveData(false)
    val updateTestResultAction = MutableLiveData<String>()

    fun reloadServerList() {
        // Cleared first, so a reload replaces the list instead of appending to it.
        serversCache.clear()
        serversCache.addAll(AngConfigManager.decodeServerList())
    }

    /**
     * -1 when no cached server has this guid.
     */
    fun getPosition(guid: String) = serversCache.indexOfFirst { it.guid == guid }

    fun removeAllServer() {
        AngConfigManager.removeAllServer()
        serversCache.clear()
    }

    /** The delay of the running server, as text, to updateTestResultAction. */
    fun testCurrentServerRealPing() {
        viewModelScope.launch {
            // Measured through the core that is running now, off the main thread.
            val delay = withContext(Dispatchers.IO) { V2RayServiceManager.v2rayPoint.measureDelay() }
            val context = getApplication<Application>()
            // A negative delay means failure and gives connection_test_error; 0 or more fills the
            // %d of connection_test_available.
            updateTestResultAction.value = if (delay >= 0) context.getString(R.string.connection_test_available, delay)
            else context.getString(R.string.connection_test_error)
        }
    }

    /** Measures every server, selects the fastest that answers, then calls back. */
    fun testAllRealPing(callback: () -> Unit?) {
        isTestingPing.value = true
        // A snapshot, so the indices below still match the delays if serversCache changes while
        // measuring.
        val servers = serversCache.toList()
        viewModelScope.launch {
            val delays = withContext(Dispatchers.IO) {
                servers.map { Libv2ray.measureOutboundDelay(it.config.domainName) }
            }
            // Example: delays [-1, 40, 25] keep indices 1 and 2 and pick 2. When every delay is
            // negative, nothing is stored and the old selection stays.
            servers.indices.filter { delays[it] >= 0 }.minByOrNull { delays[it] }?.let {
                AngConfigManager.mainStorage.encode(AngConfigManager.KEY_SELECTED_SERVER, servers[it].guid)
            }
            isTestingPing.value = false
            // Called even when no server answered.
            callback()
        }
    }
}
