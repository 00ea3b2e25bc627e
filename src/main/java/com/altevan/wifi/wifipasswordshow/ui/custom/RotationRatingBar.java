/*
 * A rating bar that fills its stars in a staggered sequence and spins the last star when the
 * rating is a whole number. setRating saves the value through the parent class, clears stars above
 * the rounded-up rating at once, and posts the fill of each lower star on a shared static Handler,
 * 15 ms apart. A new call cancels all pending posts first, so an older sequence cannot overwrite a
 * newer one.
 */
package com.altevan.wifi.wifipasswordshow.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.altevan.wifi.wifipasswordshow.R;

import app.wifi.password.show.ui.rate.BaseRatingBar;
import app.wifi.password.show.ui.rate.RatingStar;

public class RotationRatingBar extends BaseRatingBar{

    /**
     * Static, so it is shared by every instance; clearing it in one bar also cancels pending fills
     * of any other bar.
     */
    public static Handler handler = new Handler();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    public void setRating(final float rating) {
        // Drops fills still waiting from the previous rating before new ones are posted.
        handler.removeCallbacksAndMessages(null);
        // Stores the rating so getRating follows it.
        super.setRating(rating);
        // The delay grows by 15 ms for each filled star, so star 1 fills at 15 ms, star 2 at 30
        // ms, and so on.
        int beatDur = 0;
        for (final RatingStar ratingstar : stars) {
            final int starId = ratingstar.getId();
            final double ceiling = Math.ceil(rating);
            // With rating 2.5, ceiling is 3, so stars 4 and 5 are emptied right away. Level 10000
            // is a full drawable and 0 is an empty one.
            if (starId > ceiling) {
                ratingstar.foreground.setImageLevel(0);
                ratingstar.background.setImageLevel(10000);
            } else {
                beatDur += 15;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the star at the ceiling can be partly filled; for 2.5 that is star
                        // 3, filled to its fraction at 45 ms.
                        if (starId == ceiling) {
                            ratingstar.setPartialFilled(rating);
                        } else {
                            ratingstar.foreground.setImageLevel(10000);
                            ratingstar.background.setImageLevel(0);
                        }
                        // This is true only for a whole rating, such as 3.0, and then only star 3
                        // rotates.
                        if (starId == rating) {
                            Animation rotation = AnimationUtils.loadAnimation(RotationRatingBar.this.getContext(), R.anim.rotation);
                            ratingstar.startAnimation(rotation);
                        }
                    }
                }, beatDur);
            }
        }
    }
}
