/*
 * Checks prayer times, the qibla, compass and map tabs, the prayers tab and the alarm receiver
 * against a local timings server started before each test and stopped after it. Expected times
 * come straight from that server's JSON, turned into the app's 12-hour text by to12, while
 * cacheTimes seeds the preferences the app falls back on when fetching fails. alarms collects
 * AlarmManager's scheduled alarms by request code, and currentPrayer gives the card that should be
 * highlighted for an hour. Launch and tab lookup come from HomeTest's shared helpers.
 */
package islam.compass.qibla.finddirection;

import static islam.compass.qibla.finddirection.HomeTest.launch;
import static islam.compass.qibla.finddirection.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.audio.PrayerTabsFragment;
import app.audio.QiblaFragment2;
import app.audio.QiblaMapFragment;
import app.resources.ids.StringIds;
import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import islam.compass.qibla.finddirection.Classes.showNotification;
import resources.ViewIds;
import timings.TimingsServer;
import y5.c_2;

/** Prayer times on home, the qibla / compass / map tabs, the prayers tab, the alarm. */
@RunWith(InstallProvidersRunner.class)
public class PrayerTest {
    /**
     * Parallel arrays in prayer order: the server's timing keys, the home card ids, the time text
     * ids and the preference keys of the cached times; index i is the same prayer in each.
     */
    static final String[] KEYS = {"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};
    static final int[] CARDS = {R.id.fajr_card, R.id.duhur_card, R.id.asr_card, R.id.maghrib_card, R.id.isha_card};
    static final int[] TIMES = {R.id.fajr_time_text, R.id.duhur_time_text, R.id.asr_time_text, R.id.maghrib_time_text, R.id.isha_time_text};
    static final String[] CACHE = {"fajr", "duhur", "asr", "maghrib", "isha"};
    static final int HIGHLIGHT = Color.parseColor("#00d1ff");
    TimingsServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startTimingsServer();
    }

    @After
    public void stopServer() {
        // JUnit runs this even after a failing test, so each server is stopped before the next
        // @Before starts another.
        server.stop();
    }

    /** The stand-in's answer for Karachi, as the app asks for it by default (school 0). */
    JSONObject standIn() throws Exception {
        // Karachi with method 3 and school 0 is the query the app sends by default, so this is the
        // answer it received; only the data object is returned.
        URL url = new URL(server.baseUrl() + "/v1/timingsByCity?city=Karachi&country=Pakistan&method=3&school=0");
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    static String to12(String hhmm) {
        // Takes the hour from the first two characters and keeps the minutes after the colon:
        // 13:05 becomes 01:05 PM, 00:30 becomes 12:30 AM and 12:15 becomes 12:15 PM.
        int h = Integer.parseInt(hhmm.substring(0, 2));
        return String.format("%02d:%s %s", h % 12 == 0 ? 12 : h % 12, hhmm.substring(3), h < 12 ? "AM" : "PM");
    }

    /** The app's hour-window rule: the card of the next prayer by whole hours, Fajr after Isha's hour. */
    static int currentPrayer(int now, int[] hours) {
        // Hours at or before Fajr's hour, or past Isha's, mark Fajr; otherwise the first prayer
        // whose hour is not below now wins. With hours 5, 12, 15, 18, 20, now 13 gives 2 (Asr),
        // now 12 gives 1 and now 21 gives 0. The loop always stops, since by then now is at most
        // hours[4].
        if (now <= hours[0] || now > hours[4]) return 0;
        int i = 1;
        while (now > hours[i]) i++;
        return i;
    }

    static int highlighted(View home) {
        int found = -1;
        for (int i = 0; i < 5; i++) {
            // Cards are told apart by background colour alone; a second card in the highlight
            // colour fails the test, and -1 means no card is marked.
            if (((CardView) home.findViewById(CARDS[i])).getCardBackgroundColor().getDefaultColor() == HIGHLIGHT) {
                assertEquals("only one card is marked", -1, found);
                found = i;
            }
        }
        return found;
    }

    /** Scheduled alarms by request code, each checked to repeat daily from a wake-up time within a day. */
    static Map<Integer, Calendar> alarms(Context context) {
        Map<Integer, Calendar> byCode = new TreeMap<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // Each alarm must fire between a minute ago and one day plus an hour from now, that
            // is, at the next occurrence of a time of day.
            long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
            assertTrue(ahead > -60_000 && ahead <= AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR);
            // The PendingIntent's request code must match the requestCode extra it carries, since
            // the receiver reads the extra. The TreeMap keeps codes sorted, and a repeated code
            // would replace the earlier alarm.
            int code = shadowOf(alarm.operation).getRequestCode();
            assertEquals(code, shadowOf(alarm.operation).getSavedIntent().getIntExtra("requestCode", 0));
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            byCode.put(code, at);
        }
        return byCode;
    }

