/*
 * Receives a loaded interstitial, attaches an InterstitialContentCallback for the same fragment,
 * then stores the ad in mInterstitialAd, where showInters finds it.
 */
package com.belvetec.ang.fragment

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(
    private val fragment: HomeFragment,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        ad.setFullScreenContentCallback(InterstitialContentCallback(fragment))
        fragment.mInterstitialAd = ad
    }
}
