/*
 * Receives scanner callbacks for WumFragment, in the same way as the activity listener. Each found
 * device raises the fragment's online count, shows a toast through its activity, and is logged
 * with its IP. When the scan finishes, the listener turns the scan button back on, enriches the
 * devices, closes the loading dialog, and passes the list to the fragment on the UI thread.
 */
package app.ui.devices;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.altevan.wifi.wifipasswordshow.ui.wum.WumFragment;

import app.model.Device;
import app.wifi.tools.core.network.DeviceScanner;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentScanListener implements DeviceScanner.ScanListener {

    public final WumFragment fragment;

    public FragmentScanListener(WumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceFound(Device device) {
        fragment.onlineCount++;
        // Taken into a local so the toast reports the count as of this call, even if more devices
        // arrive before the toast runs.
        int count = fragment.onlineCount;
        // The toast is skipped when the fragment has no activity or context, so a scan ending after
        // the fragment leaves shows nothing.
        Activity activity = fragment.getActivity();
        if (activity != null)
            activity.runOnUiThread(() -> {
                // The context is checked again inside the posted task, because the fragment can
                // detach between posting and running.
                if (fragment.getContext() != null)
                    Toast.makeText(fragment.getActivity(), TextHelper.newBuilder("Founded: ").append(count).append(" devices ").toString(), Toast.LENGTH_SHORT).show();
            });
        Log.d("HAHA", "Found :" + device.ip);
    }

    @Override
    public void onScanFinished(ArrayList<Device> devices) {
        Log.d("HAHA", TextHelper.newBuilder("finished :").append(devices.size()).toString());
        fragment.mScan.setClickable(true);
        List<Device> resolvedDevices = fragment.deviceEnricher.resolveDevices(devices);
        try {
            if (fragment.loadingDialog.isAdded()) {
                fragment.loadingDialog.dismissAllowingStateLoss();
            }
            // Throws if getActivity() is null, and that exception is caught below and only printed.
            fragment.getActivity().runOnUiThread(() -> fragment.onDeviceListUpdated(resolvedDevices));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