    static String hhmm(Calendar at) {
        // Hour and minute are read in the default time zone, the one Calendar.getInstance uses.
        return String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    }

    static void cacheTimes(PrefsHelper prefs, String... twelveHour) {
        // Needs at least five times in prayer order; the Hijri day, month and year are stored too,
        // because the prayers tab shows them as one date line.
        for (int i = 0; i < 5; i++) prefs.putStringPref(CACHE[i], twelveHour[i]);
        prefs.putStringPref("day", "07");
        prefs.putStringPref("mon", "رجب");
        prefs.putStringPref("year", "1447");
    }

    @Test
    public void homeShowsTodaysTimesIn12HoursMarksCurrentCachesAndSchedulesAlarms() throws Exception {
        // The hour is read on both sides of the launch because it can change during the launch;
        // the marked card may fit either hour.
        int hourBefore = LocalTime.now().getHour();
        MainActivity activity = launch(true);
        int hourAfter = LocalTime.now().getHour();
        JSONObject answer = standIn();
        View home = tab(activity, "1");
        PrefsHelper prefs = new PrefsHelper(activity);
        Map<Integer, Calendar> alarms = alarms(activity);
        assertEquals(5, alarms.size());
        int[] hours = new int[5];
        for (int i = 0; i < 5; i++) {
            String time24 = answer.getJSONObject("timings").getString(KEYS[i]);
            hours[i] = Integer.parseInt(time24.substring(0, 2));
            assertEquals(to12(time24), ((TextView) home.findViewById(TIMES[i])).getText().toString());
            assertEquals(to12(time24), prefs.getStringPref(CACHE[i], ""));
            // Request codes 1001 to 1005 are the five prayers in order, each alarm set at the
            // server's own 24-hour time for that prayer.
            assertEquals(KEYS[i], time24, hhmm(alarms.get(1001 + i)));
        }
        int marked = highlighted(home);
        assertTrue(marked == currentPrayer(hourBefore, hours) || marked == currentPrayer(hourAfter, hours));
        // The answer's Hijri date must be cached as separate preferences for the day, the Arabic
        // month name and the year.
        JSONObject hijri = answer.getJSONObject("date").getJSONObject("hijri");
        assertEquals(hijri.getString("day"), prefs.getStringPref("day", ""));
        assertEquals(hijri.getJSONObject("month").getString("ar"), prefs.getStringPref("mon", ""));
        assertEquals(hijri.getString("year"), prefs.getStringPref("year", ""));
    }

    @Test
    public void offlineHomeAndPrayersTabShowCachedTimes() throws Exception {
        String[] cached = {"05:02 AM", "12:31 PM", "03:58 PM", "06:44 PM", "08:01 PM"};
        cacheTimes(new PrefsHelper(AppHost.context()), cached);
        ConnectivityManager cm = (ConnectivityManager) AppHost.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the launch must fall back to the cached times.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launch(true);
        // Selecting this bottom-nav item creates the fragment tagged 3, the prayers tab, which is
        // then read beside the home tab tagged 1.
        MainActivity.bottomNav.setSelectedItemId(ViewIds.action_about);
        AppHost.settle(50);
        for (int i = 0; i < 5; i++) {
            assertEquals(cached[i], ((TextView) tab(activity, "1").findViewById(TIMES[i])).getText().toString());
            assertEquals(cached[i], ((TextView) tab(activity, "3").findViewById(TIMES[i])).getText().toString());
        }
        // The prayers tab joins the cached day, month and year with single spaces.
        assertEquals("07 رجب 1447", ((TextView) tab(activity, "3").findViewById(R.id.date_text)).getText().toString());
    }

