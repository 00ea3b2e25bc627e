// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad. No ad network is
// reachable, so it never becomes ready and showing it does nothing.
package e.c.b.a.a;

import android.content.Context;

public class g_2 {
    public String adUnitId;
    public a listener;

    public g_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request; none ever arrives here. */
    public void a(c_2 request) {
    }

    /** Sets the listener that hears when an ad closes. */
    public void a(a listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return false;
    }

    /** Shows the ad when one is ready. */
    public void b() {
    }
}
