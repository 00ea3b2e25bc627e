/*
 * Opens UserDetailActivity for one device, saves a new name through its text field and save
 * button, then waits for the view model's users LiveData to deliver stored entries. Those entries
 * go into a fresh DeviceEnricher, and resolving a device with the same MAC must give the saved
 * name, which ties the detail screen's storage to the scan screens' name resolution. The
 * singletons are cleared both before and after each test.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

import app.data.AppPrefs;
import app.data.DeviceEnricher;
import app.model.Device;
import app.model.DeviceSnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    @Before
    @After
    public void reset() {
        AppPrefs.instance = null;
        BrandDatabase.instance = null;
    }

    Device device() throws Exception {
        // getByName given a literal IP parses it without a DNS lookup.
        Device d = new Device(InetAddress.getByName("127.0.0.5"));
        d.mac = "AA:BB:CC:11:22:33";
        d.brand = "Unknown device";
        return d;
    }

    @Test
    public void savedNameIsUsedByNextResolve() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("DEVICE", device());
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // Before any save, the name field shows the device's brand.
        assertEquals("Unknown device", activity.nameText.getText().toString());

        ((EditText) activity.findViewById(R.id.edt_user_name)).setText("Tom's phone");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The users LiveData computes only while observed, as on the scan screens.
        activity.viewModel.users.observe(activity, u -> { });
        List<DeviceSnapshot> users = null;
        // Polls up to 600 times at 100 ms, about a minute, and idles the main looper each time so
        // that values posted to it are delivered.
        for (int i = 0; i < 600 && (users == null || users.isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            users = activity.viewModel.users.getValue();
        }

        DeviceEnricher enricher = new DeviceEnricher();
        enricher.loadUsers(users);
        List<Device> list = new ArrayList<>();
        // A new Device with the same IP and MAC, so the name has to come from the stored entry and
        // not from the earlier object.
        list.add(device());
        assertEquals("Tom's phone", enricher.resolveDevices(list).get(0).name);
    }
}
