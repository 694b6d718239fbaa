/*
 * Robolectric tests of MainActivity's home tab for a returning user. Before each test a fresh
 * timings server is started, and it is stopped after. launch writes the saved place into
 * preferences and Splash's statics, clears cached prayer times and the needle style, prepares the
 * device, builds the activity, and waits until the home tab's fetch ends. The static controller
 * keeps the last launch so a test can recreate it. Tests then turn the device with feedHeading,
 * click views, and check drawables, dialogs, bottom-nav selection and started intents.
 */
package islam.compass.qibla.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.audio.QiblaFragment;
import app.audio.QiblaFragment2;
import app.resources.ids.StringIds;
import islam.compass.qibla.finddirection.Activities.ARcamera;
import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.Setting;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import resources.ViewIds;
import timings.TimingsServer;

/** The home tab (QiblaFragment2) of a returning user whose saved place is Karachi. */
@RunWith(InstallProvidersRunner.class)
public class HomeTest {
    /**
     * Karachi's latitude and longitude, matching the place name the city-picker test expects on
     * screen.
     */
    static final double LAT = 24.8607, LNG = 67.0011;
    TimingsServer server;
    /** The controller of the activity the last launch started. */
    static ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws IOException {
        server = AppHost.startTimingsServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Launches MainActivity as Splash leaves it for a returning user in Karachi, on the home tab or
     * on the qibla / compass / map tab, and waits for the home tab's prayer-times fetch to end.
     */
    static MainActivity launch(boolean homeTab) throws IOException {
        return launch(homeTab, LAT, LNG);
    }

    /** The same for a returning user whose saved place is elsewhere. */
    static MainActivity launch(boolean homeTab, double lat, double lng) throws IOException {
        PrefsHelper prefs = new PrefsHelper(AppHost.context());
        // These preferences and the Splash statics below are what MainActivity reads when Splash
        // has already passed a returning user on.
        prefs.putBooleanPref("NotFirstTime", true);
        prefs.putStringPref("lat", String.valueOf(lat));
        prefs.putStringPref("lng", String.valueOf(lng));
        Splash.userLatitude = lat;
        Splash.userLongitude = lng;
        // The bearing is recomputed from the place so tests can aim the device relative to it.
        Splash.qiblaDirection = (float) Splash.qiblaBearing(lat, lng);
        // These statics outlive a test in the same process, so values from an earlier test are
        // emptied before the next launch.
        QiblaFragment2.fajrTime = QiblaFragment2.duhurTime = QiblaFragment2.asrTime = "";
        QiblaFragment2.maghribTime = QiblaFragment2.ishaTime = QiblaFragment2.cityName = "";
        QiblaFragment2.storedFajr = QiblaFragment2.storedDuhur = QiblaFragment2.storedAsr = "";
        QiblaFragment2.storedMaghrib = QiblaFragment2.storedIsha = "";
        // Style 1 is reset because the style-dialog test leaves style 4 behind.
        QiblaFragment.imageStyle = 1;
        // Both resume flags are cleared so a flag left by an earlier test cannot override the tab
        // the intent asks for.
        MainActivity.openTabThreeOnResume = MainActivity.openTabFourOnResume = false;
        AppHost.prepareDevice();
        Intent intent = new Intent(AppHost.context(), MainActivity.class).putExtra("FiqSetting", homeTab);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        View overlay = tab(activity, "1").findViewById(R.id.progress_overlay);
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stops when the overlay hides, meaning the fetch ended, or as soon as there is no active
        // network. The 8000 ms cap keeps a fetch that never ends from hanging the test.
        settleUntil(() -> overlay.getVisibility() == View.GONE || network.getActiveNetworkInfo() == null, 8000);
        // A short extra settle lets UI updates posted as the overlay hides run.
        AppHost.settle(100);
        return activity;
    }

    /** The view of the tab fragment added under the tag ("1" home ... "5" names audio). */
    static View tab(MainActivity activity, String tag) {
        // findFragmentByTag returns null for an unknown tag, and requireView throws when the
        // fragment has no view yet, so call this only after setup.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    static void settleUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        // At least one 50 ms round always runs, and the time check comes after each round, so the
        // wait can overrun the cap by one round.
        do {
            AppHost.settle(50);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The angle the view's running rotation ends at. */
    static float endAngle(View view) throws ReflectiveOperationException {
        // RotateAnimation exposes no end angle, so its private field is read; the view must have a
        // running RotateAnimation or the read throws.
        Field to = RotateAnimation.class.getDeclaredField("mToDegrees");
        to.setAccessible(true);
        return to.getFloat(view.getAnimation());
    }

    @Test
    public void dialAndArrowFollowCompassAndAlignWithinTwoDegrees() throws Exception {
        View home = tab(launch(true), "1");
        float qibla = Splash.qiblaDirection;

        // Two degrees past the qibla gives the aligned dial image (the _1 variant). The dial turns
        // to minus the heading, and the arrow to -2 relative to it.
        AppHost.feedHeading(qibla + 2);
        assertEquals(R.drawable.qibla_icon_1_1, image(home, R.id.compass_dial));
        assertEquals(R.drawable.arrow_icon_1, image(home, R.id.qibla_arrow));
        assertEquals(-(qibla + 2), endAngle(home.findViewById(R.id.compass_dial)), 0.1);
        assertEquals(-2, endAngle(home.findViewById(R.id.qibla_arrow)), 0.1);

        // At 3 degrees the plain dial image returns, so the aligned band ends between 2 and 3
        // degrees.
        AppHost.feedHeading(qibla + 3);
        assertEquals(R.drawable.qibla_icon_1, image(home, R.id.compass_dial));
        assertEquals(R.drawable.arrow_icon_1, image(home, R.id.qibla_arrow));
        assertEquals(-3, endAngle(home.findViewById(R.id.qibla_arrow)), 0.1);

        // At -2 the dial is still aligned, so the band is the same on both sides.
        AppHost.feedHeading(qibla - 2);
        assertEquals(R.drawable.qibla_icon_1_1, image(home, R.id.compass_dial));

        // Headings just past north still count against a qibla just short of it.
        Splash.qiblaDirection = 359.4f;
        // 1 is 1.6 degrees past 359.4 when measured across north, so it is aligned.
        AppHost.feedHeading(1);
        assertEquals(R.drawable.qibla_icon_1_1, image(home, R.id.compass_dial));
    }

    @Test
    public void recreatedActivityHoldsEachTabOnce() throws IOException {
        launch(true);
        // recreate destroys and rebuilds the activity; exactly five fragments means the restored
        // tabs are reused rather than added again beside new ones.
        controller.recreate();
        AppHost.settle(100);
        assertEquals(5, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void styleDialogSelectsNeedleStyle() throws IOException {
        View home = tab(launch(true), "1");
        home.findViewById(R.id.style_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with the current style, card 1, highlighted.
        assertEquals(R.drawable.style_selected_background,
                shadowOf(dialog.findViewById(R.id.style_card_1).getBackground()).getCreatedFromResId());

        // Card 4 closes the dialog and sets style 4, whose images are numbered 7, so card numbers
        // and image numbers differ.
        dialog.findViewById(R.id.style_card_4).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, QiblaFragment.imageStyle);
        assertEquals(R.drawable.qibla_icon_7, image(home, R.id.compass_dial));
        assertEquals(R.drawable.arrow_icon_7, image(home, R.id.qibla_arrow));

        // Aimed straight at the qibla, the dial switches to style 4's aligned _1 image while the
        // arrow image stays the same.
        AppHost.feedHeading(Splash.qiblaDirection);
        assertEquals(R.drawable.qibla_icon_7_1, image(home, R.id.compass_dial));
        assertEquals(R.drawable.arrow_icon_7, image(home, R.id.qibla_arrow));
    }

    @Test
    public void cityPickerNeedsNameThenSavesPlaceAndRestarts() throws Exception {
        MainActivity activity = launch(true);
        TextView location = tab(activity, "1").findViewById(R.id.location_name);
        assertEquals("Karachi", location.getText().toString());
        location.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.city_input);
        View ok = dialog.findViewById(R.id.ok_btn);

        // An empty name only shows a toast: the dialog stays open and nothing restarts.
        input.setText("");
        ok.performClick();
        assertEquals(activity.getString(StringIds.enter_city_name), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A city,country input is resolved by the geocoder set up for tests, and the place is
        // saved both to Splash's statics and to preferences.
        input.setText("Cairo,Egypt");
        ok.performClick();
        assertEquals(30.0444, Splash.userLatitude, 1e-9);
        assertEquals(31.2357, Splash.userLongitude, 1e-9);
        PrefsHelper prefs = new PrefsHelper(activity);
        assertEquals(30.0444, Double.parseDouble(prefs.getStringPref("lat", "")), 1e-9);
        assertEquals(31.2357, Double.parseDouble(prefs.getStringPref("lng", "")), 1e-9);
        // Great-circle initial bearing from Cairo towards the Kaaba (about 136 degrees).
        double p1 = Math.toRadians(30.0444), p2 = Math.toRadians(21.422507), dl = Math.toRadians(39.826209 - 31.2357);
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(p2),
                Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl)));
        assertEquals((bearing + 360) % 360, Splash.qiblaDirection, 0.01);
        // Saving restarts MainActivity and finishes this one, so the app starts over with the new
        // place.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardsSwitchTabsAndButtonsOpenSettingsAndArBehindTheGate() throws IOException {
        MainActivity activity = launch(true);
        View home = tab(activity, "1");
        // Each card and its matching button select the same bottom-nav item and must unhide the
        // tab fragment with the paired tag.
        int[][] clicks = {{R.id.qibla_card, ViewIds.action_nearby}, {R.id.prayers_card, ViewIds.action_about},
                {R.id.quran_card, ViewIds.action_eve}, {R.id.qibla_button, ViewIds.action_nearby},
                {R.id.prayers_button, ViewIds.action_about}, {R.id.quran_button, ViewIds.action_eve}};
        String[] tags = {"2", "3", "4", "2", "3", "4"};
        for (int i = 0; i < clicks.length; i++) {
            home.findViewById(clicks[i][0]).performClick();
            AppHost.settle(50);
            // bottomNav is a static field on MainActivity, so it reflects the activity built last.
            assertEquals(clicks[i][1], MainActivity.bottomNav.getSelectedItemId());
            assertFalse(activity.getSupportFragmentManager().findFragmentByTag(tags[i]).isHidden());
        }

        home.findViewById(R.id.settings_button).performClick();
        // Settings opens as a separate activity, not as a tab.
        assertEquals(Setting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Past the gate's count an interstitial is shown first; either way the AR screen follows.
        for (long i = 0; i <= RemoteAdConfig.getInstance().getAdsClickCounter() + 1; i++) {
            home.findViewById(R.id.ar_camera_button).performClick();
            AppHost.settle(100);
            // Every click must start ARcamera; reading the intent consumes it, so each click is
            // checked on its own.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ARcamera.class.getName(), next.getComponent().getClassName());
        }
    }
}
