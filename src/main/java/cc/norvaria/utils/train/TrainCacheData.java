/*
 * Caches per-user screen data on disk as Java-serialized files, one object or one list per file,
 * named from a numeric type, a label number and a user id plus a date or fixed key. Each save
 * method builds its file name through a name helper, which also creates the cache directory, or
 * does its own mkdirs, then overwrites the file with a single ObjectOutputStream write. Each get
 * method rebuilds the same name and reads the object back, dropping null list elements. Readers
 * swallow every exception and return an empty list, null or a fresh bean instead, so a missing
 * file and an unreadable one look the same to callers. The history and plan helpers that add or
 * remove one entry read the whole list, change it and write it all back.
 */
package cc.norvaria.utils.train;

import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.login.entity.LocalMediaBean;
import cc.norvaria.mvp.module.me.entity.NotifyNumBean;
import cc.norvaria.mvp.module.train.entity.CategoryBean;
import cc.norvaria.mvp.module.train.entity.PersonalHisCacheData;
import cc.norvaria.mvp.module.train.entity.PersonalSportData;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainNetCacheData;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.processdata.TrainTempDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and no data is held in memory between calls; the files are the only
 * shared state, so a save is seen by any later get that builds the same file name.
 */
public class TrainCacheData {

    /**
     * Type and label numbers are passed together to the name helpers, type first and label second,
     * and each pair together with the fourth name part picks one file family.
     */
    private static final int home_train_fragment = 124;
    private static final int home_train_fragment_label = 125;

    private static final int home_train_fragment_recomm = 126;
    private static final int home_train_fragment_label_recomm = 127;

    public static final String find_course = "128";

    private static final int his_train_data = 132;
    private static final int his_train_data_label = 133;


    private static final int home_train_free_fragment = 136;
    private static final int home_train_free_fragment_label = 137;

    private static final int home_train_team_fragment = 138;
    private static final int home_train_team_fragment_label = 139;

    private static final int create_exercise_data = 140;
    private static final int create_exercise_data_label = 141;

    private static final int club_details_data = 142;
    private static final int club_details_data_label = 143;

    private static final int notify_order_num_data = 144;
    private static final int notify_order_num_data_label = 145;

    private static final int home_train_plan_fragment = 144;
    private static final int home_train_plan_fragment_label = 145;

    private static final int his_record_data = 146;
    private static final int his_record_data_label = 147;

    /**
     * These public codes are the type argument for getFileName(int, String) and deleteData(String,
     * int), so they produce names of the form cache_<uid>_<id>_<type> with no label and no .dat
     * suffix.
     */
    public static final int train_sport_plan_fail_data = 148;
    public static final int train_sport_free_fail_data = 149;
    public static final int train_sport_his_fail_data = 150;

    private static final int material_list_data = 118;
    private static final int material_list_data_label = 119;

    private static final int plan_data_time = 120;
    private static final int plan_data_time_label = 121;

    private static final int template_recommend_data = 100;
    private static final int template_recommend_label = 101;

    public enum CacheDataType {
        PLAN,
        TEMPLATE_RECOMMEND_DATA,
        MATERIAL,
    }

