package app.wifi.password.show.ui.rate;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.altevan.wifi.wifipasswordshow.R;

/**
 * One star of a rating bar: a filled star clipped from the left over an empty star clipped from
 * the right, so the two image levels together draw a partly filled star.
 */
public class RatingStar extends FrameLayout {
    public ImageView foreground;
    public ImageView background;

    /**
     * The id is the star's 1-based position, which the rating bars compare with the rating.
     */
    public RatingStar(Context context, int position) {
        super(context);
        setId(position);
        background = new ImageView(context);
        background.setImageResource(R.drawable.star_empty);
        // Levels run from 0 to 10000. The empty star starts fully shown and the filled one fully
        // hidden.
        background.setImageLevel(10000);
        addView(background);
        foreground = new ImageView(context);
        foreground.setImageResource(R.drawable.star_filled);
        foreground.setImageLevel(0);
        addView(foreground);
    }

    /**
     * Fills the fractional part of the rating, for example 2.3 fills 30%; a whole number fills the
     * star fully.
     */
    public void setPartialFilled(float rating) {
        // The fraction is scaled to a level: 2.3f % 1 is about 0.3, so the level is about 3000
        // (2999 after float rounding).
        int level = (int) (rating % 1 * 10000);
        // A rating of 0 also gives 0 here, so it too fills the star fully.
        if (level == 0) {
            level = 10000;
        }
        foreground.setImageLevel(level);
        // The two levels always add up to 10000, so one star covers exactly what the other leaves.
        background.setImageLevel(10000 - level);
    }
}
