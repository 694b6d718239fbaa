/*
 * Wraps layout home for the main screen's code. inflate loads the layout and the private
 * constructor resolves each needed view once by id. Callers then use the public final fields and
 * getRoot instead of calling findViewById themselves. The fields cover the header texts and
 * buttons, the location texts, the qibla card, the compass dial and arrow images, the prayers card
 * and a progress overlay. They also cover a card, an icon and a time text for each of five
 * prayers, and the Quran card.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/home.xml: its root and the views the code uses. */
public final class HomeBinding {

    private final View rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final Button settingsButton;
    public final TextView locationName;
    public final Button locationButton;
    public final TextView cityText;
    public final TextView countryText;
    public final CardView qiblaCard;
    public final ImageView compassDial;
    public final ImageView qiblaArrow;
    public final Button qiblaButton;
    public final Button styleButton;
    public final Button arCameraButton;
    public final CardView prayersCard;
    public final Button prayersButton;
    public final FrameLayout progressOverlay;
    /**
     * The five prayer groups each have the same three parts: the card, its icon and its time text,
     * looked up by ids that share the prayer's prefix.
     */
    public final CardView fajrCard;
    public final ImageView fajrIcon;
    public final TextView fajrTimeText;
    public final CardView duhurCard;
    public final ImageView duhurIcon;
    public final TextView duhurTimeText;
    public final CardView asrCard;
    public final ImageView asrIcon;
    public final TextView asrTimeText;
    public final CardView maghribCard;
    public final ImageView maghribIcon;
    public final TextView maghribTimeText;
    public final CardView ishaCard;
    public final ImageView ishaIcon;
    public final TextView ishaTimeText;
    public final CardView quranCard;
    public final Button quranButton;

    /**
     * Each lookup searches the whole inflated tree and takes the first view with that id. An id
     * missing from the layout leaves its field null with no error here. A view of another type
     * throws ClassCastException at this point, so layout edits must keep these ids and their view
     * classes.
     */
    private HomeBinding(View rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.subtitleText = rootView.findViewById(R.id.subtitle_text);
        this.captionText = rootView.findViewById(R.id.caption_text);
        this.settingsButton = rootView.findViewById(R.id.settings_button);
        this.locationName = rootView.findViewById(R.id.location_name);
        this.locationButton = rootView.findViewById(R.id.location_button);
        this.cityText = rootView.findViewById(R.id.city_text);
        this.countryText = rootView.findViewById(R.id.country_text);
        this.qiblaCard = rootView.findViewById(R.id.qibla_card);
        this.compassDial = rootView.findViewById(R.id.compass_dial);
        this.qiblaArrow = rootView.findViewById(R.id.qibla_arrow);
        this.qiblaButton = rootView.findViewById(R.id.qibla_button);
        this.styleButton = rootView.findViewById(R.id.style_button);
        this.arCameraButton = rootView.findViewById(R.id.ar_camera_button);
        this.prayersCard = rootView.findViewById(R.id.prayers_card);
        this.prayersButton = rootView.findViewById(R.id.prayers_button);
        this.progressOverlay = rootView.findViewById(R.id.progress_overlay);
        this.fajrCard = rootView.findViewById(R.id.fajr_card);
        this.fajrIcon = rootView.findViewById(R.id.fajr_icon);
        this.fajrTimeText = rootView.findViewById(R.id.fajr_time_text);
        this.duhurCard = rootView.findViewById(R.id.duhur_card);
        this.duhurIcon = rootView.findViewById(R.id.duhur_icon);
        this.duhurTimeText = rootView.findViewById(R.id.duhur_time_text);
        this.asrCard = rootView.findViewById(R.id.asr_card);
        this.asrIcon = rootView.findViewById(R.id.asr_icon);
        this.asrTimeText = rootView.findViewById(R.id.asr_time_text);
        this.maghribCard = rootView.findViewById(R.id.maghrib_card);
        this.maghribIcon = rootView.findViewById(R.id.maghrib_icon);
        this.maghribTimeText = rootView.findViewById(R.id.maghrib_time_text);
        this.ishaCard = rootView.findViewById(R.id.isha_card);
        this.ishaIcon = rootView.findViewById(R.id.isha_icon);
        this.ishaTimeText = rootView.findViewById(R.id.isha_time_text);
        this.quranCard = rootView.findViewById(R.id.quran_card);
        this.quranButton = rootView.findViewById(R.id.quran_button);
    }

    /**
     * Returns the same view that inflate created; the binding never replaces it.
     */
    public View getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the home root itself. When
        // attachToParent is true the root is added to parent afterwards, and parent must then not
        // be null.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HomeBinding(root);
    }
}
