/*
 * Runs real loopback scans from WumActivity and from WumFragment inside MainActivity, plus a scan
 * on a missing interface. setUp clears the singletons, turns ads off, marks the app as rated so
 * the rate dialog stays away after a scan, and points the DHCP gateway at a loopback address so
 * that one row is labelled as the router. await polls a condition while idling the main looper,
 * because results arrive from scanner threads. The tests check the count text, the toast, numeric
 * IP order, the router label, storing a star into the users LiveData, dropping late reports and
 * the no-Wi-Fi message.
 */
package com.altevan.wifi.wifipasswordshow.ui.wum;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.MainActivity;
import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

import app.click.DebouncedClickListener;
import app.data.AppPrefs;
import app.model.Device;
import app.model.DeviceSnapshot;
import app.ui.devices.FragmentScanListener;
import app.wifi.tools.core.network.ScanState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.InetAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WumActivityTest {
    WumActivity activity;

    @Before
    public void setUp() {
        // A debounced click of an earlier test may have left its reset unrun.
        DebouncedClickListener.clickAllowed = true;
        AppPrefs.instance = null;
        BrandDatabase.instance = null;
        Context ctx = RuntimeEnvironment.getApplication();
        // is_rated true keeps the rate dialog from opening when a scan finishes.
        AppPrefs.getInstance(ctx).editor.putBoolean("is_show_ads", false).putBoolean("is_rated", true).commit();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0200007f; // 127.0.0.2
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    @After
    public void tearDown() {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
        AppPrefs.instance = null;
        BrandDatabase.instance = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of 100 ms, about a minute; the final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean hasText(View v, String s) {
        // Depth-first search for a TextView whose text is exactly s; the first match ends the
        // search.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /** Opens the scan screen as the app does, from MainActivity's menu. */
    static WumActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_wum));
        // WumActivity is built from the intent the menu started, so it gets whatever extras
        // MainActivity passes.
        return Robolectric.buildActivity(WumActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void scanShowsDevicesRouterAndCountAndStoresStar() throws Exception {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
        activity = openFromMain();
        // mScan starts the scan, and await then waits until more than 200 loopback addresses are
        // listed.
        activity.mScan.performClick();
        await(() -> activity.deviceAdapter.getItemCount() > 200);
        int n = activity.deviceAdapter.getItemCount();
        // The count text must match the adapter's item count, so every listed row is counted.
        assertEquals(n + " devices online", activity.mTotalDeviceOnline.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Founded: "));

        // Rows sort by IP as numbers: 127.0.0.1 (own device), then 127.0.0.2 (the gateway), not 127.0.0.10.
        View router = activity.mDeviceList.getLayoutManager().findViewByPosition(1);
        assertEquals("Ip: 127.0.0.2", text(router, R.id.txt_user_ip));
        assertTrue(text(router, R.id.txt_user_name).startsWith("Your Router: "));
        // Row 2 is the address after the gateway and must not carry the router label.
        assertFalse(text(activity.mDeviceList.getLayoutManager().findViewByPosition(2), R.id.txt_user_name).startsWith("Your Router"));

        // Tapping the star on the router row stores it, and it shows up with the all-zero MAC that
        // loopback gives and status 1.
        router.findViewById(R.id.img_favorite).performClick();
        await(() -> {
            List<DeviceSnapshot> users = activity.deviceViewModel.users.getValue();
            return users != null && users.stream().anyMatch(u -> "00:00:00:00:00:00".equals(u.mac) && u.status == 1);
        });
    }

    @Test
    public void fragmentScanShowsDevicesAndCount() throws Exception {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_wum);
        shadowOf(getMainLooper()).idle();
        WumFragment fragment = (WumFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // fab_wum is the fragment's scan button.
        fragment.getView().findViewById(R.id.fab_wum).performClick();
        await(() -> fragment.deviceAdapter.getItemCount() > 200);
        assertEquals(fragment.deviceAdapter.getItemCount() + " devices online", fragment.mTotalDeviceOnline.getText().toString());

        // A device reported after the user has left the screen is dropped, not a crash.
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(getMainLooper()).idle();
        // After navigating home the fragment is detached, so getActivity returns null.
        assertNull(fragment.getActivity());
        // Calls the listener directly to stand for a late report; the test passes as long as
        // nothing throws.
        new FragmentScanListener(fragment).onDeviceFound(new Device(InetAddress.getLoopbackAddress()));
    }

    @Test
    public void scanWithoutWifiOffersSettings() {
        // No interface has this name, so no scan can run on it.
        System.setProperty(ScanState.INTERFACE_PROPERTY, "no-such-nic");
        activity = openFromMain();
        activity.mScan.performClick();
        shadowOf(getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        // Looks for the exact message anywhere under the activity's content view.
        assertTrue(hasText(content, "Need connected to wifi"));
        assertEquals(0, activity.deviceAdapter.getItemCount());
    }
}
