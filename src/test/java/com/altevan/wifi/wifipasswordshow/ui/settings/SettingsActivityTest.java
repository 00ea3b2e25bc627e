/*
 * Builds SettingsActivity and works its RootPreferencesFragment directly. Setting the theme list's
 * value must change AppCompat's default night mode at once, and clicking the policy, share,
 * feedback and rate entries must start the matching intents or show the rate dialog. click()
 * performs a preference click and then takes the next started intent. The version summary and the
 * policy text are also checked, and AppPrefs is cleared before each test.
 */
package com.altevan.wifi.wifipasswordshow.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.PolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    SettingsActivity activity;
    SettingsActivity.RootPreferencesFragment fragment;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The cast throws if some other fragment is in R.id.settings.
        fragment = (SettingsActivity.RootPreferencesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    Intent click(String key) {
        fragment.findPreference(key).performClick();
        // Returns null if the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void themeChoiceSetsNightModeAtOnce() {
        ListPreference theme = fragment.findPreference("theme");
        // Each value maps to one mode: dark to MODE_NIGHT_YES, light to MODE_NIGHT_NO, and default
        // to MODE_NIGHT_FOLLOW_SYSTEM.
        theme.setValue("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setValue("light");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        theme.setValue("default");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void entriesOpenPolicyShareFeedbackAndRate() {
        assertEquals("1.20", fragment.findPreference("version").getSummary());

        Intent policy = click("policy");
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        PolicyActivity policyActivity = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        // Takes the content view's first child as the policy text; the cast throws if that child
        // is not a TextView.
        TextView text = (TextView) ((ViewGroup) policyActivity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("shows ads"));

        Intent share = click("share");
        // Share and feedback both wrap their intent in a chooser, and the real intent is its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text must end with this package's store id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        Intent feedback = click("feedback");
        assertEquals(Intent.ACTION_SENDTO, ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        fragment.findPreference("rate").performClick();
        // Rate starts no activity; it shows a dialog, found as the latest one shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
