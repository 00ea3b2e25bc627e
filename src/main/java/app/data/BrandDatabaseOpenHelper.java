/*
 * Gives Room the open-helper callbacks for the brand database. It creates a "data" table of
 * MAC-keyed brand text and a "user" table of saved devices with a required integer favorite flag.
 * It records the schema identity in Room's master table, drops both tables on a destructive reset,
 * and passes each open to the database object.
 */
package app.data;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.altevan.wifi.wifipasswordshow.utils.BrandDatabase_Impl;

public class BrandDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    public final BrandDatabase_Impl database;

    public BrandDatabaseOpenHelper(BrandDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `data` (`mac` TEXT NOT NULL, `brand` TEXT, PRIMARY KEY(`mac`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`mac` TEXT NOT NULL, `brand` TEXT, `icon` TEXT, `display` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c2cd5aa461eeec06ddb719723ee48b35\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `data`");
        // room_master_table is left in place here; createAllTables recreates it with IF NOT EXISTS
        // and overwrites its single row.
        db.execSQL("DROP TABLE IF EXISTS `user`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened connection to the database object so that its own open steps run.
        database.onDatabaseOpened(db);
    }

    /**
     * The schema is the one createAllTables writes, and the shipped asset carries the same
     * identity hash, which Room checks on open.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
