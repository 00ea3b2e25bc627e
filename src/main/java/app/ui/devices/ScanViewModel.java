package app.ui.devices;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Device;

import java.util.ArrayList;
import java.util.List;

public class ScanViewModel extends ViewModel {
    public MutableLiveData<List<Device>> devices = new MutableLiveData<>();
    public MutableLiveData<String> routerIp;

    public ScanViewModel() {
        List<Device> dt = new ArrayList<>();
        // setValue must run on the main thread, so this model has to be created there.
        devices.setValue(dt);

        routerIp = new MutableLiveData<>();
        routerIp.setValue("192.168.0.1");
    }
}
