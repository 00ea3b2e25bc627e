/*
 * Connects WumActivity's layout to its fields. The constructor looks up the scan button, list,
 * count text and banner in source, stores them on the target, and gives the scan button a
 * debounced click handler. unbind() detaches the handler and clears the references, and it may run
 * only once.
 */
package com.altevan.wifi.wifipasswordshow.ui.wum;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import app.click.DebouncedClickListener;
import butterknife.internal.Utils;

import app.wifi.tools.core.network.ScanState;

public class WumActivity_ViewBinding implements Unbinder {
    public WumActivity target;

    public View scanView;

    @UiThread
    public WumActivity_ViewBinding(final WumActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mScan' and method 'onClick'");
        target.mScan = Utils.castView(view, R.id.btn_scan, "field 'mScan'", Button.class);
        scanView = view;
        // With a Wi-Fi address known, a click shows the interstitial and leaves the scan to
        // onResume() through SCAN_AFTER_AD, or scans at once when no ad is shown. Without an
        // address, a Snackbar offers the Wi-Fi settings.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                if (ScanState.getWifiAddress() != null) {
                    if (target.appPrefs.isShowAds() && target.interstitialAd.isLoaded()) {
                        target.pendingAction = WumActivity.SCAN_AFTER_AD;
                        target.interstitialAd.show();
                    } else {
                        target.onlineCount = 0;
                        target.refreshDevices();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(target.findViewById(android.R.id.content), "Need connected to wifi",
                            Snackbar.LENGTH_LONG);
                    snackbar.setAction("Wifi settings", target::openWifiSettings);
                    snackbar.show();
                }
            }
        });
        target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.rc_wum, "field 'mDeviceList'", RecyclerView.class);
        target.mTotalDeviceOnline = Utils.findRequiredViewAsType(source, R.id.txt_total_devices, "field 'mTotalDeviceOnline'", TextView.class);
        target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WumActivity target = this.target;
        // A second unbind() throws because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDeviceList = null;
        target.mTotalDeviceOnline = null;
        target.mAdBanner = null;

        // The click handler captures target, so it is removed together with the field references.
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
