/*
 * Copies layout ids from R into static fields; most keep the id's name, but namesItem holds
 * item_name and visibilityRowItem holds item_visibility_row.
 */
package app.resources.ids;

import islam.compass.qibla.finddirection.R;

/**
 * Layout ids of the list rows and the home dialogs.
 */
public abstract class LayoutRes {

    public static int dialog_city_picker = R.layout.dialog_city_picker;
    public static int dialog_compass_style = R.layout.dialog_compass_style;
    public static int item_dua = R.layout.item_dua;
    public static int item_language = R.layout.item_language;
    public static int item_rank = R.layout.item_rank;
    public static int namesItem = R.layout.item_name;
    public static int visibilityRowItem = R.layout.item_visibility_row;
}
