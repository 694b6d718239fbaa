/*
 * Gives each flag drawable id a static field named after its resource, so code can pick flags
 * without referring to R directly.
 */
package resources;

import islam.compass.qibla.finddirection.R;

/**
 * Flag drawable ids of the language picker.
 */
public abstract class DrawableIds {

    /**
     * Each field copies the R.drawable id of the same name, so removing or renaming a drawable
     * breaks compilation here until this list follows. The fields hold resource ids, not images.
     * They are not final, so any class can overwrite one and change the flag shown from then on.
     */
    public static int language_en = R.drawable.language_en;
    public static int language_ar = R.drawable.language_ar;
    public static int language_az = R.drawable.language_az;
    public static int language_bn = R.drawable.language_bn;
    public static int language_bg = R.drawable.language_bg;
    public static int language_zh = R.drawable.language_zh;
    public static int language_cs = R.drawable.language_cs;
    public static int language_da = R.drawable.language_da;
    public static int language_nl = R.drawable.language_nl;
    public static int language_fr = R.drawable.language_fr;
    public static int language_de = R.drawable.language_de;
    public static int language_ka = R.drawable.language_ka;
    public static int language_hi = R.drawable.language_hi;
    public static int language_iw = R.drawable.language_iw;
    public static int language_hu = R.drawable.language_hu;
    public static int language_in = R.drawable.language_in;
    public static int language_it = R.drawable.language_it;
    public static int language_ja = R.drawable.language_ja;
    public static int language_ko = R.drawable.language_ko;
    public static int language_ms = R.drawable.language_ms;
    public static int language_fa = R.drawable.language_fa;
    public static int language_pl = R.drawable.language_pl;
    public static int language_pt = R.drawable.language_pt;
    public static int language_ru = R.drawable.language_ru;
    public static int language_es = R.drawable.language_es;
    public static int language_th = R.drawable.language_th;
    public static int language_tr = R.drawable.language_tr;
    public static int language_uk = R.drawable.language_uk;
    public static int language_ur = R.drawable.language_ur;
    public static int language_uz = R.drawable.language_uz;
    /**
     * The list holds 31 fields in all; adding a language needs both its drawable and a field here.
     */
    public static int language_vi = R.drawable.language_vi;
}
