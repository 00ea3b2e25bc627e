package app.data;

import c.c.a.a.a;

import java.util.Set;

/**
 * Invalidates the brand live data when a watched table changes.
 */
public class DataObserver extends c.t.f_2.c_2 {
    public final DataLiveData liveData;

    public DataObserver(DataLiveData dataLiveData, String str, String... strArr) {
        super(str, strArr);
        this.liveData = dataLiveData;
    }

    @Override
    public void a(Set<String> set) {
        // Run the invalidation on the main thread, posting it there if needed
        a executor = a.b();
        Runnable invalidation = this.liveData.f;
        // Runs at once on the main thread, otherwise posts the invalidation there.
        if (executor.a()) {
            invalidation.run();
        } else {
            executor.a_4.b(invalidation);
        }
    }
}
