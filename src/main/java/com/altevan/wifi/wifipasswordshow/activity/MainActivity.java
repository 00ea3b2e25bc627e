/*
 * Hosts the main screen: a bottom navigation bar that puts a new fragment into nav_host on each
 * selection, and an options menu that starts the full-screen activities. When AppPrefs enables
 * ads, an interstitial is loaded. Pressing back while one is loaded shows the ad instead of
 * leaving, and onResume completes that back press when the user returns. returnFromAd carries the
 * pending back press from onBackPressed to onResume.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.ui.home.HomeFragment;
import com.altevan.wifi.wifipasswordshow.ui.home.WifiPasswordActivity;
import com.altevan.wifi.wifipasswordshow.ui.manager.WifiScanActivity;
import com.altevan.wifi.wifipasswordshow.ui.settings.SettingsActivity;
import com.altevan.wifi.wifipasswordshow.ui.settings.SettingsFragment;
import com.altevan.wifi.wifipasswordshow.ui.wum.WumActivity;
import com.altevan.wifi.wifipasswordshow.ui.wum.WumFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.data.AppPrefs;
import app.ui.callback.MainActivityCallback;
import app.util.TextHelper;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's start: a bottom navigation over the home, device and settings fragments, and a menu
 * that opens the full screens.
 */
public class MainActivity extends AppCompatActivity {
    public AppPrefs appPrefs;
    public InterstitialAd interstitialAd;
    /**
     * True only from showing the interstitial until the next onResume.
     */
    public boolean returnFromAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appPrefs = AppPrefs.getInstance(this);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Each selection builds a new fragment instance, so switching tabs does not keep a
        // fragment's state. Any id other than wum and settings shows home.
        navView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_wum:
                    showFragment(new WumFragment());
                    return true;
                case R.id.navigation_settings:
                    showFragment(new SettingsFragment());
                    return true;
                default:
                    showFragment(new HomeFragment());
                    return true;
            }
        });
        // Only on first creation. After recreation the fragment manager restores the fragment
        // already in nav_host, and a new one would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }

        // Created even when ads are off, so the field is never null. onBackPressed checks
        // isShowAds before isLoaded.
        interstitialAd = new InterstitialAd(this);
        if (appPrefs.isShowAds()) {
            interstitialAd.setAdUnitId(getString(R.string.txt_interstitial_ad_unit_id));
            TextHelper.applyAdRequest(interstitialAd);
            // Reloads the interstitial each time one closes.
            interstitialAd.setAdListener(new MainActivityCallback(this));
        }
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment nav_host held, and commit applies the change
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_passwords:
                startActivity(new Intent(this, WifiPasswordActivity.class));
                return true;
            case R.id.menu_scan:
                startActivity(new Intent(this, WifiScanActivity.class));
                return true;
            case R.id.menu_wum:
                startActivity(new Intent(this, WumActivity.class));
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
        }
        // Items not handled above, such as up navigation, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Coming back from the ad finishes the back navigation that it interrupted.
        if (returnFromAd) {
            returnFromAd = false;
            // Goes straight to the superclass, so this class's ad check in onBackPressed does not
            // run a second time.
            super.onBackPressed();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // With ads off the check stops at isShowAds, and back behaves normally.
        if (appPrefs.isShowAds() && interstitialAd.isLoaded()) {
            returnFromAd = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
