/*
 * Application subclass that runs once per process start. On Android O and later it registers three
 * high-importance notification channels. It then initialises OneSignal with the opened handler
 * from SplashScreen and the received handler defined here. Received notifications show their body
 * in a long toast and log their ID and any customkey value.
 */
package christian.single.sites;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Global extends Application {

    Global glv;

    private void createNotificationChannels(){

        // NotificationChannel exists only from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            List<NotificationChannel> notificationChannels =new ArrayList<>();

            NotificationChannel blurbs = new NotificationChannel("Blurbs","Blurbs",NotificationManager.IMPORTANCE_HIGH);
            blurbs.setDescription("Blurbs about dating");
            notificationChannels.add(blurbs);

            NotificationChannel chatbox = new NotificationChannel("Chatbox","Chatbox",NotificationManager.IMPORTANCE_HIGH);
            chatbox.setDescription("Chat messages from single people");
            notificationChannels.add(chatbox);

            NotificationChannel illumination = new NotificationChannel("Illumination","Illumination",NotificationManager.IMPORTANCE_HIGH);
            illumination.setDescription("See the light");
            notificationChannels.add(illumination);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannels(notificationChannels);



        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Channels are registered before OneSignal starts, so they already exist when the first
        // notification arrives.
        createNotificationChannels();

        // The InFocusDisplayOption.Notification setting shows pushes as system notifications even
        // while the app is in front. Passing true to unsubscribeWhenNotificationsAreDisabled drops
        // the push subscription when the user turns notifications off.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new SplashScreen.ExampleNotificationOpenedHandler(this))
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler(this))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }

    /**
     * The constructor ignores its argument, and the toast reaches the application through
     * Global.this instead.
     */
    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        public ExampleNotificationReceivedHandler(Global application) {
        }

        // This fires when a notification is received.
        @Override
        public void notificationReceived(OSNotification notification) {
            OSNotificationPayload payload = notification.payload;

            JSONObject additionalData = payload.additionalData;
            String notificationID = payload.notificationID;
            String body = payload.body;
            Toast.makeText(Global.this, "bodyis "+body, Toast.LENGTH_LONG).show();


            Log.i("OneSignalExample", "NotificationID received: " + notificationID);

            if (additionalData != null) {
                // A null fallback makes optString return null when the key is absent, so the log
                // below runs only when customkey is present.
                String customKey = additionalData.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }

        }
    }

}
