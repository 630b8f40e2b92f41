package cc.norvaria.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Open helper for a database kept in a folder of external storage rather than the app's own
 * databases folder. dbName may be a bare name (then it sits in filePath) or a full path.
 */
public abstract class ToSDCardSQLiteOpenHelper extends SQLiteOpenHelper {

    public ToSDCardSQLiteOpenHelper(Context context, String filePath, String dbName,
                                    SQLiteDatabase.CursorFactory factory, int version) {
        super(context, dbFile(filePath, dbName).getAbsolutePath(), factory, version);
    }

    private static File dbFile(String filePath, String dbName) {
        File file = new File(dbName);
        if (!file.isAbsolute()) {
            file = new File(filePath, dbName);
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }
}
