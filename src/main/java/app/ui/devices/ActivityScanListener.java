/*
 * Receives scanner callbacks for WumActivity. Each found device raises the activity's online count
 * and shows that count in a toast on the UI thread. When the scan finishes, the listener turns the
 * scan button back on, enriches and sorts the devices, closes the loading dialog, and hands the
 * list to the activity on the UI thread.
 */
package app.ui.devices;

import android.util.Log;
import android.widget.Toast;

import com.altevan.wifi.wifipasswordshow.ui.wum.WumActivity;

import app.model.Device;
import app.wifi.tools.core.network.DeviceScanner;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityScanListener implements DeviceScanner.ScanListener {

    public final WumActivity activity;

    public ActivityScanListener(WumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceFound(Device device) {
        try {
            activity.onlineCount++;
            // Copied to a local so the toast shows the count as of this call, not a later value.
            int count = activity.onlineCount;
            activity.runOnUiThread(() -> Toast.makeText(activity, TextHelper.newBuilder("Founded: ").append(count).append(" devices ").toString(), Toast.LENGTH_SHORT).show());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanFinished(ArrayList<Device> devices) {
        Log.d("HAHA", TextHelper.newBuilder("finished :").append(devices.size()).toString());
        activity.mScan.setClickable(true);
        // Enrichment runs on the calling thread, before the switch to the UI thread.
        List<Device> resolvedDevices = activity.deviceEnricher.resolveDevices(devices);
        try {
            if (activity.loadingDialog.isAdded()) {
                activity.loadingDialog.dismissAllowingStateLoss();
            }
            activity.runOnUiThread(() -> activity.onDeviceListUpdated(resolvedDevices));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
