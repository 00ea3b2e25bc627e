package app.wifi.tools.core.network;

import static org.junit.Assert.*;

import app.model.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DeviceScannerTest {
    ArrayList<Device> finished;

    @After
    public void tearDown() {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
    }

    ArrayList<Device> scan(DeviceScanner scanner, boolean cancel) {
        scanner.start(new DeviceScanner.ScanListener() {
            public void onDeviceFound(Device device) {
                scanner.cancelled |= cancel;
            }

            public void onScanFinished(ArrayList<Device> devices) {
                finished = devices;
            }
        });
        return finished;
    }

    @Test
    public void scansLoopbackSubnetAndStopsWhenCancelled() {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
        // 127.0.0.1/8 is cut to 127.0.0.1..254; all answer on loopback, though under load a probe
        // may time out.
        ArrayList<Device> all = scan(DeviceScanner.getInstance(), false);
        assertTrue(all.size() > 200);
        assertTrue(all.stream().anyMatch(d -> d.ip.equals("127.0.0.1")));
        for (Device d : all) {
            assertTrue(d.ip, d.ip.startsWith("127.0.0.") && !d.ip.endsWith(".0") && !d.ip.endsWith(".255"));
            // Loopback has no ARP entries, so others get the kernel's incomplete-entry MAC.
            assertEquals(d.ip, d.ip.equals("127.0.0.1") ? null : "00:00:00:00:00:00", d.mac);
        }
        // Only probes already running when the flag is set may still report.
        assertTrue(scan(DeviceScanner.getInstance(), true).size() < 2 * DeviceScanner.THREADS);

        System.setProperty(ScanState.INTERFACE_PROPERTY, "no-such-nic");
        assertTrue(scan(DeviceScanner.getInstance(), false).isEmpty());
    }
}
