package app.ui.callback;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.activity.WifiPasswordDetailActivity;

import e.c.b.a.a.a;

public class WifiPasswordDetailCallback extends a {
    public final WifiPasswordDetailActivity activity;

    public WifiPasswordDetailCallback(WifiPasswordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
