/*
 * Loads a native ad ahead of time and shows it later. loadAd() starts a request, ignoring calls
 * while one is in flight, and reports through NativeAdCallback; onAdLoaded() keeps the ad and sets
 * the loaded and hasAd flags. showAd() inflates native_ad_layout, fills it through
 * populateAdView() and puts it in the activity's native_ad_container. Unless a loaded ad and an
 * activity are present, it only logs. One shared instance holds the ad between load and show, and
 * destroy() releases it.
 */
package islam.compass.qibla.finddirection.Ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import islam.compass.qibla.finddirection.R;

public class NativeAdManager {

    private static NativeAdManager instance;
    private NativeAd nativeAd;
    /**
     * True from loadAd() until a load succeeds or fails; while it is true, further loadAd() calls
     * return at once.
     */
    private boolean loading = false;
    /**
     * Set on success and never cleared by destroy(); showAd() also checks nativeAd, which
     * destroy() does null.
     */
    private boolean loaded = false;
    private Activity activity;
    private FrameLayout container;
    /**
     * Read through hasAd(); it is true from a successful load until destroy() or a failed load.
     */
    private boolean hasAd = false;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    // Callback interface to notify when the ad is loaded or fails to load
    public interface NativeAdCallback {
        void onAdLoaded();
        void onAdFailed();
    }

    // Destroys the current ad
    public void destroy() {
        if (nativeAd != null) {
            hasAd = false;
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public boolean hasAd() {
        return hasAd;
    }

    // Load a new ad with a callback to notify when the ad is loaded
    public void loadAd(Activity activity, String adId, final NativeAdCallback callback) {
        // Returns early while a request is pending.
        if (loading) return;
        loading = true;

        this.activity = activity;
        // May be null if the activity lacks the container; showAd() looks it up again anyway.
        container = activity.findViewById(R.id.native_ad_container);

        new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> this.onAdLoaded(callback, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // A click disables the flag AppOpenAdManager checks before its next show.
                        InterstitialAdManager.getInstance().setEnabled(false);
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("NativeAdLogs", "Ad failed to load: " + loadAdError.getCode());
                        loaded = false;
                        hasAd = false;
                        // The callback runs before loading is reset, so a retry made inside
                        // onAdFailed() is ignored. callback must be non-null.
                        callback.onAdFailed();
                        loading = false;
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build())
                .build().loadAd(new AdRequest.Builder().build());
    }

    // Handle when the ad is loaded
    private void onAdLoaded(final NativeAdManager.NativeAdCallback callback, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        loaded = true;
        // The callback runs while loading is still true and hasAd is still false. So inside
        // onAdLoaded(), hasAd() returns false and a new loadAd() call is ignored.
        callback.onAdLoaded(); // Notify the callback that the ad is loaded
        loading = false;
        hasAd = true;
    }

    // Display the ad
    public void showAd(Activity activity) {
        this.activity = activity;
        // A show needs a loaded ad, a non-null nativeAd and an activity; after destroy() nativeAd
        // is null, so nothing is shown until the next load.
        if (!loaded || nativeAd == null || activity == null) {
            if (nativeAd == null) {
                Log.e("NativeAdLogee", "native ad null");
            }
            if (!loaded) {
                Log.e("NativeAdLogee", "AD not Loaded");
            }
            if (this.activity == null) {
                Log.e("NativeAdLogee", "Context Null");
            }
            // A missing container is only logged here and does not stop the show.
            if (container == null) {
                Log.e("NativeAdLogee", "FrameLayout is Null");
            }
            Log.e("NativeAdLogs", "Ad not loaded or invalid context/view");
            return;
        }

        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        populateAdView(nativeAd, adView);
        // The container is looked up in the activity passed to showAd(), which may differ from the
        // one used for loading.
        container = this.activity.findViewById(R.id.native_ad_container);

        // Any earlier ad view is removed, so the container holds only this one.
        container.removeAllViews();
        container.addView(adView);
    }

    // Helper method to populate the ad view
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each asset view is registered before setNativeAd() so the SDK can track it.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call to action stays INVISIBLE and keeps its space; a missing icon is
        // GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
