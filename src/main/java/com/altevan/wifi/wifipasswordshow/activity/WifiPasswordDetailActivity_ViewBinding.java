/*
 * Connects WifiPasswordDetailActivity's name, password and banner views to its fields. It also
 * gives five tappable views a debounced listener that passes the clicked view to the activity's
 * onClick, which picks the action by view id. Each view is kept in its own field so unbind can
 * remove its listener. unbind also clears the activity's fields, and a second call fails.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdView;

import app.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class WifiPasswordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  public WifiPasswordDetailActivity target;

  public View copyWifiNameView;

  public View copyWifiPasswordView;

  public View copyButton;

  public View shareButton;

  public View connectButton;

  public WifiPasswordDetailActivity_ViewBinding(final WifiPasswordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If a required view is missing, binding fails and the quoted field name is put in the error.
    target.mWifiName = Utils.findRequiredViewAsType(source, R.id.txt_wifi_name, "field 'mWifiName'", TextView.class);
    target.mWifiPassword = Utils.findRequiredViewAsType(source, R.id.txt_wifi_password, "field 'mWifiPassword'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    // All five listeners have the same body; only the view they sit on differs, and onClick tells
    // them apart with getId().
    view = Utils.findRequiredView(source, R.id.txt_copy_wifi_name, "method 'onClick'");
    copyWifiNameView = view;
    // Debouncing blocks quick repeat taps, so one tap cannot copy twice or start two connects.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy_wifi_password, "method 'onClick'");
    copyWifiPasswordView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    copyButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onClick'");
    connectButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WifiPasswordDetailActivity target = this.target;
    // Guards against clearing twice, because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiName = null;
    target.mWifiPassword = null;
    target.mAdBanner = null;

    // Detaching each listener removes the anonymous class's hold on the activity after unbind.
    copyWifiNameView.setOnClickListener(null);
    copyWifiNameView = null;
    copyWifiPasswordView.setOnClickListener(null);
    copyWifiPasswordView = null;
    copyButton.setOnClickListener(null);
    copyButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    connectButton.setOnClickListener(null);
    connectButton = null;
  }
}
