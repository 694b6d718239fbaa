// Stand-in for the maps SDK's camera update factory (not the real SDK).
package y5;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class b_2 {
    /** Side of a map tile in pixels: the whole world is 256 * 2^zoom pixels wide. */
    private static final double TILE = 256;
    /**
     * The cap here is fixed, whereas in the maps SDK the largest zoom depends on the map type and
     * the place shown.
     */
    private static final float MAX_ZOOM = 21;

    private b_2() {
    }

    /** Moves the camera to the given position. */
    public static a_2 a(CameraPosition position) {
        return new a_2(current -> position);
    }

    /**
     * Centres the camera on the bounds, north up, at the largest zoom at which the bounds fit
     * into width x height pixels less the padding on each side.
     */
    public static a_2 b(LatLngBounds bounds, int width, int height, int padding) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        // Longitudes are averaged as plain numbers, whereas the maps SDK also centres bounds that
        // cross the 180th meridian.
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double lngFraction = (ne.longitude - sw.longitude) / 360;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double zoomX = fitZoom(width - 2 * padding, lngFraction);
        double zoomY = fitZoom(height - 2 * padding, latFraction);
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        CameraPosition position = new CameraPosition.Builder().target(centre).e(zoom).build();
        return new a_2(current -> position);
    }

    /** Moves the camera to the point at the zoom, keeping its bearing. */
    public static a_2 c(LatLng target, float zoom) {
        return new a_2(current -> CameraPosition.builder(current).target(target).e(zoom).build());
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    /** The zoom at which a span of the given fraction of the world fills the given pixels. */
    private static double fitZoom(int pixels, double fraction) {
        return Math.log(Math.max(1, pixels) / TILE / fraction) / Math.log(2);
    }
}
