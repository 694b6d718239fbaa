/*
 * Callback type that a compass source calls with every heading update.
 */
package listeners;

/**
 * Receives each new compass heading in degrees, in [0, 360).
 */
public interface CompassListener {
    void onAzimuthChanged(float azimuth);
}
