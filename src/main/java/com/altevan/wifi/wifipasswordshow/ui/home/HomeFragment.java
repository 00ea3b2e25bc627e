package com.altevan.wifi.wifipasswordshow.ui.home;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

// SKELETON: to be written for real
public class HomeFragment extends Fragment {
    public AdView mAdBanner;
}
