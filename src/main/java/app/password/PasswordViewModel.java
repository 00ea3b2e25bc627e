package app.password;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.model.WifiCredential;

/**
 * Starts with an empty list so observers never receive null before data is loaded.
 */
public class PasswordViewModel extends ViewModel {
    public MutableLiveData<List<WifiCredential>> items = new MutableLiveData<>();

    public PasswordViewModel() {
        ArrayList<WifiCredential> list = new ArrayList<>();
        items.setValue(list);
    }

    /**
     * Lists the networks saved on the device, for the password activity and fragment alike.
     */
    public void loadSavedNetworks(WifiManager wifiManager) {
        List<WifiCredential> list = new ArrayList<>();
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            WifiCredential credential = new WifiCredential();
            credential.wifiName = unquote(config.SSID);
            credential.password = config.preSharedKey == null ? "" : unquote(config.preSharedKey);
            credential.networkId = config.networkId;
            credential.priority = config.priority;
            list.add(credential);
        }
        items.setValue(list);
    }

    /**
     * Drops the double quotes Android keeps around SSIDs and keys, e.g. "Home" gives Home; a value
     * without them (hex, or a null key of an open network) is kept as it is.
     */
    public static String unquote(String value) {
        if (value != null && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }
}
