/*
 * Wraps layout dua_list. inflate loads it and the private constructor looks up the recycler view
 * once, so callers reach it as a field and reach the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/dua_list.xml: its root and the views the code uses. */
public final class DuaListBinding {

    private final View rootView;
    public final RecyclerView recyclerView;

    private DuaListBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static DuaListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DuaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the layout's own view, and parent only lends its layout
        // params. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dua_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DuaListBinding(root);
    }
}
