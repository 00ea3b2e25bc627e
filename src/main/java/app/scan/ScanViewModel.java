/*
 * Holds the scan list as LiveData and starts it with an empty list, so observers receive a
 * non-null value before the first scan arrives.
 */
package app.scan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.model.WifiCredential;

public class ScanViewModel extends ViewModel {
    public MutableLiveData<List<WifiCredential>> networks;

    public ScanViewModel() {
        networks = new MutableLiveData<>();
        networks.setValue(new ArrayList<>());
    }
}
