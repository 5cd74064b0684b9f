/*
 * Handles a WebView's file-upload requests for MainActivity. It stores the page's callback in the
 * activity's uploadMessage field and launches the chooser intent that WebView builds with request
 * code 100. The stored callback is left for the activity to answer.
 */
package christian.single.sites;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public class MyWebChromeClient extends WebChromeClient {
    private MainActivity myActivity;
    private Context context = null;

    /**
     * The context must be a MainActivity, otherwise this cast throws ClassCastException.
     */
    public MyWebChromeClient(Context context) {
        this.myActivity = (MainActivity) context;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
        // An earlier unanswered request is completed with null first, which cancels it so the page
        // is not left waiting forever.
        if (myActivity.uploadMessage != null) {
            myActivity.uploadMessage.onReceiveValue(null);
            myActivity.uploadMessage = null;
        }

        myActivity.uploadMessage = uploadMsg;
        Intent intent = fileChooserParams.createIntent();

        try
        {
            myActivity.startActivityForResult(intent, 100);
        }
        catch (ActivityNotFoundException e)
        {
            // The callback is cleared because returning false means WebView will not expect it to
            // be answered.
            myActivity.uploadMessage = null;
            Toast.makeText(myActivity, "Cannot open file chooser", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
