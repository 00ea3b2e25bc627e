/*
 * Ad listener that makes WumActivity's banner view visible from the load callback, so the banner
 * keeps its earlier visibility until an ad arrives.
 */
package app.ui.devices;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.wum.WumActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the activity's banner once an ad loads.
 */
public class ActivityAdCallback extends AdListener {
    public final WumActivity activity;

    public ActivityAdCallback(WumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
