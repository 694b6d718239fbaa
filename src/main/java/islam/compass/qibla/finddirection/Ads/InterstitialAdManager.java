/*
 * Gates interstitial ads behind a call counter. Each showAdOrContinue() raises showCount. When the
 * count passes RemoteAdConfig's threshold and an ad is loaded, it resets the count and shows the
 * ad; otherwise it preloads an ad and lets the caller continue at once through the
 * AdCloseListener. The loaded ad is kept in a static field, and the loading flag keeps
 * loadInterstitial() to one request at a time. The enabled flag is not checked here: clicks clear
 * it, and AppOpenAdManager reads it and sets it back.
 */
package islam.compass.qibla.finddirection.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    /**
     * Static, so the loaded ad outlives any one instance; it is cleared after a dismiss or a
     * failed show.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Caller's listener for the current showAdOrContinue(); it is cleared after it runs, so it
     * runs once.
     */
    private AdCloseListener pendingCallback;
    /**
     * Context for ad requests, set by init() or by each showAdOrContinue().
     */
    private Context context;
    private long lastShownTime = 0;
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private void loadInterstitial() {
        // Returns early while an ad is held or a request is pending, so at most one request runs.
        if (interstitialAd != null || loading) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        loading = true;
        Log.i("InterstitialAdLog", "Ad Requested");

        InterstitialAd.load(
                context,
                RemoteAdConfig.getInstance().getInterstitialId(),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // loading is reset on success and on failure, so a later call can request
                        // again.
                        loading = false;
                        Log.i("InterstitialAdLog", "Interstitial Ad Loaded Successfully");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("InterstitialAdLog", "Interstitial Ad was failed to load errorCode: " + loadAdError.getCode());
                        interstitialAd = null;
                        loading = false;
                    }
                });
    }

    public void decrementCount() {
        // Takes effect only after a context is set. With a threshold of 2, a count of 2 drops to
        // 1, so one more call is needed before the next interstitial.
        if ( context != null && showCount >= RemoteAdConfig.getInstance().getAdsClickCounter()) {
            showCount--;
        }
    }

    /**
     * Calls since the last shown interstitial; reset to 0 when one is shown.
     */
    int showCount = 0;

    /**
     * Only attaches the full-screen callbacks; it does nothing when no ad is loaded.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click in the interstitial disables the shared flag too.
                    getInstance().setEnabled(false);
                    Log.d("TAPP", "onAdClicked");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null; // Clear the ad after showing
                    Log.i("InterstitialAdLog", "Admob Ad Closed.");
                    if (pendingCallback != null) {
                        // The caller continues after the ad closes, and only then is a new ad
                        // requested.
                        pendingCallback.onFinished();
                        pendingCallback = null; // Clear the callback after invoking
                        loadInterstitial();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.i("InterstitialAdLog", "admob Ad failed to show.");
                    interstitialAd = null; // Clear the ad in case of failure
                    if (pendingCallback != null) {
                        pendingCallback.onFinished();
                        pendingCallback = null; // Clear the callback after invoking
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.i("InterstitialAdLog", "admob Ad shown successfully");
                }
            });
        }
    }


    /**
     * Preloads an ad when given a non-null context.
     */
    public void init(Context context) {
        this.context = context;
        if (context != null) {
            loadInterstitial();
        }
    }

    private boolean loading = false;

    boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showAdOrContinue(Activity activity, AdCloseListener adCloseListener) {
        pendingCallback = adCloseListener;
        // The count rises before the check, so the first call already counts as 1.
        showCount++;
        context = activity;
        // adCloseListener must be non-null on every path, because it is called without a check.
        if (context == null) {
            pendingCallback.onFinished();
            pendingCallback = null;
            return;
        }

        // With a threshold of 2, calls 1 and 2 skip; call 3 makes showCount 3, which is greater
        // than 2, so the ad shows if one is loaded.
        if (showCount > RemoteAdConfig.getInstance().getAdsClickCounter() && interstitialAd != null) {
            showCount = 0;
            // The callbacks are attached before show(activity) is called.
            showInterstitial();
            interstitialAd.show(activity);
        } else {
            // No ad is shown: a preload is started and the caller continues at once.
            loadInterstitial();
            pendingCallback.onFinished();
            pendingCallback = null; // Clear the callback immediately if no ad is shown
        }
    }
}
