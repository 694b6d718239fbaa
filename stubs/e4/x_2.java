// Stand-in for the ads SDK's video options (not the real SDK): whether video starts muted.
package e4;

public class x_2 {

    final boolean startMuted;

    x_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /** Builder of video options. */
    public static class a_2 {
        private boolean startMuted = true;

        public a_2 b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public x_2 a() {
            return new x_2(startMuted);
        }
    }
}
