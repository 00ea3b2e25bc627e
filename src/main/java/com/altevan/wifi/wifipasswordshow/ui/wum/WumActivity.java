/*
 * Scans the local network for devices and lists them. A scan click, bound in
 * WumActivity_ViewBinding, either shows an interstitial or calls refreshDevices(), which shows a
 * loading dialog and starts the shared DeviceScanner on a background thread. Results return
 * through onDeviceListUpdated() into ScanViewModel.devices, whose observer fills the DeviceAdapter
 * and the online count. pendingAction remembers whether an interstitial interrupted a scan or a
 * back navigation, and onResume() carries it out once the ad closes.
 */
package com.altevan.wifi.wifipasswordshow.ui.wum;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.UserDetailActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.data.AppPrefs;
import app.data.DeviceEnricher;
import app.data.DeviceViewModel;
import app.model.Device;
import app.model.DeviceSnapshot;
import app.wifi.tools.core.ui.dialog.LoadingDialog;
import app.rate.RateDialog;
import app.ui.devices.ActivityAdCallback;
import app.ui.devices.ActivityScanListener;
import app.ui.devices.DeviceAdapter;
import app.ui.devices.ScanViewModel;
import app.util.TextHelper;

import app.wifi.tools.core.network.DeviceScanner;
import app.wifi.tools.core.network.ScanState;

import java.util.List;
import java.util.Locale;

public class WumActivity extends AppCompatActivity implements DeviceAdapter.OnDeviceActionListener {

    @BindView(R.id.btn_scan)
    public Button mScan;
    @BindView(R.id.rc_wum)
    public RecyclerView mDeviceList;
    @BindView(R.id.txt_total_devices)
    public TextView mTotalDeviceOnline;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    public ScanViewModel scanViewModel;
    public DeviceViewModel deviceViewModel;
    public DeviceAdapter deviceAdapter;

    /**
     * Default value until onCreate() replaces it with the DHCP gateway.
     */
    public String gatewayIp = "192.168.0.1";
    /**
     * Written into the count text by refreshDevices() and then reset to 0 before each scan.
     */
    public int onlineCount = 0;
    public DeviceEnricher deviceEnricher;
    public RateDialog rateDialog;
    public AppPrefs appPrefs;
    public LoadingDialog loadingDialog;
    /**
     * The DeviceScanner singleton last started by startScan(); onDestroy() flags it as cancelled.
     */
    public DeviceScanner scanTask;

    public InterstitialAd interstitialAd;
    /**
     * Values for pendingAction, where 0 means nothing is pending.
     */
    static final int SCAN_AFTER_AD = 1;
    static final int BACK_AFTER_AD = 3;
    public int pendingAction = 0;

