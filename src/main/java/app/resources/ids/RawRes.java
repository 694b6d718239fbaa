/*
 * Copies three raw resource ids from R; cities holds R.raw.city.
 */
package app.resources.ids;

import islam.compass.qibla.finddirection.R;

/**
 * Raw resource ids: the city list and the two sounds.
 */
public abstract class RawRes {

    public static int cities = R.raw.city;
    public static int names_audio = R.raw.names_audio;
    public static int notificationSound = R.raw.notification_sound;
}
