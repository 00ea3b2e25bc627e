/*
 * Builds the two observable lists the UI reads from the brand database: every "data" row as a
 * MAC/brand pair and every "user" row as a device snapshot. Each list is wrapped in a live data
 * that runs its query again when its table changes. A background task inserts one snapshot inside
 * a transaction. The DAOs are cast to their implementation classes so the database and the
 * insertion adapter can be reached directly.
 */
package app.data;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model.DeviceSnapshot;
import app.model.StringPair;

import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

import java.util.List;

public class BrandRepository {
    public BrandDao brandDao;
    public UserDao userDao;
    public LiveData<List<DeviceSnapshot>> users;
    public LiveData<List<StringPair>> brands;

    public static class InsertUserTask extends AsyncTask<DeviceSnapshot, Void, Void> {
        public UserDao userDao;

        public InsertUserTask(UserDao dao) {
            userDao = dao;
        }

        @Override
        public Void doInBackground(DeviceSnapshot... deviceSnapshots) {
            // Only the first argument is inserted; any further snapshots passed to execute are
            // ignored.
            DeviceSnapshot snapshot = deviceSnapshots[0];
            UserDaoImpl dao = (UserDaoImpl) userDao;
            dao.__db.beginTransaction();
            try {
                // Without the success mark the transaction is rolled back when it ends in endTransaction().
                dao.__insertionAdapterOfDeviceSnapshot.insert(snapshot);
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
            return null;
        }
    }

    public BrandRepository(Application application) {
        BrandDatabase db = BrandDatabase.getInstance(application);
        brandDao = db.brandDao();
        userDao = db.userDao();
        BrandDaoImpl brandDaoImpl = (BrandDaoImpl) brandDao;
        // Zero bind arguments, because the query has no placeholders.
        RoomSQLiteQuery brandQuery = RoomSQLiteQuery.acquire("SELECT * FROM data", 0);
        this.brands = new DataLiveData(brandDaoImpl, brandDaoImpl.__db.getQueryExecutor(), brandQuery).getLiveData();
        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        RoomSQLiteQuery userQuery = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        this.users = new UserLiveData(userDaoImpl, userDaoImpl.__db.getQueryExecutor(), userQuery).getLiveData();
    }
}
