/*
 * Places an adaptive banner in an activity's banner_container. showBanner() records the activity
 * and calls loadBanner(), which fills the container with a loading layout and sizes a new AdView
 * to the container width. It then requests an ad, optionally marked collapsible at the top or
 * bottom. When the ad arrives, the listener swaps the AdView into the container. For collapsible
 * banners it also calls scheduleRefresh(), whose delayed loadCollapsibleBanner() reloads the same
 * AdView, so each later load schedules the next one. A single shared instance holds the current
 * view, container and refresh handler.
 */
package islam.compass.qibla.finddirection.Ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import islam.compass.qibla.finddirection.R;

public class BannerAdManager {

    /**
     * Created lazily by getInstance(). Each showBanner() call overwrites the fields below, so only
     * the latest banner is tracked.
     */
    private static BannerAdManager instance;
    private AdView adView;
    private FrameLayout container;
    private Activity activity;
    /**
     * Bound to the main looper so that refresh requests run on the UI thread.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    private AdSize buildAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Container width in px. Dividing by density gives dp, for example 1080 px / 2.75 = 392
        // dp.
        float containerWidth = (float) container.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (containerWidth == 0f) {
            containerWidth = (float) outMetrics.widthPixels;
        }
        int adWidth = (int) (containerWidth / density);
        // The SDK picks the anchored adaptive height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity, adWidth);
    }


    /**
     * Reloads the existing adView for a refresh. The listener set in loadBanner() stays attached,
     * so a successful load enters onAdLoaded() again and re-arms the timer. Requires a prior
     * loadBanner().
     */
    private void loadCollapsibleBanner(boolean isCollapsible, boolean isTop) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (isCollapsible) {
            String side = isTop ? "top" : "bottom";
            Bundle extras = new Bundle();
            // The "collapsible" network extra carries "top" or "bottom", taken from isTop.
            extras.putString("collapsible", side);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    private void loadBanner(Activity activity, boolean isTop, boolean isCollapsible,String adId) {
        // The activity's layout must contain R.id.banner_container.
        container = activity.findViewById(R.id.banner_container);
        container.setVisibility(View.VISIBLE);
        // A loading layout fills the container until onAdLoaded() swaps in the banner view.
        LinearLayout adContainer = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.banner_loading, null, false);
        // Any earlier banner or loading view is removed, so the container holds only the loading
        // layout.
        container.removeAllViews();
        container.addView(adContainer);
        container.setVisibility(View.VISIBLE);
        adView = new AdView(activity);
        adView.setAdUnitId(adId);
        AdSize adSize = buildAdSize(activity);
        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (isCollapsible) {
            String side = isTop ? "top" : "bottom";
            Bundle extras = new Bundle();
            extras.putString("collapsible", side);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.d("Ads: ", "Ad Clicked");
                // A banner click disables the flag that AppOpenAdManager checks before its next
                // show.
                InterstitialAdManager.getInstance().setEnabled(false);
            }
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the container is hidden and emptied. onAdLoaded() is never reached,
                // so a refresh chain ends here.
                container.setVisibility(View.GONE);
                container.removeAllViews();
            }
            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
            @Override
            public void onAdLoaded() {
                if (adView == null) return;
                // A view can have only one parent, and on a refresh the adView is already in the
                // container, so it is detached before being added again.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                // Nothing is added when there is no container to add it to.
                if (container == null) return;
                container.removeAllViews();
                container.addView(adView);
                // The banner view comes from the ads SDK, so each part is coloured only where the
                // view holds it.
                for (int part : new int[]{R.id.banner_root, R.id.banner_content, R.id.banner_frame}) {
                    View partView = adView.findViewById(part);
                    if (partView != null) partView.setBackgroundColor(activity.getResources().getColor(R.color.banner_background));
                }
                // Only collapsible banners refresh; each successful load starts the next
                // two-minute wait.
                if (isCollapsible) {
                    scheduleRefresh(isTop, isCollapsible);
                }
            }
            @Override
            public void onAdOpened() {
            }
        });
    }

    public void showBanner(Activity activity, boolean isTop, boolean isCollapsible,String adId) {
        this.activity = activity;
        loadBanner(activity, isTop, isCollapsible,adId);
    }

    public void scheduleRefresh(boolean isTop, boolean isCollapsible) {
        // Posted to the main looper because the request touches the view. A refresh still pending
        // is dropped first, so only one chain runs.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.postDelayed(() -> {
            loadCollapsibleBanner(isCollapsible, isTop);
        }, 120000); // 2 minutes = 120000 ms
    }

}
