// Stand-in for the Google Mobile Ads SDK (not served here): its logger, under the name the app's
// sources call it.
package e.c.b.a.b.j;

import android.util.Log;

public class i {
    /** Logs the message with its cause. */
    public static void b(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
