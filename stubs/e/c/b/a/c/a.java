// Stand-in for the Google Mobile Ads SDK (not served here): a binder interface and its converter,
// under the names the app's sources call them.
package e.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    class a_2 {
        /** Wraps the binder; null stays null. */
        public static a a(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new a() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
