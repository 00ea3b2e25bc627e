package com.altevan.wifi.wifipasswordshow.ui.manager;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.List;

// SKELETON: to be written for real
public class WifiScanActivity extends AppCompatActivity {
    public AdView mAdBanner;
    public List<ScanResult> scanResults;
    public int resultCount;
    public WifiManager wifiManager;
}
