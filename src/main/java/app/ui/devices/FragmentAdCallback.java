package app.ui.devices;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.wum.WumFragment;

import e.c.b.a.a.a;

/**
 * Shows the fragment's banner when callback d fires.
 */
public class FragmentAdCallback extends a {
    public final WumFragment fragment;

    public FragmentAdCallback(WumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d() {
        fragment.mAdBanner.setVisibility(View.VISIBLE);
    }
}
