package app.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.resources.ids.StringIds;
import app.databinding.PrayerTabsBinding;

import islam.compass.qibla.finddirection.Classes.AppUtils;

import java.util.ArrayList;

import p1.l_2;

/**
 * Hosts the Qibla, Compass and Map tabs in a ViewPager.
 */
public class PrayerTabsFragment extends Fragment {

    PrayerTabsBinding binding;

    /**
     * Keeps fragments and titles in parallel lists. Index i in one list always pairs with index i
     * in the other.
     */
    public static class TabPagerAdapter extends l_2 {

        private ArrayList<Fragment> fragments;
        private ArrayList<String> titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<Fragment>();
            this.titles = new ArrayList<String>();
        }

        @Override
        public int c() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence e(int i) {
            return titles.get(i);
        }

        @Override
        public Fragment p(int i) {
            return (Fragment)(fragments.get(i));
        }
    }
    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = PrayerTabsBinding.inflate(inflater, container, false);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setup(k());
        // Built on the activity's support FragmentManager rather than this fragment's child
        // manager.
        TabPagerAdapter adapter = new TabPagerAdapter(k().getSupportFragmentManager());
        // The order of addFragment calls sets the tab order.
        adapter.addFragment(new QiblaFragment(), M().getString(StringIds.qiblaTab));
        adapter.addFragment(new CompassFragment(), M().getString(StringIds.compassTab));
        adapter.addFragment(new QiblaMapFragment(), M().getString(StringIds.mapTab));

        binding.viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are created from the adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
