// Stand-in for the maps SDK's marker options (not the real SDK): position and icon of a marker.
package a6;

import com.google.android.gms.maps.model.LatLng;

public final class j_2 {
    LatLng position;
    a_2 icon;

    /** Sets the position. */
    public j_2 Q(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the icon. */
    public j_2 L(a_2 icon) {
        this.icon = icon;
        return this;
    }
}
