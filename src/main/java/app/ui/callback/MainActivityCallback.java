package app.ui.callback;

import com.altevan.wifi.wifipasswordshow.activity.MainActivity;

import app.util.TextHelper;

import e.c.b.a.a.a;

public class MainActivityCallback extends a {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        TextHelper.applyAdRequest(activity.interstitialAd);
    }
}
