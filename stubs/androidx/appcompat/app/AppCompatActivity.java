// Stand-in for AndroidX AppCompat's AppCompatActivity, the type Cordova's getActivity() returns.
package androidx.appcompat.app;

/**
 * Extends Activity directly in this stub, unlike AppCompat, where it extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
