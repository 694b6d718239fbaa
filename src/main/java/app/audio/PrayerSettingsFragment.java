/*
 * Shows the day's five prayer times with the Hijri date and city, and lets the user cycle each
 * prayer's alert through On, Muted and Off. refreshTimes picks the source: the static fields of
 * QiblaFragment2 when a network is connected, or values kept in PrefsHelper otherwise. Each icon
 * tap moves that prayer's state from 0 to 1 to 2 and back to 0, saves it under a preference key,
 * and cancels or schedules a daily repeating broadcast to showNotification through the two static
 * alarm helpers. onViewCreated must read the saved states back before any tap, so the cycle
 * carries on from where it stopped; the fiqh dialog saves a school choice and restarts
 * MainActivity.
 */
package app.audio;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.PrayerSettingsBinding;
import app.resources.ids.ColorIds;
import app.resources.ids.DrawableRes;
import app.resources.ids.StringIds;
import app.resources.ids.StyleIds;

import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import islam.compass.qibla.finddirection.Classes.showNotification;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Alarm request codes come in pairs per prayer: 1001 to 1005 are the On alarms and 1006 to 1010
 * the Muted alarms, for Fajr, Duhur, Asr, Maghrib and Isha in that order. A cancel only matches
 * when it uses the same code the schedule used.
 */
public class PrayerSettingsFragment extends Fragment {


