/*
 * A standalone preference fragment that behaves like the settings activity's nested fragment. It
 * loads root_preferences, sends clicks on the rate, share, feedback and policy entries to
 * onPreferenceClick, and maps theme choices to AppCompat night modes applied app-wide. Its change
 * listener is attached only between onResume and onPause.
 */
package com.altevan.wifi.wifipasswordshow.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.PolicyActivity;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        // A key missing from root_preferences makes findPreference() return null and this line
        // fail. The version entry gets only a fixed summary and no listener.
        findPreference("rate").setOnPreferenceClickListener(this);
        findPreference("share").setOnPreferenceClickListener(this);
        findPreference("feedback").setOnPreferenceClickListener(this);
        findPreference("policy").setOnPreferenceClickListener(this);
        findPreference("version").setSummary("1.20");
    }

    @Override
    public void onPause() {
        // Unregistered while paused so theme changes are handled only while visible; paired with
        // onResume().
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Feedback, share and policy return true. The rate case takes no action here and, like an
        // unmatched key, returns false.
        switch (preference.getKey()) {
            case "feedback":
                // ACTION_SENDTO with a mailto URI keeps the chooser to mail apps, with the subject
                // preset and an empty body.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: feedback@app.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Wifi password show");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                return true;
            case "share":
                // A failure to build or start the share intent is printed, and the click still
                // counts as handled.
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // Builds the store listing URL from this app's package name.
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    startActivity(Intent.createChooser(share, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case "rate":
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
        // Only the theme key is handled. Its value is read back through its ListPreference, and
        // any value other than dark, light or default leaves the night mode unchanged.
        switch (key) {
            case "theme":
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
