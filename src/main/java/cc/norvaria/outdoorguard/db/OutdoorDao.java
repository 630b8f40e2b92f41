/*
 * Reads and writes the OutdoorLocation and OutdoorEcg tables for history and ECG records. Inserts
 * go through the ContentResolver to the provider's table URIs, so observers are notified of them.
 * Queries and bulk deletes open the database directly from the shared singleton helper and bypass
 * the provider. Each query method catches any exception, prints it and returns what it collected
 * so far, and closes its cursor in finally. Callers therefore get an empty or partial list, or
 * null, rather than an error.
 */
package cc.norvaria.outdoorguard.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import cc.norvaria.mvp.module.train.entity.HistoryBean;

import java.util.ArrayList;

public class OutdoorDao {
    OutdoorDbBaseHelper dbHelper;
    private Context mContext;


    /**
     * Keeps the context for resolver access. The helper is the process-wide singleton, created
     * with this context if no instance exists yet.
     */
    public OutdoorDao(Context context) {
        mContext = context;
        dbHelper = OutdoorDbBaseHelper.getDataHelperInstance(mContext);
    }

    /**
     * A null bean is ignored. Otherwise one row is inserted through the provider, which throws
     * SQLException if the insert fails.
     */
    public void addHistoryBean(HistoryBean historyBean) {
        if (historyBean == null) {
            return;
        }
        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();


        contentResolver.insert(OutdoorTB.OutdoorLocation.CONTENT_URI, values);
    }

    /**
     * Collects distinct DATE values in first-seen row order: rows dated A, B, A give [A, B]. The
     * contains check is linear, so the work grows quadratically with the number of distinct dates.
     */
    public ArrayList<String> queryAllMothInHistory() {
        ArrayList<String> months = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String month = cursor.getString(cursor.getColumnIndex(OutdoorTB.OutdoorLocation.DATE));
                    if (!months.contains(month)) {
                        months.add(month);
                    }
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return months;
    }

    public ArrayList<HistoryBean> queryHistoryReport(String monthFirstDay) {
        ArrayList<HistoryBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {

            // DATE is bound as a parameter and compared for exact string equality, so
            // monthFirstDay must match the stored text exactly.
            String selectQuery = "SELECT * FROM " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME + " WHERE " + OutdoorTB.OutdoorLocation.DATE + "=?";
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, new String[]{monthFirstDay});
            if (cursor.moveToFirst()) {
                do {
                    HistoryBean bean = new HistoryBean();
                    // Adds one bean per matching row, so the list size equals the row count.
                    list.add(bean);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    public ArrayList<HistoryBean> queryHistoryReportNOUpload() {
        ArrayList<HistoryBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT * FROM " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME + " WHERE " + OutdoorTB.OutdoorLocation.HAS_UPLOAD + "=?";
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The bound text "0" is compared with an int-declared column. SQLite applies the
            // column's numeric affinity to it, so rows left at the default hasUpload of 0 match.
            cursor = db.rawQuery(selectQuery, new String[]{0 + ""});
            if (cursor.moveToFirst()) {
                do {
                    HistoryBean bean = new HistoryBean();
                    list.add(bean);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    public ArrayList<HistoryBean> queryHistoryReport() {
        ArrayList<HistoryBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT * FROM " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    HistoryBean bean = new HistoryBean();
                    list.add(bean);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 保存到数据库
     */
    public void saveHistoryBeanToDB(ArrayList<HistoryBean> historyBeans) {
        // Inserts beans one at a time with no transaction. A null URI or an exception stops the
        // loop, and rows inserted before that point stay in the table. A null list throws inside
        // the try and is only printed.
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            for (HistoryBean bean : historyBeans) {
                ContentValues values = new ContentValues();

                Uri insert = contentResolver.insert(OutdoorTB.OutdoorLocation.CONTENT_URI, values);
                if (insert == null) {
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads every OutdoorLocation row, one bean per row, the same scan as queryHistoryReport().
     */
    public ArrayList<HistoryBean> queryReportBean() {
        ArrayList<HistoryBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT * FROM " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    HistoryBean bean = new HistoryBean();
                    list.add(bean);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the DATA column of the first row whose stamp equals id. Returns null when no row
     * matches or the query fails.
     */
    public String getUserEcgRecordJsonByStamp(String id) {

        String value = null;
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM " + OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME + " WHERE " + OutdoorTB.OutdoorEcg.STAMP + "=?";
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, new String[]{id});
            if (cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(OutdoorTB.OutdoorEcg.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Deletes every ECG row with raw SQL instead of going through the provider, so no change
     * notification is sent.
     */
    public void deleteAllEcgRecord() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("delete from " + OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME);
            db.beginTransaction(); //开始事务
            db.endTransaction(); //结束事务
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like deleteAllEcgRecord but on the OutdoorLocation table, removing every history row.
     */
    public void deleteHistoryRecord() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL("delete from " + OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME);
            db.beginTransaction(); //开始事务
            db.endTransaction(); //结束事务
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteHistoryBean(HistoryBean historyBean) {
        try {
            ContentResolver resolver = mContext.getContentResolver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
