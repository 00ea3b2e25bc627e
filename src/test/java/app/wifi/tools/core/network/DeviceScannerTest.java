/*
 * Runs the real DeviceScanner singleton on the interface named by the ScanState.INTERFACE_PROPERTY
 * system property, and uses latches to wait for listener callbacks that arrive on another thread.
 * scan() starts a scan and blocks until onScanFinished hands over the list. One test checks the
 * addresses and MACs reported for loopback and that an unknown interface gives an empty list. The
 * other test holds the first onDeviceFound to prove that start returns early and that setting
 * cancelled stops further reports. tearDown puts the property back to lo for later tests.
 */
package app.wifi.tools.core.network;

import static org.junit.Assert.*;

import app.model.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DeviceScannerTest {
    /**
     * Written on the scanner's thread and read on the test thread, hence volatile; JUnit makes a
     * new instance for each test, so it starts out null.
     */
    volatile ArrayList<Device> finished;

    @After
    public void tearDown() {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
    }

    ArrayList<Device> scan(DeviceScanner scanner) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        scanner.start(new DeviceScanner.ScanListener() {
            public void onDeviceFound(Device device) {
            }

            public void onScanFinished(ArrayList<Device> devices) {
                finished = devices;
                done.countDown();
            }
        });
        // await returns false on timeout, so a scan that never finishes fails the test after five
        // minutes instead of hanging it.
        assertTrue(done.await(5, TimeUnit.MINUTES));
        return finished;
    }

    @Test
    public void scansLoopbackSubnet() throws InterruptedException {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
        // 127.0.0.1/8 is cut to 127.0.0.1..254; all answer on loopback, though under load a probe
        // may time out.
        ArrayList<Device> all = scan(DeviceScanner.getInstance());
        // More than 200 of the 254 addresses must answer, which leaves room for some probes to
        // time out.
        assertTrue(all.size() > 200);
        assertTrue(all.stream().anyMatch(d -> d.ip.equals("127.0.0.1")));
        for (Device d : all) {
            // The IP is the assertion message, so a failure names the address that broke the rule.
            assertTrue(d.ip, d.ip.startsWith("127.0.0.") && !d.ip.endsWith(".0") && !d.ip.endsWith(".255"));
            // Loopback has no ARP entries, so others get the kernel's incomplete-entry MAC.
            assertEquals(d.ip, d.ip.equals("127.0.0.1") ? null : "00:00:00:00:00:00", d.mac);
        }

        System.setProperty(ScanState.INTERFACE_PROPERTY, "no-such-nic");
        // No interface has this name, so the scan must still finish, with an empty list.
        assertTrue(scan(DeviceScanner.getInstance()).isEmpty());
    }

    @Test
    public void startReturnsWhileProbingAndCancelStopsReports() throws InterruptedException {
        System.setProperty(ScanState.INTERFACE_PROPERTY, "lo");
        DeviceScanner scanner = DeviceScanner.getInstance();
        CountDownLatch reporting = new CountDownLatch(1);
        CountDownLatch cancelled = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger reports = new AtomicInteger();
        scanner.start(new DeviceScanner.ScanListener() {
            public void onDeviceFound(Device device) {
                // The first report holds the scan until the test has cancelled it.
                if (reports.incrementAndGet() == 1) {
                    reporting.countDown();
                    try {
                        // The wait is bounded, so a failed test cannot block the scanner thread
                        // for ever.
                        cancelled.await(1, TimeUnit.MINUTES);
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            public void onScanFinished(ArrayList<Device> devices) {
                finished = devices;
                done.countDown();
            }
        });
        // The first report is still held, so the scan can't have finished.
        assertTrue("start returned after the scan finished", finished == null);
        assertTrue(reporting.await(1, TimeUnit.MINUTES));
        // Sets the scanner's flag directly while the first report is still held, before that
        // report is released.
        scanner.cancelled = true;
        cancelled.countDown();
        assertTrue(done.await(5, TimeUnit.MINUTES));
        // One report and a one-device result show that the flag stopped both reporting and
        // collecting after the first device.
        assertEquals(1, reports.get());
        assertEquals(1, finished.size());
    }
}
