/*
 * Turns a compass needle image toward the qibla direction as a CompassSensor reports headings, and
 * shows the city and qibla angle as text. onCreateView inflates the binding. onViewCreated fills
 * the city label and calls startCompass, which sends each azimuth to rotateNeedle. onStart and
 * onResume start the sensor; onPause and onStop stop it. The bearing field carries the last
 * heading from one reading to the next, while the qibla angle and city name come from static
 * fields of Splash and QiblaFragment2.
 */
package app.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.Fragment;

import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Classes.CompassSensor;
import islam.compass.qibla.finddirection.R;

import java.text.DecimalFormat;

import app.databinding.CompassFragmentBinding;
import listeners.CompassListener;

public class CompassFragment extends Fragment {

    /**
     * Set in onCreateView; every view access goes through it, so it needs the view to exist.
     */
    CompassFragmentBinding binding;
    private CompassSensor compassSensor;
    /**
     * Heading in degrees applied by the last reading; it starts at 0, so the first turn begins at
     * the qibla direction itself.
     */
    private float bearing;

    /**
     * Joins the shared city name, a localized label and the qibla angle; "##.##" keeps at most two
     * decimals, so 118.2567 prints as 118.26. Nothing is written while the fragment is detached.
     */
    private void updateStatus() {
        if (getActivity() != null) {
            binding.txtStatus.setText(QiblaFragment2.cityName + ", " + getActivity().getResources().getString(R.string.qibla_direction) +
                    new DecimalFormat("##.##").format(Splash.qiblaDirection));
        }
    }

    /**
     * The needle turns from the qibla direction less the previous bearing to the qibla direction
     * less the new one. rotateFrom must be read before bearing is overwritten below.
     */
    private void rotateNeedle(float newHeading) {
        final float rotateFrom = -bearing + Splash.qiblaDirection;
        RotateAnimation ra = new RotateAnimation(rotateFrom, -newHeading + Splash.qiblaDirection,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        bearing = newHeading;
        // setFillAfter holds the needle at the end angle once the five-second turn ends; without
        // it the view would snap back to its unrotated image.
        ra.setDuration(5000);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);
        binding.imgNeedle.startAnimation(ra);
        // the needle counts as on target within two degrees of the qibla direction, with the
        // bearing taken to the turn nearest it
        float heading = Splash.onQiblaTurn(bearing);
        // Example: a qibla of 118.3 gives targets 118, 119, 117, 120 and 116 after rounding, so a
        // heading of 120.4 counts as aligned and 120.6 does not.
        if (Math.round(heading) == Math.round(Splash.qiblaDirection) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection + 1.0) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection - 1.0) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection + 2.0) ||
                Math.round(heading) == Math.round(Splash.qiblaDirection - 2.0)) {
            binding.imgNeedle.setImageResource(R.drawable.ic_compass_needle_aligned);
        } else {
            binding.imgNeedle.setImageResource(R.drawable.ic_compass_needle);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The sensor exists only after startCompass, so these hooks skip it until then.
        if (compassSensor != null) compassSensor.stop();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (compassSensor != null) compassSensor.start();
    }

        /**
         * Creates a new sensor and listener but does not start it; onStart and onResume start it,
         * and they run after onViewCreated.
         */
        public void startCompass() {
            updateStatus();
            compassSensor = new CompassSensor(getActivity());
            CompassListener listener = new CompassListener() {

                @Override
                public void onAzimuthChanged(float heading) {
                    rotateNeedle(heading);
                }
            };
            compassSensor.setListener(listener);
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
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtCity.setText(QiblaFragment2.cityName);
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
        binding = CompassFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
