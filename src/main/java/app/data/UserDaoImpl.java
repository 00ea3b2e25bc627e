package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DeviceSnapshot;

/**
 * Holds the database handle that UserLiveData queries and the adapter that writes user rows.
 */
public final class UserDaoImpl implements UserDao {
  public final RoomDatabase __db;

  /**
   * A row with the same mac is replaced, so a device keeps one stored star and name.
   */
  public final EntityInsertionAdapter<DeviceSnapshot> __insertionAdapterOfDeviceSnapshot;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSnapshot = new EntityInsertionAdapter<DeviceSnapshot>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`mac`,`brand`,`icon`,`display`,`favorite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSnapshot value) {
        // Bind order follows the placeholders in createQuery, so label goes to the icon column,
        // name to display and status to favorite.
        bindText(stmt, 1, value.mac);
        bindText(stmt, 2, value.brand);
        bindText(stmt, 3, value.label);
        bindText(stmt, 4, value.name);
        stmt.bindLong(5, value.status);
      }
    };
  }

  /**
   * A null field is stored as SQL NULL rather than being handed to bindString.
   */
  public static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }
}
