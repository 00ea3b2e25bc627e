package com.altevan.wifi.wifipasswordshow.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import c.b.k.l;
import c.r.f_2;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.PolicyActivity;

/**
 * Same preference screen and handlers as SettingsActivity.RootPreferencesFragment, except that
 * "rate" does nothing here.
 */
public class SettingsFragment extends f_2 implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.d_2 {

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        a(R.xml.root_preferences, rootKey);
        a("rate").f = this;
        a("share").f = this;
        a("feedback").f = this;
        a("policy").f = this;
        a("version").a((CharSequence) "1.20");
    }

    @Override
    public void B() {
        // Unregistered while paused so theme changes are handled only while visible; paired with
        // C().
        Z.c().unregisterOnSharedPreferenceChangeListener(this);
        F = true;
    }

    @Override
    public void C() {
        F = true;
        Z.c().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean c(Preference preference) {
        // True marks the click handled; "rate" and unknown keys return false.
        switch (preference.m_2) {
            case "feedback":
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: feedback@app.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Wifi password show");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                a(Intent.createChooser(emailIntent, "Send Email"));
                return true;
            case "share":
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + h().getPackageName());
                    a(Intent.createChooser(share, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case "rate":
                // No action for "rate" in this fragment.
                break;
            case "policy":
                Intent main = new Intent(h(), PolicyActivity.class);
                a(main);
                return true;
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "theme":
                ListPreference list = (ListPreference) a(key);
                // Values other than dark, light and default leave night mode unchanged.
                switch (list.W) {
                    case "dark":
                        // night mode on
                        l.c(2);
                        break;
                    case "light":
                        // night mode off
                        l.c(1);
                        break;
                    case "default":
                        // follow the system setting
                        l.c(-1);
                        break;
                }
                break;
        }
    }
}
