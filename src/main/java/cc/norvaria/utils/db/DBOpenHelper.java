/*
 * Opens a database file at a caller-given path and name through ToSDCardSQLiteOpenHelper at schema
 * version 4. It creates three tables on first use: a log table, a table of paired integer rates
 * and a table of operation records.
 */
package cc.norvaria.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBOpenHelper extends ToSDCardSQLiteOpenHelper {

    public static final String TABLE_FREE_LOG = "tb_free_log_data";
    public static final String TABLE_NEW_HRANDBR = "tb_bpHrBr_data";
    public static final String TABLE_OPERATION = "tb_bpOperation_data";

    public static final String DIR="norvaria";
    private static final String NAME="bodydata.db";
    private static final int VERSION=4;
    public DBOpenHelper(Context context,String FilePath,String dbName) {
        super(context,FilePath,dbName,null,VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create TABLE IF NOT EXISTS "+TABLE_FREE_LOG+"(dataID integer primary key AUTOINCREMENT,dateTime INT,freeType text,describe INT,value text)");
        db.execSQL("create TABLE IF NOT EXISTS "+TABLE_NEW_HRANDBR+"(id integer primary key AUTOINCREMENT,hrRate integer,brRate integer)");
        db.execSQL("create TABLE IF NOT EXISTS "+TABLE_OPERATION+"(id integer primary key AUTOINCREMENT,stamp integer,offsets text,type integer,descs text,rssi integer,extends text)");
    }

    /**
     * Runs onCreate again on any version change. Each statement uses IF NOT EXISTS, so existing
     * tables and their rows are kept and only missing tables are added. Columns of a table that
     * already exists are never changed by this.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
