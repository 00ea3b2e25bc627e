package app.password;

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
}