    @Override
    public void onBackPressed() {
        if (appPrefs.isShowAds() && interstitialAd.isLoaded()) {
            // Recorded before show() so that onResume(), reached when the ad closes, completes the
            // back navigation.
            pendingAction = BACK_AFTER_AD;
            interstitialAd.show();
        } else {
            // regular back navigation
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wum);
        // Binds the annotated views and the scan button's click handling; everything below uses
        // those views.
        ButterKnife.bind(this);
        deviceAdapter = new DeviceAdapter(this);
        appPrefs = AppPrefs.getInstance(this);
        rateDialog = new RateDialog(this);
        deviceEnricher = new DeviceEnricher();

        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        // Both view models are scoped to this activity through ViewModelProvider(this).
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

        // Each emitted list replaces the adapter contents, and the count text is rebuilt from its
        // size; for example, 5 devices give "5 devices online".
        scanViewModel.devices.observe(this, devices -> {
            deviceAdapter.devices.clear();
            deviceAdapter.devices.addAll(devices);
            // refresh the list
            deviceAdapter.notifyDataSetChanged();
            mTotalDeviceOnline.setText(TextHelper.newBuilder("").append(devices.size()).append(" devices online").toString());
        });

        scanViewModel.routerIp.observe(this, routerIp -> deviceAdapter.routerIp = routerIp);
        // Vendor and saved-user lists are handed to deviceEnricher whenever they change.
        deviceViewModel.brands.observe(this, deviceEnricher::loadVendors);
        deviceViewModel.users.observe(this, deviceEnricher::loadUsers);

        loadingDialog = new LoadingDialog();
        mDeviceList.setNestedScrollingEnabled(false);
        mDeviceList.setLayoutManager(new GridLayoutManager(this, 1));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDeviceList.addItemDecoration(dividerItemDecoration);

        // Starts the adapter with the Wi-Fi address. The routerIp value set below replaces it with
        // the gateway through the observer once the activity becomes active.
        if (ScanState.getWifiAddress() != null) {
            deviceAdapter.routerIp = ScanState.getWifiAddress();
        }
        mDeviceList.setAdapter(deviceAdapter);

        ScanState.getWifiAddress();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wm.getConnectionInfo();
        // DhcpInfo.gateway holds the first octet in its lowest byte, so the bytes are read from
        // low to high; for example, 0x0100A8C0 gives 192.168.0.1. The 0xff mask drops the sign
        // bits that >> copies in when the top byte is 128 or more, so 0xC800000A gives 10.0.0.200.
        // With no gateway the value is 0 and the text is 0.0.0.0.
        int gateway = wm.getDhcpInfo().gateway;
        String gatewayStr = String.format(Locale.US, "%d.%d.%d.%d",
                (gateway & 0xff),
                (gateway >> 8 & 0xff),
                (gateway >> 16 & 0xff),
                (gateway >> 24 & 0xff));
        gatewayIp = gatewayStr;
        scanViewModel.routerIp.setValue(gatewayStr);

        // The banner stays GONE here and loads only with ads enabled, with ActivityAdCallback
        // receiving its events.
        mAdBanner.setVisibility(View.GONE);
        if (appPrefs.isShowAds()) {
            AdRequest banner = new AdRequest.Builder().build();
            mAdBanner.loadAd(banner);
            mAdBanner.setAdListener(new ActivityAdCallback(this));
        }

        interstitialAd = new InterstitialAd(this);
        if (appPrefs.isShowAds()) {
            interstitialAd.setAdUnitId(getString(R.string.txt_interstitial_ad_unit_id));
            TextHelper.applyAdRequest(interstitialAd);
        }
    }

    /**
     * Runs on the background thread from refreshDevices(); scanTask is assigned only after start()
     * returns.
     */
    public static void startScan(WumActivity ctx) {
        DeviceScanner instance = DeviceScanner.getInstance();
        instance.start(new ActivityScanListener(ctx));
        ctx.scanTask = instance;
    }

    public void onDeviceListUpdated(List<Device> devices) {
        // LiveData.setValue() must run on the main thread, so callers must be on it. The rate
        // dialog then appears after each update until the user has rated.
        scanViewModel.devices.setValue(devices);
        if (!appPrefs.isRated())
            try {
                rateDialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, where pendingAction is 0 and nothing happens.
        // SCAN_AFTER_AD starts the postponed scan, and BACK_AFTER_AD finishes the postponed back
        // navigation.
        switch (pendingAction) {
            case SCAN_AFTER_AD:
                onlineCount = 0;
                refreshDevices();
                break;
            case BACK_AFTER_AD:
                super.onBackPressed();
        }
        // Cleared after the switch so that each pending action runs once.
        pendingAction = 0;
    }

    /**
     * Takes a View so it can serve as the Snackbar action listener. It opens the system Wi-Fi
     * settings component directly and, if that throws, the generic ACTION_WIFI_SETTINGS screen; a
     * second failure is only printed.
     */
    public void openWifiSettings(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.wifi.WifiSettings");
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(Device device, int position) {
        Intent intent = new Intent(this, UserDetailActivity.class);
        Bundle bundle = new Bundle();
        // The device travels as a Parcelable under the key "DEVICE", which the detail screen has
        // to read.
        bundle.putParcelable("DEVICE", device);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFavoriteClick(Device device, int position) {
        // A favorite is stored as a DeviceSnapshot built from the device, through deviceViewModel.
        DeviceSnapshot user = new DeviceSnapshot(device);
        deviceViewModel.insertUser(user);
    }

    @SuppressLint("SetTextI18n")
    public final void refreshDevices() {
        // The scan button stops taking clicks and the loading dialog is shown under the tag
        // "loading" before the scan thread starts.
        mScan.setClickable(false);
        loadingDialog.show(this.getSupportFragmentManager(), "loading");
        mTotalDeviceOnline.setText(TextHelper.newBuilder("").append(onlineCount).append(" devices online").toString());
        onlineCount = 0;
        // The scan starts off the main thread, and any exception from startScan() is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WumActivity.startScan(WumActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (scanTask != null) {
            // stop the running scan
            scanTask.cancelled = true;
        }
        super.onDestroy();
    }
}
