/*
 * Holds the ad unit ids, the ad click counter and three display flags for the app's ads. They
 * start from built-in values and are later overwritten from Firebase Remote Config. Callers get
 * the shared object from getInstance, start a fetch with fetchConfig and read the getters. Until
 * the asynchronous fetch succeeds, the getters return the values set in the initializer block.
 * After a successful fetch, applyRemoteValues passes every remote key through the setters, whose
 * guards decide which remote values may replace the current ones.
 */
package islam.compass.qibla.finddirection.Ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteAdConfig {
    private FirebaseRemoteConfig remoteConfig;
    public static RemoteAdConfig instance;
    private boolean bannerCollapsable = true;
    private boolean showNativeAdNotBanner = true;
    private boolean introCollapsable = true;
    /**
     * Starts at 2 and only ever takes positive values, because setAdsClickCounter ignores zero and
     * negative counts.
     */
    private long adsClickCounter;
    private String interstitialId;
    private String appOpenId;
    private String bannerId;
    private String popupNativeId;
    private String languageNativeId;
    private String nativeId;
    private String splashInterstitialId;
    private String boardingBannerId;

    private String tag  = "TagRemoteConfig";

    {
    // Instance initializer: it runs on each construction before the constructor body, so these are
    // the values the getters return until a fetch has been applied.
    adsClickCounter = 2 ;
    interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    nativeId = "YOUR_NATIVE_AD_UNIT_ID";
    bannerId = "YOUR_BANNER_AD_UNIT_ID";
    appOpenId =  "YOUR_APP_OPEN_AD_UNIT_ID";
    splashInterstitialId = "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID";
    popupNativeId = "YOUR_POPUP_NATIVE_AD_UNIT_ID";
    languageNativeId = "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID";
    boardingBannerId = "YOUR_BOARDING_BANNER_AD_UNIT_ID";
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static RemoteAdConfig getInstance() {
        if (instance == null) {
            instance = new RemoteAdConfig();
        }
        return instance;
    }
    public String getBoardingBannerId() {
        return boardingBannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getLanguageNativeId() {
        return languageNativeId;
    }

    public String getPopupNativeId() {
        return popupNativeId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public long getAdsClickCounter() {
        return adsClickCounter;
    }


    /**
     * Reads each key from the activated Remote Config values and passes it through its setter. A
     * key with no value reads as an empty string, zero or false, so the ids and the counter keep
     * their current values while the three flags become false. This needs remoteConfig to be set,
     * which fetchConfig does before it registers the callback that calls this method.
     */
    private void applyRemoteValues() {
        setAppOpenId(remoteConfig.getString("qibla_direction_app_open_id"));
        setAdsClickCounter(remoteConfig.getLong("qibla_direction_ads_click_counter"));
        setNativeId(remoteConfig.getString("qibla_direction_native_ad_id"));
        setShowNativeAdNotBanner(remoteConfig.getBoolean("qibla_direction_showNativeAdNotBanner"));
        setBannerCollapsable(remoteConfig.getBoolean("qibla_direction_is_banner_collapsable"));
        setBannerId(remoteConfig.getString("qibla_direction_banner_ad_id"));
        setInterstitialId(remoteConfig.getString("qibla_direction_interstitial_ad_id"));
        setSplashInterstitialId(remoteConfig.getString("qibla_direction_splash_interstitial_id"));
        setPopupNativeId(remoteConfig.getString("qibla_direction_popup_native_id"));
        setLanguageNativeId(remoteConfig.getString("qibla_direction_language_native_id"));
        setBoardingBannerId(remoteConfig.getString("qibla_direction_boarding_Banner_id"));
        setIntroCollapsable(remoteConfig.getBoolean("qibla_direction_is_banner_collapsable_IntroScreen"));

        // Logs the values the fields hold after the setters ran, including any a setter kept, so
        // the log shows what the getters will return.
        Log.d(tag,"Config value : qb_ads_counter = "+adsClickCounter+
                "\n qb_showNativeAdNotBanner = "+showNativeAdNotBanner+
                "\n qb_isCollapsableBanner = "+bannerCollapsable+
                "\n qb_splash_interstital = "+splashInterstitialId+
                "\n qb_interstitial_id = "+interstitialId+
                "\n qb_native_id = "+nativeId+
                "\n qb_app_open_id = "+appOpenId+
                "\n qb_banner_id = "+bannerId+
                "\n qb_native_popup_id = "+popupNativeId+
                "\n qb_native_Language_id = "+languageNativeId+
                "\n qb_Intro_Collapseable = "+introCollapsable+
                "\n qb_boarding_banner_id = "+boardingBannerId

        );
    }

    public void fetchConfig() {

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // With a one-hour minimum interval, a fetch within 3600 seconds of the last successful one
        // is served from cached values instead of the network.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);

        // Fetches and activates in the background, and the listener runs later, so the getters
        // keep returning the earlier values until it has applied the new ones.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if(task.isSuccessful()){
                    // The result is true when newly fetched values were activated and false when
                    // nothing new was activated. Values are applied in both cases, so keys
                    // activated in an earlier session still reach the fields.
                    boolean updated = task.getResult();
                    Log.d(tag, "Config params updated: " + updated);
                    applyRemoteValues();
                }else {
                    // On a failed task this branch and the failure listener below both run, and
                    // every field keeps its current value.
                    Log.d(tag, "Fetch failed" );
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("ErrorConfig",e.toString());
            }
        });
    }


    public String getSplashInterstitialId() {
        return splashInterstitialId;
    }

    public boolean isBannerCollapsable() {
        return bannerCollapsable;
    }

    public boolean isIntroCollapsable() {
        return introCollapsable;
    }

    /**
     * Each id setter treats an empty string as no value and keeps the current id. equalsIgnoreCase
     * against "" matches only the empty string, and a null argument throws NullPointerException.
     */
    public void setBoardingBannerId(String boardingBannerId) {
        if(!boardingBannerId.equalsIgnoreCase("")){
            this.boardingBannerId = boardingBannerId;
        }
    }

    public void setInterstitialId(String interstitialId) {
        if(!interstitialId.equalsIgnoreCase("")){
            this.interstitialId = interstitialId;
        }
    }

    public void setLanguageNativeId(String languageNativeId) {
        if(!languageNativeId.equalsIgnoreCase("")){
            this.languageNativeId = languageNativeId;
        }
    }

    public void setNativeId(String nativeId) {
        if(!nativeId.equalsIgnoreCase("")){
            this.nativeId = nativeId;
        }
    }

    public void setPopupNativeId(String popupNativeId) {
        if(!popupNativeId.equalsIgnoreCase("")){
            this.popupNativeId = popupNativeId;
        }
    }

    public void setAppOpenId(String appOpenId) {
        if(!appOpenId.equalsIgnoreCase("")){
            this.appOpenId = appOpenId;
        }
    }

    public void setBannerId(String bannerId) {
        if(!bannerId.equalsIgnoreCase("")){
            this.bannerId = bannerId;
        }
    }

    /**
     * Accepts only positive counts: 3 replaces the value, while 0 or -1 leaves the current one,
     * which is 2 by default.
     */
    public void setAdsClickCounter(long adsClickCounter) {
        if(adsClickCounter>0){
            this.adsClickCounter = adsClickCounter;
        }
    }

    /**
     * The flag setters have no guard, so any boolean replaces the current value, including the
     * false that a missing key reads as.
     */
    public void setIntroCollapsable(boolean introCollapsable) {
        this.introCollapsable = introCollapsable;
    }

    public void setBannerCollapsable(boolean bannerCollapsable) {
        this.bannerCollapsable = bannerCollapsable;
    }


    public void setShowNativeAdNotBanner(boolean showNativeAdNotBanner) {
        this.showNativeAdNotBanner = showNativeAdNotBanner;
    }

    public void setSplashInterstitialId(String splashInterstitialId) {
        if(!splashInterstitialId.equalsIgnoreCase("")){
            this.splashInterstitialId = splashInterstitialId;
        }
    }
}
