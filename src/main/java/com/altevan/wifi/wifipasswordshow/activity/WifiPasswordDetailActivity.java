/*
 * Shows a saved Wi-Fi name and password from the "WIFI_ITEM" extra and lets the user copy either
 * one, copy or share a full description, or join the network. Every tap goes to onClick through
 * the debounced listeners in the binding class, which picks the action by view id. Ads and back
 * handling work as on the item detail screen: a loaded interstitial delays back navigation, and
 * returnFromAd finishes it in onResume.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.data.AppPrefs;
import app.model.WifiCredential;
import app.ui.callback.WifiPasswordDetailCallback;
import app.util.TextHelper;

public class WifiPasswordDetailActivity extends AppCompatActivity {
	@BindView(R.id.txt_wifi_name)
	public TextView mWifiName;
	@BindView(R.id.txt_wifi_password)
	public TextView mWifiPassword;
	@BindView(R.id.adView)
	public AdView mAdBanner;

	public AppPrefs appPrefs;
	public WifiCredential wifiItem;
	public InterstitialAd interstitialAd;
	/**
	 * True only between showing the interstitial and the next onResume.
	 */
	public boolean returnFromAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifi_password_detail);
		ButterKnife.bind(this);
		appPrefs = AppPrefs.getInstance(this);
		Bundle extras = getIntent().getExtras();
		wifiItem = extras.getParcelable("WIFI_ITEM");
		mWifiName.setText(wifiItem.wifiName);
		mWifiPassword.setText(wifiItem.password);
		mAdBanner = findViewById(R.id.adView);
		mAdBanner.setVisibility(View.GONE);
		if (appPrefs.isShowAds()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdBanner.loadAd(adRequest);
			mAdBanner.setAdListener(new WifiPasswordDetailCallback(this));
		}

		interstitialAd = new InterstitialAd(this);
		// The ad unit and request are set only when ads are on, so isLoaded() stays false
		// otherwise.
		if (appPrefs.isShowAds()) {
			interstitialAd.setAdUnitId(getString(R.string.txt_interstitial_ad_unit_id));
			TextHelper.applyAdRequest(interstitialAd);
		}
	}

	@Override
	public void onResume() {
		if (returnFromAd) {
			returnFromAd = false;
			// Finishes the back press that was put off while the interstitial was showing.
			super.onBackPressed();
		}
		super.onResume();
	}

	@OnClick({
			R.id.txt_copy_wifi_name, R.id.txt_copy_wifi_password, R.id.btn_copy, R.id.btn_share, R.id.btn_connect
	})
	public void onClick(View v) {
		// Only the copy cases use the clipboard; share and connect return before it.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		String textToCopy;
		// The three copy cases only choose textToCopy and then break out to the shared clipboard
		// code below the switch.
		switch (v.getId()) {
			case R.id.txt_copy_wifi_name:
				textToCopy = wifiItem.wifiName;
				break;
			case R.id.txt_copy_wifi_password:
				textToCopy = wifiItem.password;
				break;
			case R.id.btn_copy:
				textToCopy = wifiItem.describe();
				break;
			case R.id.btn_share:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, wifiItem.describe());
				sendIntent.setType("text/plain");
				// The chooser lets the user pick the app that receives the plain-text description.
				startActivity(Intent.createChooser(sendIntent, "Choose one"));
				return;
			case R.id.btn_connect:
				WifiConfiguration wifiConfig = new WifiConfiguration();
				wifiConfig.SSID = String.format("\"%s\"", wifiItem.wifiName);
				// Both values are put in quotes, so a password abc123 is stored as "abc123" with
				// the quotes.
				wifiConfig.preSharedKey = String.format("\"%s\"", wifiItem.password);
				WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				// addNetwork returns -1 on failure; the current connection is then kept.
				int netId = wifiManager.addNetwork(wifiConfig);
				if (netId == -1) {
					Toast.makeText(this, "Cannot connect to this network", Toast.LENGTH_SHORT).show();
					return;
				}
				// With Wi-Fi off the network is still saved but not joined. With Wi-Fi on, the app
				// disconnects first, then enableNetwork(netId, true) turns off the other saved
				// networks, and reconnect joins this one.
				if (wifiManager.isWifiEnabled()) {
					wifiManager.disconnect();
					wifiManager.enableNetwork(netId, true);
					wifiManager.reconnect();
				}
				return;
			default:
				return;
		}
		// The clip holds only the chosen text under a fixed label, replacing whatever was on the
		// clipboard.
		ClipData clip = ClipData.newPlainText("label", textToCopy);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Respond to the action bar's Up/Home button
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The ad is shown only if ads are on and the interstitial has finished loading.
		if (appPrefs.isShowAds() && interstitialAd.isLoaded()) {
			returnFromAd = true;
			interstitialAd.show();
		} else {
			super.onBackPressed();
		}
	}
}
