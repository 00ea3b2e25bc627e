/*
 * Static helpers for building strings and log messages, plus small ad and binder steps; the
 * methods share no state and each can be called on its own.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import e.c.b.a.b.j.i;
import e.c.b.a.e.a.x60;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    /**
     * Unboxes the argument, so a null Integer throws NullPointerException, then adds result to
     * what x60.c returns.
     */
    public static int combineInt(Integer i, int mix, int result) {
        return x60.c(mix, i.intValue()) + result;
    }

    public static int combineLong(Long l, int mix, int result) {
        return x60.c(mix, l.longValue()) + result;
    }

    /**
     * String.valueOf turns null into "null", so addLength(null, 2) returns 6 rather than throwing.
     */
    public static int addLength(String s, int base) {
        return String.valueOf(s).length() + base;
    }

    /**
     * capacity only presizes the builder and never truncates; buildString(2, "id=", 42) still
     * returns "id=42".
     */
    public static String buildString(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String buildLongString(int capacity, String s1, int v1, String s2, int v2) {
        return new StringBuilder(capacity).append(s1).append(v1).append(s2).append(v2).toString();
    }

    public static String concatStrings(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }


    /**
     * Uses the fragment's toString; a null fragment appears as "null".
     */
    public static String concatFragment(String s, Fragment fragment, String suffix) {
        return s + fragment + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }


    /**
     * Also leaves the position and suffix appended in the caller's builder.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Logs through i.b and returns the exception without throwing it, so callers write throw
     * logRemoteException(...).
     */
    public static RemoteException logRemoteException(String message, Throwable cause) {
        i.b(message, cause);
        return new RemoteException();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * Recycles the parcel after reading, so the caller must not touch it afterwards.
     */
    public static e.c.b.a.c.a readBinderInterface(Parcel parcel) {
        e.c.b.a.c.a binder = e.c.b.a.c.a.a_2.a(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }


    public static void applyAdRequest(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }
}
