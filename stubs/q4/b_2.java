// Stand-in for the ads SDK's interstitial load callback (not the real SDK): empty defaults.
package q4;

import e4.m_2;

public abstract class b_2 {

    /** Failed to load. */
    public void a(m_2 error) {
    }

    /** Loaded. */
    public void b(a_2 ad) {
    }
}