    /**
     * Set in onCreateView and read by every method and listener below, so none of them may run
     * before the view exists.
     */
    PrayerSettingsBinding binding;
    /**
     * Per-prayer alert state: 0 is On, 1 is Muted, 2 is Off. It mirrors the preferences Fajr,
     * Duhur, Asar, Mag and Esha, and the starting 0 holds until onViewCreated reads them.
     */
    int fajrState = 0;
    int duhurState = 0;
    int asrState = 0;
    int maghribState = 0;
    int eshaState = 0;
    /**
     * Hour and minute text of the last tapped prayer, written by each icon handler just before it
     * schedules; the values mean nothing between taps.
     */
    String hour,minute;
    /**
     * Filled on each nearby-mosques tap from the stored coordinates, then passed on to
     * openNearbyMosques.
     */
    public double latitude, longitude;
    /**
     * Created in onViewCreated; showStoredTimes and every listener depend on it.
     */
    PrefsHelper prefs;
    /**
     * Fills the screen from the live values held in QiblaFragment2 and attaches the nearby-mosques
     * listener, so that button responds only once this method has run.
     */
    private void showTimesFromSettings() {

        // An empty live string means no time has been fetched yet, so the stored copy is shown
        // instead; the same choice repeats for each of the five prayers.
        if (QiblaFragment2.fajrTime.equals("")){
            binding.fajrTimeText.setText(QiblaFragment2.storedFajr);
        }else {
            binding.fajrTimeText.setText(QiblaFragment2.fajrTime);
        }

        if (QiblaFragment2.duhurTime.equals("")){
            binding.duhurTimeText.setText(QiblaFragment2.storedDuhur);
        }else {
            binding.duhurTimeText.setText(QiblaFragment2.duhurTime);
        }

        if (QiblaFragment2.asrTime.equals("")){
            binding.asrTimeText.setText(QiblaFragment2.storedAsr);
        }else {
            binding.asrTimeText.setText(QiblaFragment2.asrTime);
        }

        if (QiblaFragment2.maghribTime.equals("")){
            binding.maghribTimeText.setText(QiblaFragment2.storedMaghrib);
        }else {
            binding.maghribTimeText.setText(QiblaFragment2.maghribTime);
        }

        if (QiblaFragment2.ishaTime.equals("")){
            binding.ishaTimeText.setText(QiblaFragment2.storedIsha);
        }else {
            binding.ishaTimeText.setText(QiblaFragment2.ishaTime);
        }

        binding.nearbyMosquesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a location has been stored, the one the app holds now is used.
                String latstring = prefs.getStringPref("lat", String.valueOf(Splash.userLatitude));
                String lngstring = prefs.getStringPref("lng", String.valueOf(Splash.userLongitude));

                // The stored strings, or the Splash fallback values, must parse as decimal
                // numbers, because parseDouble throws on anything else.
                latitude = Double.parseDouble(latstring);
                longitude = Double.parseDouble(lngstring);
                openNearbyMosques(latitude,longitude);
            }
        });

        // The date is shown as day, month and year joined by single spaces.
        binding.dateText.setText(QiblaFragment2.hijriDay+" "+QiblaFragment2.hijriMonth+" "+QiblaFragment2.hijriYear);
        binding.cityText.setText(QiblaFragment2.cityName);
        binding.currentPrayerText.setText(QiblaFragment2.currentPrayer);
        binding.currentPrayerTimeText.setText(QiblaFragment2.currentPrayerTime);

    }

    /**
     * Opens a map search for mosques around the given point.
     */
    private void openNearbyMosques(Double lati, Double lngi) {

        // Locale.US keeps a dot as the decimal mark in every device language, and %f writes six
        // decimals, so 21.4225 and 39.8262 become geo:21.422500,39.826200?q=mosques. Any failure,
        // such as no app installed for that package, is caught and the tap does nothing.
        try {
            // Create a Uri object for the "geo" URI scheme
            Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=mosques", lati, lngi));

            // Create an intent to launch the "geo" URI
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Set the package to be the Google Maps package name
            intent.setPackage("com.google.android.apps.maps");

            // Launch Google Maps by starting the activity with the intent
            startActivity(intent);

        } catch (Exception e) {
            // Ignored when the intent cannot be handled
        }
    }

    /**
     * Cancels the daily alarm with request code cpu by building a PendingIntent equal to the
     * scheduled one: same target class and same code. Intent matching ignores extras, so the
     * absent requestCode extra does not stop the match.
     */
    public static void cancelAlarm(Context context, int cpu) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, showNotification.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cpu, intent, PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pendingIntent);
        } else
        {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cpu, intent, PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pendingIntent);
        }
    }

    /**
     * Arms a daily repeating RTC_WAKEUP broadcast to showNotification at hour:minute with seconds
     * set to zero. cpu serves as both the PendingIntent request code and the requestCode extra, so
     * the receiver can tell which alarm fired. A later call with the same code replaces the
     * earlier alarm.
     */
    public static void scheduleAlarm(Context context, int hour, int minute, int cpu) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // If that time has already passed today, the first trigger moves to tomorrow. At 14:30, a
        // request for 13:05 first fires tomorrow at 13:05, while one for 18:10 fires today.
        if (calendar.getTime().compareTo(new Date()) < 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(context, showNotification.class);
        intent.putExtra("requestCode", cpu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cpu, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (am != null) {
                // Schedule the alarm for a specific time every day
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        } else {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cpu, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Schedule the alarm for a specific time every day
            if (am != null) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }

        }
    }

    /**
     * Offline path: fills the five times and the date from preferences. Keys that were never saved
     * show placeholders, such as 00:00 and the date 00 00 0000. City, current prayer and the
     * mosques button are left untouched.
     */
    public void showStoredTimes(){
        String fajrTime = prefs.getStringPref("fajr","00:00");
        String duhrTime = prefs.getStringPref("duhur","00:00");
        String asrTime = prefs.getStringPref("asr","00:00");
        String maghribTime = prefs.getStringPref("maghrib","00:00");
        String ishaTime = prefs.getStringPref("isha","00:00");
        String day = prefs.getStringPref("day","00");
        String mon = prefs.getStringPref("mon","00");
        String year = prefs.getStringPref("year","0000");

        binding.fajrTimeText.setText(fajrTime);
        binding.duhurTimeText.setText(duhrTime);
        binding.asrTimeText.setText(asrTime);
        binding.maghribTimeText.setText(maghribTime);
        binding.ishaTimeText.setText(ishaTime);
        binding.dateText.setText(day+" "+mon+" "+year);
    }

    /**
     * Uses the live values when the active network reports connected, and the stored ones when
     * there is no network or it is down. The fragment must be attached to an activity, and prefs
     * and binding must already be set, so call this only after onViewCreated.
     */
    public void refreshTimes(){
        ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected){
            showTimesFromSettings();
        }else {
            showStoredTimes();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the binding in the field for later use. The view is not attached to container here,
     * because the fragment manager adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = PrayerSettingsBinding.inflate(inflater, container, false);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prefs must exist before the listeners below or showStoredTimes run. The locale is
        // applied before any dialog string is read.
        prefs = new PrefsHelper(getActivity());
        LanguagesActivity.Companion.applyLocale(getActivity());
        binding.fiqhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are two choices. Index 0 stores school 1 and index 1 stores school 0 under
                // Fiq, and each also sets the static QiblaFragment2.fiqhSchool.
                String[] items = {getActivity().getResources().getString(StringIds.fiqhOption1), getActivity().getResources().getString(StringIds.fiqhOption2)};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.mainTheme);
                TextView titleTextView = new TextView(getActivity());
                titleTextView.setText(getActivity().getResources().getString(StringIds.fiqhTitle));
                titleTextView.setPadding(30, 30, 30, 30);
                titleTextView.setTextSize(20);
                titleTextView.setBackgroundColor(getActivity().getResources().getColor(ColorIds.dialogBackground));
                titleTextView.setTextColor(Color.WHITE);
                builder.setCustomTitle(titleTextView);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            QiblaFragment2.fiqhSchool = 1;
                            prefs.putIntPref("Fiq",1);
                            // A fresh MainActivity starts with the FiqSetting extra and the
                            // current activity is finished; dismiss then closes the dialog.
                            Intent setting = new Intent(getActivity(), MainActivity.class);
                            setting.putExtra("FiqSetting",true);
                            startActivity(setting);
                            getActivity().finish();
                        } else if (item == 1) {
                            QiblaFragment2.fiqhSchool = 0;
                            prefs.putIntPref("Fiq",0);
                            Intent setting = new Intent(getActivity(), MainActivity.class);
                            setting.putExtra("FiqSetting",true);
                            startActivity(setting);
                            getActivity().finish();
                        }
                        dialog.dismiss();
                    }
                });
                Dialog dialog = builder.create();
                dialog.show();

                // The size is set after show(). On a 1080 by 2340 screen the dialog becomes 756 by
                // 468 pixels, which is 70% of the width and 20% of the height. The current
                // attributes are copied first, so only width and height change.
                WindowManager wm = getActivity().getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;


                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = (int) (width * 0.7f);
                lp.height = (int) (height * 0.2f);
                dialog.getWindow().setAttributes(lp);


            }
        });

        // Restores each prayer's state from preferences, with 0 (On) when nothing was saved. A
        // value outside 0 to 2 leaves the state at 0 and the icon as the layout has it. The five
        // blocks differ only in key and views.
        int fajrNow = prefs.getIntPref("Fajr",0);
        if (fajrNow == 0){
            fajrState = 0;
            binding.fajrIcon.setImageResource(DrawableRes.onIcon);
            binding.fajrStatus.setText("On");
        }else if (fajrNow == 1){
            fajrState = 1;
            binding.fajrIcon.setImageResource(DrawableRes.mutedIcon);
            binding.fajrStatus.setText("Muted");
        }else if (fajrNow == 2){
            binding.fajrIcon.setImageResource(DrawableRes.offIcon);
            binding.fajrStatus.setText("Off");
            fajrState = 2;
        }

        int duhurNow = prefs.getIntPref("Duhur",0);
        if (duhurNow == 0){
            duhurState = 0;
            binding.duhurIcon.setImageResource(DrawableRes.onIcon);
            binding.duhurStatus.setText("On");
        }else if (duhurNow == 1){
            duhurState = 1;
            binding.duhurIcon.setImageResource(DrawableRes.mutedIcon);
            binding.duhurStatus.setText("Muted");
        }else if (duhurNow == 2){
            binding.duhurIcon.setImageResource(DrawableRes.offIcon);
            binding.duhurStatus.setText("Off");
            duhurState = 2;
        }

        int asrNow = prefs.getIntPref("Asar",0);
        if (asrNow == 0){
            asrState = 0;
            binding.asrIcon.setImageResource(DrawableRes.onIcon);
            binding.asrStatus.setText("On");
        }else if (asrNow == 1){
            asrState = 1;
            binding.asrIcon.setImageResource(DrawableRes.mutedIcon);
            binding.asrStatus.setText("Muted");
        }else if (asrNow == 2){
            binding.asrIcon.setImageResource(DrawableRes.offIcon);
            binding.asrStatus.setText("Off");
            asrState = 2;
        }

        int maghribNow = prefs.getIntPref("Mag",0);
        if (maghribNow == 0){
            maghribState = 0;
            binding.maghribIcon.setImageResource(DrawableRes.onIcon);
            binding.maghribStatus.setText("On");
        }else if (maghribNow == 1){
            maghribState = 1;
            binding.maghribIcon.setImageResource(DrawableRes.mutedIcon);
            binding.maghribStatus.setText("Muted");
        }else if (maghribNow == 2){
            binding.maghribIcon.setImageResource(DrawableRes.offIcon);
            binding.maghribStatus.setText("Off");
            maghribState = 2;
        }

        int eshaNow = prefs.getIntPref("Esha",0);
        if (eshaNow == 0){
            eshaState = 0;
            binding.eshaIcon.setImageResource(DrawableRes.onIcon);
            binding.eshaStatus.setText("On");
        }else if (eshaNow == 1){
            eshaState = 1;
            binding.eshaIcon.setImageResource(DrawableRes.mutedIcon);
            binding.eshaStatus.setText("Muted");
        }else if (eshaNow == 2){
            binding.eshaIcon.setImageResource(DrawableRes.offIcon);
            binding.eshaStatus.setText("Off");
            eshaState = 2;
        }

        // A tap acts only when a live Fajr time exists. Splitting 05:12 gives hour 05 and minute
        // 12. substring keeps the first two minute characters and drops any trailing text, so the
        // minute part needs at least two characters. Fajr's hour is used as written.
        binding.fajrIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!QiblaFragment2.fajrTime.equals("")){
                    String time = QiblaFragment2.fajrTime;
                    String[] timeSplit = time.split(":");
                    hour = timeSplit[0];
                    minute = timeSplit[1];

                    String minute = PrayerSettingsFragment.this.minute.substring(0,2);

                    // On to Muted swaps the On alarm 1001 for the Muted alarm 1006, Muted to Off
                    // cancels 1006, and Off to On schedules 1001 again. Off leaves no alarm set,
                    // so that last step needs no cancel. Each new state is saved so onViewCreated
                    // can restore it.
                    if (fajrState == 0){
                        cancelAlarm(getActivity(), 1001);
                        scheduleAlarm(getActivity(),Integer.parseInt(hour),Integer.parseInt(minute),1006);
                        binding.fajrIcon.setImageResource(DrawableRes.mutedIcon);
                        binding.fajrStatus.setText("Muted");
                        fajrState = 1;
                        prefs.putIntPref("Fajr",1);
                    }else if (fajrState == 1){
                        binding.fajrIcon.setImageResource(DrawableRes.offIcon);
                        binding.fajrStatus.setText("Off");
                        cancelAlarm(getActivity(), 1006);
                        fajrState = 2;
                        prefs.putIntPref("Fajr",2);
                    }else if (fajrState == 2){
                        binding.fajrIcon.setImageResource(DrawableRes.onIcon);
                        binding.fajrStatus.setText("On");
                        scheduleAlarm(getActivity(),Integer.parseInt(hour),Integer.parseInt(minute),1001);
                        fajrState = 0;
                        prefs.putIntPref("Fajr",0);
                    }
                }
            }
        });

        binding.duhurIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!QiblaFragment2.duhurTime.equals("")){
                    String time = QiblaFragment2.duhurTime;
                    String[] timeSplit = time.split(":");
                    hour = timeSplit[0];
                    minute = timeSplit[1];

                    String minute = PrayerSettingsFragment.this.minute.substring(0,2);
                    // Hours 01 and 02 become 13 and 14, so 01:15 is armed for 13:15; any other
                    // hour passes through unchanged.
                    if (hour.equals("01")){
                        hour = "13";
                    }
                    if (hour.equals("02")){
                        hour = "14";
                    }

                    // Same cycle as Fajr, using 1002 for On and 1007 for Muted, saved under Duhur.
                    if (duhurState == 0){
                        cancelAlarm(getActivity(), 1002);
                        scheduleAlarm(getActivity(),Integer.parseInt(hour),Integer.parseInt(minute),1007);
                        binding.duhurIcon.setImageResource(DrawableRes.mutedIcon);
                        binding.duhurStatus.setText("Muted");
                        duhurState = 1;
                        prefs.putIntPref("Duhur",1);
                    }else if (duhurState == 1){
                        binding.duhurIcon.setImageResource(DrawableRes.offIcon);
                        binding.duhurStatus.setText("Off");
                        cancelAlarm(getActivity(), 1007);
                        duhurState = 2;
                        prefs.putIntPref("Duhur",2);
                    }else if (duhurState == 2){
                        binding.duhurIcon.setImageResource(DrawableRes.onIcon);
                        binding.duhurStatus.setText("On");
                        scheduleAlarm(getActivity(),Integer.parseInt(hour),Integer.parseInt(minute),1002);
                        duhurState = 0;
                        prefs.putIntPref("Duhur",0);
                    }
                }
            }
        });

        binding.asrIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!QiblaFragment2.asrTime.equals("")){
                    String time = QiblaFragment2.asrTime;
                    String[] timeSplit = time.split(":");
                    hour=timeSplit[0];
                    minute=timeSplit[1];

                    String minute = PrayerSettingsFragment.this.minute.substring(0,2);

                    // Asr, Maghrib and Isha add 12 to the hour, so 04:30 is armed for 16:30. Asr
                    // uses 1003 for On and 1008 for Muted, saved under Asar.
                    if (asrState == 0){
                        cancelAlarm(getActivity(), 1003);

                        scheduleAlarm(getActivity(),(Integer.parseInt(hour)+12),Integer.parseInt(minute),1008);
                        binding.asrIcon.setImageResource(DrawableRes.mutedIcon);
                        binding.asrStatus.setText("Muted");
                        asrState = 1;
                        prefs.putIntPref("Asar",1);
                    }else if (asrState == 1){
                        binding.asrIcon.setImageResource(DrawableRes.offIcon);
                        binding.asrStatus.setText("Off");
                        cancelAlarm(getActivity(), 1008);
                        asrState = 2;
                        prefs.putIntPref("Asar",2);
                    }else if (asrState == 2){
                        binding.asrIcon.setImageResource(DrawableRes.onIcon);
                        binding.asrStatus.setText("On");
                        scheduleAlarm(getActivity(),(Integer.parseInt(hour)+12),Integer.parseInt(minute),1003);
                        asrState = 0;
                        prefs.putIntPref("Asar",0);
                    }
                }
            }
        });

        binding.maghribIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!QiblaFragment2.maghribTime.equals("")){
                    String time = QiblaFragment2.maghribTime;
                    String[] timeSplit = time.split(":");
                    hour=timeSplit[0];
                    minute=timeSplit[1];

                    String minute = PrayerSettingsFragment.this.minute.substring(0,2);


                    // Maghrib uses 1004 for On and 1009 for Muted, saved under Mag.
                    if (maghribState == 0){
                        cancelAlarm(getActivity(), 1004);
                        scheduleAlarm(getActivity(),(Integer.parseInt(hour)+12),Integer.parseInt(minute),1009);
                        binding.maghribIcon.setImageResource(DrawableRes.mutedIcon);
                        binding.maghribStatus.setText("Muted");
                        maghribState = 1;
                        prefs.putIntPref("Mag",1);
                    }else if (maghribState == 1){
                        binding.maghribIcon.setImageResource(DrawableRes.offIcon);
                        binding.maghribStatus.setText("Off");
                        cancelAlarm(getActivity(), 1009);
                        maghribState = 2;
                        prefs.putIntPref("Mag",2);
                    }else if (maghribState == 2){
                        binding.maghribIcon.setImageResource(DrawableRes.onIcon);
                        binding.maghribStatus.setText("On");
                        scheduleAlarm(getActivity(),(Integer.parseInt(hour)+12),Integer.parseInt(minute),1004);
                        maghribState = 0;
                        prefs.putIntPref("Mag",0);
                    }
                }
            }
        });

        binding.eshaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!QiblaFragment2.ishaTime.equals("")){
                    String time = QiblaFragment2.ishaTime;
                    String[] timeSplit = time.split(":");
                    hour=timeSplit[0];
                    minute=timeSplit[1];

                    String minute = PrayerSettingsFragment.this.minute.substring(0,2);

                    // Isha reads QiblaFragment2.ishaTime and uses 1005 for On and 1010 for Muted,
                    // saved under Esha.
                    if (eshaState == 0){
                        cancelAlarm(getActivity(), 1005);
                        scheduleAlarm(getActivity(),(Integer.parseInt(hour)+12),Integer.parseInt(minute),1010);
                        binding.eshaIcon.setImageResource(DrawableRes.mutedIcon);
                        binding.eshaStatus.setText("Muted");
                        eshaState = 1;
                        prefs.putIntPref("Esha",1);
                    }else if (eshaState == 1){
                        binding.eshaIcon.setImageResource(DrawableRes.offIcon);
                        binding.eshaStatus.setText("Off");
                        cancelAlarm(getActivity(), 1010);
                        eshaState = 2;
                        prefs.putIntPref("Esha",2);
                    }else if (eshaState == 2){
                        binding.eshaIcon.setImageResource(DrawableRes.onIcon);
                        binding.eshaStatus.setText("On");
                        scheduleAlarm(getActivity(),(Integer.parseInt(hour)+12),Integer.parseInt(minute),1005);
                        eshaState = 0;
                        prefs.putIntPref("Esha",0);
                    }
                }
            }
        });

    }
}
