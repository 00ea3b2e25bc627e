/*
 * Exposes the repository's saved-device and brand lists to the UI so they survive configuration
 * changes, and queues the saving of a device snapshot on a background task.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import app.model.DeviceSnapshot;
import app.model.StringPair;

import java.util.List;

public class DeviceViewModel extends AndroidViewModel {
    public LiveData<List<DeviceSnapshot>> users;
    public LiveData<List<StringPair>> brands;
    public BrandRepository repository;

    public DeviceViewModel(Application application) {
        super(application);
        repository = new BrandRepository(application);
        this.brands = this.repository.brands;
        this.users = this.repository.users;
    }

    public void insertUser(DeviceSnapshot device) {
        // A new task is made for each call, because an AsyncTask can be executed only once.
        new BrandRepository.InsertUserTask(this.repository.userDao).execute(device);
    }
}
