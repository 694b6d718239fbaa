/*
 * Loads a native ad and shows it in the activity's native_ad_container in one step. show() records
 * the activity and container; inflateAndLoad() makes the container visible and inflates the ad
 * layout. requestAd() then starts an AdLoader whose native-ad callback fills that layout and puts
 * it into the container. Each instance keeps only its latest NativeAd and destroys the previous
 * one when a new one arrives; destroy() releases it. A failed load hides the container, and a
 * click disables the shared interstitial flag.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Date;

import islam.compass.qibla.finddirection.R;

public class LargeNativeAdManager {
    public NativeAd nativeAd;
    /**
     * Set by show(); requestAd() uses it to build the AdLoader, and destroy() only acts when it is
     * set.
     */
    private Activity activity;
    private FrameLayout container;
    private long lastLoadTime = 0;
    private String logTag = "NativeAdLogs";

    private void inflateAndLoad(Activity activity, String adId) {
        // The container is shown before the request completes; a failed load hides it again.
        container.setVisibility(View.VISIBLE);

        // Inflated without a parent; it joins the container only once an ad has loaded.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        requestAd(adView, adId);
    }

    public void destroy() {
        // Before any show() call, destroy() does nothing; exceptions from releasing the ad are
        // swallowed.
        if (activity != null) {
            try {
                if (nativeAd != null) {
                    nativeAd.destroy();
                    Log.i(logTag, "Admob Native Ad Destroyed");
                }
            } catch (Exception ignored) {
            }
        }
    }


    private void onAdLoaded(NativeAdView adView, NativeAd nativeAd2) {
        Log.i(logTag, "request and update Large Native Ad");
        // Only one NativeAd is kept per instance, so the old one is destroyed before it is
        // replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.nativeAd = nativeAd2;
        lastLoadTime = (new Date()).getTime();
        populateAdView(this.nativeAd, adView);
        // The filled view replaces whatever the container held.
        container.removeAllViews();
        container.addView(adView);
    }

    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each asset view is registered with the NativeAdView before setNativeAd() is called, so
        // the SDK can track it.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call to action is made INVISIBLE and keeps its space, while a missing
        // icon below is GONE and gives its space up.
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

        // The video callback only calls super.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    private void requestAd(NativeAdView adView, String adId) {
        // Uses the activity stored by show(), so requestAd() must run after it.
        AdLoader.Builder nativeAdRequestBuilder = new AdLoader.Builder(activity, adId);
        // The lambda captures the layout inflated for this request, so each load fills its own
        // view.
        nativeAdRequestBuilder.forNativeAd(largeNativeAd -> onAdLoaded(adView, largeNativeAd));

        // Video starts with sound, unlike NativeAdManager, which starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(1)
                .setVideoOptions(videoOptions);

        nativeAdRequestBuilder.withNativeAdOptions(adOptionsBuilder.build());

        AdListener dismissAdListener = new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(logTag, "Admob Native Ad Loaded");
            }

            public void onAdFailedToLoad(LoadAdError error) {
                Log.i(logTag, "admob Native ad failed to load NativeAd error code: " + error);
                // The container is only hidden, not emptied, on failure.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                // A click disables the flag AppOpenAdManager checks before its next show.
                InterstitialAdManager.getInstance().setEnabled(false);
                super.onAdClicked();
            }
        };

        nativeAdRequestBuilder.withAdListener(dismissAdListener).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * The activity must contain R.id.native_ad_container.
     */
    public void show(Activity activity, String adId) {
        this.activity = activity;
        container = activity.findViewById(R.id.native_ad_container);
        inflateAndLoad(activity, adId);
    }
}
