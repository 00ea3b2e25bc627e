package app.wifi.password.show.ui.rate;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

// SKELETON: to be written for real
public class RatingStar extends FrameLayout {
    public ImageView foreground;
    public ImageView background;

    public RatingStar(Context context) {
        super(context);
    }

    public void setPartialFilled(float rating) {
    }
}
