/*
 * Shows a held app-open ad when the process comes to the foreground and keeps one loaded for the
 * next time. Activity lifecycle callbacks keep currentActivity pointing at the most recently
 * started or resumed activity. The process-level ON_START handler shows the held ad over that
 * activity, or, when none is held or one is already showing, starts a load. The load callback
 * stores the loaded ad in appOpenAd, which also makes later loadAd calls return early.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenContentCallback;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    public Activity currentActivity;
    /**
     * Static, so all instances share it; while it is true, onStart loads instead of showing.
     */
    public static boolean isShowingAd = false;

    public AppManager(Application myApplication) {
        this.application = myApplication;
        // Construction registers for both activity and process lifecycle events, so App only needs
        // to create the object.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's destruction clears the reference; a screen that was left
        // for another one, such as the splash, leaves it.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public final void loadAd() {
        // At most one ad is held: no load starts while appOpenAd is set.
        if (this.appOpenAd != null) {
            return;
        }
        this.loadCallback = new AdLoadCallback();
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The ad is loaded with the application context, not an activity.
        Context context = this.application;
        AppOpenAd.load(context, context.getString(R.string.google_app_open_id), adRequest, this.loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // On a first start appOpenAd is null, so only a load starts; the ad it stores is shown on
        // the next foreground start.
        if (isShowingAd || this.appOpenAd == null) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            // The content callback is attached before show, so it receives this ad's events.
            this.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
            this.appOpenAd.show(this.currentActivity);
        }
        Log.d("AppOpenManager", "onStart");
    }

    public class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        public AdLoadCallback() {
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
        }

        @Override
        public final void onAdLoaded(Object obj) {
            // The ad is kept for the next onStart; a failed load leaves appOpenAd null, so the
            // next onStart tries again.
            AppOpenAd appOpenAd2 = (AppOpenAd) obj;
            AppManager.this.appOpenAd = appOpenAd2;
        }
    }
}
