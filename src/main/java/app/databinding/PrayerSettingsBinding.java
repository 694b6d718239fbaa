/*
 * Inflates the prayer settings layout and holds its root plus the views for the date, the city,
 * the current prayer and its time, five prayer rows, and the fiqh and nearby mosques buttons. The
 * private constructor resolves every field once by id, so callers read the fields directly instead
 * of searching the tree again. Both inflate overloads end in that same constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/prayer_settings.xml: its root and the views the code uses. */
public final class PrayerSettingsBinding {

    private final View rootView;
    public final TextView dateText;
    public final TextView cityText;
    public final TextView currentPrayerText;
    public final TextView currentPrayerTimeText;
    /**
     * Each prayer row is a time text, a status text and an icon, in the order fajr, duhur, asr,
     * maghrib, then the last row.
     */
    public final TextView fajrTimeText;
    public final TextView fajrStatus;
    public final ImageView fajrIcon;
    public final TextView duhurTimeText;
    public final TextView duhurStatus;
    public final ImageView duhurIcon;
    public final TextView asrTimeText;
    public final TextView asrStatus;
    public final ImageView asrIcon;
    public final TextView maghribTimeText;
    public final TextView maghribStatus;
    public final ImageView maghribIcon;
    /**
     * The last row's time text reads an isha_ id while its status and icon read esha_ ids, and
     * each field and id must match the layout exactly as written.
     */
    public final TextView ishaTimeText;
    public final TextView eshaStatus;
    public final ImageView eshaIcon;
    public final Button fiqhButton;
    public final Button nearbyMosquesButton;

    private PrayerSettingsBinding(View rootView) {
        this.rootView = rootView;
        // Any id missing from the layout leaves its field null, since findViewById returns null
        // instead of throwing.
        this.dateText = rootView.findViewById(R.id.date_text);
        this.cityText = rootView.findViewById(R.id.city_text);
        this.currentPrayerText = rootView.findViewById(R.id.current_prayer_text);
        this.currentPrayerTimeText = rootView.findViewById(R.id.current_prayer_time_text);
        this.fajrTimeText = rootView.findViewById(R.id.fajr_time_text);
        this.fajrStatus = rootView.findViewById(R.id.fajr_status);
        this.fajrIcon = rootView.findViewById(R.id.fajr_icon);
        this.duhurTimeText = rootView.findViewById(R.id.duhur_time_text);
        this.duhurStatus = rootView.findViewById(R.id.duhur_status);
        this.duhurIcon = rootView.findViewById(R.id.duhur_icon);
        this.asrTimeText = rootView.findViewById(R.id.asr_time_text);
        this.asrStatus = rootView.findViewById(R.id.asr_status);
        this.asrIcon = rootView.findViewById(R.id.asr_icon);
        this.maghribTimeText = rootView.findViewById(R.id.maghrib_time_text);
        this.maghribStatus = rootView.findViewById(R.id.maghrib_status);
        this.maghribIcon = rootView.findViewById(R.id.maghrib_icon);
        this.ishaTimeText = rootView.findViewById(R.id.isha_time_text);
        this.eshaStatus = rootView.findViewById(R.id.esha_status);
        this.eshaIcon = rootView.findViewById(R.id.esha_icon);
        this.fiqhButton = rootView.findViewById(R.id.fiqh_button);
        this.nearbyMosquesButton = rootView.findViewById(R.id.nearby_mosques_button);
    }

    public View getRoot() {
        return rootView;
    }

    public static PrayerSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrayerSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; attachToParent
        // true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.prayer_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PrayerSettingsBinding(root);
    }
}
