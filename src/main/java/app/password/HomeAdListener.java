package app.password;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.home.HomeFragment;

import e.c.b.a.a.a;

/**
 * Reveals the home banner when the ad callback d fires; the banner stays hidden until then.
 */
public class HomeAdListener extends a {
    public final HomeFragment fragment;

    public HomeAdListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void d() {
        fragment.mAdBanner.setVisibility(View.VISIBLE);
    }
}
