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

public WumFragment_ViewBinding(WumFragment target, View view) {
        // The view must exist in the layout; findRequiredView fails with this description if
        // R.id.fab_wum is missing.
        View view2 = Utils.findRequiredView(view, R.id.fab_wum, "field 'mScan' and method 'onClick'");
    target.mScan = Utils.castView(view2, R.id.fab_wum, "field 'mScan'", FloatingActionButton.class);
    this.scanButton = view2;
    view2.setOnClickListener(new DebouncedClickListener() {
    @Override
public void onDebouncedClick(View clickedView) {
        // A null target is reported as a NullPointerException from throw null.
        WumFragment fragment = target;
        if (fragment == null) {
            throw null;
        }
        // With no current network, only a snackbar offering Wifi settings is shown and nothing is
        // refreshed.
        if (ScanState.getWifiAddress() != null) {
            if (fragment.appPrefs.isShowAds() && fragment.interstitialAd.isLoaded()) {
                // pendingRefresh marks that the refresh is still owed while the interstitial is
                // shown in place of refreshing now.
                fragment.pendingRefresh = true;
                fragment.interstitialAd.show();
            } else {
                // The online count is reset before refreshDevices so the new scan does not add to
                // the old total.
                fragment.onlineCount = 0;
                fragment.refreshDevices();
            }
        } else {
            Snackbar snackbar = Snackbar.make(fragment.getView(), "Need connected to wifi", 0);
            snackbar.setAction("Wifi settings", v -> fragment.openWifiSettings(v));
            snackbar.show();
        }
    }
  });



    target.mDeviceList = Utils.findRequiredViewAsType(view, R.id.rc_wum, "field 'mDeviceList'", RecyclerView.class);
    target.mTotalDeviceOnline = Utils.findRequiredViewAsType(view, R.id.txt_total_devices, "field 'mTotalDeviceOnline'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mAdBanner'", AdView.class);
    }

  @Override
  public void unbind() {
    scanButton.setOnClickListener(null);
    scanButton = null;
  }
}
