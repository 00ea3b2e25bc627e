package app.scan;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.manager.WifiScanActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Makes the scan screen banner visible once an ad loads.
 */
public class ScanAdListener extends AdListener {
    public final WifiScanActivity activity;

    public ScanAdListener(WifiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
