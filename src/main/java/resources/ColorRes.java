/*
 * Static, non-final copies of two R.color ids; reassigning one changes what every later reader
 * gets.
 */
package resources;

import islam.compass.qibla.finddirection.R;

/**
 * Colour ids of the language rows.
 */
public abstract class ColorRes {

    public static int selected_language = R.color.selected_language;
    public static int unselected_language = R.color.unselected_language;
}
