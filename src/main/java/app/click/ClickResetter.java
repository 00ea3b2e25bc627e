/*
 * Single shared task that, when run, re-enables clicks for every DebouncedClickListener.
 */
package app.click;

public final class ClickResetter implements Runnable {
    public static final ClickResetter instance = new ClickResetter();

    private ClickResetter() {
    }

    @Override
    public final void run() {
        DebouncedClickListener.clickAllowed = true;
    }
}
