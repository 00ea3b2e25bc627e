/*
 * Wraps the app's private shared-preferences file, named after the package plus "_preferences",
 * behind one lazily created instance. It reads two flags: rated, false by default, and show ads,
 * true by default.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static AppPrefs instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The context of the first call builds the instance; contexts passed on later calls are not
     * used.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public boolean isRated() {
        return prefs.getBoolean("is_rated", false);
    }

    public boolean isShowAds() {
        return prefs.getBoolean("is_show_ads", true);
    }
}
