/*
 * Loads the saved place from preferences into static fields and derives its qibla bearing. It then
 * starts the remote ad config fetch, the interstitial set-up and a native ad load. Either native
 * ad callback calls openNext, which picks MainActivity or LanguagesActivity by the NotFirstTime
 * flag and finishes the splash. The splash therefore stays up until the native load ends.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import islam.compass.qibla.finddirection.Ads.InterstitialAdManager;
import islam.compass.qibla.finddirection.Ads.NativeAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import islam.compass.qibla.finddirection.R;

/**
 * Launcher. Restores the saved place and its qibla direction, starts the ad set-up, and once the
 * language screen's native ad has loaded or failed, moves on to the next screen.
 */
public class Splash extends AppCompatActivity {
    /**
     * Read by every screen. A coordinate of 0 means no place has been chosen yet.
     */
    public static float qiblaDirection;
    public static double userLatitude;
    public static double userLongitude;

    private PrefsHelper prefs;

    /**
     * Initial great-circle bearing in degrees, 0 to 360, from the given place towards the Kaaba.
     */
    public static double qiblaBearing(double latitude, double longitude) {
        // These two values are the Kaaba's latitude and longitude in radians, and dLon runs from
        // the user's longitude to the Kaaba's.
        double lat1 = Math.toRadians(21.422507);
        double lon1 = Math.toRadians(39.826209);
        double lat2 = Math.toRadians(latitude);
        double lon2 = Math.toRadians(longitude);
        double dLon = lon1 - lon2;
        double y = Math.sin(dLon) * Math.cos(lat1);
        double x = Math.cos(lat2) * Math.sin(lat1) - Math.sin(lat2) * Math.cos(lat1) * Math.cos(dLon);
        // atan2 gives -180 to 180; adding 360 and taking the remainder maps that to [0, 360).
        // Example: from (0, 0), y is about 0.596 and x about 0.365, giving about 58.5.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * The heading moved by whole turns to the one nearest qiblaDirection, so that a heading of 1
     * counts as 361 against a qibla direction of 359.
     */
    public static float onQiblaTurn(float heading) {
        // Example: with qiblaDirection 10 and heading 350, (10 - 350) / 360 is about -0.94, which
        // rounds to -1, giving -10. When the difference is exactly 180 either way, the rounding
        // picks the larger of the two candidates.
        return heading + 360 * Math.round((qiblaDirection - heading) / 360);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguagesActivity.Companion.applyLocale(this);
        setContentView(R.layout.activity_splash);
        prefs = new PrefsHelper(this);
        String lat = prefs.getStringOrEmpty("lat");
        String lng = prefs.getStringOrEmpty("lng");
        // Missing keys give 0, so a first launch computes a bearing from (0, 0). A stored value
        // that isn't a number throws NumberFormatException here.
        userLatitude = lat.isEmpty() ? 0 : Double.parseDouble(lat);
        userLongitude = lng.isEmpty() ? 0 : Double.parseDouble(lng);
        qiblaDirection = (float) qiblaBearing(userLatitude, userLongitude);

        RemoteAdConfig.getInstance().fetchConfig();
        InterstitialAdManager.getInstance().init(this);
        NativeAdManager.getInstance().loadAd(this, RemoteAdConfig.getInstance().getLanguageNativeId(), new NativeAdManager.NativeAdCallback() {
            @Override
            public void onAdLoaded() {
                openNext();
            }

            @Override
            public void onAdFailed() {
                openNext();
            }
        });
    }

    private void openNext() {
        Class next = prefs.getBooleanPref("NotFirstTime") ? MainActivity.class : LanguagesActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
