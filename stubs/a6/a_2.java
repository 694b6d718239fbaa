// Stand-in for the maps SDK's bitmap descriptor (not the real SDK): the image a marker shows.
package a6;

import android.graphics.Bitmap;

public final class a_2 {
    private final Bitmap bitmap;

    a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
