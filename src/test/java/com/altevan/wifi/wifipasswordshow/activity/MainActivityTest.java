/*
 * Checks both ways MainActivity navigates: the bottom navigation swaps the fragment in
 * R.id.nav_host, and options menu items start their activities. setUp clears the singletons, gives
 * the WifiManager a DhcpInfo and builds the activity. shown() idles the looper so fragment
 * transactions commit before the current fragment's class is read.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;


import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.ui.home.HomeFragment;
import com.altevan.wifi.wifipasswordshow.ui.home.WifiPasswordActivity;
import com.altevan.wifi.wifipasswordshow.ui.manager.WifiScanActivity;
import com.altevan.wifi.wifipasswordshow.ui.settings.SettingsActivity;
import com.altevan.wifi.wifipasswordshow.ui.settings.SettingsFragment;
import com.altevan.wifi.wifipasswordshow.ui.wum.WumActivity;
import com.altevan.wifi.wifipasswordshow.ui.wum.WumFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.data.AppPrefs;
import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        BrandDatabase.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        // Sets a DhcpInfo with all fields zero on the shadow WifiManager before any screen is
        // built.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Class<?> shown() {
        shadowOf(activity.getMainLooper()).idle();
        // findFragmentById returns the fragment now in the container; if it were null, getClass
        // would throw NullPointerException.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getClass();
    }

    @Test
    public void startsOnHomeAndBottomItemsShowTheirFragments() {
        assertEquals(HomeFragment.class, shown());
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // setSelectedItemId acts like a tap and fires the item-selected listener that does the
        // navigation.
        nav.setSelectedItemId(R.id.navigation_wum);
        assertEquals(WumFragment.class, shown());
        nav.setSelectedItemId(R.id.navigation_settings);
        assertEquals(SettingsFragment.class, shown());
        nav.setSelectedItemId(R.id.navigation_home);
        // Going back to home checks that switching works from another tab, not only at start.
        assertEquals(HomeFragment.class, shown());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        // items and screens are parallel arrays, so item i must open screens[i].
        int[] items = {R.id.menu_passwords, R.id.menu_scan, R.id.menu_wum, R.id.menu_settings};
        Class<?>[] screens = {WifiPasswordActivity.class, WifiScanActivity.class, WumActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // onOptionsItemSelected must return true, meaning the item was handled.
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(items[i])));
            // getNextStartedActivity removes and returns the oldest started intent, so each pass
            // reads the intent its own item started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
