/*
 * Builds WifiPasswordDetailActivity twice with a WifiCredential extra, once with the stored
 * defaults and once after is_show_ads is set false, and compares the banner's visibility between
 * the two. setUp clears the AppPrefs singleton so each test starts from the defaults.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppPrefs;
import app.model.WifiCredential;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Before
    public void setUp() {
        AppPrefs.instance = null;
    }

    int bannerVisibility() {
        WifiCredential item = new WifiCredential();
        item.wifiName = "Home";
        Intent intent = new Intent().putExtra("WIFI_ITEM", item);
        WifiPasswordDetailActivity activity = Robolectric.buildActivity(WifiPasswordDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first, so the banner's state after loading is what gets read.
        return activity.mAdBanner.getVisibility();
    }

    @Test
    public void bannerShowsOnceLoadedAndStaysHiddenWithAdsOff() {
        assertEquals(View.VISIBLE, bannerVisibility());
        // Committed before the second build, so that activity starts with ads off.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("is_show_ads", false).commit();
        assertEquals(View.GONE, bannerVisibility());
    }
}
