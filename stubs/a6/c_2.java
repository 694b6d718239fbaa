// Stand-in for the maps SDK's bitmap descriptor factory (not the real SDK).
package a6;

import android.graphics.Bitmap;

public final class c_2 {
    private c_2() {
    }

    /** A descriptor showing the given bitmap. */
    public static a_2 a(Bitmap bitmap) {
        return new a_2(bitmap);
    }
}
