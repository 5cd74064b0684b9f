/*
 * Checks what Global does when the application starts under Robolectric: it creates three
 * high-importance notification channels and initialises OneSignal with SplashScreen's opened
 * handler. Robolectric creates the Global application before each test, so init has already run
 * when a test reads OneSignal.initialized. The received handler is taken from that kept builder
 * and called directly, the way the push side would call it.
 */
package christian.single.sites;

import static org.junit.Assert.*;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.onesignal.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Global's start, and the received handler reached the way the push service reaches it. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    /**
     * Fills only the payload fields the handlers read; additionalData may be null.
     */
    static OSNotification notification(String body, JSONObject additionalData) {
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.body = body;
        notification.payload.additionalData = additionalData;
        return notification;
    }

    @Test
    public void startCreatesChannelsAndInitialisesOneSignal() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String[][] channels = {{"Blurbs", "Blurbs about dating"},
                {"Chatbox", "Chat messages from single people"}, {"Illumination", "See the light"}};
        for (String[] channel : channels) {
            // getNotificationChannel returns null for an id that was never created, so a missing
            // channel makes the next line fail.
            NotificationChannel created = manager.getNotificationChannel(channel[0]);
            // Each channel's id and its visible name are the same string.
            assertEquals(channel[0], created.getName());
            assertEquals(channel[1], created.getDescription());
            assertEquals(NotificationManager.IMPORTANCE_HIGH, created.getImportance());
        }

        OneSignal.Builder init = OneSignal.initialized;
        assertTrue(init.openedHandler instanceof SplashScreen.ExampleNotificationOpenedHandler);
        assertNotNull(init.receivedHandler);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, init.inFocusDisplaying);
        assertTrue(init.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void receivedNotificationToastsItsBody() throws Exception {
        OneSignal.NotificationReceivedHandler handler = OneSignal.initialized.receivedHandler;
        handler.notificationReceived(notification("New blurb", new JSONObject().put("customkey", "v")));
        assertEquals("bodyis New blurb", ShadowToast.getTextOfLatestToast());
        // The toast is "bodyis " followed by the body, whether or not additionalData is present.
        handler.notificationReceived(notification("Plain", null));
        assertEquals("bodyis Plain", ShadowToast.getTextOfLatestToast());
    }
}
