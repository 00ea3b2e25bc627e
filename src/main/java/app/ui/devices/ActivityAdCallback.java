package app.ui.devices;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.wum.WumActivity;

import e.c.b.a.a.a;

/**
 * Shows the activity's banner when callback d fires.
 */
public class ActivityAdCallback extends a {
    public final WumActivity activity;

    public ActivityAdCallback(WumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
