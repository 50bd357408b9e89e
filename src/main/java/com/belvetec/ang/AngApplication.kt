/*
 * Initializes MMKV before any screen opens its storage, then creates the app-open ad manager kept
 * in appOpenManager.
 */
package com.belvetec.ang

import android.app.Application
import com.belvetec.ang.admob.AppOpenManager
import com.belvetec.ang.api.Tools
import com.tencent.mmkv.MMKV

class AngApplication : Application() {
    lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        appOpenManager = AppOpenManager(this, Tools.openad)
    }
}
