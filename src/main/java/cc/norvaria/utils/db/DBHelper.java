/*
 * Creates the local database's tables on first open. onUpgrade just runs onCreate again, and
 * because every statement uses IF NOT EXISTS, existing tables keep their columns and data.
 */
package cc.norvaria.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own local data DB (in the app's databases folder): the day records and file records
 * Dao keeps, and the muscle, heart and breathing tables Database reads when opened on it.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "norvaria_local.db";
    private static final int VERSION = 1;

    public DBHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create TABLE IF NOT EXISTS bodydata(_id integer primary key AUTOINCREMENT,day text,type text,filename text,starttime text,endtime text)");
        db.execSQL("create TABLE IF NOT EXISTS bodyFileData(_id integer primary key AUTOINCREMENT,FilePath text,Type text,upload text,FileSize text)");
        // upper grows by one integer column per name. The lower table is created once twelve
        // columns, ONE to TWELVE, are in (i == 11), and the upper table after the loop with all
        // fifteen.
        StringBuilder upper = new StringBuilder();
        String[] cols = {"ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN", "ELEVEN",
                "TWELVE", "THIRTEEN", "FOURTEEN", "FIFTEEN"};
        for (int i = 0; i < cols.length; i++) {
            upper.append(',').append(cols[i]).append(" integer");
            if (i == 11) {
                db.execSQL("create TABLE IF NOT EXISTS tb_muscle_lower_data(dataID integer primary key AUTOINCREMENT,dateTime text,type text" + upper + ")");
            }
        }
        db.execSQL("create TABLE IF NOT EXISTS tb_muscle_upper_data(dataID integer primary key AUTOINCREMENT,dateTime text,type text" + upper + ")");
        db.execSQL("create TABLE IF NOT EXISTS tb_hrAndBr_data(dataID integer primary key AUTOINCREMENT,itemID text,dateTime text,value integer)");
        // The free-log table takes its name from DBOpenHelper's constant.
        db.execSQL("create TABLE IF NOT EXISTS " + DBOpenHelper.TABLE_FREE_LOG + "(dataID integer primary key AUTOINCREMENT,dateTime INT,freeType text,describe INT,value text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A column added to onCreate would not reach an existing table on upgrade, because IF NOT
        // EXISTS skips the whole statement.
        onCreate(db);
    }
}
