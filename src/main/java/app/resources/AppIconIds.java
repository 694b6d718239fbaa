/*
 * Holds a single mutable static int resource id named for the app icon.
 */
package app.resources;

public abstract class AppIconIds {
    public static int iconResId = 2131230955;
}
