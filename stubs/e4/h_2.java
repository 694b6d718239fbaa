// Stand-in for the ads SDK's ad size (not the real SDK): an anchored banner size of a given width.
package e4;

import android.content.Context;

public class h_2 {

    final int widthDp;

    private h_2(int widthDp) {
        this.widthDp = widthDp;
    }

    /** Size for a banner as wide as widthDp. */
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp);
    }
}
