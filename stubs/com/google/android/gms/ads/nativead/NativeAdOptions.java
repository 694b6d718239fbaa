// Stand-in for the ads SDK's native ad options (not the real SDK): a placement and video options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    final int placement;
    final VideoOptions videoOptions;

    NativeAdOptions(int placement, VideoOptions videoOptions) {
        this.placement = placement;
        this.videoOptions = videoOptions;
    }

    public static class Builder {
        /**
         * Left unset, the placement stays 0 in this stub; the ads SDK instead defaults to the
         * top-right corner.
         */
        private int placement;
        private VideoOptions videoOptions;

        public Builder setAdChoicesPlacement(int placement) {
            this.placement = placement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(placement, videoOptions);
        }
    }
}
