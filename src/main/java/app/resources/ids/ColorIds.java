/*
 * Holds one colour resource id copied from R into a static field.
 */
package app.resources.ids;

import islam.compass.qibla.finddirection.R;

/**
 * Colour ids read by the prayer settings.
 */
public abstract class ColorIds {

    public static int dialogBackground = R.color.dialog_background;
}
