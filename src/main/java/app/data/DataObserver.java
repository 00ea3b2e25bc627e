/*
 * Links the invalidation tracker to a DataLiveData: when a watched table changes, it marks that
 * live data invalid so its query is computed again.
 */
package app.data;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

public class DataObserver extends InvalidationTracker.Observer {
    public final DataLiveData liveData;

    public DataObserver(DataLiveData liveData, String firstTable, String... rest) {
        // The first table is required; the varargs lets one observer watch further tables.
        super(firstTable, rest);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> set) {
        // Run the invalidation on the main thread, posting it there if needed
        ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
        Runnable invalidation = this.liveData::invalidate;
        if (executor.isMainThread()) {
            invalidation.run();
        } else {
            executor.postToMainThread(invalidation);
        }
    }
}
