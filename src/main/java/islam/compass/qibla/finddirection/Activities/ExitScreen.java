/*
 * Shows a closing screen with a large native ad, a rating bar and four buttons. A rating of 4 or
 * more opens the app's Play Store page; a lower one opens an email chooser with a preset address
 * and subject. Cancel only finishes this screen and exit calls finishAffinity. The two tab buttons
 * set a static MainActivity flag before finishing. onDestroy releases the ad.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityExitScreenBinding;

import islam.compass.qibla.finddirection.Ads.LargeNativeAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;

public final class ExitScreen extends AppCompatActivity  {
    private ActivityExitScreenBinding binding;
    /**
     * Created only when the layout inflates, so onDestroy checks it for null.
     */
    private LargeNativeAdManager adsHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguagesActivity.Companion.applyLocale(this);
        binding = ActivityExitScreenBinding.inflate(getLayoutInflater());
        // All views, the ad and the listeners are set up only when inflation gives a binding.
        if (binding != null) {
            setContentView(binding.getRoot());

                //new native ad
                adsHelper = new LargeNativeAdManager();
                // The ad unit id is read from RemoteAdConfig each time the screen is created.
                adsHelper.show(ExitScreen.this, RemoteAdConfig.getInstance().getPopupNativeId());

            binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        try {
                            // For example, 4.5 opens the store page and 3.5 opens email. Any
                            // exception from starting either activity is caught, so the screen
                            // stays open.
                            if (rating >= 4.0) {
                                // The store link is built from this app's package name, so it
                                // opens the listing for whichever package is installed.
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(goToMarket);
                            } else {
                                // ACTION_SENDTO with a mailto: URI limits the handlers to email
                                // apps, and the chooser lets the user pick one.
                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("mailto:"));
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Qibla Direction Feedback");
                                intent.putExtra(Intent.EXTRA_TEXT, "");
                                startActivity(Intent.createChooser(intent, "Send Email"));
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            binding.exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finishAffinity finishes this activity and the activities below it in the
                        // task that share its affinity.
                        finishAffinity();
                    }
                });

            binding.tabFourButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the static flag on MainActivity, then finishes; nothing on this
                        // screen reads the flag.
                        MainActivity.openTabFourOnResume = true;
                        finish();
                    }
                });

            binding.tabThreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.openTabThreeOnResume = true;
                        finish();
                    }
                });

        }


    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before super.onDestroy so it is released while the activity still
        // exists.
        if (adsHelper != null) {
            adsHelper.destroy();
        }
        super.onDestroy();
    }
}
