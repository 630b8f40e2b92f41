/*
 * Holds the provider authority, the database name and version, the UriMatcher codes, and each
 * table's column names, URIs, MIME types and CREATE TABLE statement, all shared by the provider,
 * helper and DAO.
 */
package cc.norvaria.outdoorguard.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class OutdoorTB {

    public static final String AUTHORITY = "cc.norvaria.outdoor.data.provider";

    public static final String DATABASE_NAME = "norvaria.outdoor.data.db";
    /**
     * Raising this makes the helper's onUpgrade drop and recreate both tables.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * These are the match codes given to the UriMatcher. Each table has one code for its table URI
     * and one for its id URI. All four must differ from each other and from UriMatcher.NO_MATCH
     * (-1) for the provider's routing to work.
     */
    public static final int OUTDOOR_LOCATION_ID = 17;
    public static final int OUTDOOR_LOCATION_ITEM = 16;

    public static final int OUTDOOR_ECG_ID = 33;
    public static final int OUTDOOR_ECG_ITEM = 32;


    public static final class OutdoorLocation implements BaseColumns {

        /**
         * Same value as BaseColumns._ID, which the provider's withId uses for id URIs.
         */
        public static final String ID = "_id";
        public static final String OUTDOOR_LOCATION_TABLE_NAME = "OutdoorLocation";
        public static final String DEFAULT_ORDER = ID + " asc";
        /**
         * Built from AUTHORITY with the table name as the path, which matches the
         * OUTDOOR_LOCATION_ITEM pattern; appending /<id> gives the id form.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + OUTDOOR_LOCATION_TABLE_NAME);
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + OUTDOOR_LOCATION_TABLE_NAME;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + OUTDOOR_LOCATION_TABLE_NAME;

        public static final String TOTAL_TIME = "totalTime";
        public static final String HAS_UPLOAD = "hasUpload";

        public static final String USER_ID = "user_id";
        public static final String STAMP = "stamp";
        public static final String DATE = "date";
        public static final String START_DATE = "startDate";
        public static final String ECG_STATUS = "ecgStatus";
        public static final String SLEEP_RATE = "sleepEff";

        public static final String DETECT_FILE = "detectFile";
        public static final String HISTORY_TYPE = "history_type";

        public static final String EXTENDED_1 = "Extended1";
        public static final String EXTENDED_2 = "Extended2";
        public static final String EXTENDED_3 = "Extended3";
        /**
         * The helper's onCreate creates this table. startDate is NOT NULL with no default, so an
         * insert without it fails. totalTime, hasUpload and Extended2 default to 0, so new rows
         * count as not uploaded in queryHistoryReportNOUpload.
         */
        public static final String createOutdoorLocationTBSQL = "create table " + OutdoorLocation.OUTDOOR_LOCATION_TABLE_NAME + "(" +
                OutdoorLocation.ID + " INTEGER primary key autoincrement," +
                OutdoorLocation.TOTAL_TIME + " int default 0," +
                OutdoorLocation.HAS_UPLOAD + " int default 0," +
                OutdoorLocation.USER_ID + " text," +
                OutdoorLocation.STAMP + " text," +
                OutdoorLocation.DATE + " text," +
                OutdoorLocation.START_DATE + " text  not null," +
                OutdoorLocation.ECG_STATUS + " text," +
                OutdoorLocation.SLEEP_RATE + " text," +
                OutdoorLocation.DETECT_FILE + " text," +
                OutdoorLocation.HISTORY_TYPE + " text," +
                OutdoorLocation.EXTENDED_1 + " text," +
                OutdoorLocation.EXTENDED_2 + " int default 0," +
                OutdoorLocation.EXTENDED_3 + " int" +
                ")";

    }

    /**
     * 户外-详情
     */
    public static final class OutdoorEcg implements BaseColumns {

        public static final String ID = "_id";

        /**
         * Values meant for the TYPE column, whose own default is 0 rather than either of these.
         */
        public static final int TYPE_AUTO = 1;
        public static final int TYPE_USER = 2;
        public static final String TYPE = "type";
        public static final String STAMP = "stamp";
        public static final String DESC = "desc";
        public static final String AVGHR = "avghr";
        /**
         * Column holding the record string that OutdoorDao.getUserEcgRecordJsonByStamp returns;
         * its SQL name is value.
         */
        public static final String DATA = "value";



        public static final String OUTDOOR_ECG_TABLE_NAME = "OutdoorEcg";
        public static final String DEFAULT_ORDER = ID + " asc";

        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + OUTDOOR_ECG_TABLE_NAME);

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + OUTDOOR_ECG_TABLE_NAME;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + OUTDOOR_ECG_TABLE_NAME;

        /**
         * Created together with the location table in the helper's onCreate. _id autoincrements
         * and stamp is not unique, so a lookup by stamp returns whichever matching row the query
         * yields first.
         */
        public static final String createOutdoorEcgTBSQL = "create table " + OutdoorEcg.OUTDOOR_ECG_TABLE_NAME + "(" +
                OutdoorEcg.ID + " INTEGER primary key autoincrement," +
                OutdoorEcg.TYPE + " int default 0," +
                OutdoorEcg.STAMP + " text," +
                OutdoorEcg.DESC + " text," +
                OutdoorEcg.AVGHR + " text," +
                OutdoorEcg.DATA + " text" +
                ")";

    }

}
