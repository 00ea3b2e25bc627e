/*
 * Reloads the activity's interstitial ad with a fresh default request each time it is closed, so
 * another is ready for the next show.
 */
package app.ui.callback;

import com.altevan.wifi.wifipasswordshow.activity.MainActivity;

import app.util.TextHelper;

import com.google.android.gms.ads.AdListener;

public class MainActivityCallback extends AdListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        TextHelper.applyAdRequest(activity.interstitialAd);
    }
}