    @Test
    public void failedFetchShowsCachedTimesAndMarksByAfternoonShiftedHours() throws Exception {
        PrefsHelper prefs = new PrefsHelper(AppHost.context());
        // Pointing the server preference at a missing path makes the fetch fail while the network
        // stays up.
        prefs.putStringPref("timingsServer", server.baseUrl() + "/missing");
        String[] cached = {"05:02 AM", "12:31 PM", "03:58 PM", "06:44 PM", "08:01 PM"};
        cacheTimes(prefs, cached);
        int hourBefore = LocalTime.now().getHour();
        MainActivity activity = launch(true);
        int hourAfter = LocalTime.now().getHour();
        View home = tab(activity, "1");
        for (int i = 0; i < 5; i++) assertEquals(cached[i], ((TextView) home.findViewById(TIMES[i])).getText().toString());
        // Whole hours of the cached times on a 24-hour clock: 03:58 PM is hour 15, 06:44 PM is 18
        // and 08:01 PM is 20.
        int[] hours = {5, 12, 15, 18, 20};
        int marked = highlighted(home);
        assertTrue(marked == currentPrayer(hourBefore, hours) || marked == currentPrayer(hourAfter, hours));
        // A failed fetch schedules no alarms, even with cached times on screen.
        assertTrue(alarms(activity).isEmpty());
    }

