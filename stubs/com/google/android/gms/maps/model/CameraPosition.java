// Stand-in for the maps SDK's CameraPosition (not the real SDK): where the map camera looks, its
// zoom and its bearing.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing;

    private CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    /** A builder starting from the given position. */
    public static Builder builder(CameraPosition position) {
        // Copies only the target, zoom and bearing, because this stub has no tilt, unlike the
        // SDK's CameraPosition.
        return new Builder().target(position.target).e(position.zoom).a(position.bearing);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /** Bearing in degrees. */
        public Builder a(float bearing) {
            this.bearing = bearing;
            return this;
        }

        /** Zoom level. */
        public Builder e(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
