// Stand-in for the ads SDK's video controller (not the real SDK): knows whether the ad has video.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideo;
    VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    /**
     * Only stored in this stub: nothing plays, so onVideoEnd is never called, unlike the SDK.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
