/*
 * Room database for brand and user data with one lazily built, process-wide instance;
 * double-checked locking on the volatile field stops concurrent first calls from building two.
 */
package com.altevan.wifi.wifipasswordshow.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.BrandDao;
import app.data.UserDao;

public abstract class BrandDatabase extends RoomDatabase {
    public static volatile BrandDatabase instance;

    public abstract BrandDao brandDao();
    public abstract UserDao userDao();

    public static BrandDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (BrandDatabase.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    RoomDatabase.Builder<BrandDatabase> builder = Room.databaseBuilder(applicationContext, BrandDatabase.class, "data.db");
                    // On first creation Room copies the prepackaged data.db from the app's assets
                    // instead of starting empty.
                    builder.createFromAsset("data.db");
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
