package app.password;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.home.WifiPasswordActivity;

import e.c.b.a.a.a;

/**
 * Shows the password screen banner only after the ad callback d fires.
 */
public class PasswordAdListener extends a {
    public final WifiPasswordActivity activity;

    public PasswordAdListener(WifiPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.mAdBanner.setVisibility(View.VISIBLE);


    }
}
