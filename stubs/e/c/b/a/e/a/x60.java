// Stand-in for the Google Mobile Ads SDK (not served here): its hashing helper, under the name the
// app's sources call it.
package e.c.b.a.e.a;

public class x60 {
    /** Folds value into the running hash mix, as a hash code is built. */
    public static int c(int mix, long value) {
        return mix * 31 + (int) (value ^ (value >>> 32));
    }
}
