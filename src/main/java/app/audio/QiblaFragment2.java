/*
 * Drives a home screen that turns a compass dial and qibla arrow from azimuth readings, names the
 * current place by reverse geocoding, and shows five prayer times fetched over HTTP or read back
 * from preferences. onViewCreated wires the buttons, loads the fiqh school, starts LocalityTask
 * and CountryTask and builds the compass listener. A CountryTask result with an address starts
 * TimingsTask, whose request uses the static cityName and countryName written by the two geocoding
 * tasks. TimingsTask's onPostExecute highlights the card for the current hour, caches the times in
 * 12-hour form, and schedules or cancels alarms through PrayerSettingsFragment. Much state is
 * static and shared with other classes: the prayer strings here, Splash's coordinates and qibla
 * direction, and QiblaFragment.imageStyle, which picks one of four drawable sets; the city picker
 * rewrites Splash's values, saves them and restarts MainActivity.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.resources.ids.DrawableRes;
import app.resources.ids.IdRes;
import app.resources.ids.LayoutRes;
import app.resources.ids.RawRes;
import app.resources.ids.StringIds;
import resources.ViewIds;

import islam.compass.qibla.finddirection.Ads.AdCloseListener;
import islam.compass.qibla.finddirection.Ads.InterstitialAdManager;
import islam.compass.qibla.finddirection.Activities.ARcamera;
import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.Setting;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Classes.CompassSensor;
import islam.compass.qibla.finddirection.Classes.HttpFetcher;
import islam.compass.qibla.finddirection.Classes.LatlngModel;
import islam.compass.qibla.finddirection.Classes.LocationItem;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;

import listeners.CompassListener;
import databinding.HomeBinding;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QiblaFragment2 extends Fragment {
    /**
     * Static, so these values outlive the fragment and other classes can read them. countryName is
     * set by CountryTask; currentPrayer and currentPrayerTime hold the name and time of the card
     * last highlighted by TimingsTask.
     */
    public static String countryName="", currentPrayer="", currentPrayerTime="";
    /**
     * Filled from preferences only in TimingsTask's fallback branch, when no complete fetch is
     * available.
     */
    public static String storedFajr = "", storedDuhur = "", storedAsr = "", storedMaghrib = "", storedIsha = "";
    /**
     * Set by TimingsTask: cleared in onPreExecute, filled with the server's 24-hour strings such
     * as "04:35", then rewritten in 12-hour form such as "04:35 AM" in onPostExecute. An empty
     * value marks a time that was not fetched.
     */
    public static String fajrTime = "", duhurTime = "", asrTime = "", maghribTime = "", ishaTime = "";
    /**
     * cityName comes from LocalityTask, goes into the timings request and prefills the city
     * picker; the hijri values come from the response or from preferences.
     */
    public static String hijriDay = "", hijriMonth = "", hijriYear = "", cityName="";
    /**
     * Sent as the school parameter of the timings request; onViewCreated loads it from the "Fiq"
     * preference before either task starts, with 3 as the default.
     */
    public static int fiqhSchool = 3;
    /**
     * Last azimuth in degrees. Both rotation methods read it for their start angle and then
     * overwrite it with the new reading.
     */
    private float currentHeading;
    /**
     * Created by startCompass in onViewCreated, so lifecycle callbacks that run before a view
     * exists see null and skip it.
     */
    private CompassSensor compassSensor;
    /**
     * Set in onCreateView; every view access, including those in the async task callbacks, goes
     * through it.
     */
    HomeBinding binding;
    /**
     * Created in onViewCreated; showCachedPrayerTimes, the city picker and TimingsTask all need it
     * to be set first.
     */
    PrefsHelper settings;
    /**
     * Bearing in degrees, from 0 up to but not including 360, as last computed in the city picker.
     */
    double qiblaBearing;
    /**
     * Copies of the cached 12-hour times, used only to pick the current prayer in the fallback
     * branch.
     */
    String fajrSchedule;
    String duhurSchedule;
    String asrSchedule;
    String maghribSchedule;
    String ishaSchedule;
    /**
     * Loop counter kept as a field; the list-building loop and the OK button's search loop in
     * showCityPicker both reuse it.
     */
    private int cityIndex;
    /**
     * Raw list of "city,country" strings for the autocomplete adapter, cleared each time the
     * picker opens so entries are not added twice.
     */
    private ArrayList cityNames = new ArrayList();

    public QiblaFragment2() {
        // Required empty public constructor
    }

    /**
     * Hour parts split from the 12-hour prayer strings before alarms are scheduled, for example
     * "01" from "01:05 PM".
     */
    String fajrHour;
    String duhurHour;
    String asrHour;
    String maghribHour;
    String ishaHour;
    /**
     * Minute parts still carry the AM/PM suffix, such as "05 PM", so scheduling uses only their
     * first two characters.
     */
    String fajrMinute;
    String duhurMinute;
    String asrMinute;
    String maghribMinute;
    String ishaMinute;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = HomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Turns the qibla arrow and, after starting the animation, chooses between the plain dial
     * image and its "_1" variant, which marks the phone as pointing toward the qibla. Only the
     * dial image differs between the two sets; the arrow image is the same in both.
     */
    private void rotateNeedle(float degrees) {
        // rotateQibla runs first for each reading and has already stored the new azimuth in
        // currentHeading. As a result, from is the new reading offset by the qibla direction, not
        // the previous reading, so the arrow goes straight to its resting angle, the qibla
        // direction less the new reading.
        float from = -currentHeading + Splash.qiblaDirection;
        // The arrow's end angle relative to the screen is the qibla direction minus the heading.
        // Example: qiblaDirection 118 and heading 100 give 18, so the arrow ends turned 18 degrees
        // clockwise.
        float to = -degrees + Splash.qiblaDirection;
        // Pivots are 0.5 of the view's own width and height, so the arrow spins about its centre.
        Animation rotation = new RotateAnimation( from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Storing the reading here as well keeps currentHeading equal to the latest azimuth for
        // the next pair of calls.
        currentHeading = degrees;
        // Each new reading starts a fresh animation on the same view, which replaces any still
        // running, so with frequent readings the 5 seconds rarely run out.
        rotation.setDuration(5000);
        rotation.setRepeatCount(0);
        // Without fill-after the view would jump back to 0 degrees when the animation ended.
        rotation.setFillAfter(true);
        binding.qiblaArrow.startAnimation(rotation);
        // Math.round of the heading is compared with the rounded qibla direction and its
        // neighbours at ±1 and ±2. The "_1" dial images therefore appear when the heading rounds
        // within two whole degrees of it. Example: qiblaDirection 118.4 accepts rounded headings
        // 116 to 120, so 115.6 qualifies and 115.4 does not. The heading is taken to the turn
        // nearest the qibla direction, so a direction of 359 matches a heading of 0 as 360.
        float heading = Splash.onQiblaTurn(currentHeading);
        if(Math.round(heading)!=Math.round(Splash.qiblaDirection)&&Math.round(heading)!=Math.round(Splash.qiblaDirection+1.0)&&Math.round(heading)!=Math.round(Splash.qiblaDirection-1.0)&&Math.round(heading)!=Math.round(Splash.qiblaDirection+2.0)&&Math.round(heading)!=Math.round(Splash.qiblaDirection-2.0)){
            // imageStyle 1 to 4 maps to drawable sets 1, 2, 5 and 7; any other value leaves both
            // images as they are.
            if(QiblaFragment.imageStyle==1) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_1);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_1);
            }
            if(QiblaFragment.imageStyle==2) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_2);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_2);
            }
            if(QiblaFragment.imageStyle==3) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_5);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_5);
            }
            if(QiblaFragment.imageStyle==4) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_7);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_7);
            }
        }
        else {
            // Aligned case: the arrow stays the same and the dial is swapped for the "_1" image of
            // the chosen style.
            if(QiblaFragment.imageStyle==1) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_1_1);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_1);
            }
            if(QiblaFragment.imageStyle==2) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_2_1);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_2);
            }
            if(QiblaFragment.imageStyle==3) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_5_1);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_5);
            }
            if(QiblaFragment.imageStyle==4) {
                binding.compassDial.setImageResource(DrawableRes.qibla_icon_7_1);
                binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_7);
            }
        }
    }

    /**
     * Turns the dial by the negative heading so it counter-rotates as the phone turns; heading 90
     * ends with the dial turned 90 degrees counterclockwise. The start angle is the previous
     * reading, because this runs before rotateNeedle and currentHeading still holds the last value
     * at that point.
     */
    private void rotateQibla(float degrees) {
        Animation rotation = new RotateAnimation( -currentHeading, -degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        currentHeading = degrees;
        rotation.setDuration(5000);
        rotation.setRepeatCount(0);
        rotation.setFillAfter(true);
        binding.compassDial.startAnimation(rotation);
    }
    /**
     * Fills the city and country labels from the second entry of MainActivity.items; with fewer
     * than two entries the labels keep their layout text.
     */
    private void showCityLabels() {
        if(MainActivity.items.size()>1) {
            binding.cityText.setText(((LocationItem) MainActivity.items.get(1)).getCity());
            binding.countryText.setText(((LocationItem) MainActivity.items.get(1)).getCountry());
        }
    }
    /**
     * Stopping here and again in onStop, and starting in both onStart and onResume, gives the
     * sensor two start and two stop calls per visible period.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (compassSensor != null) {
            compassSensor.stop();
        }
    }
    /**
     * Puts the cached times, or "00:00" for any never cached, into the five labels; onViewCreated
     * calls this when there is no active connection.
     */
    public void showCachedPrayerTimes() {
        // 1. Read cached values
        String cachedFajr = settings.getStringPref("fajr", "00:00");
        String cachedDuhur = settings.getStringPref("duhur", "00:00");
        String cachedAsr = settings.getStringPref("asr", "00:00");
        String cachedMaghrib = settings.getStringPref("maghrib", "00:00");
        String cachedIsha = settings.getStringPref("isha", "00:00");
        String cachedDay = settings.getStringPref("day", "00");
        String cachedMon = settings.getStringPref("mon", "00");
        String cachedYear = settings.getStringPref("year", "0000");
        // 2. Update UI

        binding.fajrTimeText.setText(cachedFajr);
        binding.duhurTimeText.setText(cachedDuhur);
        binding.asrTimeText.setText(cachedAsr);
        binding.maghribTimeText.setText(cachedMaghrib);
        binding.ishaTimeText.setText(cachedIsha);
    }

    /**
     * Pairs with onPause; onStart has usually just started the sensor as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (compassSensor != null) {
            compassSensor.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (compassSensor != null) {
            compassSensor.start();
        }
    }

    /**
     * Pairs with onStart; the sensor was already stopped in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (compassSensor != null) {
            compassSensor.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settings = new PrefsHelper(getActivity());
        // The loading overlay shows while either coordinate is exactly 0, taken as no location, or
        // the Fajr label is still empty; TimingsTask.onPostExecute hides it.
        if(Splash.userLatitude==0||Splash.userLongitude==0 || binding.fajrTimeText.getText().toString().isEmpty()) {
            binding.progressOverlay.setVisibility(View.VISIBLE);
        }
        showCityLabels();
        // Several views share destinations: the location button, dial, qibla card and qibla button
        // select action_nearby, the prayers card and button select action_about, and the quran
        // card and button select action_eve.
        binding.locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_nearby);
            }
        });
        binding.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    showCityPicker();
                }
            }
        });
        binding.compassDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_nearby);
            }
        });
        binding.prayersCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_about);
            }
        });
        binding.prayersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_about);
            }
        });
        // The title is resolved with getString, while the subtitle and caption pass the resource
        // id, which setText resolves itself.
        binding.titleText.setText(getString(StringIds.home_title));
        binding.subtitleText.setText(StringIds.home_subtitle);
        binding.captionText.setText(StringIds.home_caption);
        binding.quranCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_eve);
            }
        });
        binding.quranButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_eve);
            }
        });
        // Both branches store the preference value, so fiqhSchool ends equal to "Fiq", or 3 when
        // unset; a stored 1 gives school=1 in the request.
        int sharedFiqh = settings.getIntPref("Fiq", 3);
        if(sharedFiqh==3) {
            fiqhSchool = 3;
        } else {
            fiqhSchool = sharedFiqh;
        }
        // Opens a style dialog whose four cards stand for imageStyle 1 to 4. The current style's
        // card gets the selected background, and tapping a card applies its images, stores the
        // style and closes the dialog.
        binding.styleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(DrawableRes.style_dialog_background));
                dialog.setContentView(LayoutRes.dialog_compass_style);
                Window window = dialog.getWindow();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // With centre gravity, y offsets the window 140 pixels from the centred position
                // along the vertical axis.
                wlp.gravity = Gravity.CENTER;
                wlp.y=140;
                window.setAttributes(wlp);
                // b2 to b5 belong to styles 1 to 4 in that order.
                CardView b2 = dialog.findViewById(IdRes.style_card_1);
                CardView b3 = dialog.findViewById(IdRes.style_card_2);
                CardView b4 = dialog.findViewById(IdRes.style_card_3);
                CardView b5 = dialog.findViewById(IdRes.style_card_4);
                if(QiblaFragment.imageStyle==1) {
                    b2.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_selected_background));
                    b3.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b4.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b5.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                }
                if(QiblaFragment.imageStyle==2) {
                    b2.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b3.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_selected_background));
                    b4.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b5.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                }
                if(QiblaFragment.imageStyle==3) {
                    b2.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b3.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b4.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_selected_background));
                    b5.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                }
                if(QiblaFragment.imageStyle==4) {
                    b2.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b3.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b4.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_unselected_background));
                    b5.setBackground(getActivity().getResources().getDrawable(DrawableRes.style_selected_background));
                }
                // Sets the non-aligned images at once; the next compass reading switches back to
                // the "_1" dial if the phone is aligned. imageStyle is static on QiblaFragment, so
                // the choice is shared with that class.
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.compassDial.setImageResource(DrawableRes.qibla_icon_1);
                        binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_1);
                        QiblaFragment.imageStyle = 1;
                        dialog.dismiss();
                    }
                });
                b3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.compassDial.setImageResource(DrawableRes.qibla_icon_2);
                        binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_2);
                        QiblaFragment.imageStyle = 2;
                        dialog.dismiss();
                    }
                });
                b4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.compassDial.setImageResource(DrawableRes.qibla_icon_5);
                        binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_5);
                        QiblaFragment.imageStyle = 3;
                        dialog.dismiss();
                    }
                });
                b5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.compassDial.setImageResource(DrawableRes.qibla_icon_7);
                        binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_7);
                        QiblaFragment.imageStyle = 4;
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        binding.qiblaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_nearby);
            }
        });
        binding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting is started on top of this activity, which is not finished.
                Intent i = new Intent(getActivity(), Setting.class);
                startActivity(i);
            }
        });
        binding.qiblaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.bottomNav.setSelectedItemId(ViewIds.action_nearby);
            }
        });
        binding.arCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ARcamera is started only from the onFinished callback, so the ad manager decides
                // when that screen opens.
                InterstitialAdManager.getInstance().showAdOrContinue(getActivity(), new AdCloseListener() {
                    @Override
                    public void onFinished() {
                        Intent i = new Intent(getActivity(), ARcamera.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Both task constructors call getActivity() to reach the connectivity service, so they are
        // created only while attached.
        if (getActivity() != null) {
            // CountryTask's result starts TimingsTask, which reads cityName; that value comes from
            // LocalityTask, or from an earlier run since the field is static.
            new LocalityTask().execute(new Void[0]);
            new CountryTask().execute(new Void[0]);
        }
        // The sensor is created here but started in onStart and onResume, which follow
        // onViewCreated.
        startCompass();
        LanguagesActivity.Companion.applyLocale(getActivity());
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // With no active network, CountryTask's fetch returns null and TimingsTask never starts,
        // so the labels come only from this cache read.
        if (networkInfo == null || !networkInfo.isConnected()) {
            // Offline: use cached values
            showCachedPrayerTimes();
        }
    }

    /**
     * Loads the bundled cities list, offers each entry as "city,country", and on OK looks up the
     * typed text, updates Splash's coordinates and qibla direction, saves them and restarts
     * MainActivity.
     */
    public void showCityPicker() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        dialog.setContentView(LayoutRes.dialog_city_picker);
        dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(DrawableRes.city_dialog_background));
        Button ok_btn = (Button) dialog.findViewById(IdRes.ok_btn);
        TextView cancel_btn = dialog.findViewById(IdRes.cancel_btn);
        AutoCompleteTextView cityET = (AutoCompleteTextView) dialog.findViewById(IdRes.city_input);
        Resources resources = getActivity().getResources();
        // The raw resource is read and parsed with Gson on the main thread each time the dialog
        // opens.
        InputStream inputStream = resources.openRawResource(RawRes.cities);
        String str = LatlngModel.readStreamToString(inputStream);
        Gson gson = new Gson();
        LatlngModel latlngModel = gson.fromJson(str, LatlngModel.class);
        // Prefills the input with the last geocoded name when there is one.
        if(cityName!=null && !cityName.equals("")) {
            cityET.setText(cityName);
        }
        cityNames.clear();
        // Each entry becomes "city,country" with no space, the exact form the OK button compares
        // against.
        for(cityIndex=0;cityIndex<latlngModel.list.size();cityIndex++) {
            cityNames.add(latlngModel.list.get(cityIndex).city+","+latlngModel.list.get(cityIndex).country);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cityNames);
        cityET.setAdapter(adapter);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast; the dialog stays open.
                if (cityET.length() < 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(StringIds.enter_city_name), Toast.LENGTH_SHORT).show();
                } else {
                    for (cityIndex = 0; cityIndex < latlngModel.list.size(); cityIndex++) {
                        // String.matches needs the whole text to match and reads the
                        // "city,country" entry as a regular expression, so the text must in effect
                        // equal a suggestion, and a dot in a name matches any character. The loop
                        // does not stop at a match, so with duplicate entries the last one wins.
                        // With no match the old coordinates are kept, yet still saved, and
                        // MainActivity still restarts.
                        if (cityET.getText().toString().matches(latlngModel.list.get(cityIndex).city+","+latlngModel.list.get(cityIndex).country)) {
                            Splash.userLatitude = latlngModel.list.get(cityIndex).lat;
                            Splash.userLongitude = latlngModel.list.get(cityIndex).lng;
                            // Initial bearing from the selected city towards the Kaaba
                            double PI = 3.141592653589793;
                            // Point 1 is the Kaaba and point 2 the chosen city; y and x are the
                            // great-circle terms for the initial bearing from point 2 to point 1.
                            // Example: a city at latitude 0 on the Kaaba's longitude gives dLon 0,
                            // y 0 and x as sin(21.42°), about 0.365, so atan2 gives 0 degrees, due
                            // north.
                            double lat1 = Math.toRadians(21.422507);
                            double lon1 = Math.toRadians(39.826209);
                            double lat2 = Math.toRadians(Splash.userLatitude);
                            double lon2 = Math.toRadians(Splash.userLongitude);
                            double dLon = lon1 - lon2;
                            double y = Math.sin(dLon) * Math.cos(lat1);
                            double x = Math.cos(lat2) * Math.sin(lat1) - Math.sin(lat2) * Math.cos(lat1) * Math.cos(dLon);
                            double bearing = Math.atan2(y, x);
                            // atan2 returns -180 to 180 degrees; adding 360 and taking the
                            // remainder maps it to 0 up to 360, so -90 becomes 270.
                            bearing = ((bearing * 180 / PI) + 360) % 360;
                            qiblaBearing = bearing;
                            // rotateNeedle reads this as the arrow's offset on every compass
                            // reading.
                            Splash.qiblaDirection = (float) qiblaBearing;

                        }
                    }
                    // Coordinates are saved as strings under "lat" and "lng".
                    settings.putStringPref("lat", String.valueOf(Splash.userLatitude));
                    settings.putStringPref("lng", String.valueOf(Splash.userLongitude));
                    // MainActivity is restarted without animation and this activity finished, so
                    // the screens reload with the new location.
                    Intent i = new Intent(getActivity(), MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    getActivity().finish();
                    dialog.dismiss();
                }
            }
        });
        // Cancel closes the dialog and leaves the coordinates unchanged.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Builds a new CompassSensor and listener without starting it. Each reading turns the dial
     * first and the arrow second, the order rotateNeedle's start angle depends on.
     */
    public void startCompass() {
        compassSensor = new CompassSensor(getActivity());
        CompassListener listener = new CompassListener() {
            @Override
            public void onAzimuthChanged(float azimuth) {
                rotateQibla(azimuth);
                rotateNeedle(azimuth);
            }
        };
        compassSensor.setListener(listener);
    }
    /**
     * Sets the non-aligned dial and arrow images for the current imageStyle, using the same 1, 2,
     * 5, 7 mapping as rotateNeedle.
     */
    public void updateQiblaIcons() {
        if(QiblaFragment.imageStyle==1) {
            binding.compassDial.setImageResource(DrawableRes.qibla_icon_1);
            binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_1);
        }
        if(QiblaFragment.imageStyle==2) {
            binding.compassDial.setImageResource(DrawableRes.qibla_icon_2);
            binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_2);
        }
        if(QiblaFragment.imageStyle==3) {
            binding.compassDial.setImageResource(DrawableRes.qibla_icon_5);
            binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_5);
        }
        if(QiblaFragment.imageStyle==4) {
            binding.compassDial.setImageResource(DrawableRes.qibla_icon_7);
            binding.qiblaArrow.setImageResource(DrawableRes.arrow_icon_7);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reverse-geocodes Splash's coordinates to a place name. The connectivity state is read once
     * in the constructor on the calling thread, so a network change after creation is not seen.
     */
    class LocalityTask extends AsyncTask {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        public LocalityTask() {
            super();
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        /**
         * Geocoder.getFromLocation blocks, hence the background thread. It asks for one
         * English-language result; any exception or a missing network yields null.
         */
        protected List fetchLocality(Void... p1) {
            if (networkInfo != null && networkInfo.isConnected()) {
                Geocoder geocoder = new Geocoder(getActivity(), new Locale("en"));
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(Splash.userLatitude, Splash.userLongitude, 1);
                    return addresses;
                } catch (Exception e) {}
            }
            return null;
        }
        /**
         * Runs on the main thread. It takes the locality, or the country name when the locality is
         * null, and writes it to the static cityName and the location label; a null or empty list
         * changes nothing.
         */
        protected void showLocality(List result) {
            super.onPostExecute(result);
            if (result != null && !result.isEmpty()) {
                cityName = ((Address)result.get(0)).getLocality();
                if (cityName == null) {
                    cityName = ((Address)result.get(0)).getCountryName();
                }
                binding.locationName.setText(cityName);
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute receives new Void[0], which varargs passes through as the array itself, so
            // the cast to Void[] holds.
            return fetchLocality((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showLocality((List) result);
        }
    }

    /**
     * Same reverse geocoding as LocalityTask, but it keeps the result in a field and, when there
     * is an address, starts the timings request.
     */
    class CountryTask extends AsyncTask {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        public CountryTask() {
            super();
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        List addresses = null;
        protected List fetchCountry(Void... p1) {
            if (networkInfo != null && networkInfo.isConnected()) {
                Geocoder geocoder = new Geocoder(getActivity(), new Locale("en"));
                try {
                    addresses = geocoder.getFromLocation(Splash.userLatitude, Splash.userLongitude, 1);
                    return addresses;
                } catch (Exception e) {}
            }
            // After a failure the field is still null, so this returns null just as LocalityTask
            // does.
            return addresses;
        }
        /**
         * Timings are fetched only when geocoding gives at least one address, and only after
         * countryName is set for the request.
         */
        protected void showCountry(List result) {
            super.onPostExecute(result);
            if (result != null && !result.isEmpty()) {
                countryName = ((Address)result.get(0)).getCountryName();
                new TimingsTask().execute();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchCountry((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showCountry((List) result);
        }
    }

    /**
     * Fetches the day's prayer times and hijri date for cityName and countryName, then on the main
     * thread either shows, highlights, caches and schedules them, or falls back to the cached
     * values.
     */
    private class TimingsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A failed request leaves these empty, so onPostExecute falls back to the cache.
            fajrTime = duhurTime = asrTime = maghribTime = ishaTime = "";
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The request URL starts with the base from the "timingsServer" preference and passes
            // the URI-encoded cityName and countryName, method 3, the school from fiqhSchool and
            // nine zero tune offsets.
            HttpFetcher sh = new HttpFetcher();
            // Making a request to url and getting response
            String url = settings.getStringPref("timingsServer", "https://api.aladhan.com") + "/v1/timingsByCity?city="+Uri.encode(cityName)+"&country="+Uri.encode(countryName)+"&method=3&school="+fiqhSchool+"&tune=0,0,0,0,0,0,0,0,0";
            // A null response is only logged, leaving the times empty for the fallback.
            String jsonStr = sh.fetchUrl(url);
            if (jsonStr != null) {

                try {
                    // On a JSON error, fields parsed before the failing key already hold new
                    // values, while the rest stay empty. Being static, they outlive this task.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // The times sit under data.timings and the date under data.date.hijri, with
                    // the month name taken from its "ar" field.
                    JSONObject data = jsonObj.getJSONObject("data");
                    JSONObject prayerTimes = data.getJSONObject("timings");
                    JSONObject dateTimings = data.getJSONObject("date");
                    JSONObject hijriTimings = dateTimings.getJSONObject("hijri");
                    JSONObject monthName = hijriTimings.getJSONObject("month");
                    hijriDay = hijriTimings.getString("day");
                    hijriMonth = monthName.getString("ar");
                    hijriYear = hijriTimings.getString("year");
                    // The times are parsed after the hijri fields, so a missing date key leaves
                    // all five times empty and the cached values are used.
                    fajrTime = prayerTimes.getString("Fajr");
                    duhurTime = prayerTimes.getString("Dhuhr");
                    asrTime = prayerTimes.getString("Asr");
                    maghribTime = prayerTimes.getString("Maghrib");
                    ishaTime = prayerTimes.getString("Isha");


                } catch (final JSONException e) {
                    Log.e("TAG", "Json parsing error: " + e.getMessage());
                }

            } else {
                Log.e("TAG", "Couldn't get json from server.");
            }
            return null;
        }

        /**
         * The fallback and fresh branches test opposite conditions on the five times, so at most
         * one of them runs.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Any empty time means no complete fetch. The cache is then used, but only when a
            // latitude is known.
            if(fajrTime.equals("")||duhurTime.equals("")||asrTime.equals("")||maghribTime.equals("")||ishaTime.equals("")) {
                if (Splash.userLatitude != 0) {
                    storedFajr = settings.getStringPref("fajr", "00:00");
                    storedDuhur = settings.getStringPref("duhur", "00:00");
                    storedAsr = settings.getStringPref("asr", "00:00");
                    storedMaghrib = settings.getStringPref("maghrib", "00:00");
                    storedIsha = settings.getStringPref("isha", "00:00");
                    hijriDay = settings.getStringPref("day", "00");
                    hijriMonth = settings.getStringPref("mon", "00");
                    hijriYear = settings.getStringPref("year", "0000");
                    // Year "0000" is the default, meaning nothing was ever cached, so the user is
                    // asked for a city; the code below still runs with the "00:00" defaults.
                    if (hijriYear.equals("0000")) {
                        if (getActivity() != null) {
                            showCityPicker();
                        }
                    }
                    fajrSchedule = storedFajr;
                    duhurSchedule = storedDuhur;
                    asrSchedule = storedAsr;
                    maghribSchedule = storedMaghrib;
                    ishaSchedule = storedIsha;
                    // Only the first two characters of nowTime, the 24-hour hour, are used below.
                    Date cr = new Date();
                    DateFormat getTime = new SimpleDateFormat("HH:mm:ss");
                    String nowTime = getTime.format(cr);
                    // Each cached time starts with its 12-hour hour, so "05:12 AM" gives "05".
                    String fh = fajrSchedule.substring(0, 2);
                    String dh = duhurSchedule.substring(0, 2);
                    String ah = asrSchedule.substring(0, 2);
                    String mh = maghribSchedule.substring(0, 2);
                    String ih = ishaSchedule.substring(0, 2);
                    // Cached times are in 12-hour form, so afternoon hours are shifted by 12
                    String ds = String.valueOf(Integer.parseInt(ah) + 12);
                    String ms = String.valueOf(Integer.parseInt(mh) + 12);
                    String es = String.valueOf(Integer.parseInt(ih) + 12);
                    // Duhur hours 01 and 02 become 13 and 14; 12 and morning hours stay as they
                    // are, so "12:30 PM" gives 12.
                    if (dh.equals("01")) {
                        dh = "13";
                    }
                    if (dh.equals("02")) {
                        dh = "14";
                    }
                    // Prayers are chosen by whole hours only, minutes ignored. Fajr covers hours
                    // up to the Fajr hour and hours after the shifted Isha hour: Fajr "05:10 AM"
                    // and Isha "07:50 PM" give es 19, so hours 20 to 23 and 0 to 5 highlight Fajr,
                    // including 05:40.
                    if (Integer.parseInt(nowTime.substring(0, 2)) <= Integer.parseInt(fh) || Integer.parseInt(nowTime.substring(0, 2)) > Integer.parseInt(es)) {
                        binding.fajrCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                        binding.fajrIcon.setImageResource(DrawableRes.ic_fajr);
                        binding.fajrTimeText.setTextColor(Color.WHITE);
                        currentPrayer = "Fajar";
                        currentPrayerTime = fajrSchedule;
                    }
                    // Duhur covers hours after fh up to dh, hours 6 to 12 in that example. The
                    // checks are separate ifs, so when ranges overlap more than one card is
                    // highlighted and currentPrayer keeps the last match.
                    if (Integer.parseInt(nowTime.substring(0, 2)) > Integer.parseInt(fh) && Integer.parseInt(nowTime.substring(0, 2)) <= Integer.parseInt(dh)) {
                        binding.duhurCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                        binding.duhurIcon.setImageResource(DrawableRes.ic_zuhar);
                        binding.duhurTimeText.setTextColor(Color.WHITE);
                        currentPrayer = "Duhur";
                        currentPrayerTime = duhurSchedule;
                    }
                    // Asr covers hours after dh up to ds, the Asr hour plus 12.
                    if (Integer.parseInt(nowTime.substring(0, 2)) > Integer.parseInt(dh) && Integer.parseInt(nowTime.substring(0, 2)) <= Integer.parseInt(ds)) {
                        binding.asrCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                        binding.asrIcon.setImageResource(DrawableRes.ic_asar);
                        binding.asrTimeText.setTextColor(Color.WHITE);
                        currentPrayer = "Asar";
                        currentPrayerTime = asrSchedule;
                    }
                    // Maghrib covers hours after ds up to ms, and Isha, next, hours after ms up to
                    // es.
                    if (Integer.parseInt(nowTime.substring(0, 2)) > Integer.parseInt(ds) && Integer.parseInt(nowTime.substring(0, 2)) <= Integer.parseInt(ms)) {
                        binding.maghribCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                        binding.maghribIcon.setImageResource(DrawableRes.ic_maghrib);
                        binding.maghribTimeText.setTextColor(Color.WHITE);
                        currentPrayer = "Maghrib";
                        currentPrayerTime = maghribSchedule;
                    }
                    if (Integer.parseInt(nowTime.substring(0, 2)) > Integer.parseInt(ms) && Integer.parseInt(nowTime.substring(0, 2)) <= Integer.parseInt(es)) {
                        binding.ishaCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                        binding.ishaIcon.setImageResource(DrawableRes.ic_esha);
                        binding.ishaTimeText.setTextColor(Color.WHITE);
                        currentPrayer = "Isha";
                        currentPrayerTime = ishaSchedule;
                    }
                    // The labels show the cached strings as stored.
                    binding.fajrTimeText.setText(storedFajr);
                    binding.duhurTimeText.setText(storedDuhur);
                    binding.asrTimeText.setText(storedAsr);
                    binding.maghribTimeText.setText(storedMaghrib);
                    binding.ishaTimeText.setText(storedIsha);
                }
            }
            // All five times arrived. The hours below are cut from the 24-hour strings before
            // conversion, so "19:02" gives "19" and no shift is needed.
            if(!fajrTime.equals("")&&!duhurTime.equals("")&&!asrTime.equals("")&&!maghribTime.equals("")&&!ishaTime.equals("")) {
                Date cr = new Date();
                DateFormat getTime = new SimpleDateFormat("HH:mm:ss");
                String nowTime = getTime.format(cr);
                String fh = fajrTime.substring(0, 2);
                String dh = duhurTime.substring(0, 2);
                String ah = asrTime.substring(0, 2);
                String mh = maghribTime.substring(0, 2);
                String ih = ishaTime.substring(0, 2);
                try {
                    // Each time is parsed as "H:mm" and reformatted as "hh:mm aa", so "13:05"
                    // becomes "01:05 PM"; the AM/PM text follows the default locale. A parse error
                    // leaves that string unchanged, and separate try blocks keep one failure from
                    // stopping the rest.
                    SimpleDateFormat f24Hours = new SimpleDateFormat("H:mm");
                    Date date = f24Hours.parse(fajrTime);
                    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
                    fajrTime = f12Hours.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat f24Hours = new SimpleDateFormat("H:mm");
                    Date date = f24Hours.parse(duhurTime);
                    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
                    duhurTime = f12Hours.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat f24Hours = new SimpleDateFormat("H:mm");
                    Date date = f24Hours.parse(asrTime);
                    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
                    asrTime = f12Hours.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat f24Hours = new SimpleDateFormat("H:mm");
                    Date date = f24Hours.parse(maghribTime);
                    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
                    maghribTime = f12Hours.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat f24Hours = new SimpleDateFormat("H:mm");
                    Date date = f24Hours.parse(ishaTime);
                    SimpleDateFormat f12Hours = new SimpleDateFormat("hh:mm aa");
                    ishaTime = f12Hours.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same whole-hour ranges as the fallback, on 24-hour hours: with Fajr "04:35" and
                // Isha "20:10", hours 21 and 4 both highlight Fajr, and Asr covers hours after dh
                // up to ah.
                if(Integer.parseInt(nowTime.substring(0, 2))<=Integer.parseInt(fh)||Integer.parseInt(nowTime.substring(0, 2))>Integer.parseInt(ih)) {
                    binding.fajrCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                    binding.fajrIcon.setImageResource(DrawableRes.ic_fajr);
                    binding.fajrTimeText.setTextColor(Color.WHITE);
                    currentPrayer = "Fajar";
                    currentPrayerTime = fajrTime;
                }
                if(Integer.parseInt(nowTime.substring(0, 2))>Integer.parseInt(fh)&&Integer.parseInt(nowTime.substring(0, 2))<=Integer.parseInt(dh)) {
                    binding.duhurCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                    binding.duhurIcon.setImageResource(DrawableRes.ic_zuhar);
                    binding.duhurTimeText.setTextColor(Color.WHITE);
                    currentPrayer = "Duhur";
                    currentPrayerTime = duhurTime;
                }
                if(Integer.parseInt(nowTime.substring(0, 2))>Integer.parseInt(dh)&&Integer.parseInt(nowTime.substring(0, 2))<=Integer.parseInt(ah)) {
                    binding.asrCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                    binding.asrIcon.setImageResource(DrawableRes.ic_asar);
                    binding.asrTimeText.setTextColor(Color.WHITE);
                    currentPrayer = "Asar";
                    currentPrayerTime = asrTime;
                }
                if(Integer.parseInt(nowTime.substring(0, 2))>Integer.parseInt(ah)&&Integer.parseInt(nowTime.substring(0, 2))<=Integer.parseInt(mh)) {
                    binding.maghribCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                    binding.maghribIcon.setImageResource(DrawableRes.ic_maghrib);
                    binding.maghribTimeText.setTextColor(Color.WHITE);
                    currentPrayer = "Maghrib";
                    currentPrayerTime = maghribTime;
                }
                if(Integer.parseInt(nowTime.substring(0, 2))>Integer.parseInt(mh)&&Integer.parseInt(nowTime.substring(0, 2))<=Integer.parseInt(ih)) {
                    binding.ishaCard.setCardBackgroundColor(Color.parseColor("#00d1ff"));
                    binding.ishaIcon.setImageResource(DrawableRes.ic_esha);
                    binding.ishaTimeText.setTextColor(Color.WHITE);
                    currentPrayer = "Isha";
                    currentPrayerTime = ishaTime;
                }
                // The converted 12-hour strings are what gets cached, which is why the fallback
                // branch adds 12 to afternoon hours; the keys match those read by
                // showCachedPrayerTimes.
                settings.putStringPref("fajr", fajrTime);
                settings.putStringPref("duhur", duhurTime);
                settings.putStringPref("asr", asrTime);
                settings.putStringPref("maghrib", maghribTime);
                settings.putStringPref("isha", ishaTime);
                settings.putStringPref("day", hijriDay);
                settings.putStringPref("mon", hijriMonth);
                settings.putStringPref("year", hijriYear);
                binding.fajrTimeText.setText(fajrTime);
                binding.duhurTimeText.setText(duhurTime);
                binding.asrTimeText.setText(asrTime);
                binding.maghribTimeText.setText(maghribTime);
                binding.ishaTimeText.setText(ishaTime);
                // Alarms are scheduled only while attached, since each call passes getActivity().
                if (getActivity() != null) {
                    // Splitting "01:05 PM" on ":" gives "01" and "05 PM".
                    String[] fajrArray = fajrTime.split(":");
                    fajrHour = fajrArray[0];
                    fajrMinute = fajrArray[1];
                    String fajrMin = fajrMinute.substring(0, 2);
                    String[] duhurArray = duhurTime.split(":");
                    duhurHour = duhurArray[0];
                    duhurMinute = duhurArray[1];
                    String duhurMin = duhurMinute.substring(0, 2);
                    // As in the fallback, Duhur hours 01 and 02 become 13 and 14 while 12 stays
                    // 12.
                    if (duhurHour.equals("01")) {
                        duhurHour = "13";
                    }
                    if (duhurHour.equals("02")) {
                        duhurHour = "14";
                    }
                    String[] asrArray = asrTime.split(":");
                    asrHour = asrArray[0];
                    asrMinute = asrArray[1];
                    String asrMin = asrMinute.substring(0, 2);
                    String[] maghribArray = maghribTime.split(":");
                    maghribHour = maghribArray[0];
                    maghribMinute = maghribArray[1];
                    String maghribMin = maghribMinute.substring(0, 2);
                    String[] ishaArray = ishaTime.split(":");
                    ishaHour = ishaArray[0];
                    ishaMinute = ishaArray[1];
                    String ishaMin = ishaMinute.substring(0, 2);
                    // Per-prayer preferences, default 0: 0 schedules with request codes 1001 to
                    // 1005, 1 schedules with 1006 to 1010, and 2 cancels codes 1001 to 1005; any
                    // other value leaves the alarm untouched.
                    int setting_of_Fajr = settings.getIntPref("Fajr", 0);
                    int setting_of_Duhur = settings.getIntPref("Duhur", 0);
                    int setting_of_Asar = settings.getIntPref("Asar", 0);
                    int setting_of_Maghrib = settings.getIntPref("Mag", 0);
                    int setting_of_Isha = settings.getIntPref("Esha", 0);
                    switch (setting_of_Fajr) {
                        case 0:
                            // Fajr's 12-hour hour is passed as is, so "04:35 AM" passes hour 4 and
                            // minute 35.
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(fajrHour), Integer.parseInt(fajrMin), 1001);
                            break;
                        case 1:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(fajrHour), Integer.parseInt(fajrMin), 1006);
                            break;
                        case 2:
                            PrayerSettingsFragment.cancelAlarm(getActivity(), 1001);
                            break;
                    }
                    switch (setting_of_Duhur) {
                        case 0:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(duhurHour), Integer.parseInt(duhurMin), 1002);
                            break;
                        case 1:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(duhurHour), Integer.parseInt(duhurMin), 1007);
                            break;
                        case 2:
                            PrayerSettingsFragment.cancelAlarm(getActivity(), 1002);
                            break;
                    }
                    switch (setting_of_Asar) {
                        case 0:
                            // Asr, Maghrib and Isha add 12 to the 12-hour hour, so "04:20 PM"
                            // passes hour 16 and minute 20.
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(asrHour) + 12, Integer.parseInt(asrMin), 1003);
                            break;
                        case 1:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(asrHour) + 12, Integer.parseInt(asrMin), 1008);
                            break;
                        case 2:
                            PrayerSettingsFragment.cancelAlarm(getActivity(), 1003);
                            break;
                    }
                    switch (setting_of_Maghrib) {
                        case 0:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(maghribHour) + 12, Integer.parseInt(maghribMin), 1004);
                            break;
                        case 1:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(maghribHour) + 12, Integer.parseInt(maghribMin), 1009);
                            break;
                        case 2:
                            PrayerSettingsFragment.cancelAlarm(getActivity(), 1004);
                            break;
                    }
                    switch (setting_of_Isha) {
                        case 0:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(ishaHour) + 12, Integer.parseInt(ishaMin), 1005);
                            break;
                        case 1:
                            PrayerSettingsFragment.scheduleAlarm(getActivity(), Integer.parseInt(ishaHour) + 12, Integer.parseInt(ishaMin), 1010);
                            break;
                        case 2:
                            PrayerSettingsFragment.cancelAlarm(getActivity(), 1005);
                            break;
                    }
                }
            }
            // The overlay is hidden whichever branch ran, even when neither updated the labels.
            binding.progressOverlay.setVisibility(View.GONE);
            // With still no coordinates after the fetch, the user is asked to pick a city; an
            // exception while opening the dialog is only printed.
            if(Splash.userLatitude==0||Splash.userLongitude==0) {
                if (getActivity() != null) {
                    try {
                        showCityPicker();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
    /**
     * Reapplies the locale each time the fragment is reported visible; being hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser) {
            LanguagesActivity.Companion.applyLocale(getActivity());
        }
    }
}
