/*
 * Shows one Wi-Fi entry taken from the launching intent's "WIFI_ITEM" extra and prepares a dialog
 * where the user types a password to add that network to the system. The dialog is built here but
 * shown by the binding class when btn_connect is tapped. Banner and interstitial ads load only
 * when AppPrefs.isShowAds() is true. Back presses may first show a loaded interstitial;
 * returnFromAd then makes onResume finish the postponed back action once the ad closes.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.data.AppPrefs;
import app.model.WifiCredential;
import app.ui.callback.WifiItemDetailCallback;
import app.util.TextHelper;

public class WifiItemDetailActivity extends AppCompatActivity {
  @BindView(R.id.txt_wifi_name)
  public TextView mWifiName;
  @BindView(R.id.txt_wifi_bssid)
  public TextView mWifiBssid;
  @BindView(R.id.txt_wifi_capabilities)
  public TextView mWifiCapabilities;
  @BindView(R.id.txt_wifi_strength)
  public TextView mWifiStrength;
  @BindView(R.id.adView)
  public AdView mAdBanner;
  /**
   * Parcelable entry read in onCreate; every label and the dialog's SSID come from it, so a
   * missing extra fails at once.
   */
  public WifiCredential wifiItem;
  public AppPrefs appPrefs;
  public InterstitialAd interstitialAd;
  /**
   * Set when an interstitial is shown instead of going back, and cleared again in onResume.
   */
  public boolean returnFromAd;

  public AlertDialog connectDialog;
  public EditText passwordInput;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wifi_item_detail);
    ButterKnife.bind(this);
    appPrefs = AppPrefs.getInstance(this);
    Bundle extras = getIntent().getExtras();
    wifiItem = extras.getParcelable("WIFI_ITEM");
    mWifiName.setText(wifiItem.wifiName);
    mWifiBssid.setText(wifiItem.bssid);
    mWifiCapabilities.setText(wifiItem.capabilities);
    // This label shows the entry's networkId, turned into text through TextHelper's builder.
    mWifiStrength.setText(TextHelper.newBuilder("").append(wifiItem.networkId).toString());
    // The dialog and its view are made once here, so clicks later only call show() on this
    // instance.
    connectDialog = new AlertDialog.Builder(this).create();
    connectDialog.setTitle("Connect Wifi");
    View connectView = LayoutInflater.from(this).inflate(R.layout.dialog_enter_password, null);
    TextView wfName = connectView.findViewById(R.id.txt_dialog_wf_name);
    wfName.setText(TextHelper.newBuilder("SSID:   ").append(wifiItem.wifiName).toString());
    passwordInput = connectView.findViewById(R.id.edt_password);
    View connectButton = connectView.findViewById(R.id.btn_dialog_connect);
    connectButton.setOnClickListener(view -> {
      connectDialog.dismiss();
      WifiConfiguration wifiConfig = new WifiConfiguration();
      // WifiConfiguration takes SSID and key as quoted strings, so a name Home becomes "Home" with
      // the quotes included.
      wifiConfig.SSID = String.format("\"%s\"", wifiItem.wifiName);
      wifiConfig.preSharedKey = String.format("\"%s\"", passwordInput.getText().toString());

      WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      // The configuration is only added; its returned id is not used and the network is not
      // enabled here.
      wifiManager.addNetwork(wifiConfig);
    });
    connectDialog.setView(connectView);
    // The banner starts hidden and is only given a request and listener when ads are on.
    mAdBanner = findViewById(R.id.adView);
    mAdBanner.setVisibility(View.GONE);
    if (appPrefs.isShowAds()) {
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdBanner.loadAd(adRequest);
      mAdBanner.setAdListener(new WifiItemDetailCallback(this));
    }

    // Always created, even with ads off, so onBackPressed can call isLoaded() without a null
    // check.
    interstitialAd = new InterstitialAd(this);
    if (appPrefs.isShowAds()) {
      interstitialAd.setAdUnitId(getString(R.string.txt_interstitial_ad_unit_id));
      TextHelper.applyAdRequest(interstitialAd);
    }
  }

  @Override
  public void onResume() {
    if (returnFromAd) {
      returnFromAd = false;
      // Calls the parent's back handling directly, so the ad check is skipped and no second ad is
      // shown.
      super.onBackPressed();
    }
    super.onResume();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Respond to the action bar's Up/Home button
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    // With ads off, or no interstitial loaded yet, back works at once.
    if (appPrefs.isShowAds() && interstitialAd.isLoaded()) {
      returnFromAd = true;
      interstitialAd.show();
    } else {
      super.onBackPressed();
    }
  }
}
