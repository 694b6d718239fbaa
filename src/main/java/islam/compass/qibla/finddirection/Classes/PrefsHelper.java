/*
 * Thin wrapper over one app-private SharedPreferences file named "Pref" that reads and writes
 * string, boolean and int values by key. Each call looks the file up again through the stored
 * context. Writes use apply(), so they update memory at once and are saved to disk asynchronously
 * with no success result. Getters fall back to a caller default, to "" or false, or to 0 for the
 * language position.
 */
package islam.compass.qibla.finddirection.Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    android.content.Context context;

    public PrefsHelper(Context context) {
        this.context=context;
    }

    /**
     * Returns the caller's value when the key is absent.
     */
    public String getStringPref(String key, String value){
        SharedPreferences pref = context.getSharedPreferences("Pref", 0); // 0 - for private mode
        return pref.getString(key, value);
    }
    public String getStringOrEmpty(String key){
        SharedPreferences pref = context.getSharedPreferences("Pref", 0); // 0 - for private mode
        return pref.getString(key, "");
    }

    public void putStringPref(String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences("Pref", 0).edit();
        editor.putString(key, value);
        editor.apply();
    }
    public void putBooleanPref(String key, boolean value){
        SharedPreferences.Editor editor = context.getSharedPreferences("Pref", 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public void putIntPref(String key, int value){
        SharedPreferences.Editor editor = context.getSharedPreferences("Pref", 0).edit();
        editor.putInt(key, value);
        editor.apply();
    }
    /**
     * A missing key reads as false, so this getter cannot tell an unset flag from one stored as
     * false.
     */
    public boolean getBooleanPref(String key){
        SharedPreferences pref = context.getSharedPreferences("Pref",0);

        return pref.getBoolean(key,false);
    }
    public int getIntPref(String key, int defaultValue){
        SharedPreferences pref = context.getSharedPreferences("Pref",0);

        return pref.getInt(key,defaultValue);
    }

    /**
     * Uses the fixed key "LanguagePosition" and reads 0 until setLanguagePosition stores a value.
     */
    public int getLanguagePosition() {
        SharedPreferences pref = context.getSharedPreferences("Pref",0);

        return pref.getInt("LanguagePosition",0);
    }

    public void setLanguagePosition(int position) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Pref", 0).edit();
        editor.putInt("LanguagePosition", position);
        editor.apply();
    }
    /**
     * Same effect as putStringPref: both write a string under the key in the same file.
     */
    public void putStringValue(String key,String value){
        SharedPreferences.Editor editor = context.getSharedPreferences("Pref", 0).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
