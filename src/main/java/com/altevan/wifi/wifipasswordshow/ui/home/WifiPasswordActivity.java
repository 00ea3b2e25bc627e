/*
 * Activity form of the saved-network list. It connects the adapter to PasswordViewModel, loads the
 * saved networks through WifiManager, shows a banner when ads are on, and opens the detail screen
 * with the tapped credential.
 */
package com.altevan.wifi.wifipasswordshow.ui.home;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.WifiPasswordDetailActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.AppPrefs;
import app.model.WifiCredential;
import app.password.PasswordAdListener;
import app.password.PasswordAdapter;
import app.password.PasswordViewModel;

/**
 * Lists the Wi-Fi networks saved on the device with their passwords; a tap opens the detail.
 */
public class WifiPasswordActivity extends AppCompatActivity implements PasswordAdapter.OnPasswordClickListener {
    public AdView mAdBanner;
    public PasswordViewModel passwordViewModel;
    public PasswordAdapter passwordAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wifi_password);
        passwordAdapter = new PasswordAdapter(this);
        passwordViewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        // Tied to the activity's lifecycle, so the adapter updates only while the activity is
        // started and the observer is removed when it is destroyed.
        passwordViewModel.items.observe(this, items -> {
            passwordAdapter.items = items;
            passwordAdapter.notifyDataSetChanged();
        });
        RecyclerView passwordList = findViewById(R.id.rc_wifi_password);
        passwordList.setLayoutManager(new LinearLayoutManager(this));
        passwordList.setAdapter(passwordAdapter);
        // WifiManager is taken from the application context, so the service reference does not
        // hold this activity.
        passwordViewModel.loadSavedNetworks((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE));

        mAdBanner = findViewById(R.id.adView);
        // The banner starts gone and stays gone when ads are off.
        mAdBanner.setVisibility(View.GONE);
        if (AppPrefs.getInstance(this).isShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new PasswordAdListener(this));
        }
    }

    @Override
    public void onItemClick(WifiCredential credential) {
        Intent intent = new Intent(this, WifiPasswordDetailActivity.class);
        // WIFI_ITEM is the same key HomeFragment uses for the same detail activity.
        intent.putExtra("WIFI_ITEM", credential);
        startActivity(intent);
    }
}
