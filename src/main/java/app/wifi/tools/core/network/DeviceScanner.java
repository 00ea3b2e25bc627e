package app.wifi.tools.core.network;

import app.model.Device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Finds the hosts of the Wi-Fi network by probing every address of its /24 (or smaller) subnet,
 * then takes their MACs from the kernel ARP table.
 */
public class DeviceScanner {
    /**
     * Probes run 32 at a time, each waiting up to 1 s. 254 hosts make 8 rounds, about 8 s at
     * worst.
     */
    static final int THREADS = 32;
    static final int TIMEOUT_MS = 1000;

    /**
     * Set by the screens in onDestroy; probes not yet started are skipped and the scan ends early.
     */
    public volatile boolean cancelled;

    public static DeviceScanner getInstance() {
        // Each call gives a new scanner, so cancelling one never touches another scan.
        return new DeviceScanner();
    }

    /**
     * Starts the probes and returns; the scanner's own background thread waits for them, reads the
     * ARP table and calls onScanFinished.
     */
    public void start(ScanListener listener) {
        ArrayList<Device> devices = new ArrayList<>();
        InterfaceAddress wifi = ScanState.getWifiInterfaceAddress();
        if (wifi == null) {
            // With no Wi-Fi IPv4 address the listener is called at once on the caller's thread,
            // with an empty list.
            listener.onScanFinished(devices);
            return;
        }
        byte[] own = wifi.getAddress().getAddress();
        // Packs the four bytes big-endian into an int. The & 0xff stops bytes above 127 from
        // sign-extending.
        int ip = (own[0] & 0xff) << 24 | (own[1] & 0xff) << 16 | (own[2] & 0xff) << 8 | (own[3] & 0xff);
        // A network larger than a /24 is cut to the /24 around the own address.
        int mask = -1 << (32 - Math.max(24, wifi.getNetworkPrefixLength()));
        int network = ip & mask;
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        // Skips the network and broadcast addresses.
        for (int host = network + 1; host < (network | ~mask); host++) {
            // Unpacks the host big-endian again, and each cast keeps the low 8 bits.
            final byte[] addr = {(byte) (host >> 24), (byte) (host >> 16), (byte) (host >> 8), (byte) host};
            pool.execute(() -> {
                try {
                    if (cancelled) {
                        return;
                    }
                    InetAddress address = InetAddress.getByAddress(addr);
                    // Checked after the probe too, since a reply can arrive after cancellation.
                    if (address.isReachable(TIMEOUT_MS) && !cancelled) {
                        Device device = new Device(address);
                        // One report at a time, so listeners may count without locking; checked
                        // again under the lock, so no device is reported once the scan is cancelled.
                        synchronized (devices) {
                            if (!cancelled) {
                                devices.add(device);
                                listener.onDeviceFound(device);
                            }
                        }
                    }
                } catch (IOException ignored) {
                }
            });
        }
        // Queued probes still run, but no new ones are accepted. awaitTermination below waits for
        // them.
        pool.shutdown();
        new Thread(() -> {
            try {
                // After 5 minutes or an interrupt the scan goes on with the devices found so far.
                pool.awaitTermination(5, TimeUnit.MINUTES);
            } catch (InterruptedException ignored) {
            }
            HashMap<String, String> arp = readArpTable();
            String ownIp = wifi.getAddress().getHostAddress();
            synchronized (devices) {
                for (Device device : devices) {
                    // The own address stays without a MAC; DeviceEnricher reads it from the interface.
                    if (!device.ip.equals(ownIp)) {
                        String mac = arp.get(device.ip);
                        // A device missing from the ARP table gets all zeros instead of null.
                        device.mac = mac == null ? "00:00:00:00:00:00" : mac;
                    }
                }
                // Runs on the scanner's thread, not the UI thread. The listener gets a copy made
                // under the lock.
                listener.onScanFinished(new ArrayList<>(devices));
            }
        }).start();
    }

    /**
     * Maps IP to hardware address from /proc/net/arp; an unreadable table gives an empty map.
     */
    static HashMap<String, String> readArpTable() {
        HashMap<String, String> arp = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // First line is the header: IP address, HW type, Flags, HW address, Mask, Device.
            String line = reader.readLine();
            // The header line was read above and is dropped.
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // Short rows are skipped. Column 3 holds the hardware address.
                if (columns.length >= 4) {
                    arp.put(columns[0], columns[3]);
                }
            }
        } catch (IOException ignored) {
        }
        return arp;
    }

    public interface ScanListener {
        void onDeviceFound(Device device);

        void onScanFinished(ArrayList<Device> devices);
    }
}
