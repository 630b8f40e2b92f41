/*
 * Reads and writes two SQLite tables through one shared instance. One is a day-record table
 * matched on day, type and file name; the other is a file table matched on path and type, with an
 * upload column. Each method opens its own handle via getConnection, runs one statement and closes
 * the handle in finally. All methods are synchronized.
 */
package cc.norvaria.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dao {
    /**
     * Column names of the day-record table, also used as the keys of the maps returned by
     * getMessage and getEveryDay.
     */
    private final String TABLE_MESSAGE="bodydata";
    private final String ID="_id";
    private final String DAY="day";
    private final String FILENAME="filename";
    private final String TYPE="type";
    private final String STARTTIME="starttime";
    private final String ENDTIME="endtime";

    private final String TABLE_FILE_MESSAGE="bodyFileData";
    private final String FILETYPE="Type";
    private final String FILELOAD="upload";
    private final String FILESIZE="FileSize";
    private final String FILEPATH="FilePath";
    private Context context;

    private static Dao dao=null;

    private Dao(Context context){
        this.context=context;
    }

    /**
     * Creates the instance on first call and keeps that first Context; Contexts passed later are
     * ignored.
     */
    public static synchronized Dao getInstance(Context context){
        if (dao == null){
            dao=new Dao(context);
        }
        return dao;
    }

    /**
     * Builds a new DBHelper per call. getReadableDatabase returns a writable handle when it can,
     * so inserts and deletes go through here too. Any exception is swallowed and null is returned.
     */
    public synchronized SQLiteDatabase getConnection() {
        SQLiteDatabase sqliteDatabase=null;
        try{
            sqliteDatabase = new DBHelper(context).getReadableDatabase();
        }catch (Exception e){

        }
        return sqliteDatabase;
    }

    public synchronized List<Map<String,String>> getMessage(){
        SQLiteDatabase sdb = getConnection();
        List<Map<String,String>> listSystem = new ArrayList<Map<String,String>>();
        Cursor cur = null;
        try {
            // Selects all rows unfiltered; each row becomes its own map of six string values. An
            // empty table or a failure yields an empty list.
            cur = sdb.query(TABLE_MESSAGE,new String[]{ID,DAY,TYPE,FILENAME,STARTTIME,ENDTIME},null, null, null, null, null);
            while(cur!=null && cur.moveToNext()){
                Map<String,String> map = new HashMap<String,String>();
                map.put(ID, cur.getString(cur.getColumnIndex(ID)));
                map.put(DAY, cur.getString(cur.getColumnIndex(DAY)));
                map.put(TYPE, cur.getString(cur.getColumnIndex(TYPE)));
                map.put(FILENAME, cur.getString(cur.getColumnIndex(FILENAME)));
                map.put(STARTTIME, cur.getString(cur.getColumnIndex(STARTTIME)));
                map.put(ENDTIME, cur.getString(cur.getColumnIndex(ENDTIME)));
                listSystem.add(map);
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sdb != null) {
                sdb.close();
            }
            if (cur!=null){
                cur.close();
            }
        }
        return listSystem;
    }

   public synchronized boolean SaveData(String day, String type,String filename,String starttime,String endtime){
       System.out.println("....day:"+day+"....type:"+type+"...filename:"+filename+"...starttime:"+starttime+"...endtime:"+endtime);

        boolean _flag=false;
        SQLiteDatabase sdb=getConnection();
        try {
            ContentValues values=new ContentValues();
            values.put(DAY,day);
            values.put(TYPE,type);
            values.put(FILENAME,filename);
            values.put(STARTTIME,starttime);
            values.put(ENDTIME,endtime);

            // insert returns the new row id or -1, so id 1 gives true and -1 gives false. An
            // exception leaves the flag false.
            if(sdb.insert(TABLE_MESSAGE,"",values)>0){
                _flag=true;
            }else{
                _flag=false;
            }
            System.out.println("....flag...."+_flag);
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if (sdb != null){
                sdb.close();
            }
        }
        return _flag;
    }

    public synchronized Map<String,String> getEveryDay (String Day, String Type,String FileName){
        Map<String,String> map = new HashMap<String, String>();
        SQLiteDatabase sdb = getConnection();
        Cursor cur= null;
        try {
            // Each matching row overwrites the same keys, so with two matches the last row read
            // wins; with none the map is empty.
            cur = sdb.query(TABLE_MESSAGE,new String[]{ID,DAY,TYPE,FILENAME,STARTTIME,ENDTIME},DAY+" = ? AND "+TYPE+" = ? AND "+FILENAME+" = ? ", new String[]{Day,Type,FileName}, null, null, null);
            while(cur!=null && cur.moveToNext()){
                map.put(ID, cur.getString(cur.getColumnIndex(ID)));
                map.put(DAY, cur.getString(cur.getColumnIndex(DAY)));
                map.put(TYPE, cur.getString(cur.getColumnIndex(TYPE)));
                map.put(FILENAME, cur.getString(cur.getColumnIndex(FILENAME)));
                map.put(STARTTIME, cur.getString(cur.getColumnIndex(STARTTIME)));
                map.put(ENDTIME, cur.getString(cur.getColumnIndex(ENDTIME)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cur!=null){
                cur.close();
            }
        } finally {
            if (sdb != null) {
                sdb.close();
            }
            if (cur!=null){
                cur.close();
            }
        }
        return map;
    }

    public synchronized boolean DelData(String Day, String Type,String FileName){
        boolean _flag=false;
        SQLiteDatabase sdb=getConnection();
        try {
            // Deletes every row matching all three values. Two rows deleted gives true; zero rows
            // or an exception gives false.
            int i=sdb.delete(TABLE_MESSAGE,DAY+" = ? AND "+TYPE+" = ? AND "+FILENAME+" = ?", new String[]{Day, Type, FileName});
            if(i>0){
                _flag=true;
            }else{
                _flag=false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            sdb.close();
        }
        return _flag;
    }

    public synchronized void update (String Day, String Type,String FileName){
        SQLiteDatabase sdb=getConnection();
        try{
            ContentValues values = new ContentValues();
            values.put(DAY,Day);
            values.put(TYPE,Type);
            values.put(FILENAME,FileName);
            // Writes back the same three values used to match, and the affected-row count is
            // dropped.
            sdb.update(TABLE_MESSAGE, values, DAY+" = ? AND "+TYPE+" = ? AND "+FILENAME+" = ?", new String[]{Day,Type,FileName});
        }catch(Exception e){
            e.printStackTrace();
        }
        finally {
            sdb.close();
        }
    }

    //根据filepath 和type 查找数据
    public synchronized boolean isHasInfo(String FilePath,String Type) {
        SQLiteDatabase database = getConnection();
        int count = -1;
        Cursor cursor = null;
        try {
            // Returns true only when the count is exactly 0, so true means no such record. Count
            // stays -1 if the query fails, giving false. For example, 0 rows gives true and 3 rows
            // gives false.
            cursor = database.query(TABLE_FILE_MESSAGE,new String[]{"count(*)"},FILEPATH+" = ? AND "+FILETYPE+" = ?", new String[]{FilePath,Type},null,null,null);
            if(cursor.moveToFirst()){
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            if (database != null) {
                database.close();
            }
            if (cursor!=null){
                cursor.close();
            }
        }
        return count == 0;
    }

    public synchronized void upDataInfo(String upLoad,String FilePath,String Type) {
        SQLiteDatabase database = getConnection();
        try{
            // Sets the upload column on every matching row, with all three values bound.
            String sql = "update "+TABLE_FILE_MESSAGE+" set "+FILELOAD+" = ? where "+FILEPATH+" = ? and "+FILETYPE+" = ?";
            Object[] bindArgs={upLoad,FilePath,Type};
            database.execSQL(sql,bindArgs);
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if (database != null) {
                database.close();
            }
        }

    }

    public synchronized void delete(String url,String Type) {
        SQLiteDatabase database = getConnection();
        try {
            // Removes every file row whose path equals url and whose type matches.
            database.delete(TABLE_FILE_MESSAGE,FILEPATH+" = ? and "+FILETYPE+" = ? ", new String[]{url,Type});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
}
