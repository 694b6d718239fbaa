// Stand-in for the ads SDK's full-screen content callback (not the real SDK): empty defaults.
package e4;

public abstract class l_2 {

    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(b_2 error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Shown. */
    public void e() {
    }
}
