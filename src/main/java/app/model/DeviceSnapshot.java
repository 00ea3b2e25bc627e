/*
 * Copies a Device's mac, status, brand, name and label, leaving out ip, hostName and time.
 */
package app.model;

public class DeviceSnapshot {
    public DeviceSnapshot(Device device) {
        mac = device.mac;
        status = device.status;
        brand = device.brand;
        name = device.name;
        label = device.label;
    }
    public DeviceSnapshot() {
    }
    public String mac, brand, name, label;
    public int status;
}
