/*
 * Hosts the app's five main screens as fragments in one container and switches between them with a
 * bottom navigation bar. All five are added once in onCreate and switched by hide/show, so each
 * keeps its state. The "FiqSetting" intent extra selects the starting tab: compass when true,
 * nearby otherwise. Static fields are shared with other code: isSecondTab tracks whether the
 * nearby tab is showing, the two open-on-resume flags ask onResume to jump to a tab, and items
 * holds a shuffled list of 15 LocationItems. Back from the compass tab opens ExitScreen; from any
 * other tab it returns to compass.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ActivityMainBinding;

import app.audio.AudioFragment;
import app.audio.DuaListFragment;
import app.audio.PrayerSettingsFragment;
import app.audio.PrayerTabsFragment;
import app.audio.QiblaFragment2;

import islam.compass.qibla.finddirection.Ads.BannerAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.LocationItem;

import java.util.ArrayList;
import java.util.Collections;

import app.resources.ids.StringIds;
import resources.ViewIds;

public class MainActivity extends AppCompatActivity  {
    /**
     * Set true only while the nearby tab is selected; every other branch of the listener resets it
     * to false.
     */
    public static boolean isSecondTab = false;
    /**
     * Each of these flags is consumed once in onResume: it is cleared, then the matching tab is
     * selected.
     */
    public static boolean openTabThreeOnResume = false;
    public static boolean openTabFourOnResume = false;

    /**
     * Static, so it refers to the bar of the most recently created MainActivity.
     */
    public static BottomNavigationView bottomNav;
    /**
     * Static, so it outlives this activity; populateItems clears it before refilling.
     */
    public static ArrayList items = new ArrayList<>();

    ActivityMainBinding binding;
    /**
     * The fragment now visible; the listener hides it before showing the newly chosen one.
     */
    Fragment currentFragment;
    QiblaFragment2 firstFragment = new QiblaFragment2();
    PrayerTabsFragment secondFragment = new PrayerTabsFragment();
    PrayerSettingsFragment thirdFragment = new PrayerSettingsFragment();
    AudioFragment fifthFragment = new AudioFragment();
    DuaListFragment fourthFragment = new DuaListFragment();


    private boolean fiqSetting = false;

    /**
     * Fills items with the 15 location entries from string resources in the current locale and
     * then shuffles them, so their order differs on each creation.
     */
    private void populateItems() {
        items.clear();
        items.add(new LocationItem(getString(StringIds.location_1_title), getString(StringIds.location_1_subtitle), getString(StringIds.location_1_description)));
        items.add(new LocationItem(getString(StringIds.location_2_title), getString(StringIds.location_2_subtitle), getString(StringIds.location_2_description)));
        items.add(new LocationItem(getString(StringIds.location_3_title), getString(StringIds.location_3_subtitle), getString(StringIds.location_3_description)));
        items.add(new LocationItem(getString(StringIds.location_4_title), getString(StringIds.location_4_subtitle), getString(StringIds.location_4_description)));
        items.add(new LocationItem(getString(StringIds.location_5_title), getString(StringIds.location_5_subtitle), getString(StringIds.location_5_description)));
        items.add(new LocationItem(getString(StringIds.location_6_title), getString(StringIds.location_6_subtitle), getString(StringIds.location_6_description)));
        items.add(new LocationItem(getString(StringIds.location_7_title), getString(StringIds.location_7_subtitle), getString(StringIds.location_7_description)));
        items.add(new LocationItem(getString(StringIds.location_8_title), getString(StringIds.location_8_subtitle), getString(StringIds.location_8_description)));
        items.add(new LocationItem(getString(StringIds.location_9_title), getString(StringIds.location_9_subtitle), getString(StringIds.location_9_description)));
        items.add(new LocationItem(getString(StringIds.location_10_title), getString(StringIds.location_10_subtitle), getString(StringIds.location_10_description)));
        items.add(new LocationItem(getString(StringIds.location_11_title), getString(StringIds.location_11_subtitle), getString(StringIds.location_11_description)));
        items.add(new LocationItem(getString(StringIds.location_12_title), getString(StringIds.location_12_subtitle), getString(StringIds.location_12_description)));
        items.add(new LocationItem(getString(StringIds.location_13_title), getString(StringIds.location_13_subtitle), getString(StringIds.location_13_description)));
        items.add(new LocationItem(getString(StringIds.location_14_title), getString(StringIds.location_14_subtitle), getString(StringIds.location_14_description)));
        items.add(new LocationItem(getString(StringIds.location_15_title), getString(StringIds.location_15_subtitle), getString(StringIds.location_15_description)));
        Collections.shuffle(items);
    }

    /**
     * Does not call super, so back never closes this activity directly; from the compass tab
     * ExitScreen is opened instead.
     */
    @Override
    public void onBackPressed() {
        if (bottomNav.getSelectedItemId() == ViewIds.action_compass) {
            startActivity(new Intent(MainActivity.this, ExitScreen.class));
        } else {
            bottomNav.setSelectedItemId(ViewIds.action_compass);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are added anew below, so none is restored from a saved state.
        super.onCreate(null);

        // Applied before inflating and before populateItems so both the layout and the location
        // strings use the chosen language.
        LanguagesActivity.Companion.applyLocale(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        bottomNav = findViewById(ViewIds.bottom_nav);
        BannerAdManager.getInstance().showBanner(
                this,
                true,
                RemoteAdConfig.getInstance().isBannerCollapsable(),
                RemoteAdConfig.getInstance().getBannerId()
        );


        // Defaults to false, so a plain launch opens on the nearby tab.
        fiqSetting = getIntent().getBooleanExtra("FiqSetting", false);
        populateItems();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Each fragment is added once, under tags "5" down to "1". In each branch only the
        // starting tab's fragment skips hide(...). currentFragment must point at that fragment,
        // because the listener passes it to hide(...) on the next switch.
        if (fiqSetting) {
            fragmentManager.beginTransaction().add(ViewIds.frag_container, fifthFragment, "5").hide(fifthFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, fourthFragment, "4").hide(fourthFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, thirdFragment, "3").hide(thirdFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, secondFragment, "2").hide(secondFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, firstFragment, "1").commit();
            currentFragment = firstFragment;
            isSecondTab = false;
            // This selection happens before the listener is registered, so none of its side
            // effects run here, which is why currentFragment and isSecondTab are set by hand in
            // each branch.
            bottomNav.setSelectedItemId(ViewIds.action_compass);
        } else {
            fragmentManager.beginTransaction().add(ViewIds.frag_container, fifthFragment, "5").hide(fifthFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, fourthFragment, "4").hide(fourthFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, thirdFragment, "3").hide(thirdFragment).commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, secondFragment, "2").commit();
            fragmentManager.beginTransaction().add(ViewIds.frag_container, firstFragment, "1").hide(firstFragment).commit();
            currentFragment = secondFragment;
            isSecondTab = true;
            bottomNav.setSelectedItemId(ViewIds.action_nearby);
        }

        // Each branch shows its fragment only if it is not already current, and always updates
        // isSecondTab.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == ViewIds.action_compass) {
                    isSecondTab = false;
                    // The audio player is reset on every tab except the audio tab itself, so
                    // leaving that tab stops its playback state.
                    fifthFragment.resetPlayer();
                    // Runs on every compass selection, even when compass is already current.
                    firstFragment.updateQiblaIcons();
                    if (currentFragment != firstFragment) {
                        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(firstFragment).commit();
                        currentFragment = firstFragment;
                    }
                } else if (menuItem.getItemId() == ViewIds.action_nearby) {
                    isSecondTab = true;
                    fifthFragment.resetPlayer();
                    if (currentFragment != secondFragment) {
                        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(secondFragment).commit();
                        currentFragment = secondFragment;
                    }
                } else if (menuItem.getItemId() == ViewIds.action_about) {
                    // Prayer times are refreshed each time this tab is chosen, before the fragment
                    // is shown.
                    thirdFragment.refreshTimes();
                    fifthFragment.resetPlayer();
                    isSecondTab = false;
                    if (currentFragment != thirdFragment) {
                        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(thirdFragment).commit();
                        currentFragment = thirdFragment;
                    }
                } else if (menuItem.getItemId() == ViewIds.action_audio) {
                    isSecondTab = false;
                    if (currentFragment != fifthFragment) {
                        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fifthFragment).commit();
                        currentFragment = fifthFragment;
                    }
                } else if (menuItem.getItemId() == ViewIds.action_eve) {
                    isSecondTab = false;
                    fifthFragment.resetPlayer();
                    if (currentFragment != fourthFragment) {
                        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fourthFragment).commit();
                        currentFragment = fourthFragment;
                    }
                }
                // Returning true lets the bar mark the tapped item as selected, including for ids
                // matched by no branch.
                return true;
            }
        });
    }


    /**
     * setSelectedItemId here goes through the listener, so the usual fragment switch and side
     * effects apply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (openTabThreeOnResume) {
            openTabThreeOnResume = false;
            bottomNav.setSelectedItemId(ViewIds.action_about);
        }
        // If both flags are set, tab three is selected first and then tab four, so the eve tab
        // ends up showing.
        if (openTabFourOnResume) {
            openTabFourOnResume = false;
            bottomNav.setSelectedItemId(ViewIds.action_eve);
        }
    }
}
