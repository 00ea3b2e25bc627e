/*
 * Computes the list of MAC/brand pairs from the "data" table on the query executor, and runs that
 * query again whenever Room reports the table changed. The first compute registers a weak observer
 * with the invalidation tracker. That observer calls invalidate on this object, which schedules
 * another compute. The one query object is reused by every compute and is released only when this
 * object is finalized.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.model.StringPair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DataLiveData extends ComputableLiveData {
    public final BrandDaoImpl dao;
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery query;

    public DataLiveData(BrandDaoImpl daoImpl, Executor queryExecutor, RoomSQLiteQuery query) {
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
        // The observer is registered only on the first compute, so later recomputes add no more
        // observers.
        if (this.observer == null) {
            // Watch the "data" table so the result is recomputed on change
            this.observer = new DataObserver(this, "data");
            InvalidationTracker tracker = this.dao.__db.getInvalidationTracker();
            tracker.addWeakObserver(this.observer);
        }
        Cursor _cursor = this.dao.__db.query(this.query);
        try {
            int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
            int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
            // Sized to the row count; an empty table gives an empty list, not null.
            List<StringPair> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                StringPair _item = new StringPair();
                _item.key = _cursor.getString(_cursorIndexOfMac);
                _item.value = _cursor.getString(_cursorIndexOfBrand);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
