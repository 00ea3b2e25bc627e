package app.password;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.ui.home.WifiPasswordActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the password screen banner only after an ad loads.
 */
public class PasswordAdListener extends AdListener {
    public final WifiPasswordActivity activity;

    public PasswordAdListener(WifiPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);


    }
}
