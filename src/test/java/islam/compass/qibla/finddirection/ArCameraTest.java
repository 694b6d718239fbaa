/*
 * Robolectric tests of the AR camera screen: camera permission handling, preview binding through
 * the CameraBinder singleton, and the qibla indicator images and vibration as the heading changes.
 * setUp fixes the qibla at 120.3 degrees, prepares the media player and sensors, and clears every
 * binding. Each test then builds ARcamera under one permission state and checks bound use cases
 * and indicator visibility while AppHost.feedHeading turns the device. The qibla and the binder
 * are static and shared across tests, so setUp must reset both before each one.
 */
package islam.compass.qibla.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import app.resources.ids.DrawableRes;
import cameraprovider.CameraBinder;
import islam.compass.qibla.finddirection.Activities.ARcamera;
import islam.compass.qibla.finddirection.Activities.Splash;

/** The AR camera's permission, preview binding, qibla indicators and vibration. */
@RunWith(InstallProvidersRunner.class)
public class ArCameraTest {
    private Application app;
    private CameraBinder camera;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ARcamera compares headings against this static bearing, so it is set before the activity
        // is built.
        Splash.qiblaDirection = 120.3f;
        AppHost.prepareDevice();
        camera = CameraBinder.getInstance(app).get();
        // The binder instance outlives a test, so bindings left by an earlier test are cleared.
        camera.unbindAll();
    }

    private static int icon(ImageView view) {
        // The resource id the indicator's current drawable was loaded from, comparable with the
        // DrawableRes ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withCameraPermissionBindsPreviewAndShowsQiblaIndicatorsWithVibration() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ARcamera ar = Robolectric.buildActivity(ARcamera.class).setup().get();
        AppHost.settle(100);
        assertEquals(1, camera.getBoundUseCases().size());
        assertSame(ar, camera.getLifecycleOwner());

        ImageView indicator = ar.findViewById(R.id.qibla_indicator);
        // Heading 120 is 0.3 degrees short of 120.3, so the aligned image shows and a 100 ms
        // vibration starts.
        AppHost.feedHeading(120);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(DrawableRes.qiblaAligned, icon(indicator));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        // 124.3 is 4 degrees past, so the indicator stays visible but with the near image; the
        // aligned band is narrower than 4 degrees.
        AppHost.feedHeading(124.3);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(DrawableRes.qiblaNear, icon(indicator));

        // 49.7 degrees off hides the indicator entirely.
        AppHost.feedHeading(170);
        assertEquals(View.GONE, indicator.getVisibility());

        // Short of the qibla by more than two degrees shows the below-range image, past it the above-range one.
        View below = ar.findViewById(R.id.below_range_indicator), above = ar.findViewById(R.id.above_range_indicator);
        // 116 is 4.3 degrees short and 100 is 20.3 degrees short; both show only the below image.
        // 140, at 19.7 degrees past, shows only the above image.
        for (double heading : new double[]{116, 100}) {
            AppHost.feedHeading(heading);
            assertEquals(View.VISIBLE, below.getVisibility());
            assertEquals(View.GONE, above.getVisibility());
        }
        AppHost.feedHeading(140);
        assertEquals(View.GONE, below.getVisibility());
        assertEquals(View.VISIBLE, above.getVisibility());

        // Across north the heading is compared on the turn nearest the qibla.
        Splash.qiblaDirection = 359.4f;
        // From 359.4 to 1 is 1.6 degrees over north rather than 358.4 back, so the heading counts
        // as aligned and not as above range.
        AppHost.feedHeading(1);
        assertEquals(DrawableRes.qiblaAligned, icon(indicator));
        assertEquals(View.GONE, above.getVisibility());
    }

    @Test
    public void refusedPermissionIsAskedAgainAndNothingIsBoundUntilGrantedAndResumed() {
        // A denial that still wants a rationale counts as refused but askable again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ActivityController<ARcamera> controller = Robolectric.buildActivity(ARcamera.class).setup();
        AppHost.settle(100);
        assertTrue(camera.getBoundUseCases().isEmpty());
        PermissionsRequest first = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, first.requestedPermissions[0]);
        // Resuming without a grant must make a new request, not just keep the first one.
        controller.pause().resume();
        AppHost.settle(100);
        assertNotSame(first, shadowOf(controller.get()).getLastRequestedPermission());
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppHost.settle(100);
        // Granting alone binds nothing; binding waits for the next resume.
        assertTrue(camera.getBoundUseCases().isEmpty());
        controller.pause().resume();
        AppHost.settle(100);
        assertEquals(1, camera.getBoundUseCases().size());
        assertSame(controller.get(), camera.getLifecycleOwner());
    }

    @Test
    public void permissionRefusedForGoodIsNotAskedAgain() {
        // With no rationale flag and no grant, the refusal counts as permanent, so the resume
        // below must not ask again.
        ActivityController<ARcamera> controller = Robolectric.buildActivity(ARcamera.class).setup();
        PermissionsRequest first = shadowOf(controller.get()).getLastRequestedPermission();
        controller.pause().resume();
        AppHost.settle(100);
        // The same request object means no new request was made.
        assertSame(first, shadowOf(controller.get()).getLastRequestedPermission());
        assertTrue(camera.getBoundUseCases().isEmpty());
    }
}
