package app.ui.callback;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.activity.UserDetailActivity;

import e.c.b.a.a.a;

public class UserDetailCallback extends a {
    public final UserDetailActivity activity;

    public UserDetailCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        activity.adBanner.setVisibility(View.VISIBLE);
    }
}
