package com.belvetec.ang.admob;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Keeps the manager's flag while its app-open ad shows; after it the next ad loads. */
public class FullScreenCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public FullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every manager instance shares it.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before loadAd, so the next load starts with no ad held.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
