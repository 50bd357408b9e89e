/*
 * Loads and shows a Google Mobile Ads app-open ad when the app process comes to the foreground.
 * The constructor registers the manager for both per-activity callbacks and process lifecycle
 * events. The activity callbacks keep currentActivity up to date. On the process ON_START event,
 * onStart either shows the cached appOpenAd on that activity or requests a new ad. loadAd returns
 * early while an ad is held, so at most one loaded ad is cached at a time.
 */
package com.belvetec.ang.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final String LOG_TAG = "AppOpenManager";
    public static String adUnitId = "";
    public static boolean isShowingAd;
    /**
     * Holds the last successfully loaded ad; while it is non-null, loadAd does nothing and onStart
     * shows it.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public final Application application;

    public AppOpenManager(Application myApplication, String adId) {
        // The unit id is static, so each new instance overwrites the id used by every instance;
        // the load is skipped while it is empty.
        adUnitId = adId;
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        // A fresh callback is built on each load attempt, and a failure is only logged, so
        // appOpenAd stays null and the next onStart tries again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public final void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "error in loading");
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        if (!adUnitId.equals("")) {
            AppOpenAd.load(application, adUnitId, request, loadCallback);
        }
    }

    // Shows a loaded ad when the app comes to the foreground, otherwise starts loading one
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && appOpenAd != null)
        {
            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
        }
        Log.d(LOG_TAG, "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, so currentActivity stays null until another
        // activity starts or resumes.
        currentActivity = null;
    }
}
