// Stand-in for the ads SDK's native ad (not the real SDK): plain texts and media content.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import e4.w_2;

public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final Media media;

    public NativeAd(String headline, String body, String callToAction, Media media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.media = media;
    }

    /** Destroys the ad; a plain ad holds nothing to release. */
    public void a() {
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    /** The icon; a plain ad has none. */
    public Icon e() {
        return null;
    }

    public Media f() {
        return media;
    }

    /** An ad icon. */
    public interface Icon {
        Drawable a();
    }

    /** The ad's media content. */
    public static class Media {
        private final w_2 videoController;

        public Media(w_2 videoController) {
            this.videoController = videoController;
        }

        public w_2 getVideoController() {
            return videoController;
        }
    }
}
