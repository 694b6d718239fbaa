/*
 * Inflates the prayer tabs layout and keeps its root with the TabLayout and the ViewPager, each
 * found by id once when the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/prayer_tabs.xml: its root and the views the code uses. */
public final class PrayerTabsBinding {

    private final View rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private PrayerTabsBinding(View rootView) {
        this.rootView = rootView;
        // A missing id leaves the field null, and the two views are not linked to each other here.
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    public View getRoot() {
        return rootView;
    }

    public static PrayerTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrayerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true this calls parent.addView, so a null parent throws
        // NullPointerException; otherwise the root stays detached.
        View root = inflater.inflate(R.layout.prayer_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PrayerTabsBinding(root);
    }
}
