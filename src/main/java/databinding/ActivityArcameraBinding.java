/*
 * Inflates the camera screen layout and keeps its root with the PreviewView, the qibla indicator,
 * the below-range and above-range indicators and the back button image, all resolved once by id in
 * the constructor. The inflate overloads differ only in whether a parent is given and the root is
 * added to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/activity_arcamera.xml: its root and the views the code uses. */
public final class ActivityArcameraBinding {

    private final View rootView;
    public final PreviewView previewView;
    public final ImageView qiblaIndicator;
    public final ImageView belowRangeIndicator;
    public final ImageView aboveRangeIndicator;
    public final ImageView backButton;

    private ActivityArcameraBinding(View rootView) {
        this.rootView = rootView;
        // Each field is null if the layout lacks its id, since findViewById does not throw.
        this.previewView = rootView.findViewById(R.id.preview_view);
        this.qiblaIndicator = rootView.findViewById(R.id.qibla_indicator);
        this.belowRangeIndicator = rootView.findViewById(R.id.below_range_indicator);
        this.aboveRangeIndicator = rootView.findViewById(R.id.above_range_indicator);
        this.backButton = rootView.findViewById(R.id.back_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityArcameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityArcameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params;
        // addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_arcamera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityArcameraBinding(root);
    }
}
