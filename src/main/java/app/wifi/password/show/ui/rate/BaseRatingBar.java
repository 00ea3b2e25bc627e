package app.wifi.password.show.ui.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of five stars that the user rates by tapping or dragging; subclasses draw the
 * rating in setRating.
 */
public class BaseRatingBar extends LinearLayout {
    public List<RatingStar> stars = new ArrayList<>();
    public float rating;
    public RatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        // Star ids run 1 to 5, and onTouchEvent takes an id directly as the rating.
        for (int i = 1; i <= 5; i++) {
            RatingStar star = new RatingStar(context, i);
            stars.add(star);
            addView(star);
        }
    }

    /**
     * The rating is the position of the last star starting at or left of the touch, 0 left of
     * the first star. A drag updates only when it reaches another star; a new touch always does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float newRating = 0;
        for (RatingStar star : stars) {
            // Stars are checked left to right, so the last left edge passed wins. A touch inside
            // the third star gives 3. The rating is always a whole number from 0 to 5.
            if (event.getX() >= star.getLeft()) {
                newRating = star.getId();
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || newRating != rating) {
            setRating(newRating);
            if (listener != null) {
                listener.onRatingSelected(newRating);
            }
        }
        // Consuming the down event keeps the move events of the drag coming to this view.
        return true;
    }

    public void setOnRatingChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Only stores the rating; overriding subclasses store it too and fill the stars.
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    public interface RatingChangeListener {
        void onRatingSelected(float rating);
    }
}
