/*
 * Shows a splash layout for two seconds and then opens MainActivity. Any notification body left in
 * the static launchUrlbody is forwarded under the Tagfrmsplash extra. The nested opened handler,
 * registered by Global with OneSignal, stores the tapped notification's body in that field and
 * starts this screen. The body therefore reaches MainActivity through the field, not through the
 * splash screen's own extras.
 */
package christian.single.sites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class SplashScreen extends AppCompatActivity {
    String urls;
    String tags;
    /**
     * The delay is in milliseconds and is passed to postDelayed, so 2000 gives the two-second
     * splash.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    /**
     * This is static so the notification handler, which holds no activity instance, can hand the
     * body to the next splash screen, which clears it once forwarded.
     */
    static String launchUrlbody;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        urls = getIntent().getStringExtra("Url");
        tags = getIntent().getStringExtra("Tags");

        // Display the splash screen for a specified time (i.e 2 seconds)
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                // Without a pending notification body, MainActivity starts with no extras.
                if (launchUrlbody==null){
                    Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                    intent.putExtra("Tagfrmsplash",launchUrlbody);
                    // The field is cleared after copying so a later ordinary launch does not
                    // deliver the same body again.
                    launchUrlbody = null;
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    public static class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        Context context;

        public ExampleNotificationOpenedHandler(Context applicationContext) {
            context = applicationContext;
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

             launchUrlbody = result.notification.payload.body;

            Intent intent = new Intent(context,SplashScreen.class);
            intent.putExtra("Tagfrmsplash", launchUrlbody);

            // The handler's context is the application rather than an activity, and Android
            // requires NEW_TASK to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }
}
