package app.data;

import android.database.Cursor;

import app.model.StringPair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Live list of mac to brand rows from the data table, recomputed when that table changes.
 */
public class DataLiveData extends c.n.c_2 {
    public final BrandDaoImpl dao;
    public c.t.f_2.c_2 observer;
    public final c.t.j query;

    public DataLiveData(BrandDaoImpl daoImpl, Executor queryExecutor, c.t.j query) {
        super(queryExecutor);
        this.dao = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.b();
    }

    @Override
    public Object a() {
        // The observer is registered once only, on the first compute, so later recomputes do not
        // add duplicates.
        if (this.observer == null) {
            // Watch the "data" table so the result is recomputed on change
            this.observer = new DataObserver(this, "data");
            c.t.f_2 tracker = this.dao.__db.d;
            tracker.a(new c.t.f_2.e_2(tracker, this.observer));
        }
        // The cursor is closed in finally even if a column lookup throws.
        Cursor _cursor = this.dao.__db.a(this.query);
        try {
            // Throws when the column is missing, so a schema change fails loudly.
            int _cursorIndexOfMac = _cursor.getColumnIndexOrThrow("mac");
            int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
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
