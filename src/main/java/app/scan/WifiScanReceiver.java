/*
 * Handles the Wi-Fi scan broadcast by copying the scan results and their count into the activity
 * and asking it to redisplay them. It then logs the count on success or shows a "Scan fail" toast.
 * The activity's wifiManager must be set before this receiver fires.
 */
package app.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.altevan.wifi.wifipasswordshow.ui.manager.WifiScanActivity;

public class WifiScanReceiver extends BroadcastReceiver {


    public final WifiScanActivity activity;

    public WifiScanReceiver(WifiScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        try {
            boolean success;
            // Before API 23 there is no results-updated extra, so every broadcast counts as a
            // success.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            }
            else {
                success = true;
            }
            // Results are fetched even when the scan was not updated, so a failed scan still
            // redisplays the last results WifiManager holds.
            activity.scanResults = activity.wifiManager.getScanResults();
            activity.resultCount = activity.scanResults.size();
            activity.showScanResults();
            if (success) {
                Log.d("HAHA", "size =" + activity.resultCount );

            }
            else {
                Toast.makeText(activity,"Scan fail",Toast.LENGTH_SHORT).show();
            }
        }catch (SecurityException e){
            e.printStackTrace();
        }
    }
}
