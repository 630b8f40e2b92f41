/*
 * Hands out SQLiteDatabase handles and closes them. Each open builds a fresh helper and asks for a
 * writable database, falling back to a readable one if that throws. All four methods are
 * synchronized on the class, so opens and closes run one at a time.
 */
package cc.norvaria.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBProvider {
    //直接调用写库
    public static synchronized SQLiteDatabase open(Context context){
        // Uses DBHelper with only the Context. If the fallback getReadableDatabase also throws,
        // that exception reaches the caller.
        SQLiteDatabase sdb = null;
        DBHelper dbhelper = new DBHelper(context);
        try {
            sdb = dbhelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            if (dbhelper != null){
                sdb = dbhelper.getReadableDatabase();
            }
        }
        return  sdb;
    }

    //写入指定文件
    public static synchronized SQLiteDatabase open(Context context,String FilePath,String dbName){
        SQLiteDatabase sdb = null;
        DBOpenHelper dbhelper = new DBOpenHelper(context,FilePath,dbName);
        try {
            sdb = dbhelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            if (dbhelper != null){
                sdb = dbhelper.getReadableDatabase();
            }
        }
        return  sdb;
    }


    public static synchronized SQLiteDatabase open(Context context,String MovementType,String FilePath,String fileDbName){
        SQLiteDatabase sdb = null;
        DBOpenHelper dbhelper = new DBOpenHelper(context,FilePath,fileDbName);
        try {
            sdb = dbhelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            if (dbhelper != null){
                sdb = dbhelper.getReadableDatabase();
            }
        }
        return  sdb;
    }

    /**
     * Acts only on a non-null, open handle, so a null or repeated close does nothing.
     * releaseMemory asks SQLite to free memory it can spare, and any failure is only printed.
     */
    public static synchronized void close(SQLiteDatabase sdb) {
        if (sdb != null && sdb.isOpen()) {
            try {
                sdb.close();
                SQLiteDatabase.releaseMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
