package app.data;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.model.DeviceSnapshot;
import app.model.StringPair;

import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase;

import java.util.List;

/**
 * Builds live lists of brand rows and user rows from the brand database.
 */
public class BrandRepository {
    public BrandDao brandDao;
    public UserDao userDao;
    public LiveData<List<DeviceSnapshot>> users;
    public LiveData<List<StringPair>> brands;

    public static class InsertUserTask extends AsyncTask<DeviceSnapshot, Void, Void> {
        public UserDao userDao;

        public InsertUserTask(UserDao deviceDao) {
            userDao = deviceDao;
        }

        @Override
        public Void doInBackground(DeviceSnapshot... deviceSnapshots) {
            // Only the first snapshot is inserted; any further arguments are ignored.
            DeviceSnapshot snapshot = deviceSnapshots[0];
            UserDaoImpl dao = (UserDaoImpl) userDao;
            c.t.h db = dao.__db;
            db.a();
            c.v.a.b_2 writableDb = db.c_4.a();
            // The writable database is fetched once per task and passed to the tracker before
            // writing.
            db.d.b(writableDb);
            ((c.v.a.f.a) writableDb).b.beginTransaction();
            try {
                // Without the success mark the transaction is rolled back when it ends in c().
                dao.__insertionAdapterOfDeviceSnapshot.a(snapshot);
                ((c.v.a.f.a) dao.__db.c_4.a()).b.setTransactionSuccessful();
            } finally {
                // Always ends the transaction, so a failed insert does not keep the database
                // locked.
                dao.__db.c();
            }
            return null;
        }
    }

    public BrandRepository(Application application) {
        BrandDatabase db = BrandDatabase.getInstance(application);
        brandDao = db.deviceDao();
        userDao = db.passwordDao();
        BrandDaoImpl brandDaoImpl = (BrandDaoImpl) brandDao;
        c.t.j brandQuery = c.t.j.a("SELECT * FROM data", 0);
        // Queries run on the database's own query executor.
        this.brands = new DataLiveData(brandDaoImpl, brandDaoImpl.__db.b, brandQuery).b;
        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        c.t.j userQuery = c.t.j.a("SELECT * FROM user", 0);
        this.users = new UserLiveData(userDaoImpl, userDaoImpl.__db.b, userQuery).b;
    }
}
