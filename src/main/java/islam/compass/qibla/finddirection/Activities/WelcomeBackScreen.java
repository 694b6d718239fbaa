/*
 * Applies the locale, shows the welcome-back layout and hands the app-wide ad manager a completion
 * callback.
 */
package islam.compass.qibla.finddirection.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import islam.compass.qibla.finddirection.Classes.AppClass;
import islam.compass.qibla.finddirection.R;

/**
 * Started by AppOpenAdManager when the app returns to the foreground with an app-open ad ready.
 * It shows that ad and closes once the ad is done.
 */
public class WelcomeBackScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguagesActivity.Companion.applyLocale(this);
        setContentView(R.layout.activity_welcome_back);
        // finish is passed as the callback, so this screen stays open until the manager reports
        // the ad done.
        AppClass.adManager.showAd(this::finish);
    }
}
