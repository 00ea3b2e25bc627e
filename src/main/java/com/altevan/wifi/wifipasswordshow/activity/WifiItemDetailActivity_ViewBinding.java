/*
 * Connects WifiItemDetailActivity's layout views to its fields and gives btn_connect a debounced
 * listener that shows the activity's connectDialog. That dialog is built in onCreate and is
 * already there when a click arrives. unbind releases the same views and listener, and may run
 * only once.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdView;

import app.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class WifiItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which clears it and uses null as the sign that unbinding already happened.
   */
  public WifiItemDetailActivity target;

  public View connectButton;

  public WifiItemDetailActivity_ViewBinding(final WifiItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes binding fail, and the quoted field name appears in the error message.
    target.mWifiName = Utils.findRequiredViewAsType(source, R.id.txt_wifi_name, "field 'mWifiName'", TextView.class);
    target.mWifiBssid = Utils.findRequiredViewAsType(source, R.id.txt_wifi_bssid, "field 'mWifiBssid'", TextView.class);
    target.mWifiCapabilities =
        Utils.findRequiredViewAsType(source, R.id.txt_wifi_capabilities, "field 'mWifiCapabilities'", TextView.class);
    target.mWifiStrength = Utils.findRequiredViewAsType(source, R.id.txt_wifi_strength, "field 'mWifiStrength'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onClick'");
    connectButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View clickedView) {
            // Only shows the dialog; the actual connect work runs in the dialog's own button
            // listener.
            target.connectDialog.show();
        }
    });
  }

  @Override
  public void unbind() {
    WifiItemDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiName = null;
    target.mWifiBssid = null;
    target.mWifiCapabilities = null;
    target.mWifiStrength = null;
    target.mAdBanner = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    connectButton.setOnClickListener(null);
    connectButton = null;
  }
}
