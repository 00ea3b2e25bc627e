package app.scan;

import c.n.r;
import c.n.z;

import java.util.ArrayList;
import java.util.List;

import app.model.WifiCredential;

/**
 * Holds scanned networks, seeded with an empty list so observers never see null.
 */
public class ScanViewModel extends z {
    public r<List<WifiCredential>> networks;

    public ScanViewModel() {
        networks = new r<>();
        networks.b(new ArrayList<>());
    }
}
