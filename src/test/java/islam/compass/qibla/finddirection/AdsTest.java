/*
 * Robolectric tests for the ad managers. They run through InstallProvidersRunner and use AppHost
 * helpers to start activities and let the main looper run. Each test begins from resetAds, so the
 * order of tests doesn't matter. The tests drive real screens, then check the ad containers, the
 * queue of started activities and the values in RemoteAdConfig.
 */
package islam.compass.qibla.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import islam.compass.qibla.finddirection.Activities.ExitScreen;
import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Activities.OnBoardingScreen;
import islam.compass.qibla.finddirection.Activities.Setting;
import islam.compass.qibla.finddirection.Activities.Splash;
import islam.compass.qibla.finddirection.Activities.WelcomeBackScreen;
import islam.compass.qibla.finddirection.Ads.AppOpenAdManager;
import islam.compass.qibla.finddirection.Ads.BannerAdManager;
import islam.compass.qibla.finddirection.Ads.InterstitialAdManager;
import islam.compass.qibla.finddirection.Ads.NativeAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.AppClass;

/** Ads: banner, native, interstitial gate, app-open ad on return, remote ad configuration. */
@RunWith(InstallProvidersRunner.class)
public class AdsTest {

    /**
     * The ad singletons, and the process lifecycle's counters, outlive a test in this JVM: start
     * each test as a fresh process would.
     */
    static void resetAds() throws Exception {
        // RemoteAdConfig.instance is assigned directly; the other fields go through reflection.
        // The interstitial ad is cleared as well as the instance because it is a separate static
        // field.
        RemoteAdConfig.instance = null;
        setStatic(InterstitialAdManager.class, "instance", null);
        setStatic(InterstitialAdManager.class, "interstitialAd", null);
        setStatic(NativeAdManager.class, "instance", null);
        setStatic(BannerAdManager.class, "instance", null);
        setStatic(AppOpenAdManager.class, "isShowingAd", false);
        // Zero counters with both sent flags true is the state before any activity has started.
        // The next start therefore dispatches ON_START again, which is when the app-open ad is
        // requested.
        Object owner = ProcessLifecycleOwner.get();
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds private fields of this exact class only; setAccessible lets the
        // write go through, and the null target marks a static field.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // Looks the field up on the runtime class of target, so a field declared in a superclass
        // would throw NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Before
    public void setUp() throws Exception {
        resetAds();
    }

    /** Every activity started since the last call, by class name. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent i;
        // getNextStartedActivity removes each intent it returns, so this also empties the queue,
        // which is why tests call it before the step under check. An intent without a component is
        // listed by its action.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    private static String headline(FrameLayout container) {
        // Expects the container's first child to be a NativeAdView whose headline view is a
        // TextView; anything else throws ClassCastException.
        NativeAdView ad = (NativeAdView) container.getChildAt(0);
        return ((TextView) ad.getHeadlineView()).getText().toString();
    }

    @Test
    public void bannerFillsItsContainerWhenLoadedAndHidesItWhenTheLoadFails() {
        Activity boarding = AppHost.start(new Intent(AppHost.context(), OnBoardingScreen.class));
        FrameLayout container = boarding.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        int colour = boarding.getColor(R.color.banner_background);
        // The banner's root, content and frame views must all use the banner_background colour,
        // and each background must be a plain ColorDrawable for the cast to work.
        for (int id : new int[]{R.id.banner_root, R.id.banner_content, R.id.banner_frame}) {
            assertEquals(colour, ((ColorDrawable) banner.findViewById(id).getBackground()).getColor());
        }
        assertEquals(List.of("YOUR_BOARDING_BANNER_AD_UNIT_ID"), AppHost.visibleText(container));

        // This call's load fails. The container stays visible until the load settles, then it is
        // hidden and emptied, so no stale banner remains.
        BannerAdManager.getInstance().showBanner(boarding, false, false, "");
        assertEquals(View.VISIBLE, container.getVisibility());
        AppHost.settle(100);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());

        // A collapsible banner shown again while a refresh is pending keeps a single refresh.
        BannerAdManager.getInstance().showBanner(boarding, true, true, "collapsible");
        AppHost.settle(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BannerAdManager.getInstance().showBanner(boarding, true, true, "collapsible");
        AppHost.settle(100);
        // loaded is the ad view inside the first child wrapper. It is still the same object 61 s
        // later and is replaced only after 60 s more, so the second showBanner call did not add a
        // refresh of its own.
        View loaded = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertSame(loaded, ((ViewGroup) container.getChildAt(0)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotSame(loaded, ((ViewGroup) container.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void nativeAdPreloadedBySplashShowsOnLanguagesAndLargeNativeOnExit() {
        // setup runs onCreate through onResume, so the native load starts. After 300 ms the ad is
        // cached and Splash has started LanguagesActivity.
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppHost.settle(300);
        assertTrue(NativeAdManager.getInstance().hasAd());
        Activity languages = AppHost.start(shadowOf(splash).getNextStartedActivity());
        assertTrue(languages instanceof LanguagesActivity);
        assertEquals("YOUR_LANGUAGE_NATIVE_AD_UNIT_ID", headline(languages.findViewById(R.id.native_ad_container)));

        Activity exit = AppHost.start(new Intent(AppHost.context(), ExitScreen.class));
        FrameLayout container = exit.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("YOUR_POPUP_NATIVE_AD_UNIT_ID", headline(container));
    }

    @Test
    public void interstitialShowsOnlyOnceTheCountPassesAndContinuesAfterDismissal() {
        Activity host = AppHost.start(new Intent(AppHost.context(), Setting.class));
        InterstitialAdManager gate = InterstitialAdManager.getInstance();
        gate.init(host);
        AppHost.settle(100);
        AtomicInteger continued = new AtomicInteger();
        long counter = RemoteAdConfig.getInstance().getAdsClickCounter();
        // Worked case with a counter of 3: calls 1 to 3 each run the continuation at once, so
        // continued reads 1, 2, 3.
        for (int i = 1; i <= counter; i++) {
            gate.showAdOrContinue(host, continued::incrementAndGet);
            assertEquals(i, continued.get());
        }
        // Call 4 shows the interstitial instead, leaving continued at 3 until the ad is dismissed
        // while the looper settles; then it reads 4. Call 5 runs the continuation at once again
        // and reads 5, because the count starts over.
        gate.showAdOrContinue(host, continued::incrementAndGet);
        assertEquals(counter, continued.get());
        AppHost.settle(100);
        assertEquals(counter + 1, continued.get());
        gate.showAdOrContinue(host, continued::incrementAndGet);
        assertEquals(counter + 2, continued.get());
    }

    @Test
    public void adClickOrExitScreenKeepsTheAppOpenAdFromShowing() {
        Activity boarding = AppHost.start(new Intent(AppHost.context(), OnBoardingScreen.class));
        // loadAd is called by hand and settled so an app-open ad is ready before the click.
        AppClass.adManager.loadAd();
        AppHost.settle(100);
        assertTrue(AppClass.adManager.isAdAvailable());
        started();
        FrameLayout container = boarding.findViewById(R.id.banner_container);
        // Clicking the banner ad disables the interstitial gate. While it is off, showIfAllowed
        // starts no activity, and by the end of that attempt the gate is enabled again.
        container.getChildAt(0).performClick();
        assertFalse(InterstitialAdManager.getInstance().isEnabled());
        AppClass.adManager.showIfAllowed();
        AppHost.settle(100);
        assertEquals(List.of(), started());
        assertTrue(InterstitialAdManager.getInstance().isEnabled());

        AppHost.start(new Intent(AppHost.context(), ExitScreen.class));
        started();
        AppClass.adManager.showIfAllowed();
        AppHost.settle(100);
        assertEquals(List.of(), started());
    }

    @Test
    public void returningToTheForegroundShowsTheAppOpenAdOnWelcomeBack() {
        ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
        AppHost.settle(100);
        assertTrue(AppClass.adManager.isAdAvailable()); // requested on this first start
        started();

        // The 800 ms wait goes past that delay, so after stop the process counts as in the
        // background and the next start and resume is a return to the foreground.
        controller.pause(); // the process is paused 700 ms after its last activity, then stopped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        controller.stop();
        controller.start().resume();
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeBackScreen.class.getName(), welcome.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK for an activity start from a non-activity
        // context.
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The screen stays open at create while the ad is shown and finishes once the ad completes
        // during settle. A new app-open ad is available afterwards.
        Activity screen = Robolectric.buildActivity(WelcomeBackScreen.class, welcome).create().get();
        assertFalse(screen.isFinishing());
        AppHost.settle(100);
        assertTrue(screen.isFinishing());
        assertTrue(AppClass.adManager.isAdAvailable());
    }

    @Test
    public void fetchConfigAppliesRemoteValuesAndKeepsDefaultsForEmptyOrNonPositive() {
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        String banner = "qibla_direction_banner_ad_id", count = "qibla_direction_ads_click_counter",
                collapsable = "qibla_direction_is_banner_collapsable", intro = "qibla_direction_is_banner_collapsable_IntroScreen";
        try {
            remote.put(banner, "remote-banner");
            remote.put(count, 5);
            remote.put(collapsable, false);
            remote.put(intro, true);
            RemoteAdConfig config = RemoteAdConfig.getInstance();
            // fetchConfig applies nothing until the main looper runs, so the getter still returns
            // the built-in banner id. After idle() the remote values are in place, and keys not
            // put keep their built-in ids.
            config.fetchConfig();
            assertEquals("YOUR_BANNER_AD_UNIT_ID", config.getBannerId());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("remote-banner", config.getBannerId());
            assertEquals(5, config.getAdsClickCounter());
            assertFalse(config.isBannerCollapsable());
            assertTrue(config.isIntroCollapsable());
            assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", config.getInterstitialId());
            assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", config.getAppOpenId());

            // In the second round, an empty banner id and a counter of 0 leave the previous
            // values, while the false intro flag is applied. setAdsClickCounter also ignores a
            // negative count.
            remote.put(banner, "");
            remote.put(count, 0);
            remote.put(intro, false);
            config.fetchConfig();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("remote-banner", config.getBannerId());
            assertEquals(5, config.getAdsClickCounter());
            assertFalse(config.isIntroCollapsable());
            config.setAdsClickCounter(-1);
            assertEquals(5, config.getAdsClickCounter());
        } finally {
            // finally blanks the four keys so values put here don't carry into later tests that
            // share the remote config instance.
            for (String key : new String[]{banner, count, collapsable, intro}) remote.put(key, "");
        }
    }
}
