package com.altevan.wifi.wifipasswordshow.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

// SKELETON: to be written for real
public class WifiPasswordActivity extends AppCompatActivity {
    public AdView mAdBanner;
}
