/*
 * Inflates the languages screen layout and keeps its root with the language RecyclerView and the
 * continue button, each found by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/activity_languages.xml: its root and the views the code uses. */
public final class ActivityLanguagesBinding {

    private final View rootView;
    public final RecyclerView rvLanguages;
    public final Button btnContinue;

    private ActivityLanguagesBinding(View rootView) {
        this.rootView = rootView;
        // No adapter or layout manager is set on the list here, and a missing id leaves the field
        // null.
        this.rvLanguages = rootView.findViewById(R.id.rv_languages);
        this.btnContinue = rootView.findViewById(R.id.btn_continue);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityLanguagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityLanguagesBinding(root);
    }
}
