/*
 * Shows the networks saved on the device as a list inside the main screen's fragment container,
 * using the same layout and flow as WifiPasswordActivity. onViewCreated connects the adapter to
 * the view model's items and loads the saved networks through WifiManager. It also shows a banner
 * when ads are enabled. A tapped item goes to WifiPasswordDetailActivity as the WIFI_ITEM extra.
 */
package com.altevan.wifi.wifipasswordshow.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.WifiPasswordDetailActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.AppPrefs;
import app.model.WifiCredential;
import app.password.HomeAdListener;
import app.password.PasswordAdapter;
import app.password.PasswordViewModel;

/**
 * Fragment form of the saved-password list, shown on the main screen.
 */
public class HomeFragment extends Fragment implements PasswordAdapter.OnPasswordClickListener {
    public AdView mAdBanner;
    public PasswordViewModel passwordViewModel;
    public PasswordAdapter passwordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_wifi_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set up here, not in onCreateView, because the inflated view is needed to find the list
        // and the banner.
        passwordAdapter = new PasswordAdapter(this);
        passwordViewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        // The view's lifecycle owner removes the observer when the view is destroyed and the
        // fragment stays. Observing with the fragment itself would add another observer each time
        // the view is recreated.
        passwordViewModel.items.observe(getViewLifecycleOwner(), items -> {
            passwordAdapter.items = items;
            // Each update replaces the whole list and redraws every row.
            passwordAdapter.notifyDataSetChanged();
        });
        RecyclerView passwordList = view.findViewById(R.id.rc_wifi_password);
        passwordList.setLayoutManager(new LinearLayoutManager(getContext()));
        passwordList.setAdapter(passwordAdapter);
        //noinspection ConstantConditions
        passwordViewModel.loadSavedNetworks((WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE));

        // The banner starts gone and stays gone when ads are off.
        mAdBanner = view.findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (AppPrefs.getInstance(getContext()).isShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new HomeAdListener(this));
        }
    }

    @Override
    public void onItemClick(WifiCredential credential) {
        Intent intent = new Intent(getContext(), WifiPasswordDetailActivity.class);
        // WifiPasswordDetailActivity reads the credential under this same key.
        intent.putExtra("WIFI_ITEM", credential);
        startActivity(intent);
    }
}
