/*
 * Wraps layout qibla_map and resolves only the my-location and zoom-bounds buttons. Any other view
 * of that layout has to be found from getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/qibla_map.xml: its root and the views the code uses. */
public final class QiblaMapBinding {

    private final View rootView;
    public final Button myLocationButton;
    public final Button zoomBoundsButton;

    private QiblaMapBinding(View rootView) {
        this.rootView = rootView;
        this.myLocationButton = rootView.findViewById(R.id.my_location_button);
        this.zoomBoundsButton = rootView.findViewById(R.id.zoom_bounds_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static QiblaMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QiblaMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root stays the layout's view, then adds it to parent by
        // hand when asked. parent must then be non-null.
        View root = inflater.inflate(R.layout.qibla_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QiblaMapBinding(root);
    }
}
