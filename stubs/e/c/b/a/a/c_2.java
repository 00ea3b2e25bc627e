// Stand-in for the Google Mobile Ads SDK (not served here): an ad request and its builder, under
// the names the app's sources call them.
package e.c.b.a.a;

public class c_2 {
    public static class a {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
