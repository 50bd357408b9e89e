// Stand-in for the Google Mobile Ads SDK (not served here): no network; a load hands a blank ad to
// its callback, and show reports shown, then dismissed.
package com.google.android.gms.ads;

/** What the full-screen ads of this stand-in share: show reports shown, then dismissed. */
public abstract class BlankFullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
