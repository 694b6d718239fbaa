// Stand-in for the ads SDK's native ad (not the real SDK): plain texts and media content.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent;

    public NativeAd(String headline, String body, String callToAction, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.mediaContent = mediaContent;
    }

    /** Destroys the ad; a plain ad holds nothing to release. */
    public void destroy() {
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    /** The icon; a plain ad has none. */
    public Image getIcon() {
        // Always null in this stub, where the SDK returns the ad's icon when it has one.
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** An ad image. */
    public interface Image {
        Drawable getDrawable();
    }

    /** Receives each loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
