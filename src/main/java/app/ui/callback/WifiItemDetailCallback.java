/*
 * Makes the activity's mAdBanner visible when the ad finishes loading; before that, and if loading
 * fails, this listener leaves its visibility unchanged.
 */
package app.ui.callback;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.activity.WifiItemDetailActivity;

import com.google.android.gms.ads.AdListener;

public class WifiItemDetailCallback extends AdListener {
    public final WifiItemDetailActivity activity;

    public WifiItemDetailCallback(WifiItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
