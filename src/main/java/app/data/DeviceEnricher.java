/*
 * Fills in display details for scanned network devices. loadVendors maps six-hex-digit MAC
 * prefixes to brand rows, and loadUsers indexes saved snapshots by MAC. resolveDevices then sorts
 * the devices by IPv4 address and sets each one's brand, name, label and status, preferring a
 * saved snapshot over the vendor table. A device without a MAC is taken as this phone and gets the
 * wlan0 hardware address. Both maps only grow, so each load adds to the earlier ones.
 */
package app.data;

import app.model.Device;
import app.model.DeviceSnapshot;
import app.model.StringPair;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DeviceEnricher {
    public HashMap<String, StringPair> vendorsByPrefix = new HashMap<>();
    public HashMap<String, DeviceSnapshot> usersByMac = new HashMap<>();

    /**
     * Sorts the caller's list in place; the returned list holds the same Device objects, now
     * changed.
     */
    public List<Device> resolveDevices(List<Device> devices) {
        Collections.sort(devices, (d1, d2) -> Long.compare(ipValue(d1.ip), ipValue(d2.ip)));
        List<Device> devicesWithVendor = new ArrayList<>();
        for (Device device : devices) {
            DeviceSnapshot snapshot;
            StringPair vendor;
            StringBuilder sb;
            int len;
            String prefix;
            if (device.mac != null) {
                snapshot = usersByMac.get(device.mac);
                // Example: "AA:BB:CC:11:22:33" becomes "aabbcc112233", and "aabbcc" is looked up;
                // the snapshot lookup above uses the MAC as given, not normalised.
                prefix = device.mac.toLowerCase().replace(":", "").replace("-", "");
                len = Math.min(6, prefix.length());
                if (snapshot != null) {
                    device.brand = snapshot.brand;
                    device.name = snapshot.name;
                    device.label = snapshot.label;
                    device.status = snapshot.status;
                } else {
                    vendor = vendorsByPrefix.get(prefix.substring(0, len));
                    if (vendor != null) {
                        device.brand = vendor.value;
                    } else {
                        device.brand = "Unknown device";
                    }
                }
            } else {
                // No MAC known: this is the own device, read the wlan0 hardware address
                StringBuilder macAddr = new StringBuilder();
                try {
                    Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                    while (it.hasNext()) {
                        NetworkInterface nic = it.next();
                        if (nic.getName().equalsIgnoreCase("wlan0")) {
                            byte[] macBytes = nic.getHardwareAddress();
                            if (macBytes == null) {
                                break;
                            }
                            sb = new StringBuilder();
                            len = macBytes.length;
                            for (int i = 0; i < len; i++) {
                                // Each byte prints as two uppercase hex digits and a colon; the
                                // last colon is removed below.
                                sb.append(String.format("%02X:", macBytes[i]));
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            macAddr = sb;
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
                device.mac = macAddr.toString();
                prefix = macAddr.toString().toLowerCase().replace(":", "").replace("-", "");
                len = Math.min(6, prefix.length());
                snapshot = usersByMac.get(device.mac);
                // Status is always 1 here, which shows as a filled star; a matching snapshot does
                // not change it.
                device.status = 1;
                if (snapshot != null) {
                    device.brand = snapshot.brand;
                    device.name = snapshot.name;
                    device.label = snapshot.label;
                } else {
                    vendor = vendorsByPrefix.get(prefix.substring(0, len));
                    if (vendor != null) {
                        device.brand = vendor.value;
                    }
                    device.name = "Your devices";
                }
            }
            devicesWithVendor.add(device);
        }
        return devicesWithVendor;
    }

    /**
     * The IPv4 address as a number, so that 10.0.0.2 sorts before 10.0.0.10.
     */
    static long ipValue(String ip) {
        long value = 0;
        for (String octet : ip.split("\\.")) {
            value = value * 256 + Integer.parseInt(octet);
        }
        return value;
    }

    public void loadVendors(List<StringPair> brands) {
        for (StringPair brand : brands) {
            int brandId = Integer.valueOf(brand.key);
            if (brandId > 1) {
                // Key is the lowercase six-digit hex prefix
                String prefix = String.format("%06X", (brandId - 1) & 16777215).toLowerCase();
                vendorsByPrefix.put(prefix, brand);
            }
        }
    }

    public void loadUsers(List<DeviceSnapshot> users) {
        for (DeviceSnapshot user : users) {
            // A later snapshot with the same MAC replaces an earlier one.
            usersByMac.put(user.mac, user);
        }
    }
}
