// Stand-in for the maps SDK's polyline options (not the real SDK): points, width, stroke pattern
// and colour of a line on the map.
package a6;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class m_2 {
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Width and colour start at 0 here; the maps SDK defaults them to 10 pixels and opaque black.
     */
    private float width;
    private List<k_2> pattern;
    private int color;

    /** Adds points. */
    public m_2 d(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    /** Sets the width in pixels. */
    public m_2 Q(float width) {
        this.width = width;
        return this;
    }

    /** Sets the stroke pattern. */
    public m_2 O(List<k_2> pattern) {
        this.pattern = pattern;
        return this;
    }

    /** Sets the ARGB colour. */
    public m_2 e(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public List<k_2> getPattern() {
        return pattern;
    }

    public int getColor() {
        return color;
    }
}
