/*
 * Persists two per-user lists, sport records awaiting upload and voice pace entries, as
 * Java-serialized files under CACHE_DATA_PATH. Each save overwrites its whole file. Each get
 * returns a new list with null entries removed, or an empty list on any failure. getFileName
 * creates the cache directory as a side effect, so each save can create its file afterwards.
 */
package cc.norvaria.utils.outdoor;

import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorVoicePaceBean;
import cc.norvaria.outdoorguard.util.UploadSportBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class OutdoorCacheData {
    /**
     * These constants only appear in file names, and each data/label pair selects one cache file.
     */
    public static final int upload_outdoor_sport_list_data=116;
    public static final int upload_outdoor_sport_list_label=117;
    public static final int outdoor_voice_pace_data=118;
    public static final int outdoor_voice_pace_label=119;


    public static String getFileName(int def_file, int def_label, String uid) {
        File file = new File(OutdoorConstant.CACHE_DATA_PATH);
        if (!file.exists()) {//判断文件目录是否存在
            // The result of mkdirs is ignored. If the directory can't be made, saves print a stack
            // trace and gets return empty lists.
            file.mkdirs();
        }
        // Returns just the name, and callers prefix the directory. For example, getFileName(116,
        // 117, "42") gives "cachedata_42_116_117.dat". A null uid becomes "null" in the name.
        String name = "cachedata_" + uid + "_" + def_file + "_" + def_label + ".dat";
        return name;
    }

    public static List<UploadSportBean> getUploadOutdoorSportList(String uid) {
        List<UploadSportBean> list = new ArrayList<>();
        String name = OutdoorConstant.CACHE_DATA_PATH + File.separator
                + OutdoorCacheData.getFileName(upload_outdoor_sport_list_data, upload_outdoor_sport_list_label, uid);
        try (FileInputStream in = new FileInputStream(name);
             ObjectInputStream o = new ObjectInputStream(in)) {
            // A missing file, a different stored type or corrupt data all land in the empty catch.
            // In each case the caller gets an empty list, never null.
            // The stored object must be an ArrayList. Any other List type fails this cast and
            // reads back as empty.
            ArrayList<UploadSportBean> list_ext = (ArrayList<UploadSportBean>)
                    o.readObject();
            // Null entries are skipped, so callers never see null elements.
            for (UploadSportBean bean : list_ext) {
                if (bean != null) {
                    list.add(bean);
                }
            }
            o.close();
        } catch (Exception e) {
        }
        return list;

    }

    /**
     * Replaces the stored list entirely. Pass an ArrayList of serializable beans so the getter can
     * read it back. A non-serializable element raises an IOException, which is only printed.
     */
    public static void saveUploadOutdoorSportList(String uid, List<UploadSportBean> list) {
        String name = OutdoorConstant.CACHE_DATA_PATH + File.separator
                + OutdoorCacheData.getFileName(upload_outdoor_sport_list_data, upload_outdoor_sport_list_label, uid);
        File f = new File(name);
        try {
            // FileOutputStream also creates the file and truncates any earlier content.
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(name);
                 ObjectOutputStream out = new ObjectOutputStream(fos)) {
                out.writeObject(list);
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same write pattern as the sport list, into the pace file that getOutdoorPaceList reads.
     */
    public static void saveOutdoorPaceList(String uid, List<OutdoorVoicePaceBean> list) {
        String name = OutdoorConstant.CACHE_DATA_PATH + File.separator
                + OutdoorCacheData.getFileName(outdoor_voice_pace_data, outdoor_voice_pace_label, uid);
        File f = new File(name);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(name);
                 ObjectOutputStream out = new ObjectOutputStream(fos)) {
                out.writeObject(list);
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<OutdoorVoicePaceBean> getOutdoorPaceList(String uid) {
        List<OutdoorVoicePaceBean> list = new ArrayList<>();
        String name = OutdoorConstant.CACHE_DATA_PATH + File.separator
                + OutdoorCacheData.getFileName(outdoor_voice_pace_data, outdoor_voice_pace_label, uid);
        try (FileInputStream in = new FileInputStream(name);
             ObjectInputStream o = new ObjectInputStream(in)) {
            // Any other stored type throws ClassCastException, which the catch below turns into an
            // empty list.
            ArrayList<OutdoorVoicePaceBean> list_ext =
                (ArrayList<OutdoorVoicePaceBean>) o.readObject();
            for (OutdoorVoicePaceBean bean : list_ext) {
                if (bean != null) {
                    list.add(bean);
                }
            }
            o.close();
        } catch (Exception e) {
        }
        return list;
    }
}
