package cc.norvaria.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File cache of serializable data by key: Cache.with(context).path(dir).saveCache(key, data) / getCache(key, type).
 * A relative or empty path falls back to the app's cache folder.
 */
public class Cache {
    private final Context mContext;
    private File mDir;

    private Cache(Context context) {
        mContext = context.getApplicationContext();
        mDir = mContext.getCacheDir();
    }

    public static Cache with(Context context) {
        return new Cache(context);
    }

    public Cache path(String path) {
        if (path != null && path.startsWith("/")) {
            mDir = new File(path);
        }
        return this;
    }

    public void saveCache(String key, Serializable data) throws Exception {
        if (!mDir.exists() && !mDir.mkdirs()) {
            mDir = mContext.getCacheDir();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeObject(data);
        }
    }

    /** The data stored under the key, or null when there is none or it can't be read as the type. */
    public <T> T getCache(String key, Class<T> type) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            file = new File(mContext.getCacheDir(), key);
        }
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object o = in.readObject();
            return type.isInstance(o) ? type.cast(o) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
