// Stand-in for the Google Mobile Ads SDK (not served here): no network; a load hands a blank ad to
// its callback, and show reports shown, then dismissed.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
