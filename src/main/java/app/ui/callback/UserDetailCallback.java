/*
 * Shows the activity's banner view once its ad has loaded; until then the banner keeps whatever
 * visibility the layout gave it.
 */
package app.ui.callback;

import android.view.View;

import com.altevan.wifi.wifipasswordshow.activity.UserDetailActivity;

import com.google.android.gms.ads.AdListener;

public class UserDetailCallback extends AdListener {
    public final UserDetailActivity activity;

    public UserDetailCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adBanner.setVisibility(View.VISIBLE);
    }
}
