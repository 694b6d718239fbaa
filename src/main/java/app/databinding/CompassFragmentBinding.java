/*
 * Inflates the compass layout and keeps its root along with the city text, status text and needle
 * image, each looked up once by id in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/compass_fragment.xml: its root and the views the code uses. */
public final class CompassFragmentBinding {

    private final View rootView;
    public final TextView txtCity;
    public final TextView txtStatus;
    public final ImageView imgNeedle;

    private CompassFragmentBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no such id, so a field ends up null here
        // rather than failing.
        this.txtCity = rootView.findViewById(R.id.txt_city);
        this.txtStatus = rootView.findViewById(R.id.txt_status);
        this.imgNeedle = rootView.findViewById(R.id.img_needle);
    }

    public View getRoot() {
        return rootView;
    }

    public static CompassFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompassFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and the view is added below, so
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.compass_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CompassFragmentBinding(root);
    }
}
