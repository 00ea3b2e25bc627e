/*
 * Gives the shadow WifiManager two saved networks, a secured Home with key abc and an open Cafe,
 * and checks the saved-password list in both WifiPasswordActivity and HomeFragment through the
 * shared firstRow helper. The first test follows a tap on the Home row into
 * WifiPasswordDetailActivity. There it presses copy, share and connect, and checks the clipboard
 * text, the share chooser's text, and that connect adds and enables a third configuration. setUp
 * resets the debounce flag, and tearDown clears AppPrefs.
 */
package com.altevan.wifi.wifipasswordshow.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.WifiPasswordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.click.DebouncedClickListener;
import app.data.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WifiPasswordActivityTest {
    WifiManager wifi;

    @Before
    public void setUp() {
        // A debounced click of an earlier test may have left its reset unrun.
        DebouncedClickListener.clickAllowed = true;
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // The SSID and key are stored in double quotes, the form WifiConfiguration uses for text
        // values; the list shows them without quotes.
        config.SSID = "\"Home\"";
        config.preSharedKey = "\"abc\"";
        wifi.addNetwork(config);
        WifiConfiguration open = new WifiConfiguration();
        open.SSID = "\"Cafe\"";
        // No preSharedKey is set, so this row's password part is empty.
        wifi.addNetwork(open);
    }

    @After
    public void tearDown() {
        AppPrefs.instance = null;
    }

    static View firstRow(Activity activity) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rc_wifi_password);
        // Measuring and laying out by hand makes the RecyclerView create its rows; 1000 by 2000
        // pixels leaves room for both.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Rows must appear in the order the networks were added.
        String[] texts = {"Home Password: abc", "Cafe Password: "};
        for (int i = 0; i < texts.length; i++) {
            View row = list.getChildAt(i);
            // The name and password views are joined by one space, so one assertion checks both
            // views.
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.txt_wifi_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_wifi_password)).getText());
        }
        return list.getChildAt(0);
    }

    @Test
    public void listsSavedPasswordsAndDetailCopiesSharesConnects() {
        WifiPasswordActivity activity = Robolectric.buildActivity(WifiPasswordActivity.class).setup().get();
        firstRow(activity).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiPasswordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent builds the detail screen, so that screen receives the network whose
        // row was tapped.
        WifiPasswordDetailActivity detail = Robolectric.buildActivity(WifiPasswordDetailActivity.class, next).setup().get();

        detail.findViewById(R.id.txt_copy_wifi_password).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(getMainLooper()).idle();
        detail.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Wifi name: Home \nPassword: abc", shared.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(getMainLooper()).idle();
        detail.findViewById(R.id.btn_connect).performClick();
        List<WifiConfiguration> saved = wifi.getConfiguredNetworks();
        // Index 2 means connect added a new configuration after the two from setUp, instead of
        // reusing Home's.
        WifiConfiguration added = saved.get(2);
        assertEquals("\"Home\" \"abc\"", added.SSID + " " + added.preSharedKey);
        // The shadow records the last enableNetwork call as a pair of network id and the
        // disableOthers flag.
        assertEquals(new Pair<>(added.networkId, true), shadowOf(wifi).getLastEnabledNetwork());
    }

    @Test
    public void homeFragmentListsSavedPasswords() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts HomeFragment, and commitNow adds it at once so that
        // firstRow can find its list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        firstRow(host);
    }
}
