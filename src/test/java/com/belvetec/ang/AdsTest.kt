/*
 * Each test starts the app and checks one ad format through what the home fragment exposes. The
 * banner is checked through the AdView inside adView, and the native ad through the template's
 * visibility. The interstitial is checked by confirming that a connect click replaces the loaded
 * one, and the rewarded ad by two "Ad was shown." log entries. The app-open test drives the
 * process lifecycle by stopping the activity and starting it again, then checks that the manager
 * replaced its ad.
 */
package com.belvetec.ang

import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.belvetec.ang.admob.AppOpenManager
import com.belvetec.ang.ui.MainActivity
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Each ad where the app holds a place for it, against the ads stand-in. */
class AdsTest : AppTest() {
    @Test
    fun bannerLoadsIntoAdMobView() {
        start()
        // adView is a container whose first child must be the AdView; a loaded banner gives it
        // exactly one child.
        val banner = (home.adView as ViewGroup).getChildAt(0) as AdView
        assertEquals(1, banner.childCount)
    }

    @Test
    fun nativeAdShowsTheTemplate() {
        start()
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.my_template)!!.visibility)
    }

    @Test
    fun interstitialShowsOnConnectAndTheNextLoads() {
        start()
        val first = home.mInterstitialAd
        assertNotNull(first)
        home.imageButton!!.performClick()
        assertNotNull(home.mInterstitialAd)
        // A different object shows that the interstitial was used on the click and a new one was
        // loaded.
        assertNotSame(first, home.mInterstitialAd)
    }

    @Test
    fun rewardedShowsWithTheServerListAndTheSpeedUp() {
        start()
        home.serverSelect!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<ImageButton>(R.id.increaseSpeed)!!.performClick()
        // One entry from opening the server list and one from the speed-up button.
        assertEquals(2, ShadowLog.getLogsForTag(ContentValues.TAG).count { it.msg == "Ad was shown." })
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesToTheForeground() {
        // Starts ProcessLifecycleOwner, so foreground and background events of the whole app reach
        // the manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = app.appOpenManager
        val loaded = manager.appOpenAd
        assertNotNull(loaded)
        controller.pause().stop()
        // ProcessLifecycleOwner posts its stop event after a short delay; idling one second lets
        // it fire, so the restart counts as coming back to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.start()
        assertNotNull(manager.appOpenAd)
        assertNotSame(loaded, manager.appOpenAd)
        // The ad was shown and then replaced, and the showing flag is down again.
        assertFalse(AppOpenManager.isShowingAd)
        AppOpenManager.adUnitId = ""
        // With the ad cleared and the unit id changed, a new load must leave appOpenAd empty.
        manager.appOpenAd = null
        manager.loadAd()
        assertNull(manager.appOpenAd)
    }
}
