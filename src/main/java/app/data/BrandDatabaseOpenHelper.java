package app.data;

import c.v.a.f.a;

import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase_Impl;

/**
 * Creates the data, user and Room master tables on first open.
 */
public class BrandDatabaseOpenHelper extends c.t.i.a {
    public final BrandDatabase_Impl database;

    public BrandDatabaseOpenHelper(BrandDatabase_Impl brandDatabase_Impl, int i) {
        super(i);
        this.database = brandDatabase_Impl;
    }

    @Override
    public void a(c.v.a.b_2 db) {
        ((a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `data` (`mac` TEXT NOT NULL, `brand` TEXT, PRIMARY KEY(`mac`))");
        a sqliteDb = (a) db;
        sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `user` (`mac` TEXT NOT NULL, `brand` TEXT, `icon` TEXT, `display` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this hash with its schema on open; change it only together with the
        // schema.
        sqliteDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c2cd5aa461eeec06ddb719723ee48b35\")");
    }

}
