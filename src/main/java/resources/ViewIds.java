/*
 * Static, non-final copies of R.id values for the bottom menu actions, the bottom navigation view
 * and the fragment container.
 */
package resources;

import islam.compass.qibla.finddirection.R;

/**
 * Ids of MainActivity's views and bottom menu items.
 */
public abstract class ViewIds {

    public static int action_compass = R.id.action_compass;
    public static int action_nearby = R.id.action_nearby;
    public static int action_about = R.id.action_about;
    public static int action_eve = R.id.action_eve;
    public static int action_audio = R.id.action_audio;
    public static int bottom_nav = R.id.bottom_nav;
    public static int frag_container = R.id.frag_container;
}
