// Stand-in for the support library's AppCompatActivity: the library is served only as AARs whose
// resources would need merging, and the app uses only Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty here, unlike the support library's class, which extends FragmentActivity and adds an
 * action bar and theming.
 */
public class AppCompatActivity extends Activity {
}
