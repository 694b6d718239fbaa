package islam.compass.qibla.finddirection.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import e4.l_2;
import e4.m_2;

import q4.b_2;

/**
 * Singleton that gates interstitials by a call counter and by an enabled flag, which ad clicks
 * turn off.
 */
public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    private static q4.a_2 interstitialAd;

    private AdCloseListener pendingCallback;
    private Context context;
    private long lastShownTime = 0;
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private void loadInterstitial() {
        // At most one ad is held and at most one request is in flight.
        if (interstitialAd != null || loading) {
            return;
        }

        e4.g_2 adRequest = new e4.g_2.a_2().g();
        loading = true;
        Log.i("InterstitialAdLog", "Ad Requested");

        q4.a_2.b(
                context,
                RemoteAdConfig.getInstance().getInterstitialId(),
                adRequest,
                new b_2() {
                    @Override
                    public void b(q4.a_2 ad) {
                        interstitialAd = ad;
                        loading = false;
                        Log.i("InterstitialAdLog", "Interstitial Ad Loaded Successfully");
                    }
                    @Override
                    public void a(m_2 loadAdError) {
                        Log.i("InterstitialAdLog", "Interstitial Ad was failed to load errorCode: " + loadAdError.c());
                        interstitialAd = null;
                        loading = false;
                    }
                });
    }

    /**
     * Lowers the counter by one only when it has reached the frequency. This also requires a
     * context set by init or showAdOrContinue.
     */
    public void decrementCount() {
        if ( context != null && showCount >= RemoteAdConfig.getInstance().getAdsClickCounter()) {
            showCount--;
        }
    }

    /**
     * Counts showAdOrContinue calls since the last interstitial was shown.
     */
    int showCount = 0;

    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.c(new l_2() {
                @Override
                public void a() {
                    super.a();
                    getInstance().setEnabled(false);
                    Log.d("TAPP", "onAdClicked");
                }

                @Override
                public void b() {
                    interstitialAd = null; // Clear the ad after showing
                    Log.i("InterstitialAdLog", "Admob Ad Closed.");
                    // A new load is requested only when a callback was pending. The failure path
                    // below clears the ad without requesting a new one.
                    if (pendingCallback != null) {
                        pendingCallback.onFinished();
                        pendingCallback = null; // Clear the callback after invoking
                        loadInterstitial();
                    }
                }

                @Override
                public void c(e4.b_2 adError) {
                    Log.i("InterstitialAdLog", "admob Ad failed to show.");
                    interstitialAd = null; // Clear the ad in case of failure
                    if (pendingCallback != null) {
                        pendingCallback.onFinished();
                        pendingCallback = null; // Clear the callback after invoking
                    }
                }

                @Override
                public void d() {
                    super.d();
                }

                @Override
                public void e() {
                    Log.i("InterstitialAdLog", "admob Ad shown successfully");
                }
            });
        }
    }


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
        // Every path below either calls this listener at once or leaves it for the content
        // callbacks.
        pendingCallback = adCloseListener;
        showCount++;
        context = activity;
        if (context == null) {
            pendingCallback.onFinished();
            pendingCallback = null;
            return;
        }

        // Shows only once the count exceeds the frequency. With a frequency of 2, the third call
        // shows if an ad is loaded, then the count restarts at 0.
        if (showCount > RemoteAdConfig.getInstance().getAdsClickCounter() && interstitialAd != null) {
            showCount = 0;
            // The callbacks are attached before e(activity) is called.
            showInterstitial();
            interstitialAd.e(activity);
        } else {
            // Otherwise the caller continues at once, and a load is attempted for later.
            loadInterstitial();
            pendingCallback.onFinished();
            pendingCallback = null; // Clear the callback immediately if no ad is shown
        }
    }
}
