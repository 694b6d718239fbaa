/*
 * Launches Splash under Robolectric and follows it through AppHost.launchFollowing with a limit of
 * 5. It then saves a screenshot of the screen it ends on and prints that screen's class name, its
 * visible text and the image's absolute path. NATIVE graphics mode makes Robolectric draw real
 * pixels, which the screenshot needs. The timings server is stopped in finally, so an exception
 * while launching or capturing still shuts it down.
 */
package islam.compass.qibla.finddirection;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import islam.compass.qibla.finddirection.Activities.Splash;
import timings.TimingsServer;

/**
 * The README's start command: launches the launcher activity as a phone would, on a fresh install,
 * with the timings stand-in on loopback, and prints the screen it settles on.
 */
@RunWith(InstallProvidersRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TimingsServer server = AppHost.startTimingsServer();
        AppHost.prepareDevice();
        try {
            Activity screen = AppHost.launchFollowing(Splash.class, 5);
            // The relative target/ path resolves against the directory the tests run in.
            File shot = AppHost.screenshot(screen, new File("target/start-screen.png"));
            System.out.println("Screen shown: " + screen.getClass().getSimpleName());
            System.out.println("Visible text: " + AppHost.visibleText(screen.getWindow().getDecorView()));
            System.out.println("Screenshot: " + shot.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
