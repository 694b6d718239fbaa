// Stand-in for the ads SDK's native ad loader (not the real SDK): loads a plain native ad
// whose headline is the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener loadedListener;
    private final AdListener listener;
    final NativeAdOptions options;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        loadedListener = builder.loadedListener;
        listener = builder.listener;
        options = builder.options;
    }

    /** Loads an ad for the request; the result is reported on the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
                return;
            }
            // The ad is built locally from the unit id and the request is ignored, unlike the ads
            // SDK, which fetches ads over the network and can fail for other reasons.
            NativeAd ad = new NativeAd(adUnitId, "A plain stand-in ad", "Open",
                    new MediaContent(new VideoController(false)));
            if (loadedListener != null) loadedListener.onNativeAdLoaded(ad);
            if (listener != null) listener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private AdListener listener;
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
