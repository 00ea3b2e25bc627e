/*
 * Closes the rate dialog once the cancel button's shrink-and-spin animation ends. It then clears
 * the layout's animation and hides the rating bar, so the next show() can reveal the bar again.
 */
package app.rate;

import android.animation.Animator;
import android.view.View;

public class DismissAnimatorListener implements Animator.AnimatorListener {

    public final RateDialog rateDialog;

    public DismissAnimatorListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        rateDialog.dialog.dismiss();
        rateDialog.mainLayout.clearAnimation();
        rateDialog.ratingBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
