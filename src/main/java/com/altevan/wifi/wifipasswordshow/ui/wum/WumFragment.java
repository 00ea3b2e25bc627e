/*
 * The fragment form of the device scan screen, set up in three steps. onCreate() creates the
 * adapter, prefs and enricher, onCreateView() binds the views and attaches ViewModel observers to
 * the view lifecycle, and onViewCreated() sets up the list, router IP, banner and interstitial.
 * refreshDevices() shows a loading dialog and starts the shared DeviceScanner on a background
 * thread with a FragmentScanListener. Results return through onDeviceListUpdated() into
 * ScanViewModel.devices, whose observer fills the adapter and the count. With ads enabled, the
 * interstitial is rebuilt after each close by reloadInterstitialAd().
 */
package com.altevan.wifi.wifipasswordshow.ui.wum;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.activity.UserDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.data.AppPrefs;
import app.data.DeviceEnricher;
import app.data.DeviceViewModel;
import app.model.Device;
import app.model.DeviceSnapshot;
import app.wifi.tools.core.ui.dialog.LoadingDialog;
import app.ui.devices.DeviceAdapter;
import app.ui.devices.FragmentAdCallback;
import app.ui.devices.FragmentScanListener;
import app.ui.devices.ScanViewModel;
import app.util.TextHelper;

import app.wifi.tools.core.network.DeviceScanner;
import app.wifi.tools.core.network.ScanState;

import java.util.List;
import java.util.Locale;

/**
 * Fragment form of the scan screen; an ad-deferred refresh is resumed through pendingRefresh in
 * onResume().
 */
public class WumFragment extends Fragment implements DeviceAdapter.OnDeviceActionListener {

    @BindView(R.id.btn_scan)
    public FloatingActionButton mScan;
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
     * Default value until onViewCreated() replaces it with the DHCP gateway.
     */
    public String gatewayIp = "192.168.0.1";
    /**
     * Written into the count text by refreshDevices() and then reset to 0.
     */
    public int onlineCount = 0;
    public DeviceEnricher deviceEnricher;
    public AppPrefs appPrefs;
    public LoadingDialog loadingDialog;

    public InterstitialAd interstitialAd;
    /**
     * The DeviceScanner singleton last started from startScan(); onDestroy() flags it as
     * cancelled.
     */
    public DeviceScanner scanTask;
    public boolean pendingRefresh;

