// Stand-in for Firebase Remote Config's settings (not the real SDK): the minimum fetch interval.
package z8;

public class j_2 {
    private final long minimumFetchIntervalSeconds;

    private j_2(b_2 builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalSeconds;

        /** Sets the minimum fetch interval in seconds. */
        public b_2 e(long seconds) {
            this.minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public j_2 c() {
            return new j_2(this);
        }
    }
}
