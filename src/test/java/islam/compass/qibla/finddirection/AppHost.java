/*
 * Plays the device and host for Robolectric tests. It serves prayer timings over loopback from the
 * app's own city.json and stores that server's base URL in the app's preferences. It also gives
 * the media player and sensor manager what the app looks up, and drives the main looper and
 * activities. Tests call prepareDevice before building an activity, then feedHeading to turn the
 * device, settle to let posted and background work finish, and launchFollowing or start to move
 * between screens. visibleText and screenshot read back what an activity shows. All state lives in
 * the Robolectric application and its shadows, so nothing is kept in this class between calls.
 */
package islam.compass.qibla.finddirection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import timings.TimingsServer;

/**
 * The host's part, as a phone would do it: starts the timings stand-in on loopback and points the
 * app's setting at it, launches activities and follows the ones they start, and reads the screen.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * The Robolectric application; every helper resolves system services and preferences through
     * it, so shadows changed here are the ones the activities under test see.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static TimingsServer startTimingsServer() throws IOException {
        // The path is relative to the working directory, which must be the module root for the
        // file to be found.
        TimingsServer server = new TimingsServer(Paths.get("src/main/res/raw/city.json"));
        // Stored under timingsServer before any activity is built; the caller owns the returned
        // server and must stop it.
        new PrefsHelper(context()).putStringPref("timingsServer", server.baseUrl());
        return server;
    }

    /**
     * The device's part: the media player knows the recitation's real length, and the compass
     * sensors are there (the geocoder is PlaceGeocoder, set in robolectric.properties).
     */
    public static void prepareDevice() throws IOException {
        // Measured from the WAV on disk so the shadow player reports the file's true duration.
        int millis = recitationMillis();
        // Every data source gets the same info: that duration and zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        ShadowSensorManager sensors = shadowOf((SensorManager) context().getSystemService(Context.SENSOR_SERVICE));
        // Without these two sensors, getDefaultSensor returns null for the types that feedHeading
        // and the app look up.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /**
     * Holds the device flat with its top towards the given heading (degrees clockwise from
     * north): enough accelerometer and magnetometer readings for the app's smoothing filters to
     * settle there from any earlier heading.
     */
    public static void feedHeading(double degrees) {
        SensorManager manager = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        // Gravity along +z means the device lies flat face up. The horizontal field is turned by
        // the heading, e.g. 0 degrees puts it along +y (towards the top), and 90 degrees puts it
        // along -x (to the left), so the top faces east. The -40 is a constant downward dip.
        double a = Math.toRadians(degrees);
        // Each round delivers one accelerometer and then one magnetometer reading, synchronously,
        // to the registered listeners. Lowering 250 can leave assertions seeing a heading still on
        // its way.
        for (int i = 0; i < 250; i++) {
            sensors.sendSensorEventToListeners(event(manager, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f), manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            sensors.sendSensorEventToListeners(event(manager, Sensor.TYPE_MAGNETIC_FIELD,
                    (float) (-20 * Math.sin(a)), (float) (20 * Math.cos(a)), -40f), manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        }
        // Runs the UI work the listeners posted, such as rotations and image changes, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SensorEvent event(SensorManager manager, int type, float x, float y, float z) {
        // nanoTime never goes backwards, so each event's timestamp is no earlier than the previous
        // one's.
        return SensorEventBuilder.newBuilder().setSensor(manager.getDefaultSensor(type))
                .setValues(new float[]{x, y, z}).setTimestamp(System.nanoTime()).build();
    }

    private static int recitationMillis() throws IOException {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new File("src/main/res/raw/names_audio.wav"));
            // Milliseconds are frames times 1000 divided by frames per second, multiplied in long
            // first so a long file neither overflows nor loses precision early. For example,
            // 441000 frames at 44100 per second gives 441000000 / 44100 = 10000 ms.
            return (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
        } catch (UnsupportedAudioFileException e) {
            // Rethrown as IOException so callers handle a single checked type.
            throw new IOException(e);
        }
    }

    /** Runs the main looper, background tasks included, until nothing is left for up to the given time. */
    public static void settle(long millis) {
        // The loop body runs at least once even for 0 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            try {
                // Real time has to pass so work on background threads, which idling the main
                // looper does not drive, can finish and post back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        // A last idle picks up anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity, then each activity it starts in turn, and returns the last one. */
    public static Activity launchFollowing(Class<? extends Activity> first, int maxScreens) {
        // setup() takes the activity through create, start, resume and visible, so the first
        // screen is fully up before its started intents are read.
        Activity current = Robolectric.buildActivity(first).setup().get();
        settle(300);
        for (int i = 0; i < maxScreens; i++) {
            // getNextStartedActivity consumes the intent, so each one is followed once. maxScreens
            // bounds screens that keep starting one another.
            Intent next = shadowOf(current).getNextStartedActivity();
            // An intent without a component, such as an implicit one, ends the walk because no
            // class can be built from it.
            if (next == null || next.getComponent() == null) break;
            current = start(next);
        }
        return current;
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The started intent is passed on, so the new activity gets the same extras.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle(300);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of every shown TextView (buttons included) under the view, in layout order. */
    public static List<String> visibleText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or an ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Empty texts add no entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, which gives the layout order of
            // the result.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static File screenshot(Activity activity, File out) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sized from the decor as laid out; a zero width or height makes createBitmap throw, so
        // the activity must already be measured.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The folder is made first; out must have a parent part or getParentFile returns null.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
