/*
 * Concrete Room database behind BrandDatabase: it lazily creates one DAO of each kind, builds the
 * open helper for the file, and tracks changes to the data and user tables. clearAllTables must
 * run off the main thread.
 */
package com.altevan.wifi.wifipasswordshow.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.BrandDao;
import app.data.BrandDatabaseOpenHelper;
import app.data.BrandDaoImpl;
import app.data.UserDao;
import app.data.UserDaoImpl;

public final class BrandDatabase_Impl extends BrandDatabase {
  public volatile BrandDao brandDao;

  public volatile UserDao userDao;

  @Override
  public BrandDao brandDao() {
    // Fast path without locking; the volatile read guarantees a DAO published by another thread is
    // fully constructed.
    if (brandDao != null) {
      return brandDao;
    } else {
      synchronized(this) {
        if(brandDao == null) {
          brandDao = new BrandDaoImpl(this);
        }
        return brandDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Wraps BrandDatabaseOpenHelper in a RoomOpenHelper, then has the configured factory create
    // the helper under the configured database name.
    RoomOpenHelper callback = new RoomOpenHelper(configuration, new BrandDatabaseOpenHelper(this, 1), "c2cd5aa461eeec06ddb719723ee48b35");
    SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(callback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(config);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers of either table are notified when it changes; a table missing from this list would
    // not trigger invalidation.
    return new InvalidationTracker(this, "data", "user");
  }

  @Override
  public void clearAllTables() {
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      beginTransaction();
      db.execSQL("DELETE FROM `data`");
      db.execSQL("DELETE FROM `user`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  /**
   * Called by the open helper's delegate once the database is open, so queries and the
   * invalidation tracker can use it.
   */
  public void onDatabaseOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}
