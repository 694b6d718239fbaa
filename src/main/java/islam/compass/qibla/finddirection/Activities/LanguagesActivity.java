/*
 * Lets the user pick the app language from a fixed list of 31 languages and then moves on to the
 * next screen. On create it applies the stored locale, inflates the layout, shows a native ad,
 * fills a vertical RecyclerView through LanguageAdapter, and wires the continue button. The
 * "NotFirstTime" preference decides where both continue and back lead: MainActivity or back to the
 * app for returning users, OnBoardingScreen on first run. Companion.applyLocale reads the
 * "language" preference and pushes it into the default Locale and the resources configuration;
 * MainActivity calls it too.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivityLanguagesBinding;

import islam.compass.qibla.finddirection.Ads.LargeNativeAdManager;
import islam.compass.qibla.finddirection.Ads.NativeAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.LanguageAdapter;
import islam.compass.qibla.finddirection.Classes.LanguageModel;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;

import java.util.ArrayList;
import java.util.Locale;

import resources.DrawableIds;
import app.resources.ids.StringIds;

public final class LanguagesActivity extends AppCompatActivity {
   /**
    * The same list instance is passed to LanguageAdapter, so populateLanguages clears it before
    * refilling, or a second call would append duplicates.
    */
   private ArrayList languages = new ArrayList();

   public ActivityLanguagesBinding binding;

   private PrefsHelper prefs;
   /**
    * Only assigned when no shared native ad was ready in onCreate; it stays null otherwise, which
    * is why onDestroy checks it before calling destroy().
    */
   private LargeNativeAdManager interstitialAd;

   /**
    * The only Companion instance, since its constructor is private; other screens reach
    * applyLocale through this static field.
    */
   public static final LanguagesActivity.Companion Companion = new LanguagesActivity.Companion();

   /**
    * Builds one LanguageModel per language from a display label, the language code and a flag
    * drawable, then binds the list to the RecyclerView.
    */
   private final void populateLanguages() {
      this.languages.clear();

      // Labels come from the current resources, so they appear in whatever locale applyLocale set
      // before this runs.
      String label = getResources().getString(StringIds.language_en);
      this.languages.add(new LanguageModel(label, "en", DrawableIds.language_en));
      label = getResources().getString(StringIds.language_ar);
      this.languages.add(new LanguageModel(label, "ar", DrawableIds.language_ar));
      label = getResources().getString(StringIds.language_az);
      this.languages.add(new LanguageModel(label, "az", DrawableIds.language_az));
      label = getResources().getString(StringIds.language_bn);
      this.languages.add(new LanguageModel(label, "bn", DrawableIds.language_bn));
      label = getResources().getString(StringIds.language_bg);
      this.languages.add(new LanguageModel(label, "bg", DrawableIds.language_bg));
      label = getResources().getString(StringIds.language_zh);
      this.languages.add(new LanguageModel(label, "zh", DrawableIds.language_zh));
      label = getResources().getString(StringIds.language_cs);
      this.languages.add(new LanguageModel(label, "cs", DrawableIds.language_cs));
      label = getResources().getString(StringIds.language_da);
      this.languages.add(new LanguageModel(label, "da", DrawableIds.language_da));
      label = getResources().getString(StringIds.language_nl);
      this.languages.add(new LanguageModel(label, "nl", DrawableIds.language_nl));
      label = getResources().getString(StringIds.language_fr);
      this.languages.add(new LanguageModel(label, "fr", DrawableIds.language_fr));
      label = getResources().getString(StringIds.language_de);
      this.languages.add(new LanguageModel(label, "de", DrawableIds.language_de));
      label = getResources().getString(StringIds.language_ka);
      this.languages.add(new LanguageModel(label, "ka", DrawableIds.language_ka));
      label = getResources().getString(StringIds.language_hi);
      this.languages.add(new LanguageModel(label, "hi", DrawableIds.language_hi));
      // "iw" is the older Java Locale code for Hebrew, as "in" below is for Indonesian.
      label = getResources().getString(StringIds.language_iw);
      this.languages.add(new LanguageModel(label, "iw", DrawableIds.language_iw));
      label = getResources().getString(StringIds.language_hu);
      this.languages.add(new LanguageModel(label, "hu", DrawableIds.language_hu));
      label = getResources().getString(StringIds.language_in);
      this.languages.add(new LanguageModel(label, "in", DrawableIds.language_in));
      label = getResources().getString(StringIds.language_it);
      this.languages.add(new LanguageModel(label, "it", DrawableIds.language_it));
      label = getResources().getString(StringIds.language_ja);
      this.languages.add(new LanguageModel(label, "ja", DrawableIds.language_ja));
      label = getResources().getString(StringIds.language_ko);
      this.languages.add(new LanguageModel(label, "ko", DrawableIds.language_ko));
      label = getResources().getString(StringIds.language_ms);
      this.languages.add(new LanguageModel(label, "ms", DrawableIds.language_ms));
      label = getResources().getString(StringIds.language_fa);
      this.languages.add(new LanguageModel(label, "fa", DrawableIds.language_fa));
      label = getResources().getString(StringIds.language_pl);
      this.languages.add(new LanguageModel(label, "pl", DrawableIds.language_pl));
      label = getResources().getString(StringIds.language_pt);
      this.languages.add(new LanguageModel(label, "pt", DrawableIds.language_pt));
      label = getResources().getString(StringIds.language_ru);
      this.languages.add(new LanguageModel(label, "ru", DrawableIds.language_ru));
      label = getResources().getString(StringIds.language_es);
      this.languages.add(new LanguageModel(label, "es", DrawableIds.language_es));
      label = getResources().getString(StringIds.language_th);
      this.languages.add(new LanguageModel(label, "th", DrawableIds.language_th));
      label = getResources().getString(StringIds.language_tr);
      this.languages.add(new LanguageModel(label, "tr", DrawableIds.language_tr));
      label = getResources().getString(StringIds.language_uk);
      this.languages.add(new LanguageModel(label, "uk", DrawableIds.language_uk));
      label = getResources().getString(StringIds.language_ur);
      this.languages.add(new LanguageModel(label, "ur", DrawableIds.language_ur));
      label = getResources().getString(StringIds.language_uz);
      this.languages.add(new LanguageModel(label, "uz", DrawableIds.language_uz));
      label = getResources().getString(StringIds.language_vi);
      this.languages.add(new LanguageModel(label, "vi", DrawableIds.language_vi));
      // The activity is passed both as context and as a second argument to the adapter.
      LanguageAdapter adapter = new LanguageAdapter(this, this, this.languages);
      // Orientation 1 is RecyclerView's vertical constant, and false keeps the normal
      // top-to-bottom order.
      this.getBinding().rvLanguages.setLayoutManager(new LinearLayoutManager(this, 1, false));
      this.getBinding().rvLanguages.setAdapter(adapter);
   }

   /**
    * Static so the lambda in onCreate can pass the activity in; prefs is already set by then,
    * because onCreate creates it before registering the listener.
    */
   private static final void onContinueClicked(LanguagesActivity activity, View view) {
      PrefsHelper prefs = activity.prefs;
      // Returning users go straight to MainActivity; on first run the user is sent to
      // OnBoardingScreen instead.
      if (prefs.getBooleanPref("NotFirstTime")) {
         Intent intent = new Intent(activity, MainActivity.class);
         // no transition animation; start MainActivity as a fresh task
         intent.addFlags(65536);
         intent.addFlags(268468224);
         activity.startActivity(intent);
         activity.finish();
      } else {
         activity.startActivity(new Intent(activity, OnBoardingScreen.class));
         activity.finish();
      }
   }

   /**
    * Mirrors the continue button without calling super: first-run users still reach
    * OnBoardingScreen, while others just close this screen.
    */
   @Override
   public void onBackPressed() {
      PrefsHelper prefs = this.prefs;
      if (prefs.getBooleanPref("NotFirstTime")) {
         this.finish();
      } else {
         this.startActivity(new Intent(this, OnBoardingScreen.class));
         this.finish();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before inflating the layout so the views and the labels built later resolve strings
      // in the chosen language.
      Companion.applyLocale(this);
      ActivityLanguagesBinding inflated = ActivityLanguagesBinding.inflate(this.getLayoutInflater());
      this.setBinding(inflated);
      this.setContentView(this.getBinding().getRoot());
      this.prefs = new PrefsHelper(this);

      // Reuses an ad the shared NativeAdManager already holds; only when it has none is a new
      // LargeNativeAdManager created with the language-screen unit ID from remote config.
      if (NativeAdManager.getInstance().hasAd()) {
         NativeAdManager.getInstance().showAd(this);
      } else {
         interstitialAd = new LargeNativeAdManager();
         interstitialAd.show(this, RemoteAdConfig.getInstance().getLanguageNativeId());
      }

      this.populateLanguages();
      this.getBinding().btnContinue.setOnClickListener((v) -> onContinueClicked(this, v));
   }

   public final ActivityLanguagesBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(ActivityLanguagesBinding binding) {
      this.binding = binding;
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Releases the shared ad if it still holds one, and the ad this screen created, if any.
      if (NativeAdManager.getInstance().hasAd()) {
         NativeAdManager.getInstance().destroy();
      }
      if (interstitialAd != null) {
         interstitialAd.destroy();
      }

   }


   /**
    * Holds the locale helper as an instance method on a single static object instead of as a
    * static method.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Builds a Locale from the stored "language" code, makes it the JVM default, and updates
       * this context's resources so later string lookups use it.
       */
      public final void applyLocale(Context context) {
         String language = (new PrefsHelper(context)).getStringOrEmpty("language");
         Locale locale = new Locale(language);
         Locale.setDefault(locale);
         // A fresh Configuration carries only the new locale into updateConfiguration.
         Configuration configuration = new Configuration();
         configuration.locale = locale;
         Resources res = context.getResources();
         res.updateConfiguration(configuration, res.getDisplayMetrics());
      }
   }
}
