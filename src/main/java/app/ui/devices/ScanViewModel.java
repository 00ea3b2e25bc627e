package app.ui.devices;

import c.n.r;
import c.n.z;

import app.model.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts with an empty device list and a default router address, so observers never get null.
 */
public class ScanViewModel extends z {
    public r<List<Device>> devices = new r<>();
    public r<String> routerIp;

    public ScanViewModel() {
        List<Device> dt = new ArrayList<>();
        devices.b(dt);

        routerIp = new r<>();
        routerIp.b("192.168.0.1");
    }
}
