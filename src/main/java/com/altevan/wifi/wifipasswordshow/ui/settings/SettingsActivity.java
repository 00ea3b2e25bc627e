/*
 * Hosts the settings screen. onCreate puts a RootPreferencesFragment into the layout and prepares
 * an interstitial ad. The fragment wires the rate, share, feedback and policy entries and applies
 * theme changes. Leaving the screen goes through an ad gate: back or Up shows the interstitial
 * when ads are enabled and one is loaded, and returnFromAd records this. The next onResume,
 * reached when the ad closes, then performs the back navigation. Without a loaded ad, back behaves
 * normally.
 */
package com.altevan.wifi.wifipasswordshow.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.PolicyActivity;

import app.data.AppPrefs;
import app.rate.RateDialog;
import app.util.TextHelper;

import com.google.android.gms.ads.InterstitialAd;

public class SettingsActivity extends AppCompatActivity {
    public AppPrefs appPrefs;
    public InterstitialAd interstitialAd;
    /**
     * True only between showing the interstitial on back and the following onResume(), which
     * clears it and completes the back navigation.
     */
    public boolean returnFromAd = false;

    @Override
    public void onBackPressed() {
        // isShowAds() is checked first, so isLoaded() is consulted only for users who have ads
        // enabled.
        if (appPrefs.isShowAds() && interstitialAd.isLoaded()) {
            // Set before show() because the ad covers this activity, and its closing brings
            // control back through onResume(), which reads this flag.
            returnFromAd = true;
            interstitialAd.show();
        } else {
            // regular back navigation
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The preference tree lives in RootPreferencesFragment, which is placed into the
        // R.id.settings container on each onCreate.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.settings, new RootPreferencesFragment()).commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the Up arrow; its clicks reach onOptionsItemSelected() as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        appPrefs = AppPrefs.getInstance(this);
        interstitialAd = new InterstitialAd(this);
        if (appPrefs.isShowAds()) {
            // The ad unit and request are set up only when ads are enabled, so
            // interstitialAd.isLoaded() should not report ready for users without ads.
            interstitialAd.setAdUnitId(getString(R.string.txt_interstitial_ad_unit_id));
            TextHelper.applyAdRequest(interstitialAd);
        }
    }

    @Override
    public void onResume() {
        // Checked before super.onResume() so that a return from the interstitial ends in the back
        // navigation it postponed. The flag is cleared first so that a later resume does not
        // repeat it.
        if (returnFromAd) {
            returnFromAd = false;
            super.onBackPressed();
        }

        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed() so that it gets the same ad gate as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class RootPreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

        /**
         * Holds the dialog from the last rate click; each click creates a new one.
         */
        public RateDialog rateDialog;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Each clickable preference routes its clicks to onPreferenceClick(Preference); a missing key in
            // root_preferences makes findPreference() return null and this line fail.
            findPreference("rate").setOnPreferenceClickListener(this);
            findPreference("share").setOnPreferenceClickListener(this);
            findPreference("feedback").setOnPreferenceClickListener(this);
            findPreference("policy").setOnPreferenceClickListener(this);
            // The version entry only shows a fixed summary and has no click listener.
            findPreference("version").setSummary("1.20");
        }

        @Override
        public void onPause() {
            // Detached while paused; onResume() attaches it again, so theme changes are handled
            // only between the two.
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Registered on resume to pair with the unregister in onPause().
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Feedback, share and policy return true. Rate shows the dialog and falls to the final
            // return false, as does any key without a case.
            switch (preference.getKey()) {
                case "feedback":
                    // ACTION_SENDTO with a mailto URI limits the choice to mail apps. The chooser
                    // lets the user pick one, with the subject preset and an empty body.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto: feedback@app.example"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Wifi password show");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, "Send Email"));
                    return true;
                case "share":
                    // Any exception while building or starting the share is only printed, and the
                    // click is still reported as handled.
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The shared text is the store listing URL built from this app's package
                        // name, so it follows the installed package.
                        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                        startActivity(Intent.createChooser(share, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                case "rate":
                    rateDialog = new RateDialog(getActivity());
                    rateDialog.show();
                    break;
                case "policy":
                    Intent policy = new Intent(getActivity(), PolicyActivity.class);
                    startActivity(policy);
                    return true;
            }
            return false;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the theme key is handled; changes to other keys are ignored.
            switch (key) {
                case "theme":
                    // The new value is read through the ListPreference for that key, not from
                    // sharedPreferences. A value other than dark, light or default leaves the
                    // night mode unchanged.
                    ListPreference list = findPreference(key);
                    switch (list.getValue()) {
                        case "dark":
                            // night mode on
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            break;
                        case "light":
                            // night mode off
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            break;
                        case "default":
                            // follow the system setting
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                            break;
                    }
                    break;
            }
        }
    }
}
