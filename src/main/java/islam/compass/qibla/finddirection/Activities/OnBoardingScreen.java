/*
 * Sets the chosen locale, shows the onboarding layout with the boarding banner, then waits for the
 * continue button. Its only lasting effect is the NotFirstTime preference that Splash checks on
 * later launches.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import islam.compass.qibla.finddirection.Ads.BannerAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import islam.compass.qibla.finddirection.R;

/**
 * First-run screen after the language picker. Continue marks the first run done and opens the
 * main screen.
 */
public class OnBoardingScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with the chosen language.
        LanguagesActivity.Companion.applyLocale(this);
        setContentView(R.layout.activity_on_boarding);
        BannerAdManager.getInstance().showBanner(this, false, RemoteAdConfig.getInstance().isIntroCollapsable(), RemoteAdConfig.getInstance().getBoardingBannerId());
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            new PrefsHelper(this).putBooleanPref("NotFirstTime", true);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes this screen from the back stack, so pressing back in MainActivity
            // doesn't return here.
            finish();
        });
    }
}
