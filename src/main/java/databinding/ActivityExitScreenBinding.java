/*
 * Inflates the exit screen layout and keeps its root with the rating bar and four buttons (cancel,
 * exit and the two tab buttons), each found by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/activity_exit_screen.xml: its root and the views the code uses. */
public final class ActivityExitScreenBinding {

    private final View rootView;
    public final RatingBar ratingBar;
    public final Button cancelButton;
    public final Button exitButton;
    public final Button tabThreeButton;
    public final Button tabFourButton;

    private ActivityExitScreenBinding(View rootView) {
        this.rootView = rootView;
        // No listeners are set here, and a missing id leaves its field null.
        this.ratingBar = rootView.findViewById(R.id.rating_bar);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
        this.exitButton = rootView.findViewById(R.id.exit_button);
        this.tabThreeButton = rootView.findViewById(R.id.tab_three_button);
        this.tabFourButton = rootView.findViewById(R.id.tab_four_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityExitScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExitScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so only layout params come from the parent; attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityExitScreenBinding(root);
    }
}
