/*
 * Opens the outdoor database under OutdoorTB's name and version and hands out one shared instance
 * to the provider and the DAO. The first time the database is opened, both tables are created.
 * When DATABASE_VERSION rises, onUpgrade drops both tables and recreates them empty, so stored
 * rows do not survive an upgrade.
 */
package cc.norvaria.outdoorguard.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OutdoorDbBaseHelper extends SQLiteOpenHelper {

    public OutdoorDbBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, OutdoorTB.DATABASE_NAME, null, OutdoorTB.DATABASE_VERSION);
    }

    public static OutdoorDbBaseHelper dbHelper;

    /**
     * 单例
     */
    public static OutdoorDbBaseHelper getDataHelperInstance(Context context) {
        // The instance is built with the first caller's context and reused for every later caller.
        if (dbHelper == null) {
            dbHelper = new OutdoorDbBaseHelper(context, OutdoorTB.DATABASE_NAME, null, OutdoorTB.DATABASE_VERSION);
        }
        return dbHelper;
    }

    /**
     * 调用创建表语句
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(OutdoorTB.OutdoorLocation.createOutdoorLocationTBSQL);
        db.execSQL(OutdoorTB.OutdoorEcg.createOutdoorEcgTBSQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        deleteDB(db);
        onCreate(db);
    }

    private void deleteDB(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME);
        db.execSQL("drop table if exists " + OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME);
    }
}
