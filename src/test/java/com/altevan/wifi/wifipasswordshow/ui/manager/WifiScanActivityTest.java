/*
 * Feeds five scan results of differing security and strength to the shadow WifiManager, opens
 * WifiScanActivity, and checks that the rows come out strongest first with a lock icon on every
 * row except the open network. It then taps the top row, checks the WifiCredential passed to
 * WifiItemDetailActivity, and connects from that screen's dialog with a typed password, which must
 * add a saved configuration. tearDown restores the shadow's signal-level percentage and clears
 * AppPrefs.
 */
package com.altevan.wifi.wifipasswordshow.ui.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.WifiItemDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

import app.click.DebouncedClickListener;
import app.data.AppPrefs;
import app.model.WifiCredential;

@RunWith(RobolectricTestRunner.class)
public class WifiScanActivityTest {
    @After
    public void tearDown() {
        AppPrefs.instance = null;
        ShadowWifiManager.setSignalLevelInPercent(1f);
    }

    static ScanResult network(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID ends with the level without its sign: -50 gives aa:bb:cc:dd:ee:50, so each
        // result has its own BSSID.
        result.BSSID = "aa:bb:cc:dd:ee:" + -level;
        result.capabilities = capabilities;
        result.level = level;
        // 2412 MHz is channel 1 of the 2.4 GHz band.
        result.frequency = 2412;
        return result;
    }

    @Test
    public void listsNetworksStrongestFirstAndDetailAddsNetwork() {
        // A debounced click of an earlier test may have left its reset unrun.
        DebouncedClickListener.clickAllowed = true;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(network("Open", "[ESS]", -80),
                network("Psk", "[WPA2-PSK-CCMP][ESS]", -50), network("Wep", "[WEP][ESS]", -70),
                network("Eap", "[WPA2-EAP-CCMP][ESS]", -60), network("Sae", "[RSN-SAE-CCMP][ESS]", -90)));
        // The host's calculateSignalLevel ignores the dBm; this makes it give level 1 for all.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rc_wifi_scan);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The expected order follows level from strongest to weakest: -50, -60, -70, -80, -90.
        String[] names = {"Psk", "Eap", "Wep", "Open", "Sae"};
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.txt_wifi_name)).getText().toString());
            ImageView icon = row.findViewById(R.id.img_wifi_signal_strength);
            // Row 3 is Open, whose capabilities name no security, so it gets the unlocked icon;
            // every other row, SAE included, gets the lock, and all rows use the 2-bar icons
            // because every network gets level 1.
            assertEquals(i == 3 ? R.drawable.ic_signal_wifi_2_bar_black_24dp : R.drawable.ic_signal_wifi_2_bar_lock_black_24dp,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiItemDetailActivity.class.getName(), next.getComponent().getClassName());
        WifiCredential item = next.getParcelableExtra("WIFI_ITEM");
        // Checks the network name, BSSID, capabilities, a networkId of 1, and the raw level -50
        // carried in priority.
        assertEquals("Psk aa:bb:cc:dd:ee:50 [WPA2-PSK-CCMP][ESS] 1 -50",
                item.wifiName + " " + item.bssid + " " + item.capabilities + " " + item.networkId + " " + item.priority);

        WifiItemDetailActivity detail = Robolectric.buildActivity(WifiItemDetailActivity.class, next).setup().get();
        // Connect on a secured network opens connectDialog to ask for the password.
        detail.findViewById(R.id.btn_connect).performClick();
        ((EditText) detail.connectDialog.findViewById(R.id.edt_password)).setText("secret");
        detail.connectDialog.findViewById(R.id.btn_dialog_connect).performClick();
        // No network was saved before this, so the new configuration is at index 0.
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Psk\" \"secret\"", added.SSID + " " + added.preSharedKey);
    }
}
