// Stand-in for the Google Mobile Ads SDK (not served here): a banner that, once asked to load,
// reports a loaded ad to its listener on the main thread and draws a plain solid block.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdListener listener;
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /** A banner's height: its minimum when wrapped, not all the room there is. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        deliver();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        // Unlike the SDK, a listener set after loadAd is still told of the load.
        deliver();
    }

    /** As a network load would, the listener hears of the ad on a later turn of the main loop. */
    public void deliver() {
        if (request != null && listener != null) {
            final AdListener target = listener;
            new Handler(Looper.getMainLooper()).post(target::onAdLoaded);
        }
    }
}
