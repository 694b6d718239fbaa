package islam.compass.qibla.finddirection.Ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import e4.m_2;
import e4.w_2;
import e4.x_2;

import java.util.Date;

import u4.b_2;

import islam.compass.qibla.finddirection.R;

/**
 * Not a singleton. Each instance loads into the native_ad_container of the activity passed to
 * show.
 */
public class LargeNativeAdManager {
    public NativeAd nativeAd;
    private Activity activity;
    private FrameLayout container;
    private long lastLoadTime = 0;
    private String logTag = "NativeAdLogs";

    private void inflateAndLoad(Activity activity, String adId) {
        container.setVisibility(View.VISIBLE);

        // The view is inflated before the request and filled only when an ad arrives.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        requestAd(adView, adId);
    }

    public void destroy() {
        // Nothing is destroyed until show has set an activity. Exceptions thrown while destroying
        // are discarded.
        if (activity != null) {
            try {
                if (nativeAd != null) {
                    nativeAd.a();
                    Log.i(logTag, "Admob Native Ad Destroyed");
                }
            } catch (Exception ignored) {
            }
        }
    }


    private void onAdLoaded(NativeAdView adView, NativeAd nativeAd2) {
        Log.i(logTag, "request and update Large Native Ad");
        // The previously held ad is destroyed before it is replaced.
        if (nativeAd != null) {
            nativeAd.a();
        }
        this.nativeAd = nativeAd2;
        lastLoadTime = (new Date()).getTime();
        populateAdView(this.nativeAd, adView);
        // Replaces whatever the container held, including an earlier ad view.
        container.removeAllViews();
        container.addView(adView);
    }

    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.f());

        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

        w_2 vc = nativeAd.f().getVideoController();

        if (vc.a()) {
            vc.b(new w_2.a_2() {
                public void a() {
                    super.a();
                }
            });
        }
    }

    private void requestAd(NativeAdView adView, String adId) {
        e4.f_2.a_2 nativeAdRequestBuilder = new e4.f_2.a_2(activity, adId);
        nativeAdRequestBuilder.b((NativeAd larage_nativeAdId) -> islam.compass.qibla.finddirection.Ads.LargeNativeAdManager.this.onAdLoaded(adView, larage_nativeAdId));

        x_2 videoOptions = new x_2.a_2().b(false).a();

        b_2.a_2 adOptionsBuilder = new b_2.a_2()
                .c(1)
                .h(videoOptions);

        nativeAdRequestBuilder.d(adOptionsBuilder.a());

        e4.d_2 dismissAdListener = new e4.d_2() {
            public void h() {
                super.h();
                Log.i(logTag, "Admob Native Ad Loaded");
            }

            public void e(m_2 error) {
                Log.i(logTag, "admob Native ad failed to load NativeAd error code: " + error);
                // On failure the container is hidden. A later show call makes it visible again.
                container.setVisibility(View.GONE);
            }

            @Override
            public void b0() {
                // A click disables interstitials until AppOpenAdManager.showIfAllowed enables them
                // again.
                InterstitialAdManager.getInstance().setEnabled(false);
                super.b0();
            }
        };

        nativeAdRequestBuilder.c(dismissAdListener).a().a(new e4.g_2.a_2().g());

    }

    /**
     * activity and container must be set first, because inflateAndLoad and requestAd read both.
     */
    public void show(Activity activity, String adId) {
        this.activity = activity;
        container = activity.findViewById(R.id.native_ad_container);
        inflateAndLoad(activity, adId);
    }
}