    /**
     * Returns a bare file name, not a path; callers prepend CACHE_DATA_PATH and a separator.
     * Creating the cache directory here is a side effect that the saves using this helper depend
     * on, since FileOutputStream cannot create missing parent directories. The stored default club
     * id is appended directly after uid with no separator, e.g. uid u1, club c9, type 118, label
     * 119 gives cachedata_u1c9_118_119.dat, so one uid under another default club reads a
     * different file.
     */
    private static String getFileName(int type, int labelId, String uid) {
        File file = new File(Config.CACHE_DATA_PATH + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return "cachedata_" + uid + UserPrefHelperUtils.getInstance().getDefClubId() + "_" + type + "_" + labelId + ".dat";
    }

    /**
     * The user part comes from the stored user uid in preferences, not from an argument, and id
     * follows it. Callers here pass their uid as id, so stored uid u1, id u1 and type 149 give
     * cache_u1_u1_149. Unlike the other helpers there is no club id and no .dat suffix.
     */
    public static String getFileName(int type, String id) {
        File file = new File(Config.CACHE_DATA_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "cache_" + UserPrefHelperUtils.getInstance().getUserUid() + "_" + id + "_" + type;
        return fileName;
    }

    /**
     * Keys the file by a caller-supplied string instead of type and label numbers, e.g. type A,
     * uid u1, club c9 gives cachedata_u1c9_A.dat. The template and course list methods both use
     * this helper, so passing one type string to both makes them read and write the same file.
     */
    private static String getListFileName(String type, String uid) {
        File file = new File(Config.CACHE_DATA_PATH + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return "cachedata_" + uid + UserPrefHelperUtils.getInstance().getDefClubId() + "_" + type + ".dat";
    }

    /**
     * Same layout as the three-argument name plus a fourth part. Callers pass either a real
     * dateTime or a fixed key such as his, hisCache or createExerciseCache, which turns the date
     * slot into a fixed file name for one-file caches.
     */
    private static String getFileNameDate(int type, int labelId, String uid, String date) {
        File file = new File(Config.CACHE_DATA_PATH + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return "cachedata_" + uid + UserPrefHelperUtils.getInstance().getDefClubId() + "_" + type + "_" + labelId + "_" + date + ".dat";
    }

    /**
     * Same shape as getFileNameDate but without the club id, e.g. uid u1, type 120, label 121,
     * date X gives cachedata_u1_120_121_X.dat, so the plan-time and plan-home caches that use it
     * are shared across clubs for one uid.
     */
    private static String getFileName(int type, int labelId, String uid, String date) {
        File file = new File(Config.CACHE_DATA_PATH + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return "cachedata_" + uid + "_" + type + "_" + labelId + "_" + date + ".dat";
    }

    /**
     * Deletes a file in the getFileNameDate layout; the public overload deleteData(String, int)
     * below targets the getFileName(int, String) layout instead, so the right overload depends on
     * which helper wrote the file.
     */
    private static void deleteData(String uid, int type, int labelId, String trainId) {
        final String filePath = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        FileUtils.deleteFile(filePath);
    }


    /**
     * Removes the file that saveExerciseDataCache writes for this uid; afterwards
     * getExerciseDataCache falls back to a freshly constructed bean.
     */
    public static void deleteExerciseData(String uid) {
        String trainId = "createExerciseCache";
        final String filePath = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(create_exercise_data, create_exercise_data_label, uid, trainId);
        FileUtils.deleteFile(filePath);
    }


    /**
     * Returns an empty list, not null, when nothing was saved for this uid and dateTime or the
     * file cannot be read.
     */
    public static List<TrainPlanBean> getPlanDataTimeList(String uid, String dateTime) {
        List<TrainPlanBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(plan_data_time, plan_data_time_label, uid, dateTime);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            // The generic cast is unchecked. If the file holds a null list, the loop below throws
            // NullPointerException, which the catch turns into an empty result.
            ArrayList<TrainPlanBean> list_ext = (ArrayList<TrainPlanBean>) ois.readObject();
            // Copying only non-null elements means a saved list with null entries comes back
            // shorter than it was written.
            for (TrainPlanBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * FileOutputStream truncates the file, so the new list replaces whatever was cached for this
     * uid and dateTime. Failures are only printed, so the caller cannot tell that a save did not
     * happen.
     */
    public static void savePlanDataTimeList(String uid, String dateTime, List<TrainPlanBean> list) {
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(plan_data_time, plan_data_time_label, uid, dateTime);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the list stored under this uid, the default club and dateTime; any read failure gives
     * an empty list.
     */
    public static ArrayList<TrainDataListBean> getTrainHome(String uid, String dateTime) {
        int type = home_train_fragment;
        int labelId = home_train_fragment_label;
        ArrayList<TrainDataListBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, dateTime);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<TrainDataListBean> list_ext = (ArrayList<TrainDataListBean>) ois.readObject();
            for (TrainDataListBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * The user part of the name comes from preferences, so this always writes for the currently
     * stored user.
     */
    public static void saveListData(String type, List<TemplateBean> list) {
        String fileName = Config.CACHE_DATA_PATH + File.separator + getListFileName(type, UserPrefHelperUtils.getInstance().getUserUid());
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads back what saveListData wrote for the same type string and the stored user; missing or
     * unreadable files give an empty list.
     */
    public static ArrayList<TemplateBean> getListData(String type) {
        ArrayList<TemplateBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getListFileName(type, UserPrefHelperUtils.getInstance().getUserUid());
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<TemplateBean> list_ext = (ArrayList<TemplateBean>) ois.readObject();
            for (TemplateBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Uses the same naming as saveListData, so the type string must differ from any used for
     * template lists or the two caches overwrite each other.
     */
    public static void saveCourseListData(String type, List<CategoryBean> list) {
        String fileName = Config.CACHE_DATA_PATH + File.separator + getListFileName(type, UserPrefHelperUtils.getInstance().getUserUid());
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * If the file under this type holds template beans instead, the cast of the first element
     * fails and the catch returns an empty list.
     */
    public static ArrayList<CategoryBean> getCourseListData(String type) {
        ArrayList<CategoryBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getListFileName(type, UserPrefHelperUtils.getInstance().getUserUid());
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<CategoryBean> list_ext = (ArrayList<CategoryBean>) ois.readObject();
            for (CategoryBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * The fixed key his in the date slot makes this one file per uid and club that holds the whole
     * history list.
     */
    public static List<TrainNetCacheData> getHisNetDataHome(String uid) {
        String trainId = "his";
        List<TrainNetCacheData> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(his_train_data, his_train_data_label, uid, trainId);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<TrainNetCacheData> list_ext = (ArrayList<TrainNetCacheData>) ois.readObject();
            for (TrainNetCacheData obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Writes the complete list, so every add or remove below costs a full read and a full rewrite
     * of the file.
     */
    private static void saveHisNetDataList(String uid, List<TrainNetCacheData> list) {
        String trainId = "his";
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(his_train_data, his_train_data_label, uid, trainId);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends bean at the end, so index 0 is always the oldest entry added. The list is read for
     * the uid argument but written under the stored user uid, and the two name the same file only
     * when they are equal.
     */
    public static void saveHisNetData(String uid, TrainNetCacheData bean) {
        List<TrainNetCacheData> list = getHisNetDataHome(uid);
        list.add(bean);
        saveHisNetDataList(UserPrefHelperUtils.getInstance().getUserUid(), list);
    }


    /**
     * List.remove(Object) drops only the first element that equals bean according to its equals
     * method; with no match the list is unchanged but is still written back.
     */
    public static void deleteHisNetData(String uid, TrainNetCacheData bean) {
        List<TrainNetCacheData> list = getHisNetDataHome(uid);
        list.remove(bean);
        saveHisNetDataList(UserPrefHelperUtils.getInstance().getUserUid(), list);
    }

    /**
     * Drops the oldest entry, the one saveHisNetData appended first; an empty or missing list is
     * not written at all.
     */
    public static void deleteHisNetData(String uid) {
        List<TrainNetCacheData> list = getHisNetDataHome(uid);
        if (!list.isEmpty()) {
            list.remove(0);
            saveHisNetDataList(UserPrefHelperUtils.getInstance().getUserUid(), list);
        }
    }


    /**
     * Uses the same type and label as the his list but the key hisCache, so it deletes only the
     * temporary bean file and leaves the history list alone.
     */
    public static void deleHisTempCache() {
        deleteData(UserPrefHelperUtils.getInstance().getUserUid(), his_train_data, his_train_data_label, "hisCache");
    }


    /**
     * Returns null when nothing was saved or the file cannot be read, so callers must check for
     * null.
     */
    public static TrainTempDataBean getHisTempCache(String uid) {
        TrainTempDataBean bean = null;
        String trainId = "hisCache";
        int type = his_train_data;
        int labelId = his_train_data_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            bean = (TrainTempDataBean) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return bean;
    }


    /**
     * Replaces any earlier temporary bean for this uid and the current default club.
     */
    public static void saveHisTempCache(String uid, TrainTempDataBean bean) {
        String trainId = "hisCache";
        int type = his_train_data;
        int labelId = his_train_data_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(bean);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the name without a club id through the four-argument getFileName, so this cache is
     * read per uid and dateTime regardless of the selected club.
     */
    public static ArrayList<TodayCourseBean> getTrainPlanHome(String uid, String dateTime) {
        int type = home_train_plan_fragment;
        int labelId = home_train_plan_fragment_label;
        ArrayList<TodayCourseBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, labelId, uid, dateTime);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<TodayCourseBean> list_ext = (ArrayList<TodayCourseBean>) ois.readObject();
            for (TodayCourseBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Must use the same uid and dateTime as the later getTrainPlanHome call, since both parts go
     * into the file name.
     */
    public static void saveTrainPlanHome(String uid, String dateTime, List<TodayCourseBean> list) {
        int type = home_train_plan_fragment;
        int labelId = home_train_plan_fragment_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, labelId, uid, dateTime);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The free and team caches use separate type codes, so one uid and dateTime keeps a distinct
     * file for each.
     */
    public static ArrayList<TrainDataListBean> getTrainFreeHome(String uid, String dateTime) {
        int type = home_train_free_fragment;
        int labelId = home_train_free_fragment_label;
        ArrayList<TrainDataListBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, dateTime);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<TrainDataListBean> list_ext = (ArrayList<TrainDataListBean>) ois.readObject();
            for (TrainDataListBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Overwrites the free-training list for this uid, club and dateTime.
     */
    public static void saveTrainFreeHome(String uid, String dateTime, List<TrainDataListBean> list) {
        int type = home_train_free_fragment;
        int labelId = home_train_free_fragment_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, dateTime);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the team-training list; an empty list means no file or an unreadable one.
     */
    public static ArrayList<TrainDataListBean> getTrainTeamHome(String uid, String dateTime) {
        int type = home_train_team_fragment;
        int labelId = home_train_team_fragment_label;
        ArrayList<TrainDataListBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, dateTime);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<TrainDataListBean> list_ext = (ArrayList<TrainDataListBean>) ois.readObject();
            for (TrainDataListBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Overwrites the team-training list for this uid, club and dateTime.
     */
    public static void saveTrainTeamHome(String uid, String dateTime, List<TrainDataListBean> list) {
        int type = home_train_team_fragment;
        int labelId = home_train_team_fragment_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, dateTime);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The file name is fixed and holds no user or club part, so every user on the device shares
     * this cache. A missing directory simply gives an empty list.
     */
    public static List<LocalMediaBean> getSplashAdData() {
        ArrayList<LocalMediaBean> list = new ArrayList<>();
        String fileName = Config.SPLASH_AD_SAVE_PATH + File.separator + "splash_ad_data";
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<LocalMediaBean> list_ext = (ArrayList<LocalMediaBean>) ois.readObject();
            for (LocalMediaBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * This path does not go through a name helper, so the directory is created here before the
     * file is written.
     */
    public static void saveSplashAdData(List<LocalMediaBean> list) {
        File file = new File(Config.SPLASH_AD_SAVE_PATH + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = Config.SPLASH_AD_SAVE_PATH + File.separator + "splash_ad_data";
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Like the splash cache, a single fixed file is shared by all users; read failures give an
     * empty list.
     */
    public static List<LocalMediaBean> getClubAdData() {
        ArrayList<LocalMediaBean> list = new ArrayList<>();
        String fileName = Config.CLUB_AD_SAVE_PATH + File.separator + "club_ad_data";
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<LocalMediaBean> list_ext = (ArrayList<LocalMediaBean>) ois.readObject();
            for (LocalMediaBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Creates the ad directory itself for the same reason as saveSplashAdData.
     */
    public static void saveClubAdData(List<LocalMediaBean> list) {
        File file = new File(Config.CLUB_AD_SAVE_PATH + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = Config.CLUB_AD_SAVE_PATH + File.separator + "club_ad_data";
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * When no file exists the result is a fresh default bean, not null, so callers cannot tell
     * absence from saved data by a null check. If a null was saved, readObject returns null and so
     * does this method.
     */
    public static ClubCampDetailsBean getExerciseDataCache(String uid) {
        String trainId = "createExerciseCache";
        int type = create_exercise_data;
        int labelId = create_exercise_data_label;
        ClubCampDetailsBean data = new ClubCampDetailsBean();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            data = (ClubCampDetailsBean) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return data;
    }


    /**
     * Uses the createExerciseCache key, so only one exercise draft is kept per uid and club;
     * deleteExerciseData removes it.
     */
    public static void saveExerciseDataCache(String uid, ClubCampDetailsBean data) {
        String trainId = "createExerciseCache";
        int type = create_exercise_data;
        int labelId = create_exercise_data_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(data);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the three-argument name with no date part, so one list is kept per uid and default
     * club.
     */
    public static List<ClubDynamicBean> getDynamicDataList(String uid) {
        int type = material_list_data;
        int labelId = material_list_data_label;
        List<ClubDynamicBean> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, labelId, uid);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<ClubDynamicBean> list_ext = (ArrayList<ClubDynamicBean>) ois.readObject();
            for (ClubDynamicBean obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Replaces the whole cached list for this uid and the current default club.
     */
    public static void saveDynamicDataList(String uid, List<ClubDynamicBean> list) {
        int type = material_list_data;
        int labelId = material_list_data_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, labelId, uid);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Like getExerciseDataCache, returns a fresh bean when nothing was saved and null only if null
     * itself was written.
     */
    public static ClubDetailsBean getClubDetailsDataCache(String uid) {
        String trainId = "ClubDetailsCache";
        int type = club_details_data;
        int labelId = club_details_data_label;
        ClubDetailsBean data = new ClubDetailsBean();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            data = (ClubDetailsBean) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return data;
    }


    /**
     * The fixed key ClubDetailsCache keeps one details bean per uid and default club.
     */
    public static void saveClubDetailsDataCache(String uid, ClubDetailsBean data) {
        String trainId = "ClubDetailsCache";
        int type = club_details_data;
        int labelId = club_details_data_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(data);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The fixed key notify_order_num_data in the date slot gives one file per uid and club; a
     * missing file yields a default NotifyNumBean.
     */
    public static NotifyNumBean getNotifyOrderNumData(String uid) {
        String trainId = "notify_order_num_data";
        int type = notify_order_num_data;
        int labelId = notify_order_num_data_label;
        NotifyNumBean data = new NotifyNumBean();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            data = (NotifyNumBean) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return data;
    }


    /**
     * Overwrites the stored counts for this uid and the current default club.
     */
    public static void saveNotifyOrderNumData(String uid, NotifyNumBean data) {
        String trainId = "notify_order_num_data";
        int type = notify_order_num_data;
        int labelId = notify_order_num_data_label;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileNameDate(type, labelId, uid, trainId);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(data);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * synchronized locks on the TrainCacheData class, which serializes concurrent calls of this
     * method only; the reader and delete methods take no lock. Any Exception is caught and
     * printed, so a failed save is silent to the caller.
     */
    public synchronized static void savePersonalTrainHisData(String uid, PersonalHisCacheData data) {
        int type = train_sport_his_fail_data;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, uid);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }

            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(data);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when nothing was saved or reading fails, unlike the bean getters above that
     * return a fresh bean.
     */
    public static PersonalHisCacheData getPersonalTrainHisDataCache(String uid) {
        int type = train_sport_his_fail_data;
        PersonalHisCacheData data = null;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, uid);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            data = (PersonalHisCacheData) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return data;
    }

    /**
     * Deletes the file for the stored user uid, not for a uid argument.
     */
    public static void deletePersonalHisDataCache() {
        deleteData(UserPrefHelperUtils.getInstance().getUserUid(), train_sport_his_fail_data);
    }


    /**
     * Matches only files named by getFileName(int, String), i.e. the cache_ layout used with the
     * public train_sport codes.
     */
    public static void deleteData(String uid, int type) {
        final String filePath = Config.CACHE_DATA_PATH + File.separator + getFileName(type, uid);
        FileUtils.deleteFile(filePath);
    }


    /**
     * Writes the list under cache_<stored uid>_<uid>_148, replacing any previous list.
     */
    public static void saveTrainPlanData(String uid, List<PersonalSportData> list) {
        int type = train_sport_plan_fail_data;
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, uid);
        File f = new File(fileName);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(fileName);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(list);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns an empty list when no file exists or it cannot be read.
     */
    public static ArrayList<PersonalSportData> getTrainPlanData(String uid) {
        int type = train_sport_plan_fail_data;
        ArrayList<PersonalSportData> list = new ArrayList<>();
        String fileName = Config.CACHE_DATA_PATH + File.separator + getFileName(type, uid);
        try (FileInputStream fis = new FileInputStream(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            ArrayList<PersonalSportData> list_ext = (ArrayList<PersonalSportData>) ois.readObject();
            for (PersonalSportData obj : list_ext) {
                if (obj != null) {
                    list.add(obj);
                }
            }
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }


    /**
     * Removes the first, oldest entry and writes the rest back under the stored user uid. An empty
     * list is left as it is.
     */
    public static void deletePersonalData(String uid) {
        List<PersonalSportData> list = getTrainPlanData(uid);
        if (!list.isEmpty()) {
            list.remove(0);
            saveTrainPlanData(UserPrefHelperUtils.getInstance().getUserUid(), list);
        }
    }
}
