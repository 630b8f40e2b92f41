/*
 * Turns the raw results of a training session into the strings, files and objects used for upload
 * and display. generateTrainNetCache builds the upload record from a TrainTempDataBean plus a
 * heart-zone JSON string such as the one generateHeartJsonStr returns. generateTrainDataListBean
 * combines such a record with the bean's running totals for list display. generateDB and zipFile
 * create the per-session database file and pack a directory into a zip. generateOfflineData
 * expands sparse timestamped device samples into one value per second and can sum calories over
 * them. Every method is static and no state is kept between calls.
 */
package cc.norvaria.utils.train;

import android.text.TextUtils;

import cc.norvaria.App;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TrainBodyData;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainItem;
import cc.norvaria.mvp.module.train.entity.TrainNetCacheData;
import cc.norvaria.sdk.ble.parse.OfflineBean;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.ZipUtils;
import cc.norvaria.utils.db.Database;
import cc.norvaria.utils.processdata.OfflineKcalAndTrimp;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.proxy.generate.OperationProxyUtils;
import cc.norvaria.widget.DirTraversal;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainDealDataTools {

    /**
     * 生成list bean
     *
     * @param bean
     * @param trainBean
     * @return
     */
    public static TrainDataListBean generateTrainDataListBean(TrainTempDataBean bean, TrainNetCacheData trainBean) {
        TrainDataListBean listBean = new TrainDataListBean();
        listBean.setTemplateName(bean.templateName);
        listBean.setShareImage(bean.shareImage);
        // Calories of this part and of the earlier planTrianLast part are added before rounding
        // up, so 12.2 + 3.5 = 15.7 gives "16".
        listBean.setkCal(String.valueOf((int) Math.ceil(bean.kCal + bean.planTrianLastkCal)));
        // 列出所有子动作
        ArrayList<TrainItem> trainItems = new ArrayList<>();
        // Items from trainLastItem come first, then trainItem; both lists must be non-null,
        // because isEmpty is called on them directly.
        if (!bean.trainLastItem.isEmpty()) trainItems.addAll(bean.trainLastItem);
        if (!bean.trainItem.isEmpty()) trainItems.addAll(bean.trainItem);
        listBean.setTrainItem(trainItems);
        listBean.setTrainDB(bean.dbName);
        // Both times are ints, so no rounding is needed here, unlike kCal and trimp.
        listBean.setSportTime(String.valueOf(bean.sportTime + bean.planTrianLastSportTime));
        listBean.setTrimp(String.valueOf((int) Math.ceil(bean.trimp + bean.planTrianLastTrimp)));
        listBean.setStrength(trainBean.strength);
        listBean.setMaxHr(trainBean.maxHr);
        listBean.setUpperHr(trainBean.upperHr);
        listBean.setTrainId(trainBean.trainId);
        listBean.setTrainType(trainBean.trainType);
        listBean.setAvgHr(trainBean.avgHr);
        listBean.setTrainDate(trainBean.trainDate);
        listBean.setAssignDate(trainBean.startDate);
        listBean.setAvgHr(trainBean.avgHr);
        return listBean;
    }


    /**
     * 生成网络数据的缓存
     *
     * @param bean
     * @return
     */
    public static TrainNetCacheData generateTrainNetCache(TrainTempDataBean bean, String heartJson) {
        TrainNetCacheData data = new TrainNetCacheData();
        // With a null bean the record is returned with no fields set.
        if (bean != null) {
            // startStamp is a decimal string of seconds; a non-numeric value throws
            // NumberFormatException from getDate.
            data.startDate = getDate(bean.startStamp);
            data.trainDate = getDay(bean.startStamp);
            data.trainId = bean.trainId;
            data.sportTime = String.valueOf(bean.sportTime);
            // Values are rounded up, so 0.3 gives "1"; exactly 0 stays "0".
            if (bean.kCal == 0) {
                data.kCal = "0";
            } else {
                data.kCal = String.valueOf((int) Math.ceil(bean.kCal));
            }
            data.heart = heartJson;
            if (bean.trimp == 0) {
                data.trimp = "0";
            } else {
                data.trimp = String.valueOf((int) Math.ceil(bean.trimp));
            }
            data.doneDate = bean.doneDate;
            // With no items the field is an empty string rather than an empty JSON array.
            if (bean.trainItem != null && bean.trainItem.size() > 0) {
                data.trainItem = getTrainItem(bean.trainItem);
            } else {
                data.trainItem = "";
            }
            data.trainType = String.valueOf(bean.trainType);
            if (!TextUtils.isEmpty(data.trimp) && !TextUtils.isEmpty(data.sportTime)) {
                int time = bean.sportTime + bean.planTrianLastSportTime;
                if (time > 0) {
                    // Strength is trimp per minute over the whole plan time, with integer
                    // division, and values under 5 get one added. Example: trimp "90", sportTime
                    // 1200 plus planTrianLastSportTime 600 gives 90 * 60 / 1800 = 3, stored as
                    // "4". Note that trimp covers only this bean while the time includes the
                    // earlier part.
                    int strength = (Integer.parseInt(data.trimp) * 60) / time;
                    if (strength < 5) {
                        strength++;
                    }
                    data.strength = String.valueOf(strength);
                } else {
                    // A total time of zero or less would divide by zero, so strength falls back to
                    // "1".
                    data.strength = "1";
                }
            } else {
                data.strength = "1";
            }
            // The record is flagged "1" when OperationProxyUtils accepts the bean's HrList, else
            // "0".
            data.verification = OperationProxyUtils.verificationData(bean.HrList) ? "1" : "0";
        }
        return data;
    }


    /**
     * 生成肌电数据
     *
     * @return
     */
    public static String generateEmgJsonStr(Database database) {
        // The front array must hold at least 15 values and the back array at least 12, or indexing
        // throws ArrayIndexOutOfBoundsException.
        Float[] dataMuscleFront = database.getFrontDataIemg();
        Float[] dataMuscleBack = database.getBackDataIemg();
        Float Muscle1_1 = dataMuscleFront[0];
        Float Muscle2_1 = dataMuscleFront[1];
        Float Muscle3_1 = dataMuscleFront[2];
        Float Muscle4_1 = dataMuscleFront[3];
        Float Muscle5_1 = dataMuscleFront[4];
        Float Muscle6_1 = dataMuscleFront[5];
        Float Muscle7_1 = dataMuscleFront[6];
        Float Muscle8_1 = dataMuscleFront[7];
        Float Muscle9_1 = dataMuscleFront[8];
        Float Muscle10_1 = dataMuscleFront[9];
        Float Muscle11_1 = dataMuscleFront[10];
        Float Muscle12_1 = dataMuscleFront[11];
        Float Muscle13_1 = dataMuscleFront[12];
        Float Muscle14_1 = dataMuscleFront[13];
        Float Muscle15_1 = dataMuscleFront[14];
        Float Muscle16_1 = dataMuscleBack[0];
        Float Muscle17_1 = dataMuscleBack[1];
        Float Muscle18_1 = dataMuscleBack[2];
        Float Muscle19_1 = dataMuscleBack[3];
        Float Muscle20_1 = dataMuscleBack[4];
        Float Muscle21_1 = dataMuscleBack[5];
        Float Muscle22_1 = dataMuscleBack[6];
        Float Muscle23_1 = dataMuscleBack[7];
        Float Muscle24_1 = dataMuscleBack[8];
        Float Muscle25_1 = dataMuscleBack[9];
        Float Muscle26_1 = dataMuscleBack[10];
        Float Muscle27_1 = dataMuscleBack[11];
        // Keys "1" to "15" hold the front values in order and keys "16" to "27" hold the back
        // values.
        JSONObject emgJson = new JSONObject();
        String emgInfo = "";
        try {
            emgJson.put("1", Muscle1_1);
            emgJson.put("2", Muscle2_1);
            emgJson.put("3", Muscle3_1);
            emgJson.put("4", Muscle4_1);
            emgJson.put("5", Muscle5_1);
            emgJson.put("6", Muscle6_1);
            emgJson.put("7", Muscle7_1);
            emgJson.put("8", Muscle8_1);
            emgJson.put("9", Muscle9_1);
            emgJson.put("10", Muscle10_1);
            emgJson.put("11", Muscle11_1);
            emgJson.put("12", Muscle12_1);
            emgJson.put("13", Muscle13_1);
            emgJson.put("14", Muscle14_1);
            emgJson.put("15", Muscle15_1);
            emgJson.put("16", Muscle16_1);
            emgJson.put("17", Muscle17_1);
            emgJson.put("18", Muscle18_1);
            emgJson.put("19", Muscle19_1);
            emgJson.put("20", Muscle20_1);
            emgJson.put("21", Muscle21_1);
            emgJson.put("22", Muscle22_1);
            emgJson.put("23", Muscle23_1);
            emgJson.put("24", Muscle24_1);
            emgJson.put("25", Muscle25_1);
            emgJson.put("26", Muscle26_1);
            emgJson.put("27", Muscle27_1);
            emgInfo = emgJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If building the JSON throws, the caller receives an empty string.
        return emgInfo;
    }

    /**
     * 生成动作的心率区间
     *
     * @param database
     * @param maxHeart
     * @param trimp
     * @return
     */
    public static String generateHeartJsonStr(Database database, int maxHeart, OfflineKcalAndTrimp trimp) {
        // Each heart rate is sorted into one of six zones set by fractions of maxHeart, and only
        // the count per zone is kept.
        List<Integer> hrDataList = database.getNewDatabaseHrList();
        List<Integer> hr50 = new ArrayList<>();
        List<Integer> hr60 = new ArrayList<>();
        List<Integer> hr70 = new ArrayList<>();
        List<Integer> hr80 = new ArrayList<>();
        List<Integer> hr90 = new ArrayList<>();
        List<Integer> hr100 = new ArrayList<>();
        float yKd1 = maxHeart * 0.5f;
        float yKd2 = maxHeart * 0.6f;
        float yKd3 = maxHeart * 0.7f;
        float yKd4 = maxHeart * 0.8f;
        float yKd5 = maxHeart * 0.9f;
        for (int i = 0; i < hrDataList.size(); i++) {
            int num = hrDataList.get(i);
            // Each zone's lower bound is exclusive. With maxHeart 200: above 180 goes to hr100,
            // 161 to 180 to hr90, 141 to 160 to hr80, 121 to 140 to hr70, 101 to 120 to hr60, and
            // 1 to 100 to hr50. Zero or negative readings are dropped.
            if (num > yKd5)
                hr100.add(num);
            else if (num > yKd4)
                hr90.add(num);
            else if (num > yKd3)
                hr80.add(num);
            else if (num > yKd2)
                hr70.add(num);
            else if (num > yKd1)
                hr60.add(num);
            else if (num > 0)
                hr50.add(num);
        }
        if (trimp != null) {
            // As a side effect, the load computed from the zone counts is written into the
            // caller's object.
            trimp.trimp = UIutils.getLoadData(hr100.size(), hr90.size(), hr80.size(), hr70.size(), hr60.size(), hr50.size());
        }
        // The array lists counts from the highest zone to the lowest, the same order passed to
        // getLoadData.
        JSONArray heartArray = new JSONArray();
        heartArray.put(hr100.size());
        heartArray.put(hr90.size());
        heartArray.put(hr80.size());
        heartArray.put(hr70.size());
        heartArray.put(hr60.size());
        heartArray.put(hr50.size());
        return heartArray.toString();
    }

    /**
     * 生成数据库
     *
     * @param fileDbName
     * @param filePathName
     * @return
     */
    public static Database generateDB(String fileDbName, String filePathName) {
        // filePathName is concatenated without a separator, so it must end with one: "/data/x/"
        // plus "abc" gives "/data/x/abc.db".
        final String fileName = filePathName + fileDbName + ".db";
        File FilePaths = new File(filePathName);
        if (!FilePaths.exists()) {
            FilePaths.mkdirs();
        }
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                // A failure to create the file is only printed, and the Database is still
                // constructed.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The context is the application's, so no activity needs to be current.
        return new Database(App.getApplication(), filePathName, fileName);
    }

    /**
     * 把数据库压缩到zip
     *
     * @param fileName
     * @param fileDbName
     * @param strDB
     * @return
     */
    public static String zipFile(String fileName, String fileDbName, String strDB) {
        // The path is handed to DirTraversal.arrayListFiles, and the resulting files go into
        // ANALYSIS_DATA_SAVE_PATH/fileDbName/strDB.zip.
        File file = new File(fileName);
        String zipPath;
        try {
            File zipPathFile = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + fileDbName + "/");
            if (!zipPathFile.exists()) {
                zipPathFile.mkdirs();
            }
            File filePath_zip = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + fileDbName + "/" + strDB + ".zip");
            if (!filePath_zip.exists()) {
                filePath_zip.createNewFile();
            }
            ZipUtils.zipFiles(DirTraversal.arrayListFiles(file.getPath()), filePath_zip);
            zipPath = filePath_zip.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including one inside ZipUtils, yields an empty path instead of an
            // exception.
            zipPath = "";
            e.printStackTrace();
        }
        return zipPath;
    }


    /**
     * Formats the current time as a compact yyyyMMdd string in the device's default time zone.
     */
    public static String getDay() {
        Date now = new Date(); // 当时时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String time = dateFormat.format(now);
        return time;
    }

    private static String getDay(String time) {
        // The input is in seconds and Date expects milliseconds, hence the multiplication by 1000.
        long lcc_time = Long.valueOf(time);
        Date now = new Date(lcc_time * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String times = dateFormat.format(now);
        return times;
    }

    private static String getDate(String time) {
        // Same seconds-to-milliseconds conversion as getDay, with time of day added to the format.
        long lcc_time = Long.valueOf(time);
        Date now = new Date(lcc_time * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String times = dateFormat.format(now);
        return times;
    }

    /**
     * 计划课程剩余多少时间
     *
     * @param time
     * @return
     */
    public static String getCourseTime(String time) {
        // Whole minutes are truncated, then one is added, so 0 to 59 seconds gives "1分钟" and 120
        // seconds gives "3分钟". A non-numeric string throws NumberFormatException.
        int time_s = Integer.valueOf(time);
        int m = (time_s) / 60;
        return (m+1)+"分钟";
    }

    /**
     * 返回每个区间时间
     *
     * @param time
     * @return
     */
    public static String getTime(int time) {
        // Formats seconds as mm:ss with zero padding: 605 gives "10:05" and 59 gives "00:59".
        // Minutes are not capped, so 6000 gives "100:00".
        int m = (time) / 60;
        int s = (time) % 60;
        String m_temp, s_temp;
        if (m < 10) {
            m_temp = "0";
        } else {
            m_temp = "";
        }
        if (s < 10) {
            s_temp = "0";
        } else {
            s_temp = "";
        }
        return m_temp + m + ":" + s_temp + s;
    }

    /**
     * 得到每个单独心率区间的trimp
     *
     * @return
     */
    public static float getCurrentTrimp(int currentheart, int maxHeart) {
        // Uses the same zone thresholds as generateHeartJsonStr, but returns a per-second weight
        // of 1 to 5 per minute. Readings at or below half of maxHeart give 0. Example: maxHeart
        // 200 and heart 150 pass the 140 threshold, giving 3/60 = 0.05.
        float trimp = 0;
        float yKd1 = maxHeart * 0.5f;
        float yKd2 = maxHeart * 0.6f;
        float yKd3 = maxHeart * 0.7f;
        float yKd4 = maxHeart * 0.8f;
        float yKd5 = maxHeart * 0.9f;
        //每秒
        if (currentheart > yKd5) {//100
            trimp = 5f / 60;
        } else if (currentheart > yKd4) {//90
            trimp = 4f / 60;
        } else if (currentheart > yKd3) {//80
            trimp = 3f / 60;
        } else if (currentheart > yKd2) {//70
            trimp = 2f / 60;
        } else if (currentheart > yKd1) {//60
            trimp = 1f / 60;
        }
        return trimp;
    }

    /**
     * 计划class
     *
     * @param listData
     * @return
     */
    private static String getTrainItem(ArrayList<TrainItem> listData) {
        // Only items with a non-empty doneNum_request other than "0" are sent, each as planId plus
        // doneNum. With none, the result is "[]"; on an exception, it is "".
        String strList = "";
        try {
            JSONArray downArray = new JSONArray();
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getDoneNum_request() != null
                        && !listData.get(i).getDoneNum_request().equalsIgnoreCase("")
                        && !listData.get(i).getDoneNum_request().equalsIgnoreCase("0")) {
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("planId", listData.get(i).getPlanId());
                    itemJson.put("doneNum", listData.get(i).getDoneNum_request());
                    downArray.put(itemJson);
                }
            }
            strList = downArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strList;
    }

    /**
     * 补全offline数据
     *
     * @param startTimeStamp
     * @param endTimeStamp
     * @param offlineData
     * @param kCal
     * @param needCalc
     * @return
     */
    public static List<Integer> generateOfflineData(int startTimeStamp, int endTimeStamp, List<OfflineBean> offlineData, OfflineKcalAndTrimp kCal, TrainBodyData trainBodyData, boolean needCalc) {
        // Each sample's value is repeated for every second back to the previous sample, so newData
        // holds one value per second. The result is then cut or padded to exactly endTimeStamp -
        // startTimeStamp entries.
        ArrayList<Integer> newData = new ArrayList<>();
        List<Integer> resultData = new ArrayList<>();
        for (int i = 0; i < offlineData.size(); i++) {
            // The first sample fills from startTimeStamp up to and including its own timestamp:
            // start 100 and a sample at 103 give 4 entries. A lone sample skips this branch and is
            // handled as the last one.
            if (i == 0 && offlineData.size() > 1) {
                int num = offlineData.get(i).timeStamp - startTimeStamp;
                int value = offlineData.get(i).data;
                for (int j = 0; j <= num; j++) {
                    newData.add(value);
                }
            } else if (i == offlineData.size() - 1) {//最后一个点
                // resultData is set only here. With zero samples this branch never runs, the
                // result is empty, and the computed kCal is 0.
                int prevTimeStamp = i == 0 ? startTimeStamp - 1 : offlineData.get(i - 1).timeStamp;
                // For a lone sample the previous timestamp is taken as startTimeStamp - 1, so num
                // = end - start. Example: start 100 and end 110 add 11 entries, which are trimmed
                // to 10.
                int num = endTimeStamp - prevTimeStamp - 1;
                int value = offlineData.get(i).data;
                for (int j = 0; j <= num; j++) {
                    newData.add(value);
                }
                int length = endTimeStamp - startTimeStamp;
                int size = newData.size();
                if (size > length) {
                    // subList returns a view backed by newData, not a separate list.
                    resultData = newData.subList(0, length);
                } else {
                    resultData.addAll(newData);
                    // If the samples stop before endTimeStamp, the remaining seconds repeat the
                    // last value.
                    for (int k = 0; k < length - size; k++) {
                        resultData.add(value);
                    }
                }
            } else {
                // A middle sample fills the gap back to the previous sample, excluding its start.
                // Example: samples at 103, 107 and 110 with end 110 yield 4 + 4 + 3 = 11 entries,
                // trimmed to 10.
                int num = offlineData.get(i).timeStamp - offlineData.get(i - 1).timeStamp;
                int value = offlineData.get(i).data;
                for (int j = 0; j < num; j++) {
                    newData.add(value);
                }
            }
        }
        /**获取kCal*/
        if (needCalc) {
            // Calories are summed per second from the body data, rounded up, and written into the
            // caller's holder only when needCalc is true.
            float allKcal = 0;
            for (Integer value : resultData) {
                allKcal += UIutils.getkCalData(trainBodyData.Gender, value, trainBodyData.W, trainBodyData.A);
            }
            kCal.kCal = (int) Math.ceil(allKcal);
        }
        return resultData;
    }

    /**
     * 返回最后offline kCal
     *
     * @param resultData
     * @param trainBodyData
     */
    public static int generateOfflineData(List<Integer> resultData, TrainBodyData trainBodyData) {
        // Applies the same per-second calorie sum as the needCalc path, but to an already expanded
        // list, and returns the total. An empty list gives 0.
        float allKcal = 0;
        for (Integer value : resultData) {
            allKcal += UIutils.getkCalData(trainBodyData.Gender, value, trainBodyData.W, trainBodyData.A);
        }
        return (int) Math.ceil(allKcal);
    }
}
