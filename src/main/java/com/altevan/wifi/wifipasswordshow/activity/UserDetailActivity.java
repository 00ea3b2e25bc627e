package com.altevan.wifi.wifipasswordshow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.altevan.wifi.wifipasswordshow.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.data.AppPrefs;
import app.data.DeviceViewModel;
import app.model.Device;
import app.model.DeviceSnapshot;
import app.ui.callback.UserDetailCallback;

/**
 * Shows a scanned device and lets the user store a name for it, keyed by its MAC.
 */
public class UserDetailActivity extends AppCompatActivity {
    public AdView adBanner;
    public TextView nameText;
    public EditText nameEdit;

    public Device device;
    public DeviceViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // The "DEVICE" parcelable must be in the extras, as the scan screens put it.
        device = getIntent().getExtras().getParcelable("DEVICE");
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

        nameText = findViewById(R.id.txt_user_name);
        nameEdit = findViewById(R.id.edt_user_name);
        showName();
        ((TextView) findViewById(R.id.txt_user_ip)).setText("Ip: " + device.ip);
        ((TextView) findViewById(R.id.txt_user_mac)).setText("MAC: " + device.mac);
        ((TextView) findViewById(R.id.txt_user_host)).setText("Host: " + device.hostName);
        nameEdit.setText(device.name);
        findViewById(R.id.btn_save).setOnClickListener(this::onSaveClick);

        adBanner = findViewById(R.id.adView);
        // Hidden by default. With ads off it is never loaded and stays gone.
        adBanner.setVisibility(View.GONE);
        if (AppPrefs.getInstance(this).isShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new UserDetailCallback(this));
        }
    }

    /**
     * The stored row replaces any earlier one with the same MAC, so the star and brand go along
     * with the new name.
     */
    public void onSaveClick(View view) {
        device.name = nameEdit.getText().toString();
        // showName reads device.name, not the stored row, so the new name shows at once.
        viewModel.insertUser(new DeviceSnapshot(device));
        showName();
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
    }

    // Like the device list, an empty name falls back to the brand.
    public void showName() {
        // device.name must not be null, since isEmpty is called on it.
        nameText.setText(device.name.isEmpty() ? device.brand : device.name);
    }
}
