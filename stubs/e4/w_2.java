// Stand-in for the ads SDK's video controller (not the real SDK): knows whether the ad has video.
package e4;

public class w_2 {

    private final boolean hasVideo;
    a_2 callbacks;

    public w_2(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return hasVideo;
    }

    /** Sets the video callbacks. */
    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video callbacks. */
    public static class a_2 {
        /** Video ended. */
        public void a() {
        }
    }
}
