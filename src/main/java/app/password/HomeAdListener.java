package app.password;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.home.HomeFragment;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the home banner once an ad loads; the banner stays hidden until then.
 */
public class HomeAdListener extends AdListener {
    public final HomeFragment fragment;

    public HomeAdListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.mAdBanner.setVisibility(View.VISIBLE);
    }
}
