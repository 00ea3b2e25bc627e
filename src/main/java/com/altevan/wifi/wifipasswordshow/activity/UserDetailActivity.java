package com.altevan.wifi.wifipasswordshow.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

// SKELETON: to be written for real
public class UserDetailActivity extends AppCompatActivity {
    public AdView adBanner;
}
