// Stand-in for the ads SDK's ad listener (not the real SDK): every event has an empty default.
package e4;

public abstract class d_2 {

    /** Clicked. */
    public void b0() {
    }

    /** Closed. */
    public void d() {
    }

    /** Failed to load. */
    public void e(m_2 error) {
    }

    /** Impression. */
    public void g() {
    }

    /** Loaded. */
    public void h() {
    }

    /** Opened. */
    public void o() {
    }
}
