package com.belvetec.ang.fragment

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialContentCallback(
    private val fragment: HomeFragment,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("admob", "The ad was dismissed.")
        // Builds a new ad request after dismissal so a later show has something to use.
        fragment.createPersonalizedAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.d("admob", "The ad failed to show.")
        fragment.createPersonalizedAd()
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        fragment.mInterstitialAd = null
        Log.d("admob", "The ad was shown.")
    }
}
