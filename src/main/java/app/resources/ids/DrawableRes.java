/*
 * Copies drawable ids from R into public static fields. The fields are not final, so they are not
 * compile-time constants: they cannot serve as switch case labels, and any code may reassign them.
 */
package app.resources.ids;

import islam.compass.qibla.finddirection.R;

/**
 * Drawable ids of the dials, arrows, indicators and icons.
 */
public abstract class DrawableRes {

    /**
     * Indicator images for the two range states and the aligned and near states.
     */
    public static int aboveRange = R.drawable.above_range;
    public static int belowRange = R.drawable.below_range;
    public static int qiblaAligned = R.drawable.qibla_aligned;
    public static int qiblaNear = R.drawable.qibla_near;
    /**
     * Arrow icons are numbered 1, 2, 5 and 7, the same numbers the qibla icons below use.
     */
    public static int arrow_icon_1 = R.drawable.arrow_icon_1;
    public static int arrow_icon_2 = R.drawable.arrow_icon_2;
    public static int arrow_icon_5 = R.drawable.arrow_icon_5;
    public static int arrow_icon_7 = R.drawable.arrow_icon_7;
    public static int city_dialog_background = R.drawable.city_dialog_background;
    /**
     * Prayer icons, named as in the drawable folder, followed by pause and play.
     */
    public static int ic_asar = R.drawable.ic_asar;
    public static int ic_esha = R.drawable.ic_esha;
    public static int ic_fajr = R.drawable.ic_fajr;
    public static int ic_maghrib = R.drawable.ic_maghrib;
    public static int ic_zuhar = R.drawable.ic_zuhar;
    public static int ic_pause = R.drawable.ic_pause;
    public static int ic_play = R.drawable.ic_play;
    /**
     * Here the field names differ from the ids they hold; for example, onIcon holds ic_on.
     */
    public static int onIcon = R.drawable.ic_on;
    public static int mutedIcon = R.drawable.ic_muted;
    public static int offIcon = R.drawable.ic_off;
    public static int notificationIcon = R.drawable.ic_notification;
    /**
     * Each qibla icon has a matching _1 variant.
     */
    public static int qibla_icon_1 = R.drawable.qibla_icon_1;
    public static int qibla_icon_1_1 = R.drawable.qibla_icon_1_1;
    public static int qibla_icon_2 = R.drawable.qibla_icon_2;
    public static int qibla_icon_2_1 = R.drawable.qibla_icon_2_1;
    public static int qibla_icon_5 = R.drawable.qibla_icon_5;
    public static int qibla_icon_5_1 = R.drawable.qibla_icon_5_1;
    public static int qibla_icon_7 = R.drawable.qibla_icon_7;
    public static int qibla_icon_7_1 = R.drawable.qibla_icon_7_1;
    /**
     * Backgrounds for the style dialog and for selected and unselected style entries.
     */
    public static int style_dialog_background = R.drawable.style_dialog_background;
    public static int style_selected_background = R.drawable.style_selected_background;
    public static int style_unselected_background = R.drawable.style_unselected_background;
}
