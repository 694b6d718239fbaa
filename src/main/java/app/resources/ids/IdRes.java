/*
 * Copies view ids from R into public static non-final fields, each named after its id; because
 * they are not constants, they cannot be case labels in a switch.
 */
package app.resources.ids;

import islam.compass.qibla.finddirection.R;

/**
 * View ids the adapters and dialogs look up, one field per id.
 */
public abstract class IdRes {

    /**
     * Fields run in alphabetical order, so ids used together, such as copy_dua and share_dua
     * beside the dua_ texts, are not adjacent; keep new entries in that order.
     */
    public static int cancel_btn = R.id.cancel_btn;
    public static int city_input = R.id.city_input;
    public static int copy_dua = R.id.copy_dua;
    public static int detailText = R.id.detailText;
    public static int dua_arabic = R.id.dua_arabic;
    public static int dua_meaning = R.id.dua_meaning;
    public static int dua_title = R.id.dua_title;
    public static int extraText = R.id.extraText;
    public static int firstLayout = R.id.firstLayout;
    public static int language_check = R.id.language_check;
    public static int language_flag = R.id.language_flag;
    public static int language_name = R.id.language_name;
    public static int ok_btn = R.id.ok_btn;
    public static int rank_detail = R.id.rank_detail;
    public static int rank_extra = R.id.rank_extra;
    public static int rank_index = R.id.rank_index;
    public static int rank_name = R.id.rank_name;
    public static int secondLayout = R.id.secondLayout;
    public static int share_dua = R.id.share_dua;
    /**
     * Four style card ids, numbered 1 to 4.
     */
    public static int style_card_1 = R.id.style_card_1;
    public static int style_card_2 = R.id.style_card_2;
    public static int style_card_3 = R.id.style_card_3;
    public static int style_card_4 = R.id.style_card_4;
    public static int subtitleText = R.id.subtitleText;
    public static int thirdLayout = R.id.thirdLayout;
    public static int titleText = R.id.titleText;
}
