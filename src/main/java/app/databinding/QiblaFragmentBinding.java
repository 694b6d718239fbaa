/*
 * Inflates the qibla layout and keeps its root with the city and status texts, the no-sensor
 * message, the dial and needle images, and the style and camera buttons. All seven views are
 * looked up once in the private constructor, and both inflate overloads build the binding the same
 * way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/qibla_fragment.xml: its root and the views the code uses. */
public final class QiblaFragmentBinding {

    private final View rootView;
    public final TextView txtCity;
    public final TextView txtStatus;
    public final TextView noSensorView;
    public final ImageView imgDial;
    public final ImageView imgNeedle;
    public final Button btnStyle;
    public final Button btnCamera;

    private QiblaFragmentBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup returns null when the layout lacks the id, so a field can be null without
        // any error here.
        this.txtCity = rootView.findViewById(R.id.txt_city);
        this.txtStatus = rootView.findViewById(R.id.txt_status);
        this.noSensorView = rootView.findViewById(R.id.no_sensor_view);
        this.imgDial = rootView.findViewById(R.id.img_dial);
        this.imgNeedle = rootView.findViewById(R.id.img_needle);
        this.btnStyle = rootView.findViewById(R.id.btn_style);
        this.btnCamera = rootView.findViewById(R.id.btn_camera);
    }

    public View getRoot() {
        return rootView;
    }

    public static QiblaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QiblaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.qibla_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QiblaFragmentBinding(root);
    }
}
