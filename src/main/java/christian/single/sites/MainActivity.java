/*
 * Shows the site in a WebView with JavaScript on. It loads either a URL forwarded by SplashScreen
 * or ApiManager.ENDPOINT, and only while DetectConnection reports a connected network; offline it
 * shows a toast and loads nothing. MyWebChromeClient keeps a page's upload callback in
 * uploadMessage and starts a chooser with request code 100, and onActivityResult answers that
 * callback once.
 */
package christian.single.sites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    // Set by MyWebChromeClient, answered in onActivityResult.
    ValueCallback<Uri[]> uploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient(this));

        if (!DetectConnection.checkInternetConnection(this)) {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
            return;
        }

        // A notification body forwarded by SplashScreen opens instead of the home page.
        String url = getIntent().getStringExtra("Tagfrmsplash");
        webView.loadUrl(url != null ? url : ApiManager.ENDPOINT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser started with code 100 is answered, and only while a page is still
        // waiting for it.
        if (requestCode == 100 && uploadMessage != null) {
            uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
            // Cleared so that a later result can't answer the same page twice.
            uploadMessage = null;
        }
    }
}
