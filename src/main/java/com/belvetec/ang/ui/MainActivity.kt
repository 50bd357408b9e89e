/*
 * Puts the home tab in place and then runs two steps in a fixed order: a reachability check of
 * Tools.baseurl, and only when that answers, a login that stores the token in Tools. Both steps
 * report through LiveData (checkedDomain, then getToken) that the home tab and the tests observe;
 * tokenError is filled before getToken turns 4, so an observer of 4 can read it. Network work runs
 * on the IO dispatcher or in Retrofit's suspend calls, while every LiveData write happens on the
 * main thread inside lifecycleScope. freeAcess is read from Tools.token on each call and is never
 * cached.
 */
package com.belvetec.ang.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.R
import com.belvetec.ang.api.LoginInterface
import com.belvetec.ang.api.Tools
import com.belvetec.ang.databinding.ActivityMainNewBinding
import com.belvetec.ang.fragment.HomeFragment
import com.belvetec.ang.util.AngConfigManager
import com.belvetec.ang.util.Utils
import com.belvetec.ang.viewmodel.MainViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Hosts the home tab; checks the API host, then verifies (gets a token) once it answers. */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainNewBinding
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    /**
     * Lazy, so MMKV has been initialized by the application before this first opens it.
     */
    val mainStorage: MMKV by lazy { MMKV.mmkvWithID(AngConfigManager.ID_MAIN) }
    val settingsStorage: MMKV by lazy { MMKV.mmkvWithID(AngConfigManager.ID_SETTING) }
    val adapter by lazy { MainRecyclerAdapter(this) }

    /** Verification: 0 idle, 1 begun, 2 login request out, 3 done, 4 failed (see tokenError). */
    val getToken = MutableLiveData(0)
    /**
     * Holds the verifying_failed text, with either the HTTP code and message or the exception's
     * message.
     */
    var tokenError = ""

    /** 0 checking, 1 the API host answered, 2 it did not. */
    val checkedDomain = MutableLiveData<Int>()
    val showBanner = MutableLiveData(true)

    /** True while no usable token is held; a refused config request leaves "null". */
    val freeAcess get() = Tools.token.isEmpty() || Tools.token == "null"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation: after recreation the fragment manager restores HomeFragment
        // itself, and a second replace would swap in a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.content.id, HomeFragment()).commit()
        }
        checkStatusDomain()
    }

    /** Asks the API host; once it answers, verifies unless a token is held. */
    fun checkStatusDomain() {
        // Reset to 0 on each call, so observers see every check begin.
        checkedDomain.value = 0
        lifecycleScope.launch {
            val answered = try {
                withContext(Dispatchers.IO) {
                    // Any HTTP answer counts, even an error code, because execute only throws when
                    // no response arrives; the body is closed at once because only reachability
                    // matters.
                    Tools.okHttpClientLogin!!.newCall(Request.Builder().url(Tools.baseurl).build()).execute().close()
                }
                true
            } catch (e: Exception) {
                false
            }
            checkedDomain.value = if (answered) 1 else 2
            // A held token (3) skips the login; after a failure (4) a new check logs in again.
            if (answered && getToken.value != 3) verify()
        }
    }

    private fun verify() {
        // 1 is set before the coroutine and 2 inside it, so observers see 0, 1, 2 and then 3 or 4.
        getToken.value = 1
        lifecycleScope.launch {
            getToken.value = 2
            try {
                // The login client, because no token exists yet to send.
                val response = LoginInterface.create(Tools.okHttpClientLogin!!).login()
                val token = response.body()?.token
                // Both are needed: a 200 answer with an empty or missing token falls through to
                // the failure text with that code.
                if (response.isSuccessful && !token.isNullOrEmpty()) {
                    Tools.token = token
                    getToken.value = 3
                    return@launch
                }
                // For example, a 403 answer puts "403" followed by the status message into
                // verifying_failed.
                tokenError = getString(R.string.verifying_failed, "${response.code()} ${response.message()}")
            } catch (e: Exception) {
                tokenError = getString(R.string.verifying_failed, e.localizedMessage)
            }
            // Reached by both failure paths; success returned above.
            getToken.value = 4
        }
    }

    fun stopVService() {
        Utils.stopVService(this)
    }
}
