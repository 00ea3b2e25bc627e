/*
 * Reveals the password detail activity's mAdBanner only after its ad loads; a failed load causes
 * no change here, since only onAdLoaded is overridden.
 */
package app.ui.callback;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.activity.WifiPasswordDetailActivity;

import com.google.android.gms.ads.AdListener;

public class WifiPasswordDetailCallback extends AdListener {
    public final WifiPasswordDetailActivity activity;

    public WifiPasswordDetailCallback(WifiPasswordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
