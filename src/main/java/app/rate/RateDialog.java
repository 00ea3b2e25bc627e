/*
 * Builds a custom rating dialog whose layout spins in on show() and spins out on cancel or submit,
 * and swaps a face image as the user picks stars. The constructor wires every view and listener
 * once. show() reads the "enb" flag, resets the bar and face, and grows the layout to full size,
 * revealing the bar only when that ends. Submit sends a first rating of 0, 4 or 5 to the store
 * page and records it in AppPrefs. The dismiss listener restores the hidden start state for the
 * next show().
 */
package app.rate;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.ui.custom.RotationRatingBar;

import app.data.AppPrefs;
import app.wifi.password.show.ui.rate.BaseRatingBar;

public class RateDialog {

    public Context context;
    public Dialog dialog;
    public RotationRatingBar ratingBar;
    public RelativeLayout mainLayout;
    public TextView submitButton;
    public ImageView cancelButton, ratingFace;
    public AppPrefs preferences;
    public RateListener listener;
    public SharedPreferences prefs;
    /**
     * Refreshed from the "enb" preference on each show(), and true when that key is absent.
     */
    public boolean enabled = true;
    /**
     * Applied to the bar on every show(); nothing here changes it from zero, so each show starts
     * with no stars.
     */
    public int rating = 0;



    public RateDialog(Context context) {
        this.context = context;
        preferences = AppPrefs.getInstance(context);
        // The "enb" flag in this "rateData" file gates show(); nothing here writes it, so the
        // dialog shows unless it is set elsewhere.
        prefs = context.getSharedPreferences("rateData", Context.MODE_PRIVATE);

        dialog = new Dialog(RateDialog.this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Hide the dialog's title bar
        dialog.setContentView(R.layout.dialogmain);
        // A transparent window background keeps the default dialog frame from showing around the
        // layout while it scales and rotates.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        cancelButton = dialog.findViewById(R.id.btnCacncel);
        ratingFace = dialog.findViewById(R.id.ratingFace);
        mainLayout = dialog.findViewById(R.id.main);
        ratingBar = dialog.findViewById(R.id.rotationratingbar_main);
        submitButton = dialog.findViewById(R.id.btnSubmit);



        // Resets the layout to zero scale and alpha so the next show() animates from nothing; this
        // runs for any dismiss, including back press.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mainLayout.setRotation(0);
                mainLayout.setAlpha(0f);
                mainLayout.setScaleY(0f);
                mainLayout.setScaleX(0f);
                mainLayout.clearAnimation();
                ratingBar.setVisibility(View.INVISIBLE);
                // The constructor ends by installing an empty RateListener, so this check only
                // matters if a caller later assigns null.
                if (listener != null) {
                    listener.onDialogClosed();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the layout 1800 degrees backwards, which is five turns, while it shrinks
                // and fades over 600 ms. DismissAnimatorListener closes the dialog only once this
                // ends, so the exit is seen first.
                mainLayout.animate().scaleY(0F).scaleX(0F).alpha(0F).rotation(-1800F).setDuration(600).setListener(new DismissAnimatorListener(RateDialog.this)).start();

            }
        });


        ratingBar.setOnRatingChangeListener(new BaseRatingBar.RatingChangeListener() {
            Animation animation;

            @Override
            public void onRatingSelected(float ratingValue) {
                // Maps the star value to a face: below 1 angry, up to 2 sad, up to 3 normal, up to
                // 4 smile, and above that grin. For example, 2.5 fails the first two tests and
                // shows the normal face.
                if (ratingValue < 1) {
                    animation = AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.rtn_angry);
                    ratingFace.setImageResource(R.drawable.angry);
                    ratingFace.startAnimation(animation);
                } else if (ratingValue <= 2) {
                    animation = AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.rtn_sad);
                    ratingFace.setImageResource(R.drawable.sad);
                    ratingFace.startAnimation(animation);
                } else if (ratingValue <= 3) {
                    animation = AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.rtn_normal);
                    ratingFace.setImageResource(R.drawable.normal);
                    ratingFace.startAnimation(animation);
                } else if (ratingValue <= 4) {
                    animation = AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.rtn_smil);
                    ratingFace.setImageResource(R.drawable.smile);
                    ratingFace.startAnimation(animation);
                } else {
                    animation = AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.rtn_grin);
                    ratingFace.setImageResource(R.drawable.grin);
                    ratingFace.startAnimation(animation);
                }


            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.animate().scaleY(0F).scaleX(0F).alpha(0F).rotation(-1800F).setDuration(600).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        RateDialog.this.dialog.dismiss();
                        mainLayout.clearAnimation();
                        ratingBar.setVisibility(View.INVISIBLE);
                        if (listener != null) {
                            // Read after dismiss. The dismiss listener only hides the bar and does
                            // not reset its rating, so the chosen value is still there.
                            float rating = ratingBar.getRating();
                            // Open the store page once for these ratings, otherwise just thank the user
                            if ((rating == 0 || rating == 4 || rating == 5) && !preferences.isRated()) {
                                // The flag is committed synchronously before the store intent
                                // starts, so the write is stored even if the user leaves the app
                                // at once.
                                preferences.editor.putBoolean("is_rated", true);
                                preferences.editor.commit();
                                final String appPackageName = context.getPackageName();
                                try {
                                    // The market: URI opens the store app. If no activity handles
                                    // it, the ActivityNotFoundException falls back to the web URL
                                    // for the same package page.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            } else {
                                // Reached by ratings such as 2 or 3.5, and by every rating once
                                // "is_rated" has been recorded.
                                Toast.makeText(RateDialog.this.context, "Thank you!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

            }
        });

        listener = new RateListener() {
        };
    }
    public void show(){
        enabled = prefs.getBoolean("enb", true);
        if(enabled) {
            // The layout animates from whatever scale and alpha it holds. After a dismiss these
            // are zero, so the dialog grows out of nothing.
            dialog.show();

            // Stops any leftover bounce on the bar before its rating is reset.
            ratingBar.clearAnimation();
            ratingBar.setRating(rating);
            ratingFace.setImageResource(R.drawable.happy);
            // Spins five turns forward while growing and fading in over 600 ms. Rotation is
            // absolute, and 1800 is a multiple of 360, so starting from the 0 set in onDismiss the
            // layout ends upright.
            mainLayout.animate().scaleY(1F).scaleX(1F).rotation(1800F).alpha(1f).setDuration(600).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mainLayout.clearAnimation();
                    ratingBar.setVisibility(View.VISIBLE);
                    Animation animation2 = AnimationUtils.loadAnimation(RateDialog.this.context, R.anim.bounce_amn);
                    ratingBar.startAnimation(animation2);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }

    }

    /**
     * The default body is empty, so implementers override only what they need; the constructor
     * installs an instance that does nothing.
     */
    public interface RateListener {
        default void onDialogClosed() {
        }

    }




}
