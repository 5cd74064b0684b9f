/*
 * Drives MainActivity under Robolectric through the shadow ConnectivityManager. It checks
 * DetectConnection's rule, that only a connected active network counts as online, and what the
 * WebView loads online and offline. It also follows a file upload from
 * MyWebChromeClient.onShowFileChooser, through the chooser started for a result, back through
 * onActivityResult to the page's callback. It then checks the failure path when no activity can
 * take the chooser intent.
 */
package christian.single.sites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The main screen: the connectivity check, what its WebView loads, and file upload through MyWebChromeClient. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity =
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    /**
     * Minimal chooser parameters for opening one file of any type; createIntent gives a
     * GET_CONTENT intent.
     */
    private final WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[]{"*/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    };

    private static WebView webView(MainActivity main) {
        return main.findViewById(R.id.webView);
    }

    /**
     * Builds a fresh MainActivity through onCreate and returns the URL its WebView loaded last,
     * which is null when nothing was loaded.
     */
    private static String loadedUrl() {
        return shadowOf(webView(Robolectric.buildActivity(MainActivity.class).setup().get())).getLastLoadedUrl();
    }

    private NetworkInfo network(NetworkInfo.State state) {
        // A Wi-Fi network whose state the test chooses; in the test below only CONNECTED counts as
        // online.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void onlineOnlyWhenTheActiveNetworkIsConnected() {
        // Having no active network at all is offline too, as well as having a network that is
        // still connecting.
        connectivity.setActiveNetworkInfo(null);
        assertFalse(DetectConnection.checkInternetConnection(app));
        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING));
        assertFalse(DetectConnection.checkInternetConnection(app));
        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED));
        assertTrue(DetectConnection.checkInternetConnection(app));
    }

    @Test
    public void loadsTheHomePageOnlineAndNothingOffline() {
        // Robolectric's default active network counts as connected, so the home page loads before
        // the test takes the network away.
        assertEquals(ApiManager.ENDPOINT, loadedUrl());
        connectivity.setActiveNetworkInfo(null);
        assertNull(loadedUrl());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenFileReachesThePageThatAskedForIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyWebChromeClient client = new MyWebChromeClient(main);
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> page = answers::add;
        // A callback that is already pending stands for an earlier upload request.
        main.uploadMessage = answers::add;

        assertTrue(client.onShowFileChooser(webView(main), page, params));
        // The earlier request is answered with null before the new page's callback replaces it,
        // and the client returns true.
        assertArrayEquals(new Uri[]{null}, answers.toArray());
        assertSame(page, main.uploadMessage);

        // The chooser is started for a result with code 100, the code onActivityResult checks for.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        Uri file = Uri.parse("content://files/photo.jpg");
        // receiveResult delivers the picked file to MainActivity.onActivityResult as if the
        // chooser had returned it.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, answers.get(1));
        // Once answered, uploadMessage is cleared, so the page gets exactly one answer.
        assertNull(main.uploadMessage);

        // No activity takes the chooser's intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Starting the chooser fails, so the client returns false, keeps no callback and shows a
        // toast instead.
        assertFalse(client.onShowFileChooser(webView(main), page, params));
        assertNull(main.uploadMessage);
        assertEquals("Cannot open file chooser", ShadowToast.getTextOfLatestToast());
    }
}
