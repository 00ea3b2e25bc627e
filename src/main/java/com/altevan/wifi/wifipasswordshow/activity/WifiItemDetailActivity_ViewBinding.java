package com.altevan.wifi.wifipasswordshow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdView;

import app.click.b_2;
import app.click.c_2;

/**
 * Binds the detail views and wires the outer connect button to show the password dialog that
 * onCreate builds.
 */
public class WifiItemDetailActivity_ViewBinding implements Unbinder {
  public WifiItemDetailActivity target;

  public View connectButton;

  public WifiItemDetailActivity_ViewBinding(final WifiItemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWifiName = c_2.b(source, R.id.txt_wifi_name, "field 'mWifiName'", TextView.class);
    target.mWifiBssid = c_2.b(source, R.id.txt_wifi_bssid, "field 'mWifiBssid'", TextView.class);
    target.mWifiCapabilities =
        c_2.b(source, R.id.txt_wifi_capabilities, "field 'mWifiCapabilities'", TextView.class);
    target.mWifiStrength = c_2.b(source, R.id.txt_wifi_strength, "field 'mWifiStrength'", TextView.class);
    target.mAdBanner = c_2.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    // The dialog's own connect button sits in an inflated view, not in this layout, so it is wired
    // in onCreate instead.
    view = c_2.a(source, R.id.btn_connect, "method 'onClick'");
    connectButton = view;
    view.setOnClickListener(new b_2() {
        @Override
        public void a(View clickedView) {
            // connectDialog is created in onCreate after ButterKnife.bind, so a click before
            // onCreate finishes would find it null.
            target.connectDialog.show();
        }
    });
  }

  @Override
  public void unbind() {
    WifiItemDetailActivity target = this.target;
    // A second unbind is an error; the target is cleared first so a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiName = null;
    target.mWifiBssid = null;
    target.mWifiCapabilities = null;
    target.mWifiStrength = null;
    target.mAdBanner = null;

    connectButton.setOnClickListener(null);
    connectButton = null;
  }
}
