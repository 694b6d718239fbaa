/*
 * Shows an app-open ad when the whole app comes back to the foreground. The constructor registers
 * the manager for process-level ON_START events and for per-activity callbacks. The activity
 * callbacks track the latest created, paused or stopped activity, and onStart() hands off to
 * showIfAllowed(). That method checks the held ad, the tracked activity and the interstitial
 * manager's enabled flag, then opens WelcomeBackScreen; showAd() does the actual show on the
 * tracked activity. The full-screen callbacks drop the used ad and call loadAd(), so a fresh ad is
 * requested for the next return.
 */
package islam.compass.qibla.finddirection.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import islam.compass.qibla.finddirection.Activities.WelcomeBackScreen;
import islam.compass.qibla.finddirection.Classes.AppClass;

import java.util.Date;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private AppOpenAd appOpenAd = null;

    /**
     * Keeps onStart() from running showIfAllowed() twice in a row. It is set in onStart() and
     * cleared by the else branch of showIfAllowed() and by each full-screen callback.
     */
    private boolean startHandled = false;
    private final AppClass appClass;
    /**
     * Latest activity reported by onActivityCreated, Paused or Stopped. It becomes null when any
     * activity is destroyed, and showIfAllowed() then refuses to show.
     */
    private Activity activity;
    /**
     * Set by showAd() and called, when non-null, after the ad is dismissed or fails to show.
     */
    AdCloseListener adCloseListener;

    public AppOpenAdManager(AppClass appClass) {
        Log.d("AppOpenManager", "ConstructorCAlled");
        this.appClass = appClass;
        // Registering with the Application means the activity callbacks below fire for every
        // activity in the app.
        this.appClass.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private long loadTime = 0;

    private boolean isFresh(long numHours) {
        // The ad's age in ms. With numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours
        // ago (10,800,000 ms) still counts as fresh.
        long dateDifference = (new Date()).getTime() - loadTime;
        return dateDifference < numHours * 3600000L;
    }

    public void loadAd() {
        // A fresh ad already held makes this a no-op; a missing or stale ad leads to a new
        // request.
        if (isAdAvailable()) return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                // Storing the ad with its load time is what makes isAdAvailable() true for the
                // next four hours.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
        };

        AdRequest request = buildAdRequest();

        // The request uses the Application as its context, so it does not depend on any activity.
        // The ad unit id comes from RemoteAdConfig.
        AppOpenAd.load(appClass, RemoteAdConfig.getInstance().getAppOpenId(), request, 1, loadCallback);
    }


    public boolean isAdAvailable() {
        return appOpenAd != null && isFresh(4);
    }

    public void showIfAllowed() {
        // Each condition must pass: an activity is tracked, no ad is on screen, a fresh ad is
        // held, and interstitials are enabled. The tracked activity must also not be the SDK's ad
        // activity, Splash or ExitScreen. getLocalClassName() gives the name relative to the app
        // package, for example "Activities.Splash", and the match ignores case.
        if (activity != null && !isShowingAd && isAdAvailable()
                && InterstitialAdManager.getInstance().isEnabled()
                && !activity.getLocalClassName().equalsIgnoreCase("com.google.android.gms.ads.AdActivity")
                && !activity.getLocalClassName().equalsIgnoreCase("Activities.Splash")
                && !activity.getLocalClassName().equalsIgnoreCase("Activities.ExitScreen")) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The listener runs before the state is reset and the next load is requested.
                    if (adCloseListener != null) adCloseListener.onFinished();
                    startHandled = false;
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (adCloseListener != null) adCloseListener.onFinished();
                    startHandled = false;
                    // An ad that failed to show is dropped too, and a new one requested.
                    appOpenAd = null;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // An app-open impression lowers the interstitial counter when it has reached
                    // its threshold, which delays the next interstitial by one call.
                    InterstitialAdManager.getInstance().decrementCount();
                    startHandled = false;
                    isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Instead of showing the ad here, the manager opens WelcomeBackScreen.
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the Application,
            // not on an Activity; SINGLE_TOP with CLEAR_TOP reuses an existing instance.
            Intent intent = new Intent(appClass, WelcomeBackScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appClass.startActivity(intent);
        } else {
            startHandled = false;
            Log.d("AppOpenManager", "Can not show ad.");
            // A new load is requested only when an ad is on screen or no fresh ad is held.
            if (isShowingAd || !isAdAvailable())
                loadAd();
        }
        // This runs on both branches, so a click that disabled ads blocks at most one app-open
        // attempt.
        InterstitialAdManager.getInstance().setEnabled(true);
    }


    /**
     * Static, so it is shared across instances. It is set true in onAdShowedFullScreenContent()
     * and false in onAdDismissedFullScreenContent().
     */
    private static boolean isShowingAd = false;

    /**
     * Precondition: appOpenAd is non-null and an activity is tracked, which holds right after
     * showIfAllowed() passed its checks.
     */
    public void showAd(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        Log.i("AppOpenManager", "ActivityCreate");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed, not only the tracked one.
        this.activity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.activity = activity;
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole moves to the foreground, not
     * once for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!startHandled) {
            startHandled = true;
            Log.d("AppOpenManager", "onStart");
            showIfAllowed();
        } else {
            Log.d("AppOpenManager", "onStartAlreadyCalled");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

}
