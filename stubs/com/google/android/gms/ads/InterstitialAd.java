// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad. No ad network is
// reachable, so it never becomes ready and showing it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for an ad; none ever arrives here. */
    public void loadAd(AdRequest request) {
    }

    /** The listener hears when an ad closes. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad when one is ready. */
    public void show() {
    }
}
