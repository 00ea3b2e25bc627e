package app.wifi.tools.core.network;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Reads the Wi-Fi interface's IPv4 address. The system property "wifi.interface" names another
 * interface of this machine (such as "lo") for runs and tests; the default is wlan0.
 */
public class ScanState {
    public static final String INTERFACE_PROPERTY = "wifi.interface";

    /**
     * The Wi-Fi interface's IPv4 address as text, or null when it has none.
     */
    public static String getWifiAddress() {
        InterfaceAddress address = getWifiInterfaceAddress();
        return address == null ? null : address.getAddress().getHostAddress();
    }

    /**
     * The first IPv4 address of the Wi-Fi interface with its network prefix, or null.
     */
    public static InterfaceAddress getWifiInterfaceAddress() {
        try {
            // The property is read on every call, so a test can switch interfaces between calls.
            // An unknown name gives null.
            NetworkInterface nic = NetworkInterface.getByName(System.getProperty(INTERFACE_PROPERTY, "wlan0"));
            if (nic != null) {
                for (InterfaceAddress address : nic.getInterfaceAddresses()) {
                    // IPv6 addresses are skipped. The first IPv4 address wins, in the order the
                    // interface lists them.
                    if (address.getAddress() instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // A socket error is treated like having no address.
        return null;
    }
}
