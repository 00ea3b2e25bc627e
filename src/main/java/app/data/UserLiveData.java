/*
 * Reads the rows of a prepared query into a list of DeviceSnapshot objects on the query executor
 * given to the superclass, and runs the query again whenever the "user" table changes. compute
 * registers an invalidation observer on its first run, through the database handle held by
 * UserDaoImpl. After that, each table change calls invalidate, and ComputableLiveData schedules
 * compute again. The query is held for the life of this object and released in finalize.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.model.DeviceSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Live list of the user table's rows as snapshots, recomputed when that table changes.
 */
public class UserLiveData extends ComputableLiveData {
    public final UserDaoImpl dao;
    /**
     * Null until the first compute. It is added as a weak observer, so this field is the strong
     * reference that keeps it registered.
     */
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery query;

    public UserLiveData(UserDaoImpl daoImpl, Executor queryExecutor, RoomSQLiteQuery query) {
        super(queryExecutor);
        this.dao = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object compute() {
        if (this.observer == null) {
            // Watch the "user" table so the result is recomputed on change
            this.observer = new InvalidationTracker.Observer("user") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    invalidate();
                }
            };
            this.dao.__db.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Runs on the executor thread, not the main thread.
        Cursor _cursor = this.dao.__db.query(this.query);
        try {
            // The query must select all five columns by these names, or getColumnIndexOrThrow
            // throws IllegalArgumentException before any row is read.
            int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
            int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
            int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
            int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            List<DeviceSnapshot> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DeviceSnapshot _item = new DeviceSnapshot();
                _item.mac = _cursor.getString(_cursorIndexOfMac);
                _item.brand = _cursor.getString(_cursorIndexOfBrand);
                // The icon column fills label, display fills name and favorite fills status,
                // matching the order UserDaoImpl binds them in.
                _item.label = _cursor.getString(_cursorIndexOfIcon);
                _item.name = _cursor.getString(_cursorIndexOfDisplay);
                _item.status = _cursor.getInt(_cursorIndexOfFavorite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor even when a read throws.
            _cursor.close();
        }
    }
}
