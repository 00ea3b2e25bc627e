/*
 * Orders WifiCredential objects by priority, highest first; compare reads only its two arguments.
 */
package app.scan;

import com.altevan.wifi.wifipasswordshow.ui.manager.WifiScanActivity;

import java.util.Comparator;

import app.model.WifiCredential;

public class SignalComparator implements Comparator {
    public final WifiScanActivity activity;

    public SignalComparator(WifiScanActivity activity) {
        this.activity = activity;
    }

    // Sorts in descending order of priority
    @Override
    public int compare(Object first, Object second) {
        WifiCredential network1 = (WifiCredential) first;
        WifiCredential network2 = (WifiCredential) second;

        // For priorities 5 and 2 the result is 2 − 5 = −3, so 5 sorts first.
        return (network2.priority - network1.priority);
    }
}
