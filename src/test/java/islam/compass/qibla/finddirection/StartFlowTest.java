/*
 * Drives the app's screens under Robolectric against a local timings server. Each test checks
 * which activity a tap or back press starts, what is written to PrefsHelper and which MainActivity
 * tab fragment is visible. A test follows a flow by reading the next started intent from the
 * activity's shadow and starting that intent through AppHost. Static fields on MainActivity and
 * Splash, and the default Locale, outlive a single test. For that reason setUp clears or saves
 * them, and tearDown restores the locale and stops the server.
 */
package islam.compass.qibla.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import islam.compass.qibla.finddirection.Activities.ExitScreen;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.OnBoardingScreen;
import islam.compass.qibla.finddirection.Activities.Setting;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import timings.TimingsServer;

/** Start, language picker, main screen tabs, exit screen, settings. */
@RunWith(InstallProvidersRunner.class)
public class StartFlowTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private TimingsServer server;
    private PrefsHelper prefs;
    /**
     * Saved because the language test changes the default locale.
     */
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        locale = Locale.getDefault();
        AdsTest.resetAds();
        // These fields are static, so values left by an earlier test are cleared first.
        MainActivity.openTabThreeOnResume = false;
        MainActivity.openTabFourOnResume = false;
        Splash.userLatitude = 0;
        Splash.userLongitude = 0;
        prefs = new PrefsHelper(AppHost.context());
        server = AppHost.startTimingsServer();
        AppHost.prepareDevice();
    }

    @After
    public void tearDown() {
        server.stop();
        Locale.setDefault(locale);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls give successive
     * starts and null once none remain.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * If nothing was started, intent is null and this throws NullPointerException rather than
     * failing an assertion.
     */
    private static void assertStarts(Activity from, Class<?> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * findViewHolderForAdapterPosition only finds laid-out holders, so the list is measured at
     * exactly 1080 by 4000 pixels and laid out first; positions outside that area still give null.
     */
    private static RecyclerView.ViewHolder row(LanguagesActivity a, int position) {
        RecyclerView rv = a.getBinding().rvLanguages;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private MainActivity homeTab() {
        // Starts MainActivity directly, passing the FiqSetting extra that the tab test also uses.
        Intent intent = new Intent(AppHost.context(), MainActivity.class).putExtra("FiqSetting", true);
        return (MainActivity) AppHost.start(intent);
    }

    @Test
    public void firstRunGoesThroughLanguagesAndOnBoardingToMain() {
        // With NotFirstTime unset, Splash must finish and start the language picker once settle
        // has let its hand-off run.
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppHost.settle(300);
        assertTrue(splash.isFinishing());
        Intent intent = next(splash);
        assertEquals(LanguagesActivity.class.getName(), intent.getComponent().getClassName());
        LanguagesActivity languages = (LanguagesActivity) AppHost.start(intent);
        // Row 1 saves "ar"; on a first run Continue leads to onboarding, not MainActivity.
        row(languages, 1).itemView.performClick();
        languages.getBinding().btnContinue.performClick();
        assertTrue(languages.isFinishing());
        Activity boarding = AppHost.start(next(languages));
        assertTrue(boarding instanceof OnBoardingScreen);
        // Choosing a language does not set NotFirstTime; only the onboarding Continue does.
        assertFalse(prefs.getBooleanPref("NotFirstTime"));
        boarding.findViewById(R.id.btn_continue).performClick();
        assertStarts(boarding, MainActivity.class);
        assertTrue(prefs.getBooleanPref("NotFirstTime"));
        assertEquals("ar", prefs.getStringOrEmpty("language"));
    }

    @Test
    public void returningUserGoesStraightToMainWithQiblaOfSavedPlace() {
        // A saved NotFirstTime sends Splash straight to MainActivity, with qiblaDirection
        // reflecting these saved lat and lng strings.
        prefs.putBooleanPref("NotFirstTime", true);
        prefs.putStringPref("lat", "51.5074");
        prefs.putStringPref("lng", "-0.1278");
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppHost.settle(300);
        assertStarts(splash, MainActivity.class);
        // Published qibla bearings: London 119.0, New York 58.5, Sydney 277.5 degrees.
        assertEquals(119.0, Splash.qiblaDirection, 0.3);
        // qiblaBearing takes latitude then longitude, south and west negative, as the New York and
        // Sydney calls show.
        assertEquals(58.5, Splash.qiblaBearing(40.7128, -74.0060), 0.3);
        assertEquals(277.5, Splash.qiblaBearing(-33.8688, 151.2093), 0.3);
    }

    @Test
    public void languagePickerMarksAndSavesTheTappedRowAndAppliesItsLocale() {
        prefs.putBooleanPref("NotFirstTime", true);
        LanguagesActivity languages = (LanguagesActivity) AppHost.start(new Intent(AppHost.context(), LanguagesActivity.class));
        assertEquals(31, languages.getBinding().rvLanguages.getAdapter().getItemCount());
        // Tapping saves the code and position at once, before Continue; only row 2 may then show
        // the check mark.
        row(languages, 2).itemView.performClick();
        assertEquals("az", prefs.getStringOrEmpty("language"));
        assertEquals(2, prefs.getLanguagePosition());
        for (int i = 0; i < 5; i++) {
            View check = row(languages, i).itemView.findViewById(R.id.language_check);
            assertEquals("row " + i, i == 2 ? View.VISIBLE : View.GONE, check.getVisibility());
        }
        // NotFirstTime is saved, so Continue skips onboarding.
        languages.getBinding().btnContinue.performClick();
        assertStarts(languages, MainActivity.class);

        // A Setting created afterwards must use az both as the default Locale and in its
        // resources.
        Activity setting = AppHost.start(new Intent(AppHost.context(), Setting.class));
        assertEquals("az", Locale.getDefault().getLanguage());
        assertEquals("az", setting.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void tabsShowOneFragmentBackGoesHomeThenExitScreenWhoseShortcutsPickTabs() {
        // A controller keeps this MainActivity so that it can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHost.context(), MainActivity.class).putExtra("FiqSetting", true)).setup();
        AppHost.settle(300);
        MainActivity main = controller.get();
        int[] tabs = {R.id.action_compass, R.id.action_nearby, R.id.action_about, R.id.action_eve, R.id.action_audio};
        for (int t = tabs.length - 1; t >= 0; t--) {
            MainActivity.bottomNav.setSelectedItemId(tabs[t]);
            AppHost.settle(50);
            assertOnlyShown(main, t);
        }
        MainActivity.bottomNav.setSelectedItemId(R.id.action_eve);
        // Back on a non-home tab returns to home without starting anything; a second back on home
        // starts ExitScreen.
        main.onBackPressed();
        AppHost.settle(50);
        assertEquals(R.id.action_compass, MainActivity.bottomNav.getSelectedItemId());
        assertOnlyShown(main, 0);
        assertNull(next(main));
        main.onBackPressed();
        ExitScreen exit = (ExitScreen) AppHost.start(next(main));

        // The pause and resume stand for coming back from ExitScreen: tab_four_button must make
        // MainActivity select action_eve, index 3 (tag "4"), and clear openTabFourOnResume.
        exit.findViewById(R.id.tab_four_button).performClick();
        assertTrue(exit.isFinishing());
        controller.pause().resume();
        AppHost.settle(50);
        assertEquals(R.id.action_eve, MainActivity.bottomNav.getSelectedItemId());
        assertOnlyShown(main, 3);
        assertFalse(MainActivity.openTabFourOnResume);

        exit = (ExitScreen) AppHost.start(new Intent(AppHost.context(), ExitScreen.class));
        exit.findViewById(R.id.tab_three_button).performClick();
        assertTrue(exit.isFinishing());
        controller.pause().resume();
        AppHost.settle(50);
        assertEquals(R.id.action_about, MainActivity.bottomNav.getSelectedItemId());
        assertOnlyShown(main, 2);
    }

    /** Tab index 0..4 (home, qibla, prayers, duas, names) are the fragments tagged "1","2","3","4","5". */
    private static void assertOnlyShown(MainActivity main, int tab) {
        FragmentManager fm = main.getSupportFragmentManager();
        String[] tags = {"1", "2", "3", "4", "5"};
        for (int i = 0; i < tags.length; i++) {
            // A missing fragment makes isHidden throw; for tab 2 the hidden flags for tags 1 to 5
            // are true, true, false, true, true.
            assertEquals("tab " + i + " hidden", i != tab, fm.findFragmentByTag(tags[i]).isHidden());
        }
    }

    @Test
    public void exitScreenRatingCancelAndExit() {
        ExitScreen exit = (ExitScreen) AppHost.start(new Intent(AppHost.context(), ExitScreen.class));
        RatingBar rating = exit.findViewById(R.id.rating_bar);
        // 4 stars opens the Play Store page and 3 stars an email chooser; neither finishes the
        // screen.
        rating.setRating(4f);
        Intent store = next(exit);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + exit.getPackageName(), store.getDataString());
        rating.setRating(3f);
        Intent chooser = next(exit);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SENDTO intent sits inside the chooser's EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.cancel_button).performClick();
        assertTrue(exit.isFinishing());
        exit = (ExitScreen) AppHost.start(new Intent(AppHost.context(), ExitScreen.class));
        exit.findViewById(R.id.exit_button).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void homeSettingsButtonOpensSettingWhoseRowsWork() {
        MainActivity main = homeTab();
        main.findViewById(R.id.settings_button).performClick();
        Setting setting = (Setting) AppHost.start(next(main));
        // Setting stays open while the language picker starts; only its back button finishes it.
        setting.findViewById(R.id.language_row).performClick();
        assertStarts(setting, LanguagesActivity.class);
        assertFalse(setting.isFinishing());
        setting.findViewById(R.id.back_button).performClick();
        assertTrue(setting.isFinishing());
    }
}
