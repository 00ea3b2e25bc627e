package app.ui.callback;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.activity.WifiItemDetailActivity;

import e.c.b.a.a.a;

public class WifiItemDetailCallback extends a {
    public final WifiItemDetailActivity activity;

    public WifiItemDetailCallback(WifiItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
