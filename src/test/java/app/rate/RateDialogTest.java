/*
 * Drives the rating dialog inside WumActivity under Robolectric. setUp turns ads off, gives the
 * WifiManager a DhcpInfo and builds the activity, then reports an empty scan result, which brings
 * the dialog up. The helpers send touches to the rating bar, read the face image's resource id and
 * press submit, and each one idles the main looper for a second so posted and delayed work runs.
 * The tests check how a rating maps to a face, the store intent and is_rated flag after five
 * stars, the thank-you path below five stars, and the delayed close on cancel.
 */
package app.rate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.MotionEvent;
import android.view.View;

import com.altevan.wifi.wifipasswordshow.R;
import com.altevan.wifi.wifipasswordshow.ui.wum.WumActivity;
import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.data.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    WumActivity activity;
    RateDialog rate;

    @Before
    public void setUp() {
        // Runs the @After cleanup first as well, so singletons left behind by an earlier test
        // class start fresh here too.
        reset();
        Context ctx = RuntimeEnvironment.getApplication();
        // Sets a DhcpInfo with all fields zero on the shadow WifiManager before the activity is
        // built.
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        // Written before the activity is built, so the stored value is already in place when the
        // activity starts.
        AppPrefs.getInstance(ctx).editor.putBoolean("is_show_ads", false).commit();
        activity = Robolectric.buildActivity(WumActivity.class).setup().get();
        // a finished scan brings the dialog up
        activity.onDeviceListUpdated(new ArrayList<>());
        rate = activity.rateDialog;
        // The dialog that the scan opened must be the one Robolectric recorded as shown last.
        assertSame(rate.dialog, ShadowDialog.getLatestDialog());
        // Runs posted work so the dialog lays out its stars before any tap reads their positions.
        idle();
    }

    @After
    public void reset() {
        // Nulling the static instances makes the next getInstance create them again, so no test
        // sees another test's cached object.
        AppPrefs.instance = null;
        BrandDatabase.instance = null;
    }

    static void idle() {
        // Advances the main looper's clock by one second and runs every task that falls due in
        // that time, delayed ones included.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the bar at x, relative to the bar. */
    void tap(float x) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point make one tap; y stays at 10, so only x selects
            // the rating.
            MotionEvent e = MotionEvent.obtain(0, 0, action, x, 10, 0);
            rate.ratingBar.dispatchTouchEvent(e);
            // recycle returns the event to MotionEvent's pool once it has been dispatched.
            e.recycle();
        }
        idle();
    }

    void tapStar(int position) {
        // position is 1-based, so star 4 is stars.get(3).
        View star = rate.ratingBar.stars.get(position - 1);
        // Taps the star's horizontal centre: a star with left 100 and width 40 is tapped at x =
        // 120.
        tap(star.getLeft() + star.getWidth() / 2f);
    }

    int faceRes() {
        // Returns the drawable resource id Robolectric recorded for the face image, so it can be
        // compared with R.drawable constants.
        return shadowOf(rate.ratingFace.getDrawable()).getCreatedFromResId();
    }

    void submit() {
        rate.submitButton.performClick();
        idle();
    }

    @Test
    public void tapOnStarSetsRatingAndFace() {
        // Guards that layout has run, so tapStar aims at real star positions.
        assertTrue(rate.ratingBar.stars.get(3).getLeft() > 0);
        tapStar(4);
        assertEquals(4f, rate.ratingBar.getRating(), 0);
        assertEquals(R.drawable.smile, faceRes());
        // stars up to the tapped one are filled, the rest empty
        assertEquals(10000, rate.ratingBar.stars.get(3).foreground.getDrawable().getLevel());
        assertEquals(0, rate.ratingBar.stars.get(4).foreground.getDrawable().getLevel());
        // left of the first star is 0
        tap(-1);
        assertEquals(0f, rate.ratingBar.getRating(), 0);
        assertEquals(R.drawable.angry, faceRes());
    }

    @Test
    public void fiveStarsOpenStoreOnce() {
        tapStar(5);
        submit();
        // After five stars and submit, the dialog is closed, a VIEW intent for the app's market
        // URI is started and is_rated is stored.
        assertFalse(rate.dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // Reads the backing prefs directly, bypassing isRated, to check the stored key itself.
        assertTrue(AppPrefs.instance.prefs.getBoolean("is_rated", false));
        // rated: a new scan no longer shows it, and the settings entry only thanks
        activity.onDeviceListUpdated(new ArrayList<>());
        assertFalse(rate.dialog.isShowing());
        rate.show();
        idle();
        tapStar(5);
        submit();
        // Once rated, five stars start nothing and only show the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeStarsThankThenShownAgainAtZero() {
        tapStar(3);
        submit();
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Below five stars is_rated stays false, so the next scan shows the dialog again.
        assertFalse(AppPrefs.instance.isRated());
        // the next scan shows it reset to 0 stars, which opens the store
        activity.onDeviceListUpdated(new ArrayList<>());
        idle();
        assertEquals(0f, rate.ratingBar.getRating(), 0);
        submit();
        // Only checks that some activity was started, not which one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelCloses() {
        rate.cancelButton.performClick();
        // The close is posted rather than done at once, so the dialog still shows until the looper
        // idles.
        assertTrue(rate.dialog.isShowing());
        idle();
        assertFalse(rate.dialog.isShowing());
    }
}
