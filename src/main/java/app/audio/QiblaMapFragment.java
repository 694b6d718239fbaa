/*
 * Keeps a map camera turned to the phone's compass heading, anchored on the position stored in
 * Splash. onCreateView inflates the binding, and onViewCreated hands mapReadyCallback to the child
 * SupportMapFragment and wires two buttons. The callback stores googleMap, runs setupMap and only
 * then registers the sensors. Each accelerometer or magnetometer event is smoothed, turned into an
 * azimuth in degrees and posted to the main thread by rotateCamera. googleMap stays null until the
 * callback runs, and the buttons and onResume check for that first.
 */
package app.audio;

import a6.j_2;
import a6.k_2;
import a6.m_2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Classes.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import databinding.QiblaMapBinding;
import resources.R;

public class QiblaMapFragment extends Fragment {
    /**
     * Static, so the latest heading in degrees, in [0, 360), is shared across instances.
     */
    public static float azimuth;
    y5.c_2 googleMap;

    QiblaMapBinding binding;
    a6.i_2 kaabaMarker;
    a6.i_2 userMarker;
    /**
     * zoomToBounds appends to this on every call, but repeated points don't widen the bounds built
     * from it.
     */
    ArrayList points=new ArrayList();
    private FusedLocationProviderClient locationClient;

    private SensorManager sensorManager;
    /**
     * The smoothed vectors start at zero and each event updates them in place. The three arrays
     * below are scratch output for getRotationMatrix and getOrientation.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private float[] orientation = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    private void initLocationClient() {
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
    }

    /**
     * Both sensors feed the same sensorListener, which tells events apart by sensor type. onPause
     * unregisters them.
     */
    private void registerSensors() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }
    private y5.e_2 mapReadyCallback = new y5.e_2() {
        @Override
        public void a(y5.c_2 googleMap) {
            // Stored first, because setupMap and every later sensor event dereference this field.
            QiblaMapFragment.this.googleMap = googleMap;
            setupMap();
            registerSensors();
            LanguagesActivity.Companion.applyLocale(getActivity());

        }
    };
    private void setupMap() {



        // Skipped when the fragment is detached, since the inflater and the bitmap building both
        // need the activity.
        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View markerView = inflater.inflate(R.layout.custom_marker_layout2, null);



            ImageView markerImage = markerView.findViewById(R.id.iconlocation);
            markerImage.setImageResource((R.drawable.qibla));
            googleMap.f().a(false);
             googleMap.d();
            LatLng UserLocation= new LatLng(Splash.userLatitude,Splash.userLongitude);
            List<k_2> patterns = Arrays.asList(
                    new a6.g_2(30), new a6.h_2(5)
            );
            googleMap.b(new m_2()
                    .d(new LatLng(Splash.userLatitude, Splash.userLongitude),new LatLng(21.422507,39.826209))
                    .Q(15)
                    .O(patterns)
                    .e(0xff000000));
            // the same marker view is rendered twice, once per icon
            kaabaMarker = googleMap.a(new j_2().Q(new LatLng(21.422507,39.826209)).L(a6.c_2.a( AppUtils.createBitmapFromView(getActivity(), markerView))));
            // The image is swapped only after the first bitmap is built, so each
            // createBitmapFromView call sees a different drawable.
            markerImage.setImageResource((R.drawable.map_location));

           userMarker = googleMap.a(new j_2().Q(UserLocation ).L(a6.c_2.a( AppUtils.createBitmapFromView(getActivity(), markerView))));
            zoomToBounds();
            CameraPosition pos = new CameraPosition.Builder().target(UserLocation).a(Splash.qiblaDirection).e(2.0f).build();
            y5.a_2 cameraUpdate = y5.b_2.a(pos);
            googleMap.c(cameraUpdate);

        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the layout holds no fragment with this id, the callback is never handed over,
        // googleMap stays null and both buttons do nothing.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.G1(mapReadyCallback);
        }
        binding.myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to move until the map is ready.
                if (googleMap == null) return;
                y5.a_2 cameraUpdate = y5.b_2.c(new LatLng(Splash.userLatitude, Splash.userLongitude), 16);
                googleMap.g(cameraUpdate);
            }
        });


        binding.zoomBoundsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googleMap == null) return;
                zoomToBounds();
            }
        });
        initLocationClient();
    }
    /**
     * The bounds cover the stored user position and the fixed coordinate. The update is sized to
     * half the screen width by the full height, with 10 pixels of padding; a 1080×2340 display
     * gives 540×2340. googleMap must already be set.
     */
    public void zoomToBounds() {
         LatLngBounds.Builder builder = new LatLngBounds.Builder();
        points.add(new LatLng(Splash.userLatitude, Splash.userLongitude));
        points.add(new LatLng(21.422507, 39.826209));
        for (int i = 0; i < points.size(); i++) {
             builder.include((LatLng) points.get(i));
        }
        LatLngBounds bounds = builder.build();
        int width = getResources().getDisplayMetrics().widthPixels/2;
        int height = getResources().getDisplayMetrics().heightPixels;
        int padding = 10;
        y5.a_2 cu = y5.b_2.b(bounds, width, height , padding);
        googleMap.g(cu);
    }

    /**
     * Posted to the main looper, so googleMap.e() is read only when the task runs, and the azimuth
     * is applied to a position rebuilt from it.
     */
    public void rotateCamera(final float azimuth) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                y5.a_2 cameraUpdate = y5.b_2.a(CameraPosition.builder(googleMap.e()).a(azimuth).build());
                googleMap.g(cameraUpdate);
            }
        });
    }

    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // low-pass filter on the raw sensor readings
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Exponential smoothing with weight 0.97 on the old value. Starting from zero, a
                // steady reading of 9.81 gives about 0.294 after one event and reaches about 95%
                // of 9.81 after 100 events.
                gravity[0] = 0.97f * gravity[0] + 0.029999971f * event.values[0];
                gravity[1] = 0.97f * gravity[1] + 0.029999971f * event.values[1];
                gravity[2] = 0.97f * gravity[2] + 0.029999971f * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = 0.97f * geomagnetic[0] + 0.029999971f * event.values[0];
                geomagnetic[1] = 0.97f * geomagnetic[1] + 0.029999971f * event.values[1];
                geomagnetic[2] = 0.97f * geomagnetic[2] + 0.029999971f * event.values[2];
            }

            // An event of either type recomputes the result using the other vector's latest
            // smoothed value. The call returns false when no orientation can be derived, for
            // example while gravity is still near zero.
            boolean success = SensorManager.getRotationMatrix(
                    rotationMatrix,
                    inclinationMatrix,
                    gravity,
                    geomagnetic
            );

            if (success) {
                SensorManager.getOrientation(rotationMatrix, orientation);

                // orientation[0] is in radians in [-π, π], so the degrees fall in [-180, 180].
                // Adding 360 and taking % 360 maps this to [0, 360): -90 becomes 270, and 180
                // stays 180.
                azimuth = (float) Math.toDegrees(orientation[0]);

                azimuth = (azimuth + 360) % 360;

                 rotateCamera(azimuth);

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    // The sensors run only while the screen is resumed, once the map is ready.
    @Override
    public void onPause() {
        super.onPause();
        // sensorManager is null until registerSensors has first run.
        if (sensorManager != null) sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the map is ready, because the ready callback does the first registration.
        if (googleMap != null) registerSensors();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before onViewCreated, which reads both buttons from binding.
        binding = QiblaMapBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }
}
