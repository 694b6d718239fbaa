/*
 * Shows a camera preview with qibla indicators drawn over it, driven by compass readings. onCreate
 * applies the locale, inflates the layout, shows a banner and asks for camera permission. Once
 * permission is granted, startCamera creates the compass sensor and asks for the camera provider;
 * when that future completes, bindCameraUseCases attaches the preview. Each compass reading
 * reaches onAzimuthChanged, which compares the rounded rotation with Splash.qiblaDirection. From
 * that it picks the aligned, near, below-range or above-range images and vibrates once on entering
 * the aligned band. The lifecycle callbacks start and stop the sensor, which stays null until
 * permission is granted.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.Preview;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import camera.CameraSettings;
import camera.LensSelector;

import cameraprovider.CameraBinder;

import com.google.common.util.concurrent.ListenableFuture;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import databinding.ActivityArcameraBinding;

import islam.compass.qibla.finddirection.Ads.BannerAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.CompassSensor;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import listeners.CompassListener;

import app.resources.ids.DrawableRes;

public class ARcamera extends AppCompatActivity implements CameraSettings.Provider {
    Vibrator vibrator;
    private CompassSensor compassSensor;
    /**
     * Holds the latest azimuth after Splash.onQiblaTurn has taken it to the turn nearest the qibla
     * direction.
     */
    private float rotation;
    /**
     * 0 means the next aligned reading may vibrate and 1 means it already has. It is set back to 0
     * only when a reading falls in the 3 to 5 degree band.
     */
    int vibrationState = 0;
    ActivityArcameraBinding binding;
    /**
     * Set in startCamera and read in onCameraReady once it has completed.
     */
    private ListenableFuture cameraFuture;

    /**
     * Runs on the main executor after the future completes, so get does not block. If it fails,
     * nothing is bound and no preview appears.
     */
    private void onCameraReady() {
        try {
            bindCameraUseCases((CameraBinder) cameraFuture.get());
        } catch (ExecutionException | InterruptedException e) {
        }
    }

    /**
     * Called for each compass reading through the listener set up in startCompassSensor. Each
     * branch below only changes view visibility and images, so the last reading decides what is
     * shown.
     */
    private void onAzimuthChanged(float azimuth) {

        // The checks below compare whole degrees. For example, qiblaDirection 120.4 gives targets
        // 118..122 for ±2, and azimuth 121.6 rounds to 122, which counts as aligned. The azimuth
        // is first taken to the turn nearest the qibla direction.
        rotation = Splash.onQiblaTurn(azimuth);

        // Within two degrees of the qibla: vibrate once and show the aligned indicator
        if (Math.round(rotation) == Math.round(Splash.qiblaDirection)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 1)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 1)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 2)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 2)) {
            // Vibrating only from state 0 and then setting it to 1 means that holding the phone
            // aligned gives one 100 ms pulse, not one per reading.
            if(vibrationState == 0){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                }else {
                    vibrator.vibrate(100);
                }
                vibrationState = 1;
            }
            // Every aligned reading posts a task that cancels the vibrator 150 ms later, provided
            // the state is still 1.
            Handler scanningHandler = new Handler(Looper.getMainLooper());
            scanningHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(vibrationState == 1){
                        vibrator.cancel();
                    }
                }
            }, 150);

            binding.qiblaIndicator.setVisibility(View.VISIBLE);
            binding.qiblaIndicator.setImageResource(DrawableRes.qiblaAligned);
        }
        // With qiblaDirection 120.4 this band is 115 to 117 and 123 to 125. A reading that rounds
        // to 124 shows the near image and allows vibration again.
        if (Math.round(rotation) == Math.round(Splash.qiblaDirection + 3)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 3)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 4)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 4)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 5)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 5)) {
            vibrationState = 0;
            binding.qiblaIndicator.setVisibility(View.VISIBLE);
            binding.qiblaIndicator.setImageResource(DrawableRes.qiblaNear);
        }else if (!(Math.round(rotation) == Math.round(Splash.qiblaDirection)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 1)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 1)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 2)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 2)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 3)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 3)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 4)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 4)||Math.round(rotation) == Math.round(Splash.qiblaDirection + 5)||Math.round(rotation) == Math.round(Splash.qiblaDirection - 5))) {
            // Outside the 3–5 band and beyond ±5 the qibla indicator is hidden; within ±2 the
            // aligned branch above has already set it.
            binding.qiblaIndicator.setVisibility(View.GONE);
        }

        // Rounding is monotone, so the three tests reduce to round(rotation) >=
        // round(qiblaDirection - 3). With 120.4 that is 117, so a reading of 116.4 (rounded to
        // 116) shows the below-range image.
        if(Math.round(rotation) >= Math.round(Splash.qiblaDirection - 3) && Math.round(rotation) >= Math.round(Splash.qiblaDirection - 4) && Math.round(rotation) >= Math.round(Splash.qiblaDirection - 5)){
            binding.belowRangeIndicator.setVisibility(View.GONE);
        }else {
            binding.belowRangeIndicator.setVisibility(View.VISIBLE);
            binding.belowRangeIndicator.setImageResource(DrawableRes.belowRange);
        }

        // This mirrors the below-range test and reduces to round(rotation) <= round(qiblaDirection
        // + 3). With 120.4 that bound is 123, so 124 shows the above-range image together with the
        // near image.
        if (Math.round(rotation) <= Math.round(Splash.qiblaDirection + 3) && Math.round(rotation) <= Math.round(Splash.qiblaDirection + 4) && Math.round(rotation) <= Math.round(Splash.qiblaDirection + 5)) {
            binding.aboveRangeIndicator.setVisibility(View.GONE);
        }else {
            binding.aboveRangeIndicator.setVisibility(View.VISIBLE);
            binding.aboveRangeIndicator.setImageResource(DrawableRes.aboveRange);
        }
    }

    /**
     * A denial asks again while Android still shows the request, so the camera and compass start
     * only after the permission is granted; once it is refused for good nothing more is asked.
     */
    private void requestCameraPermission() {
        Permissions.check(this, "android.permission.CAMERA", null, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                if (ActivityCompat.shouldShowRequestPermissionRationale(ARcamera.this, "android.permission.CAMERA")) {
                    ARcamera.this.requestCameraPermission();
                }
            }

            @Override
            public void onGranted() {
                ARcamera.this.startCamera();
            }
        });
    }

    /**
     * The sensor is only created and given its listener here; start is called from onStart and
     * onResume. The provider listener runs on the main executor, so binding touches the views on
     * the main thread.
     */
    public void startCamera() {
        startCompassSensor();
        cameraFuture = CameraBinder.getInstance(this);
        cameraFuture.addListener(this::onCameraReady, ContextCompat.getMainExecutor(this));
    }

    @Override
    public CameraSettings getCameraXConfig() {
        // Supplies the default Camera2 configuration for the camera provider.
        return Camera2Config.defaultConfig();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguagesActivity.Companion.applyLocale(this);
        binding = ActivityArcameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The banner's collapsible setting and ad id both come from RemoteAdConfig.
        BannerAdManager.getInstance().showBanner(this,true, RemoteAdConfig.getInstance().isBannerCollapsable(),RemoteAdConfig.getInstance().getBannerId());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LanguagesActivity.Companion.applyLocale(this);
        requestCameraPermission();
    }

    /**
     * unbindAll clears any earlier binding before the preview is bound to this activity's
     * lifecycle. If binding throws IllegalStateException, the stack trace is printed and no
     * preview is shown.
     */
    void bindCameraUseCases(CameraBinder processProvider) {
        Preview preview = new Preview.Builder()
                .g(1)
                .build();
        LensSelector cameraSelector = new LensSelector.Builder()
                .build();
        // The surface provider is attached before binding, so frames go to previewView as soon as
        // the camera opens.
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        try {
            processProvider.unbindAll();
            processProvider.bindToLifecycle(this, cameraSelector, preview).getControl();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until permission is granted, so pausing before then does nothing.
        if (compassSensor != null) {
            compassSensor.stop();
        }
    }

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
        // Both onStart and onResume call start, and both onPause and onStop call stop.
        if (compassSensor != null) {
            compassSensor.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (compassSensor != null) {
            compassSensor.stop();
        }
    }

    public void startCompassSensor() {
        // Each call creates a new sensor and replaces the field; the new listener forwards every
        // azimuth to onAzimuthChanged.
        compassSensor = new CompassSensor(this);
        CompassListener listener = new CompassListener() {
            @Override
            public void onAzimuthChanged(float azimuth) {
                ARcamera.this.onAzimuthChanged(azimuth);
            }
        };
        compassSensor.setListener(listener);
    }
}
