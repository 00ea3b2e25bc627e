/*
 * Holds the Room database that brand queries are run against.
 */
package app.data;

import androidx.room.RoomDatabase;

public final class BrandDaoImpl implements BrandDao {
  public final RoomDatabase __db;

  public BrandDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