    @Test
    public void timesAreOnTheCitysOwnClockAndAFailedRefetchKeepsTheCachedTimes() throws Exception {
        // Kuala Lumpur keeps UTC+8, 73 minutes ahead of its sun time (longitude / 15 hours).
        double lng = 101.6869;
        MainActivity activity = launch(true, 3.139, lng);
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) shown[i] = ((TextView) tab(activity, "1").findViewById(TIMES[i])).getText().toString();
        LocalTime dhuhr = LocalTime.parse(shown[1], DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        // b is the day of the year less 81, turned into an angle over a 365-day year; the equation
        // of time built from it is in minutes.
        double b = Math.toRadians(360.0 / 365 * (LocalDate.now(ZoneId.of("Asia/Kuala_Lumpur")).getDayOfYear() - 81));
        double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        // Solar noon in minutes on the city's UTC+8 clock: 720, plus the gap between the zone and
        // longitude / 15 hours, less the equation of time. On day 81, b is 0 and the equation
        // gives -7.53, so about 801 minutes, 13:21, is expected, within 3 minutes.
        double expected = 12 * 60 + (8 - lng / 15) * 60 - equationOfTime;
        assertEquals(shown[1], expected, dhuhr.getHour() * 60 + dhuhr.getMinute(), 3);

        // The same city picked again while the server fails: the cached times stay as they were.
        PrefsHelper prefs = new PrefsHelper(activity);
        prefs.putStringPref("timingsServer", server.baseUrl() + "/missing");
        TextView location = tab(activity, "1").findViewById(R.id.location_name);
        location.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.city_input)).setText("Kuala Lumpur,Malaysia");
        dialog.findViewById(R.id.ok_btn).performClick();
        // Confirming the city starts a new MainActivity, which is then run.
        MainActivity again = (MainActivity) AppHost.start(shadowOf(activity).getNextStartedActivity());
        View overlay = tab(again, "1").findViewById(R.id.progress_overlay);
        // The progress overlay goes away once the refetch ends; waiting up to 8000 ms for that
        // keeps the checks from running before the failure is handled.
        HomeTest.settleUntil(() -> overlay.getVisibility() == View.GONE, 8000);
        for (int i = 0; i < 5; i++) {
            assertEquals(shown[i], ((TextView) tab(again, "1").findViewById(TIMES[i])).getText().toString());
            assertEquals(shown[i], prefs.getStringPref(CACHE[i], ""));
        }
    }

    @Test
    public void qiblaCompassAndMapTabsFollowTheDeviceAndShowTheWay() throws Exception {
        MainActivity activity = launch(false);
        View tabs = tab(activity, "2");
        TabLayout tabLayout = tabs.findViewById(R.id.tab_layout);
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        int[] titles = {StringIds.qiblaTab, StringIds.compassTab, StringIds.mapTab};
        assertEquals(3, tabLayout.getTabCount());
        for (int i = 0; i < 3; i++) assertEquals(activity.getString(titles[i]), tabLayout.getTabAt(i).getText().toString());
        PrayerTabsFragment.TabPagerAdapter adapter = (PrayerTabsFragment.TabPagerAdapter) pager.getAdapter();
        View qibla = adapter.getItem(0).requireView();
        View compass = adapter.getItem(1).requireView();

        // A heading 40 degrees off the qibla direction shows the red qibla needle and the plain
        // compass needle.
        AppHost.feedHeading(Splash.qiblaDirection + 40);
        assertEquals(R.drawable.ic_needle_red, HomeTest.image(qibla, R.id.img_needle));
        assertEquals(R.drawable.ic_compass_needle, HomeTest.image(compass, R.id.img_needle));
        // The dial and the compass needle rest at the qibla direction less the heading.
        assertEquals(-40, HomeTest.endAngle(qibla.findViewById(R.id.img_dial)), 0.1);
        assertEquals(-40, HomeTest.endAngle(compass.findViewById(R.id.img_needle)), 0.1);
        // A heading equal to the qibla direction turns the qibla needle green, swaps the dial for
        // its ring image and shows the aligned compass needle.
        AppHost.feedHeading(Splash.qiblaDirection);
        assertEquals(R.drawable.ic_needle_green, HomeTest.image(qibla, R.id.img_needle));
        assertEquals(R.drawable.ring4_red, HomeTest.image(qibla, R.id.img_dial));
        assertEquals(R.drawable.ic_compass_needle_aligned, HomeTest.image(compass, R.id.img_needle));

        // The city picker lists each city once, however often it opens.
        int[] listed = new int[2];
        for (int open = 0; open < 2; open++) {
            qibla.findViewById(R.id.txt_city).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // Equal counts on the first and second opening mean reopening does not add the cities
            // again.
            listed[open] = ((AutoCompleteTextView) picker.findViewById(R.id.autoComplete)).getAdapter().getCount();
            picker.dismiss();
        }
        assertEquals(listed[0], listed[1]);

        // The map's buttons do nothing before the map is ready.
        pager.setCurrentItem(2);
        QiblaMapFragment mapTab = (QiblaMapFragment) adapter.getItem(2);
        mapTab.requireView().findViewById(R.id.my_location_button).performClick();
        mapTab.requireView().findViewById(R.id.zoom_bounds_button).performClick();
        AppHost.settle(100);
        // The map object is read from the private googleMap field by reflection and cast to c_2,
        // whose recorded markers, polylines and camera are then checked.
        Field field = QiblaMapFragment.class.getDeclaredField("googleMap");
        field.setAccessible(true);
        c_2 map = (c_2) field.get(mapTab);
        LatLng kaaba = new LatLng(21.422507, 39.826209), user = new LatLng(Splash.userLatitude, Splash.userLongitude);
        // Markers come Kaaba first, then user; the line runs from the user to the Kaaba, and the
        // camera starts on the user, turned to the qibla direction.
        assertEquals(2, map.getMarkers().size());
        assertLatLng(kaaba, map.getMarkers().get(0).getPosition());
        assertLatLng(user, map.getMarkers().get(1).getPosition());
        assertEquals(1, map.getPolylines().size());
        assertLatLng(user, map.getPolylines().get(0).getPoints().get(0));
        assertLatLng(kaaba, map.getPolylines().get(0).getPoints().get(1));
        CameraPosition camera = map.getCamera();
        assertLatLng(user, camera.target);
        assertEquals(Splash.qiblaDirection, camera.bearing, 0.01);

        AppHost.feedHeading(100);
        // Once the map is ready, the camera bearing follows each heading within half a degree.
        assertEquals(100, map.getCamera().bearing, 0.5);
        mapTab.requireView().findViewById(R.id.my_location_button).performClick();
        assertLatLng(user, map.getCamera().target);
        // The my-location button recentres on the user at zoom 16.
        assertEquals(16, map.getCamera().zoom, 0.01);

        // The map stops turning while the screen is paused, and turns again once it resumes.
        HomeTest.controller.pause();
        AppHost.feedHeading(50);
        assertEquals(100, map.getCamera().bearing, 0.5);
        HomeTest.controller.resume();
        AppHost.feedHeading(50);
        assertEquals(50, map.getCamera().bearing, 0.5);

        // A new view of the tabs screen shows its pages again.
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment tabsScreen = manager.findFragmentByTag("2");
        // Detaching and attaching the fragment destroys and rebuilds its view, so the new pager
        // must be filled again.
        manager.beginTransaction().detach(tabsScreen).commitNow();
        manager.beginTransaction().attach(tabsScreen).commitNow();
        AppHost.settle(100);
        ViewPager newPager = tabsScreen.requireView().findViewById(R.id.view_pager);
        assertTrue(newPager.getChildCount() > 0);
    }

    static void assertLatLng(LatLng expected, LatLng actual) {
        // Coordinates must match within a millionth of a degree on each axis.
        assertEquals(expected.latitude, actual.latitude, 1e-6);
        assertEquals(expected.longitude, actual.longitude, 1e-6);
    }

    @Test
    public void prayersTabShowsTimesCyclesAlertsAndOpensMosquesAndFiqh() throws Exception {
        MainActivity activity = launch(true);
        JSONObject timings = standIn().getJSONObject("timings");
        MainActivity.bottomNav.setSelectedItemId(ViewIds.action_about);
        AppHost.settle(50);
        View prayers = tab(activity, "3");
        int[] icons = {R.id.fajr_icon, R.id.duhur_icon, R.id.asr_icon, R.id.maghrib_icon, R.id.esha_icon};
        int[] statuses = {R.id.fajr_status, R.id.duhur_status, R.id.asr_status, R.id.maghrib_status, R.id.esha_status};
        // Preference keys of the alert states, in the same prayer order as KEYS.
        String[] prefKeys = {"Fajr", "Duhur", "Asar", "Mag", "Esha"};
        for (int i = 0; i < 5; i++) {
            assertEquals(to12(timings.getString(KEYS[i])), ((TextView) prayers.findViewById(TIMES[i])).getText().toString());
        }
        String[] states = {"Muted", "Off", "On"};
        PrefsHelper prefs = new PrefsHelper(activity);
        // Each tap moves one prayer's alert from On to Muted to Off and back to On. After round r
        // every prayer shows states[r] and stores (r + 1) % 3, so Muted is 1, Off is 2 and On is
        // 0.
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < 5; i++) {
                prayers.findViewById(icons[i]).performClick();
                assertEquals(states[round], ((TextView) prayers.findViewById(statuses[i])).getText().toString());
                assertEquals((round + 1) % 3, prefs.getIntPref(prefKeys[i], -1));
            }
            Map<Integer, Calendar> alarms = alarms(activity);
            // All five prayers share one state at the end of each round: Off leaves no alarms,
            // Muted schedules them under 1006 to 1010 and On under 1001 to 1005, each at the
            // server's time.
            assertEquals(round == 1 ? 0 : 5, alarms.size());
            for (int i = 0; i < 5 && round != 1; i++) {
                int code = (round == 0 ? 1006 : 1001) + i;
                assertEquals(KEYS[i], timings.getString(KEYS[i]), hhmm(alarms.get(code)));
            }
        }

        prayers.findViewById(R.id.nearby_mosques_button).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The geo URI carries the stored place to six decimals and queries for mosques.
        assertEquals("geo:24.860700,67.001100?q=mosques", maps.getDataString());
        // With no place stored yet, the place the app holds now is used.
        activity.getSharedPreferences("Pref", 0).edit().remove("lat").remove("lng").commit();
        prayers.findViewById(R.id.nearby_mosques_button).performClick();
        assertEquals("geo:24.860700,67.001100?q=mosques", shadowOf(activity).getNextStartedActivity().getDataString());

        prayers.findViewById(R.id.fiqh_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // The item order in the dialog is not assumed; Hanafi is found at index 0 or 1.
        int hanafi = "Hanafi".contentEquals(items[0]) ? 0 : 1;
        assertEquals("Hanafi", items[hanafi].toString());
        shadowOf(dialog).clickOnItem(hanafi);
        // The timings server's school 1 is the Hanafi Asr.
        assertEquals(1, prefs.getIntPref("Fiq", -1));
        // The choice is stored as Fiq and also copied into QiblaFragment2.fiqhSchool; then
        // MainActivity is restarted with FiqSetting set while this one finishes.
        assertEquals(1, QiblaFragment2.fiqhSchool);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("FiqSetting", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alarmPostsTheNotificationForItsCodeSilentWhenMuted() {
        Context context = AppHost.context();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver is called directly with the request code an alarm would carry: 1001 is
        // Fajr's code and 1002 is Dhuhr's.
        new showNotification().onReceive(context, new Intent().putExtra("requestCode", 1001));
        Notification on = shadowOf(manager).getNotification(986);
        assertEquals("Fajar Prayer", on.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        new showNotification().onReceive(context, new Intent().putExtra("requestCode", 1002));
        // Every prayer posts under the same id, 986, so each notification replaces the last and
        // only one is ever present.
        assertEquals("Duhur Prayer", shadowOf(manager).getNotification(986).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("NotificationChannelNew", on.getChannelId());
        // The sounding channel plays the bundled notification_sound raw resource, addressed by an
        // android.resource URI built from the package name and the resource id.
        assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound),
                manager.getNotificationChannel(on.getChannelId()).getSound());
        // Tapping the notification opens Splash.
        assertEquals(Splash.class.getName(), shadowOf(on.contentIntent).getSavedIntent().getComponent().getClassName());

        // A muted alarm after one that sounded: its notification must stay silent.
        new showNotification().onReceive(context, new Intent().putExtra("requestCode", 1008));
        Notification muted = shadowOf(manager).getNotification(986);
        assertEquals("Asar Prayer", muted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(manager.getNotificationChannel(muted.getChannelId()).getSound());
        assertEquals(1, shadowOf(manager).size());
    }
}
