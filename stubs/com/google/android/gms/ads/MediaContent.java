// Stand-in for the ads SDK's media content (not the real SDK): the ad's media and its video controller.
package com.google.android.gms.ads;

public class MediaContent {

    private final VideoController videoController;

    public MediaContent(VideoController videoController) {
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
