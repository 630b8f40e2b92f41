/*
 * Exposes the two outdoor tables through a ContentProvider and routes each request by the code the
 * static UriMatcher gives its URI. A table's plain URI and its table/id URI resolve to the same
 * table. For the id form, withId prefixes the caller's selection with an _id condition, so delete,
 * update and query act on one row. Insert and update send change notifications through the
 * ContentResolver. Every operation uses the database from the singleton helper fetched in
 * onCreate, so onCreate must run first.
 */
package cc.norvaria.outdoorguard.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

public class OutdoorContentProvider extends ContentProvider {
    public static final UriMatcher uriMatcher;
    String tableName;
    private OutdoorDbBaseHelper dbHelper;
    private String orderBy;

    static {
        // NO_MATCH makes unregistered URIs return -1 from match, and no branch below accepts -1.
        // The "/#" pattern matches only a numeric last segment: OutdoorLocation/5 gives
        // OUTDOOR_LOCATION_ID, while OutdoorLocation alone gives OUTDOOR_LOCATION_ITEM.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(OutdoorTB.AUTHORITY, OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME, OutdoorTB.OUTDOOR_LOCATION_ITEM);
        uriMatcher.addURI(OutdoorTB.AUTHORITY, OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME + "/#", OutdoorTB.OUTDOOR_LOCATION_ID);

        uriMatcher.addURI(OutdoorTB.AUTHORITY, OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME, OutdoorTB.OUTDOOR_ECG_ITEM);
        uriMatcher.addURI(OutdoorTB.AUTHORITY, OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME + "/#", OutdoorTB.OUTDOOR_ECG_ID);
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case OutdoorTB.OUTDOOR_LOCATION_ID:
                return OutdoorTB.OutdoorLocation.CONTENT_ITEM_TYPE;
            case OutdoorTB.OUTDOOR_LOCATION_ITEM:
                return OutdoorTB.OutdoorLocation.CONTENT_TYPE;
            case OutdoorTB.OUTDOOR_ECG_ITEM:
                return OutdoorTB.OutdoorEcg.CONTENT_TYPE;
            case OutdoorTB.OUTDOOR_ECG_ID:
                return OutdoorTB.OutdoorEcg.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        int match = uriMatcher.match(uri);
        String tableName = null;
        // Both match codes of a table lead to the same table name. The id in an id URI is not put
        // into values.
        if (match == OutdoorTB.OUTDOOR_LOCATION_ID | match == OutdoorTB.OUTDOOR_LOCATION_ITEM) {
            tableName = OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;
        } else if (match == OutdoorTB.OUTDOOR_ECG_ID | match == OutdoorTB.OUTDOOR_ECG_ITEM) {
            tableName = OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, and that value falls
        // to the exception branch.
        long rowId = db.insert(tableName, null, values);
        if (rowId > 0) {
            // Example: inserting through the OutdoorLocation table URI with new row id 7 returns
            // that URI with /7 appended, and observers of it are notified.
            Uri insertedUserUri = ContentUris.withAppendedId(uri, rowId);
            ContentResolver cr = getContext().getContentResolver();
            if (cr != null) {
                cr.notifyChange(insertedUserUri, null);
            }
            return insertedUserUri;
        } else {
            throw new SQLException("Failed to insert row into" + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Uses the same helper instance as OutdoorDao, so both work on one open database.
        dbHelper = OutdoorDbBaseHelper.getDataHelperInstance(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String whereClause, String[] whereArgs) {
        int type = uriMatcher.match(uri);
        String tableName = null;
        if (type == OutdoorTB.OUTDOOR_LOCATION_ID | type == OutdoorTB.OUTDOOR_LOCATION_ITEM) {
            tableName = OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;
        } else if (type == OutdoorTB.OUTDOOR_ECG_ID | type == OutdoorTB.OUTDOOR_ECG_ITEM) {
            tableName = OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns the number of deleted rows. Unlike insert and update, this sends no change
        // notification.
        int rt = db.delete(tableName, withId(uri, type, whereClause), whereArgs);
        return rt;
    }

    @Override
    public int update(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
        int match = uriMatcher.match(uri);
        String tableName = null;
        if (match == OutdoorTB.OUTDOOR_LOCATION_ID | match == OutdoorTB.OUTDOOR_LOCATION_ITEM) {
            tableName = OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;
        } else if (match == OutdoorTB.OUTDOOR_ECG_ID | match == OutdoorTB.OUTDOOR_ECG_ITEM) {
            tableName = OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rt = db.update(tableName, values, withId(uri, match, whereClause), whereArgs);
        // Observers are notified with the request URI whether or not any row changed, so an update
        // that matches zero rows still triggers them.
        getContext().getContentResolver().notifyChange(uri, null);//TODO 更新之后的操作添加在该处
        return rt;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        int match = uriMatcher.match(uri);
        String tableName = null;
        String orderBy = null;
        if (match == OutdoorTB.OUTDOOR_LOCATION_ID | match == OutdoorTB.OUTDOOR_LOCATION_ITEM) {
            // A null or empty sortOrder falls back to the table's DEFAULT_ORDER, ascending by _id.
            if (TextUtils.isEmpty(sortOrder)) {
                orderBy = OutdoorTB.OutdoorLocation.DEFAULT_ORDER;
            } else {
                orderBy = sortOrder;
            }
            tableName = OutdoorTB.OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME;

        } else if (match == OutdoorTB.OUTDOOR_ECG_ID | match == OutdoorTB.OUTDOOR_ECG_ITEM) {
            if (TextUtils.isEmpty(sortOrder)) {
                orderBy = OutdoorTB.OutdoorEcg.DEFAULT_ORDER;
            } else {
                orderBy = sortOrder;
            }
            tableName = OutdoorTB.OutdoorEcg.OUTDOOR_ECG_TABLE_NAME;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The cursor is returned open; the caller owns it and must close it.
        Cursor c = db.query(tableName, projection, withId(uri, match, selection), selectionArgs, null, null, orderBy);
        return c;
    }

    /**
     * Builds the selection for id URIs. For OutdoorEcg/5 with whereClause "type=?" it yields
     * "_id=5 AND (type=?)", and with an empty clause it yields just "_id=5". The parentheses keep
     * an OR inside the caller's clause from escaping the id condition. Table URIs pass whereClause
     * through unchanged.
     */
    private static String withId(Uri uri, int match, String whereClause) {
        if (match != OutdoorTB.OUTDOOR_LOCATION_ID && match != OutdoorTB.OUTDOOR_ECG_ID) {
            return whereClause;
        }
        String idClause = BaseColumns._ID + "=" + ContentUris.parseId(uri);
        return TextUtils.isEmpty(whereClause) ? idClause : idClause + " AND (" + whereClause + ")";
    }
}
