/*
 * Hosts three swipeable pages (qibla, compass and map) under a tab strip labelled from string
 * resources. onViewCreated fills a pager adapter in the order the tabs should appear and binds the
 * tab layout to the pager, so tab taps and swipes stay in step.
 */
package app.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.resources.ids.StringIds;
import app.databinding.PrayerTabsBinding;

import islam.compass.qibla.finddirection.Activities.LanguagesActivity;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;

public class PrayerTabsFragment extends Fragment {

    PrayerTabsBinding binding;

    /**
     * Holds pages and titles in two lists that addFragment keeps the same length, so index i gives
     * both a page and its label. getCount follows the list of pages.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        private ArrayList<String> titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<Fragment>();
            this.titles = new ArrayList<String>();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment)(fragments.get(i));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        LanguagesActivity.Companion.applyLocale(getActivity());
        // Built on this fragment's child manager, so the pages live and go with this view.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // The order of the addFragment calls sets the tab order, with the qibla page at index 0.
        adapter.addFragment(new QiblaFragment(), getResources().getString(StringIds.qiblaTab));
        adapter.addFragment(new CompassFragment(), getResources().getString(StringIds.compassTab));
        adapter.addFragment(new QiblaMapFragment(), getResources().getString(StringIds.mapTab));

        binding.viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are built from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
