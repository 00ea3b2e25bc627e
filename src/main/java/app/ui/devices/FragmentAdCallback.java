/*
 * Ad listener that makes WumFragment's banner view visible from the load callback, so the banner
 * keeps its earlier visibility until an ad arrives.
 */
package app.ui.devices;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.wum.WumFragment;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the fragment's banner once an ad loads.
 */
public class FragmentAdCallback extends AdListener {
    public final WumFragment fragment;

    public FragmentAdCallback(WumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.mAdBanner.setVisibility(View.VISIBLE);
    }
}
