package com.altevan.wifi.wifipasswordshow.activity;

import androidx.appcompat.app.AppCompatActivity;

import e.c.b.a.a.g_2;

// SKELETON: to be written for real
public class MainActivity extends AppCompatActivity {
    public g_2 interstitialAd;
}
