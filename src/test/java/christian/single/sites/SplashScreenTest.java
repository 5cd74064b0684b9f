/*
 * Runs SplashScreen under Robolectric and moves the main looper's clock forward to fire its
 * delayed start of MainActivity. It also follows a tapped notification. The opened handler kept by
 * the OneSignal stub starts SplashScreen as a new task, SplashScreen forwards the body as the
 * Tagfrmsplash extra, and MainActivity loads it. SplashScreen.launchUrlbody is static, so it is
 * reset after every test to keep one test's URL out of the next.
 */
package christian.single.sites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.onesignal.*;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start from the manifest, and an opened notification's way through the splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @After
    public void resetLaunchUrlbody() {
        SplashScreen.launchUrlbody = null;
    }

    /**
     * Nothing starts before the delay. Idling for two seconds runs the delayed step, which
     * finishes the splash and starts MainActivity.
     */
    private static Intent afterTwoSeconds(SplashScreen splash) {
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void splashShowsThenStartsMainActivityAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.getApplication() instanceof Global);

        Intent next = afterTwoSeconds(splash);
        // Without a notification the splash passes no URL, so MainActivity falls back to its home
        // page.
        assertFalse(next.hasExtra("Tagfrmsplash"));
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.webView));
    }

    @Test
    public void openedNotificationOpensItsUrlThroughTheSplash() {
        String url = "https://www.backend.example/post/7";
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = GlobalTest.notification(url, null);
        OneSignal.initialized.openedHandler.notificationOpened(result);

        Intent toSplash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), toSplash.getComponent().getClassName());
        // The handler starts the activity from the application context, which needs the new-task
        // flag; it is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, toSplash.getFlags());

        Intent toMain = afterTwoSeconds(Robolectric.buildActivity(SplashScreen.class, toSplash).setup().get());
        // The URL taken from the notification body comes through the splash unchanged.
        assertEquals(url, toMain.getStringExtra("Tagfrmsplash"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, toMain.getFlags());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(url, shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        // A later splash started without a notification passes no URL, so the stored body is not
        // used a second time.
        assertFalse(afterTwoSeconds(Robolectric.buildActivity(SplashScreen.class).setup().get()).hasExtra("Tagfrmsplash"));
    }
}
