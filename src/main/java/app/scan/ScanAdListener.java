package app.scan;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.manager.WifiScanActivity;

import e.c.b.a.a.a;

/**
 * Makes the scan screen banner visible when the ad callback d fires.
 */
public class ScanAdListener extends a {
    public final WifiScanActivity activity;

    public ScanAdListener(WifiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
