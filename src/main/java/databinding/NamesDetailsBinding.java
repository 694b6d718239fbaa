/*
 * Wraps layout names_details. inflate loads it and the private constructor resolves the back
 * image, the share button, the view pager and the previous and next buttons once. It exposes them
 * as public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/names_details.xml: its root and the views the code uses. */
public final class NamesDetailsBinding {

    private final View rootView;
    public final ImageView backButton;
    public final Button shareButton;
    public final ViewPager2 viewPager;
    public final Button previousButton;
    public final Button nextButton;

    /**
     * backButton is an ImageView, not a Button. Each view is taken by id from the whole inflated
     * tree, and an id missing from the layout leaves that field null.
     */
    private NamesDetailsBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.shareButton = rootView.findViewById(R.id.share_button);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.previousButton = rootView.findViewById(R.id.previous_button);
        this.nextButton = rootView.findViewById(R.id.next_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static NamesDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NamesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.names_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NamesDetailsBinding(root);
    }
}
