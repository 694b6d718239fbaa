// Stand-in for the ads SDK's ad size (not the real SDK): an anchored banner size of a given width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** Size for a banner as wide as widthDp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