    @Override
    public void onDestroy() {
        if (scanTask != null) {
            // stop the running scan
            scanTask.cancelled = true;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before refreshDevices() so that each request produces one refresh.
        if (pendingRefresh) {
            pendingRefresh = false;
            onlineCount = 0;
            refreshDevices();
        }
    }

    /**
     * Runs on the background thread from refreshDevices(); scanTask is set only after start()
     * returns.
     */
    public static void startScan(WumFragment wumFragment) {
        DeviceScanner instance = DeviceScanner.getInstance();
        instance.start(new FragmentScanListener(wumFragment));
        wumFragment.scanTask = instance;
    }

    /**
     * Accepts a View to fit a click-listener signature. It opens the system Wi-Fi settings
     * component and falls back to ACTION_WIFI_SETTINGS, printing any failure.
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

    public void onDeviceListUpdated(List<Device> devices) {
        // LiveData.setValue() needs the main thread, so callers must be on it; the observer set in
        // onCreateView() then redraws the list.
        scanViewModel.devices.setValue(devices);
        appPrefs.isRated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wum, container, false);
        ButterKnife.bind(this, view);

        // Observers use the view lifecycle from getViewLifecycleOwner(); deviceAdapter and deviceEnricher must already
        // exist, which onCreate() ensures as it runs earlier.
        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

        // Each list replaces the adapter contents and the count text; for example, three devices
        // give "3 devices online". Observing through the view lifecycle removes the observer when
        // the view is destroyed.
        scanViewModel.devices.observe(this.getViewLifecycleOwner(), devices -> {
            deviceAdapter.devices.clear();
            deviceAdapter.devices.addAll(devices);
            // refresh the list
            deviceAdapter.notifyDataSetChanged();
            mTotalDeviceOnline.setText(TextHelper.newBuilder("").append(devices.size()).append(" devices online").toString());
        });

        scanViewModel.routerIp.observe(getViewLifecycleOwner(), routerIp -> deviceAdapter.routerIp = routerIp);
        deviceViewModel.brands.observe(getViewLifecycleOwner(), deviceEnricher::loadVendors);
        deviceViewModel.users.observe(getViewLifecycleOwner(), deviceEnricher::loadUsers);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog();
        mDeviceList.setNestedScrollingEnabled(false);
        // A one-column grid with vertical dividers shows the devices as a plain list.
        mDeviceList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDeviceList.addItemDecoration(dividerItemDecoration);

        // Starts the adapter with the Wi-Fi address; the routerIp value set below then replaces it
        // with the gateway through the observer.
        if (ScanState.getWifiAddress() != null) {
            deviceAdapter.routerIp = ScanState.getWifiAddress();
        }
        mDeviceList.setAdapter(deviceAdapter);

        ScanState.getWifiAddress();
        //noinspection ConstantConditions
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wm.getConnectionInfo();
        // The gateway int holds the first octet in its lowest byte, so the bytes are read low to
        // high; for example, 0x0101A8C0 gives 192.168.1.1. The 0xff mask after each shift drops
        // sign bits from >>, and with no gateway the result is 0.0.0.0.
        int gateway = wm.getDhcpInfo().gateway;
        String gatewayStr = String.format(Locale.US, "%d.%d.%d.%d",
                (gateway & 0xff),
                (gateway >> 8 & 0xff),
                (gateway >> 16 & 0xff),
                (gateway >> 24 & 0xff));
        gatewayIp = gatewayStr;
        scanViewModel.routerIp.setValue(gatewayStr);

        // The banner stays GONE here and loads only with ads enabled, with FragmentAdCallback
        // receiving its events.
        mAdBanner.setVisibility(View.GONE);
        if (appPrefs.isShowAds()) {
            AdRequest banner = new AdRequest.Builder().build();
            mAdBanner.loadAd(banner);
            mAdBanner.setAdListener(new FragmentAdCallback(this));
        }

        // Builds the first interstitial; later ones come from its close listener.
        reloadInterstitialAd();
    }

    /**
     * Builds a new interstitial; with ads enabled, the listener reloads it whenever an ad closes,
     * so a fresh ad is requested each time.
     */
    public void reloadInterstitialAd() {
        // Each call replaces the previous instance. Without ads, the new one gets no ad unit,
        // request or listener.
        interstitialAd = new InterstitialAd(getContext());
        if (appPrefs.isShowAds()) {
            interstitialAd.setAdUnitId(getString(R.string.txt_interstitial_ad_unit_id));
            TextHelper.applyAdRequest(interstitialAd);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    reloadInterstitialAd();
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshDevices() {
        // The button stops taking clicks and the dialog is shown on the parent fragment manager
        // before the scan thread starts.
        mScan.setClickable(false);
        loadingDialog.show(this.getParentFragmentManager(), "loading");
        mTotalDeviceOnline.setText(TextHelper.newBuilder("").append(onlineCount).append(" devices online").toString());
        onlineCount = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WumFragment.startScan(WumFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(Device device, int position) {
        Intent intent = new Intent(getContext(), UserDetailActivity.class);
        Bundle bundle = new Bundle();
        // The device is passed as a Parcelable under "DEVICE", the key the detail screen must
        // read.
        bundle.putParcelable("DEVICE", device);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate() because the views and observers set up later depend on these objects.
        deviceAdapter = new DeviceAdapter(this);
        // appPrefs later decides, in onViewCreated() and reloadInterstitialAd(), whether the
        // banner and interstitial are requested.
        appPrefs = AppPrefs.getInstance(this.getContext());
        deviceEnricher = new DeviceEnricher();
    }

    @Override
    public void onFavoriteClick(Device device, int position) {
        // A favorite is saved as a DeviceSnapshot built from the device, through the
        // deviceViewModel created in onCreateView().
        DeviceSnapshot user = new DeviceSnapshot(device);
        deviceViewModel.insertUser(user);
    }
}
