/*
 * Scans for nearby Wi-Fi networks each time the screen resumes and shows them sorted by signal.
 * onResume registers WifiScanReceiver for SCAN_RESULTS_AVAILABLE_ACTION and starts a scan. The
 * receiver sets scanResults and calls showScanResults, which turns each result into a
 * WifiCredential, sorts the list with SignalComparator and sets it on the view model's live data,
 * which refreshes the adapter. onPause unregisters the receiver, so results that arrive while
 * paused are not shown.
 */
package com.altevan.wifi.wifipasswordshow.ui.manager;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.WifiItemDetailActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.AppPrefs;
import app.model.WifiCredential;
import app.scan.ScanAdListener;
import app.scan.ScanAdapter;
import app.scan.ScanViewModel;
import app.scan.SignalComparator;
import app.scan.WifiScanReceiver;

/**
 * Lists the Wi-Fi networks around, strongest first; a tap opens the network's detail screen.
 */
public class WifiScanActivity extends AppCompatActivity implements ScanAdapter.OnScanItemClickListener {
    public AdView mAdBanner;
    /**
     * Set by WifiScanReceiver. It must be non-null before showScanResults runs.
     */
    public List<ScanResult> scanResults;
    public int resultCount;
    public WifiManager wifiManager;
    public WifiScanReceiver scanReceiver;
    public ScanViewModel scanViewModel;
    public ScanAdapter scanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_scan);
        // Scan results are only readable with location permission; once granted, onResume scans
        // again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. This class does not handle the result; a grant takes effect through
            // the next onResume.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        scanReceiver = new WifiScanReceiver(this);
        scanAdapter = new ScanAdapter(this);
        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        scanViewModel.networks.observe(this, networks -> {
            scanAdapter.items = networks;
            scanAdapter.notifyDataSetChanged();
        });
        RecyclerView networkList = findViewById(R.id.rc_wifi_scan);
        networkList.setLayoutManager(new LinearLayoutManager(this));
        networkList.setAdapter(scanAdapter);

        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (AppPrefs.getInstance(this).isShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new ScanAdListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before startScan, so the results broadcast cannot arrive before the receiver
        // listens.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The return value is ignored; the list changes only when the broadcast arrives.
        wifiManager.startScan();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(scanReceiver);
        super.onPause();
    }

    /**
     * Called by WifiScanReceiver once scanResults is set: turns each result into a list item and
     * shows them strongest first.
     */
    public void showScanResults() {
        List<WifiCredential> networks = new ArrayList<>();
        for (ScanResult result : scanResults) {
            WifiCredential network = new WifiCredential();
            network.wifiName = result.SSID;
            network.bssid = result.BSSID;
            network.capabilities = result.capabilities;
            // Buckets the RSSI into 0 to 3 and stores it in networkId, while priority keeps the
            // raw dBm. With the classic scale, -70 dBm gives (−70+100)·3/45 = 2.
            network.networkId = WifiManager.calculateSignalLevel(result.level, 4);
            network.priority = result.level;
            // Secured networks get the lock icon.
            network.secured = result.capabilities.matches(".*(WEP|PSK|EAP|SAE).*");
            networks.add(network);
        }
        // Sorted before setValue, so observers only ever receive the ordered list. setValue runs
        // on the main thread, where the receiver calls this.
        Collections.sort(networks, new SignalComparator(this));
        scanViewModel.networks.setValue(networks);
    }

    @Override
    public void onItemClick(WifiCredential credential) {
        Intent intent = new Intent(this, WifiItemDetailActivity.class);
        intent.putExtra("WIFI_ITEM", credential);
        startActivity(intent);
    }
}
