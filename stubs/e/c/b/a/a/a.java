// Stand-in for the Google Mobile Ads SDK (not served here): the ad listener, under the name the
// app's sources call it. Only the callbacks they override exist.
package e.c.b.a.a;

public abstract class a {
    /** An ad was closed. */
    public void a() {
    }

    /** An ad finished loading. */
    public void d() {
    }
}
