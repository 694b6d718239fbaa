/*
 * Drives the main qibla screen. It rotates a needle and a dial from compass headings, marks
 * alignment with the qibla by swapping images and giving a short vibration, and lets the user
 * choose one of four image styles. The user can also pick a city from a bundled JSON list, which
 * recomputes the qibla direction. onViewCreated wires the vibrator, preferences, sensor check,
 * style images and button listeners, starts a reverse-geocoding task for the city label, and then
 * starts the compass. Each heading goes first to rotateNeedleOnly and then to updateNeedle, and
 * the two share the bearing field, so their order decides where the dial animation starts. The
 * style and the vibrator are static, so every instance of the fragment shares them.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import islam.compass.qibla.finddirection.Activities.ARcamera;
import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Classes.CompassSensor;
import islam.compass.qibla.finddirection.Classes.LatlngModel;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import islam.compass.qibla.finddirection.R;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.QiblaFragmentBinding;
import listeners.CompassListener;

public class QiblaFragment extends Fragment {

    QiblaFragmentBinding binding;
    private CompassSensor compassSensor;
    /**
     * Great-circle bearing to the Kaaba in degrees within [0, 360), computed when a city is saved.
     */
    double qiblaBearing;
    /**
     * Last heading applied, written by both rotateNeedleOnly and updateNeedle; each reading
     * updates it twice.
     */
    private float bearing;
    /**
     * Assigned in onViewCreated and read from updateNeedle and the cancel callback it posts.
     */
    public static Vibrator vibrator;
    /**
     * Chooses one of four needle and dial image sets; values outside 1 to 4 match no branch, so
     * the images stay as they are. Being static, the choice outlives this instance while the
     * process runs.
     */
    public static int imageStyle = 1;
    /**
     * 0 lets the next aligned reading vibrate; 1 blocks further vibration until a reading leaves
     * the aligned window, so the phone buzzes once each time alignment is reached.
     */
    int vibrationPending = 0;
    /**
     * Filled again from the raw city list each time the city dialog opens; clear() keeps entries
     * from piling up.
     */
    ArrayList<String> cityNames = new ArrayList<>();
    /**
     * Set by GeocodeTask and used to prefill the city dialog; it stays empty if geocoding yields
     * nothing.
     */
    String cityName = "";
    /**
     * Loop counter kept as a field and reused by both loops in the city dialog.
     */
    int listIndex;
    PrefsHelper preferences;



    /**
     * Same label as in CompassFragment, taken from QiblaFragment2's static city name; it does
     * nothing once the fragment is detached.
     */
    private void updateStatus() {
        if (getActivity() != null) {
            String msg = QiblaFragment2.cityName + ", " + getActivity().getResources().getString(R.string.qibla_direction) +
                    new DecimalFormat("##.##").format(Splash.qiblaDirection);
            binding.txtStatus.setText(msg);
        }

    }

    /**
     * True only when a magnetic-field sensor exists; no other sensor type is checked.
     */
    public static boolean isSensorAvailable(Context context) {
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
            return true;
        }
        return false;
    }


    /**
     * Animates the dial and swaps images for the current style. It runs after rotateNeedleOnly has
     * already set bearing to newHeading, so the dial starts, and rests, at the qibla direction
     * minus the new heading.
     */
    private void updateNeedle(float newHeading) {

        final float rotateFrom = -bearing + Splash.qiblaDirection;
        RotateAnimation ra = new RotateAnimation(rotateFrom, -newHeading + Splash.qiblaDirection,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        bearing = newHeading;
        ra.setDuration(5000);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);

        binding.imgDial.startAnimation(ra);

        // the needle counts as on target within two degrees of the qibla direction, with the
        // bearing taken to the turn nearest it
        float heading = Splash.onQiblaTurn(bearing);
        // Example: a qibla of 250.6 rounds to 251, so headings rounding to 249 through 253 take
        // the green needle, while 254 falls back to the red needle.
        if (Math.round(heading) == Math.round(Splash.qiblaDirection) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection + 1.0) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection - 1.0) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection + 2.0) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection - 2.0)) {
            // In this branch only the needle turns green; each style keeps the same dial image as
            // in the unaligned branch.
            if(imageStyle == 1) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_green);
                binding.imgDial.setImageResource(R.drawable.ring4_red);
            }
            if(imageStyle == 2) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_green2);
                binding.imgDial.setImageResource(R.drawable.ring3_red);
            }
            if(imageStyle == 3) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_green3);
                binding.imgDial.setImageResource(R.drawable.ring2_red);
            }
        if(imageStyle == 4) {
            binding.imgNeedle.setImageResource(R.drawable.ic_needle_green4);
            binding.imgDial.setImageResource(R.drawable.ring1_red);
        }
            // Vibration happens only while attached and while MainActivity reports the second tab
            // as current.
            if (getActivity() != null && MainActivity.isSecondTab) {
                if (vibrationPending == 0) {
                    // API 26 and later take a VibrationEffect one-shot of 100 ms at default
                    // amplitude; older releases use the plain duration call.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(100);
                    }
                    vibrationPending = 1;
                }
            // Posted on every aligned reading on that tab. After 150 ms it cancels the vibrator
            // only if vibrationPending is still 1, meaning the heading has not left the window in
            // the meantime.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (vibrationPending == 1) {
                        vibrator.cancel();
                    }
                }
            }, 150);
        }

        } else {
            // Leaving the window re-arms vibration for the next time the needle aligns.
            vibrationPending = 0;
            if(imageStyle == 1) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_red);
                binding.imgDial.setImageResource(R.drawable.ring4_red);
            }
            if(imageStyle == 2) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_red2);
                binding.imgDial.setImageResource(R.drawable.ring3_red);
            }
            if(imageStyle == 3) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_red3);
                binding.imgDial.setImageResource(R.drawable.ring2_red);
            }
            if(imageStyle == 4) {
                binding.imgNeedle.setImageResource(R.drawable.ic_needle_red4);
                binding.imgDial.setImageResource(R.drawable.ring1_red);
            }
        }
    }

    /**
     * Turns only the needle by the negative heading. Example: with bearing 30 and a new heading of
     * 50, the needle animates from -30 to -50 degrees, and bearing becomes 50 before updateNeedle
     * reads it.
     */
    private void rotateNeedleOnly(float newHeading) {
        // rotate needle
        final float rotateFrom = -bearing;
        RotateAnimation ra = new RotateAnimation(rotateFrom, -newHeading,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        bearing = newHeading;
        ra.setDuration(5000);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);
        binding.imgNeedle.startAnimation(ra);
    }
    @Override
    public void onPause() {
        super.onPause();
        // The sensor is created in startCompass, so these hooks do nothing before onViewCreated
        // has run.
        if (compassSensor != null) compassSensor.stop();

    }
    @Override
    public void onResume() {
        super.onResume();
        if (compassSensor != null) compassSensor.start();

    }
    @Override
    public void onStart() {
        super.onStart();
        if (compassSensor != null) compassSensor.start();
    }
    @Override
    public void onStop() {
        super.onStop();
        if (compassSensor != null) compassSensor.stop();
    }

        /**
         * Creates a sensor and registers the listener without starting it; onStart and onResume
         * start it, since they run after onViewCreated.
         */
        public void startCompass() {
            updateStatus();
            compassSensor = new CompassSensor(getActivity());
            CompassListener listener = new CompassListener() {

                @Override
                public void onAzimuthChanged(float heading) {
                    // Order matters: rotateNeedleOnly sets bearing to the new heading first, so
                    // updateNeedle's dial animation starts at its end angle, as its comment
                    // describes.
                    rotateNeedleOnly(heading);
                    updateNeedle(heading);
                }
            };
            compassSensor.setListener(listener);
        }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaced on every view creation; the static field then points at the vibrator of the
        // latest activity.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        preferences = new PrefsHelper(getActivity());

        // Without a magnetic sensor the status text gives way to the no-sensor view; startCompass
        // is still called below.
        if(!isSensorAvailable(getActivity())){
            binding.noSensorView.setVisibility(View.VISIBLE);
            binding.txtStatus.setVisibility(View.GONE);
        } else{
            binding.noSensorView.setVisibility(View.GONE);
            binding.txtStatus.setVisibility(View.VISIBLE);
        }

        // Applies the unaligned images of the current style before the first reading arrives.
        if(imageStyle == 1) {
            binding.imgNeedle.setImageResource(R.drawable.ic_needle_red);
            binding.imgDial.setImageResource(R.drawable.ring4_red);
        }
        if(imageStyle == 2) {
            binding.imgNeedle.setImageResource(R.drawable.ic_needle_red2);
            binding.imgDial.setImageResource(R.drawable.ring3_red);
        }
        if(imageStyle == 3) {
            binding.imgNeedle.setImageResource(R.drawable.ic_needle_red3);
            binding.imgDial.setImageResource(R.drawable.ring2_red);
        }
        if(imageStyle == 4) {
            binding.imgNeedle.setImageResource(R.drawable.ic_needle_red4);
            binding.imgDial.setImageResource(R.drawable.ring1_red);
        }
        // Opens a dialog of four style cards, with the current style's card given the highlighted
        // background.
        binding.btnStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(getActivity());
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_dialog));
                dialog.setContentView(R.layout.select_needle_style);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // With Gravity.CENTER, y shifts the dialog 140 pixels from the vertical centre.
                wlp.y = 140;
                window.setAttributes(wlp);
                final CardView card1 =  dialog.findViewById(R.id.cardStyle1);
                final CardView card2 =  dialog.findViewById(R.id.cardStyle2);
                final CardView card3 =  dialog.findViewById(R.id.cardStyle3);
                final CardView card4 =  dialog.findViewById(R.id.cardStyle4);
                if(imageStyle == 1) {
                    card1.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card3));
                    card2.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card3.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card4.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                }
                if(imageStyle == 2) {
                    card1.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card2.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card3));
                    card3.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card4.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                }
                if(imageStyle == 3) {
                    card1.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card2.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card3.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card3));
                    card4.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                }
                if(imageStyle == 4) {
                    card1.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card2.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card3.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card));
                    card4.setBackground(getActivity().getResources().getDrawable(R.drawable.background_card3));
                }


                // Each card applies its style's unaligned images at once and stores the style in
                // the static field, which updateNeedle reads on the next reading.
                card1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        binding.imgNeedle.setImageResource(R.drawable.ic_needle_red);
                        binding.imgDial.setImageResource(R.drawable.ring4_red);
                        imageStyle = 1;

                        dialog.dismiss();

                    }
                });

                card2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        binding.imgNeedle.setImageResource(R.drawable.ic_needle_red2);
                        binding.imgDial.setImageResource(R.drawable.ring3_red);
                        imageStyle = 2;

                        dialog.dismiss();


                    }
                });

                card3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        binding.imgNeedle.setImageResource(R.drawable.ic_needle_red3);
                        binding.imgDial.setImageResource(R.drawable.ring2_red);
                        imageStyle = 3;

                        dialog.dismiss();

                    }
                });

                card4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.imgNeedle.setImageResource(R.drawable.ic_needle_red4);
                        binding.imgDial.setImageResource(R.drawable.ring1_red);
                        imageStyle = 4;
                        dialog.dismiss();

                    }
                });


                dialog.show();
            }
        });

        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ARcamera.class);
                startActivity(intent);
            }
        });

        // Opens a dialog where the user types or picks a city; saving recomputes the qibla
        // direction and relaunches MainActivity.
        binding.txtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialogCity = new Dialog(getActivity());
                dialogCity.setCancelable(true);
                dialogCity.setContentView(R.layout.dialog_select_city);
                dialogCity.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_red_rect));
                final Button btnSave = (Button) dialogCity.findViewById(R.id.btnSave);
                final TextView btnCancel = (TextView) dialogCity.findViewById(R.id.txtcancel);
                final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) dialogCity.findViewById(R.id.autoComplete);
                // The raw JSON is read and parsed with Gson on each open; LatlngModel's list
                // entries supply the city, country, lat and lng used below.
                InputStream is2 = getActivity().getResources().openRawResource(R.raw.city);
                String jsonTxt2 = LatlngModel.readStreamToString(is2);
                LatlngModel w = new Gson().fromJson(jsonTxt2, LatlngModel.class);
                if (cityName != null && !cityName.equals("")){
                    autoCompleteTextView.setText(cityName);
                }
                cityNames.clear();
                for (listIndex = 0; listIndex < w.list.size(); listIndex++) {
                    // Entries take the form "city,country" with no space, the same string that the
                    // save handler compares against.
                    cityNames.add(w.list.get(listIndex).city + "," + w.list.get(listIndex).country);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cityNames);
                autoCompleteTextView.setAdapter(adapter);
                final LatlngModel finalW1 = w;
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input shows a toast and leaves the dialog open.
                        if (autoCompleteTextView.length() < 1) {
                            Toast.makeText(getActivity(),
                                    getActivity().getResources().getString(R.string.enter_city), Toast.LENGTH_SHORT).show();
                        } else {
                            // The loop does not stop at a match, so if two entries match, the last
                            // one sets the coordinates.
                            for (listIndex = 0; listIndex < finalW1.list.size(); listIndex++) {
                                // String.matches reads the built "city,country" string as a
                                // regular expression that must cover the whole input.
                                if (autoCompleteTextView.getText().toString().matches(finalW1.list.get(listIndex).city + "," + finalW1.list.get(listIndex).country)) {
                                    Splash.userLatitude = finalW1.list.get(listIndex).lat;
                                    Splash.userLongitude = finalW1.list.get(listIndex).lng;
                                    // initial great-circle bearing from the chosen city to the Kaaba
                                    double lat1 = Math.toRadians(21.422507);
                                    double lat2 = Math.toRadians(Splash.userLatitude);
                                    double lonDiff = Math.toRadians(39.826209 - Splash.userLongitude);
                                    double y = Math.sin(lonDiff) * Math.cos(lat1);
                                    double x = Math.cos(lat2) * Math.sin(lat1) - Math.sin(lat2) * Math.cos(lat1) * Math.cos(lonDiff);
                                    // atan2 returns -180 to 180 degrees; adding 360 and taking %
                                    // 360 maps that to [0, 360), so -45 becomes 315. Example: a
                                    // city on the equator at longitude 39.826209 gives lonDiff 0
                                    // and y 0, so the bearing is 0, due north.
                                    qiblaBearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
                                    Splash.qiblaDirection = (float) qiblaBearing;
                                }
                            }
                            // Written even when no entry matched; the previous Splash coordinates
                            // are then saved again.
                            preferences.putStringPref("lat", String.valueOf(Splash.userLatitude));
                            preferences.putStringPref("lng", String.valueOf(Splash.userLongitude));
                            // Starts a new MainActivity without animation and finishes the current
                            // one, so the screens are rebuilt with the new direction.
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            getActivity().finish();
                            dialogCity.dismiss();
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCity.dismiss();
                    }
                });
                dialogCity.show();
            }
        });
        // The task's constructor calls getActivity, so it is created only while attached.
        if (getActivity() != null) {
            GeocodeTask geocodeTask = new GeocodeTask();
            geocodeTask.execute();
        }
        // Started after all listeners are wired; the sensor itself begins in onStart.
        startCompass();
        LanguagesActivity.Companion.applyLocale(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = QiblaFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Looks up one address for the stored coordinates off the main thread and sets the city label
     * from it. Network state is read once, on the calling thread, when the task is built.
     */
    class GeocodeTask extends AsyncTask<Void, Void, List<Address>> {

        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;

        GeocodeTask()
        {
            this.connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        @Override
        protected List<Address> doInBackground(Void... params) {


            // Uses the network state captured in the constructor; it is not checked again here.
            if (networkInfo != null && networkInfo.isConnected()) {
                // An English locale is used for the returned names regardless of the app's
                // language.
                Geocoder geo = new Geocoder(getActivity(), new Locale("en"));
                try {
                    // A maxResults of 1 asks for at most one address.
                    return geo.getFromLocation(Splash.userLatitude, Splash.userLongitude, 1);
                } catch (Exception e) {
                    // no address found; the city label stays unchanged
                }

            }
            // Null when offline or when the lookup threw; onPostExecute then leaves the label
            // unchanged.
            return null;
        }

        @Override
        protected void onPostExecute(List<Address> addr) {
            super.onPostExecute(addr);
            if (addr != null && !addr.isEmpty()){
                // The locality can be null; the country name is the fallback, and it can also be
                // null.
                cityName = addr.get(0).getLocality();
                if (cityName == null){
                    cityName = addr.get(0).getCountryName();
                }
                binding.txtCity.setText(cityName);
            }
        }
    }
}
