// Stand-in for the maps SDK's marker (not the real SDK): a marker placed on the map.
package a6;

import com.google.android.gms.maps.model.LatLng;

public final class i_2 {
    private final LatLng position;
    private final a_2 icon;

    /** A marker made from the given options. */
    public i_2(j_2 options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public a_2 getIcon() {
        return icon;
    }
}
