// Stand-in for the ads SDK's native ad options (not the real SDK): a placement and video options.
package u4;

import e4.x_2;

public class b_2 {

    final int placement;
    final x_2 videoOptions;

    b_2(int placement, x_2 videoOptions) {
        this.placement = placement;
        this.videoOptions = videoOptions;
    }

    /** Builder of native ad options. */
    public static class a_2 {
        private int placement;
        private x_2 videoOptions;

        public a_2 c(int placement) {
            this.placement = placement;
            return this;
        }

        public a_2 h(x_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public b_2 a() {
            return new b_2(placement, videoOptions);
        }
    }
}
