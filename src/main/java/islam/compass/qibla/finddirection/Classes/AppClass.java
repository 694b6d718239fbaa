/*
 * Application class that installs MultiDex, initializes Firebase and creates the shared app-open
 * ad manager. It keeps the static appInForeground flag in step with process-wide ON_START and
 * ON_STOP events from ProcessLifecycleOwner, which reach the handlers below.
 */
package islam.compass.qibla.finddirection.Classes;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;

import islam.compass.qibla.finddirection.Ads.AppOpenAdManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class AppClass extends MultiDexApplication implements LifecycleObserver {
    public static boolean appInForeground;

    private static Context appContext;
    private static AppClass instance;
    public static AppOpenAdManager adManager;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Keeps the base context early; onCreate later replaces it with the application itself.
        appContext = base;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        Log.d("MyApp", "App in background");
        appInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onAppDestroyed() {
        // appInForeground follows ON_START and ON_STOP, and is cleared here and in onTerminate.
        appInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForegrounded() {
        Log.d("MyApp", "App in foreground");
        appInForeground = true;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase is set up before the rest of onCreate, so later Firebase calls find the default
        // app.
        FirebaseApp.initializeApp(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Set directly because the observer added above gets ON_START only once an activity
        // starts.
        appInForeground = true;
        appContext = this;
        instance = this;
        adManager = new AppOpenAdManager(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appInForeground = false;
    }
}
