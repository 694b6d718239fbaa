// Stand-in for the maps SDK's map (not the real SDK): nothing is drawn; the map keeps its
// markers, polylines and camera so that what the app did can be read back.
package y5;

import a6.i_2;
import a6.j_2;
import a6.m_2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private final List<i_2> markers = new ArrayList<>();
    private final List<m_2> polylines = new ArrayList<>();
    private final MapSettings settings = new MapSettings();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).build();

    /** Adds a marker. */
    public i_2 a(j_2 options) {
        i_2 marker = new i_2(options);
        markers.add(marker);
        return marker;
    }

    /** Adds a polyline. */
    public void b(m_2 options) {
        polylines.add(options);
    }

    /** Moves the camera at once. */
    public void c(a_2 update) {
        camera = update.applyTo(camera);
    }

    /** Animates the camera; with nothing drawn, the move takes effect at once. */
    public void g(a_2 update) {
        camera = update.applyTo(camera);
    }

    /** Clears the map of markers and polylines. */
    public void d() {
        markers.clear();
        polylines.clear();
    }

    /** The current camera position. */
    public CameraPosition e() {
        return camera;
    }

    /** The UI settings. */
    public MapSettings f() {
        return settings;
    }

    public List<i_2> getMarkers() {
        return markers;
    }

    public List<m_2> getPolylines() {
        return polylines;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
