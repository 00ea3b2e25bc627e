/*
 * Robolectric tests of DeviceViewModel against BrandDatabase. One loads the shipped vendor list
 * and checks MAC prefix lookup through DeviceEnricher. The other inserts a user twice under one
 * MAC and checks that the second row replaces the first. setUp clears the database singleton and
 * tearDown closes it. await polls live data while running the main looper.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Device;
import app.model.DeviceSnapshot;

import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class BrandRepositoryTest {
    DeviceViewModel viewModel;

    @Before
    public void setUp() {
        // Cleared so the view model does not reuse the database of an earlier test.
        BrandDatabase.instance = null;
        viewModel = new DeviceViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BrandDatabase.instance.close();
    }

    /** Observes the live data until its value passes the check, as a screen would see it. */
    static <T> T await(LiveData<T> liveData, Predicate<T> check) throws InterruptedException {
        // The empty observer keeps the live data active; inactive live data does not compute or
        // deliver values.
        liveData.observeForever(value -> { });
        // 200 rounds with a 50 ms sleep wait about 10 seconds before failing.
        for (int i = 0; i < 200; i++) {
            // Runs pending main-looper tasks, where live data values are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            T value = liveData.getValue();
            if (value != null && check.test(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no matching value");
    }

    static Device device(String ip, String mac) throws Exception {
        Device device = new Device(InetAddress.getByName(ip));
        device.mac = mac;
        return device;
    }

    @Test
    public void shippedVendorsNameADeviceByItsMacPrefix() throws Exception {
        DeviceEnricher enricher = new DeviceEnricher();
        // Waits until the brand list holds more than 1000 entries before building the lookup.
        enricher.loadVendors(await(viewModel.brands, brands -> brands.size() > 1000));
        List<Device> devices = new ArrayList<>();
        // 00-22-72 is in the IEEE registry; 02-xx is a locally administered prefix, never assigned.
        devices.add(device("127.0.0.2", "00:22:72:12:34:56"));
        devices.add(device("127.0.0.3", "02:AB:CD:00:00:01"));
        List<Device> resolved = enricher.resolveDevices(devices);
        assertEquals("American Micro-Fuel Device Corp.", resolved.get(0).brand);
        assertEquals("Unknown device", resolved.get(1).brand);
    }

    @Test
    public void insertedUserComesBackAndASecondInsertReplacesIt() throws Exception {
        Device device = device("127.0.0.2", "00:22:72:12:34:56");
        device.name = "Printer";
        device.status = 1;
        viewModel.insertUser(new DeviceSnapshot(device));
        // Waits for the table to hold exactly one row.
        DeviceSnapshot stored = await(viewModel.users, users -> users.size() == 1).get(0);
        assertEquals("Printer", stored.name);
        assertEquals(1, stored.status);

        device.name = "Office printer";
        device.status = 0;
        viewModel.insertUser(new DeviceSnapshot(device));
        // Waits on the new name, because the list can still show the first row until the
        // replacement is read.
        List<DeviceSnapshot> users = await(viewModel.users, list -> "Office printer".equals(list.get(0).name));
        // One row after two inserts shows that the same MAC replaced the row instead of adding
        // one.
        assertEquals(1, users.size());
        assertEquals(0, users.get(0).status);
        assertNotNull(users.get(0).mac);
    }
}
