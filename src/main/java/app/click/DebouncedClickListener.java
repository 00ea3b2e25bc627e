/*
 * Lets through one click per main-loop pass across all listeners, sharing one static flag and one
 * main-thread Handler.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final Runnable clickResetter = ClickResetter.instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean clickAllowed = true;

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        if (!clickAllowed)
            return;

        clickAllowed = false;
        // Posted before the handler runs, so the flag is reset even if onDebouncedClick throws.
        mainHandler.post(clickResetter);
        onDebouncedClick(view);
    }
}
