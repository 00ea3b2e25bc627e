package app.wifi.tools.core.network;

import app.model.Device;

import java.util.ArrayList;

// SKELETON: to be written for real
public class DeviceScanner {
    public volatile boolean cancelled;

    public static DeviceScanner getInstance() {
        return new DeviceScanner();
    }

    public void start(ScanListener listener) {
        listener.onScanFinished(new ArrayList<>());
    }

    public interface ScanListener {
        void onDeviceFound(Device device);

        void onScanFinished(ArrayList<Device> devices);
    }
}
