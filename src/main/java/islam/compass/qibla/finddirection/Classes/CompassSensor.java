/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and passes it to
 * a CompassListener. start registers both sensors, and each reading is smoothed into gravity or
 * magnetic. Every event that yields a rotation matrix reports a new azimuth, and stop unregisters
 * both sensors.
 */
package islam.compass.qibla.finddirection.Classes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import listeners.CompassListener;

public class CompassSensor implements SensorEventListener {


    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * The filtered vectors start at zero and fill in as events arrive.
     */
    private float[] gravity = new float[3];
    private float[] magnetic = new float[3];
    private float[] orientation = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    private CompassListener listener;

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    float azimuth, declination;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // low-pass filter to smooth the raw sensor readings
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Keeps 97% of the old value and adds 3% of the new reading: from 0, a steady 9.8
            // gives 0.294 after one event, so the output lags behind quick movement and damps
            // jitter.
            gravity[0] = 0.97f * gravity[0] + (1 - 0.97f) * event.values[0];
            gravity[1] = 0.97f * gravity[1] + (1 - 0.97f) * event.values[1];
            gravity[2] = 0.97f * gravity[2] + (1 - 0.97f) * event.values[2];
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetic[0] = 0.97f * magnetic[0] + (1 - 0.97f) * event.values[0];
            magnetic[1] = 0.97f * magnetic[1] + (1 - 0.97f) * event.values[1];
            magnetic[2] = 0.97f * magnetic[2] + (1 - 0.97f) * event.values[2];
        }
        // Runs on every event from either sensor. It returns false while the filtered gravity is
        // still too weak, as in the first events after start, and then no heading is reported.
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, magnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // orientation[0] is the heading in radians from -π to π; it is converted to degrees
            // and declination, also in degrees, is added.
            azimuth = (float) Math.toDegrees(orientation[0]) + declination;
            // Wraps the heading into 0 to 360: -30 becomes 330 and 370 becomes 10.
            azimuth = (azimuth + 360) % 360;
            if (listener != null) {
                listener.onAzimuthChanged(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
