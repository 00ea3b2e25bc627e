// Stand-in for the Google Mobile Ads SDK (not served here): the ad listener. Only the callbacks
// the app's sources override exist.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
