package app.password;

import c.n.r;
import c.n.z;

import java.util.ArrayList;
import java.util.List;

import app.model.WifiCredential;

/**
 * Starts with an empty list so observers never receive null before data is loaded.
 */
public class PasswordViewModel extends z {
    public r<List<WifiCredential>> items = new r<>();

    public PasswordViewModel() {
        ArrayList<WifiCredential> list = new ArrayList<>();
        items.b(list);
    }
}
