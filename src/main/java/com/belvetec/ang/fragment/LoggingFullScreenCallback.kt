/*
 * Full-screen callback attached to HomeFragment's rewarded ad; it logs when the ad is shown and
 * ignores dismissals and failures to show.
 */
package com.belvetec.ang.fragment

import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class LoggingFullScreenCallback : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Log.d(ContentValues.TAG, "Ad was shown.")
    }

    override fun onAdDismissedFullScreenContent() {
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }
}
