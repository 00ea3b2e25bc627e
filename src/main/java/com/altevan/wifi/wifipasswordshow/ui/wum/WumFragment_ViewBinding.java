/*
 * Wires a fragment's layout to its fields and gives the scan button a debounced click handler that
 * either shows an interstitial ad or refreshes the device list directly. unbind detaches that
 * click listener so the button no longer holds the handler, which references the fragment.
 */
package com.altevan.wifi.wifipasswordshow.ui.wum;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.click.DebouncedClickListener;
import app.wifi.tools.core.network.ScanState;
import butterknife.internal.Utils;

public class WumFragment_ViewBinding implements Unbinder {
  public View scanButton;

public WumFragment_ViewBinding(WumFragment target, View source) {
        // findRequiredView fails with an exception naming the field and method if R.id.fab_wum is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.fab_wum, "field 'mScan' and method 'onClick'");
    target.mScan = Utils.castView(view, R.id.fab_wum, "field 'mScan'", FloatingActionButton.class);
    this.scanButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
    @Override
public void onDebouncedClick(View clickedView) {
        // A null Wi-Fi address means no connection, so a snackbar offers a jump to Wi-Fi settings
        // instead of scanning.
        if (ScanState.getWifiAddress() != null) {
            // Only when ads are enabled and an interstitial has already loaded does the click show
            // it, setting pendingRefresh instead of refreshing now.
            if (target.appPrefs.isShowAds() && target.interstitialAd.isLoaded()) {
                target.pendingRefresh = true;
                target.interstitialAd.show();
            } else {
                target.onlineCount = 0;
                target.refreshDevices();
            }
        } else {
            Snackbar snackbar = Snackbar.make(target.getView(), "Need connected to wifi", Snackbar.LENGTH_LONG);
            snackbar.setAction("Wifi settings", v -> target.openWifiSettings(v));
            snackbar.show();
        }
    }
  });



    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.rc_wum, "field 'mDeviceList'", RecyclerView.class);
    target.mTotalDeviceOnline = Utils.findRequiredViewAsType(source, R.id.txt_total_devices, "field 'mTotalDeviceOnline'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    }

  @Override
  public void unbind() {
    scanButton.setOnClickListener(null);
    scanButton = null;
  }
}
