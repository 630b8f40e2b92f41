/*
 * Computes workout statistics and stores, copies and exports one outdoor session held in a
 * SportsResultBean. The two heart-zone methods each reset heartTimeArray, add seconds into its six
 * slots, then call formatTime to copy the slots into heartTimeValues. outdoorXmlFileCreator reads
 * heartTimeValues, so one of those methods must run before it. It writes the bean's fields as XML,
 * with lists and track points encoded as JSON text, then zips that XML file. The save, load,
 * delete and copy helpers all work on the same file, OUTDOOR_SPORT_PATH_TEMP + "/outdoor.tmp",
 * through Java serialization.
 */
package cc.norvaria.outdoorguard.util;

import android.util.Xml;

import cc.norvaria.App;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.ZipUtils;
import cc.norvaria.utils.outdoor.OutdoorUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class OutUtils {

    /**
     * Averages only the strictly positive samples, with integer division. For example, [0, 70, 81]
     * gives 151 / 2 = 75. A null or empty list, or a list with no positive values, gives 0.
     */
    public static int getAvgValueFromList(List<Integer> avgDataList){
        int retVal = 0;
        if(null != avgDataList && !avgDataList.isEmpty()){
            int positiveTotal = 0;
            int positiveCount = 0;
            int num = avgDataList.size();
            for(int i = 0; i < num; i++){
                int tmp = avgDataList.get(i);
                if(tmp > 0){
                    positiveTotal += tmp;
                    positiveCount++;
                }
            }

            if(positiveCount > 0 && positiveTotal > 0){
                retVal = positiveTotal / positiveCount;
            }
        }

        return retVal;
    }

    //根据生日计算年龄
    public static int getAge() {
        // The birthday must be a "yyyy-MM-dd" string. Any age outside 3..120, or a parse failure,
        // falls back to the default of 30.
        String birTh = BPOutdoorSPreferenceHelper.getUserBirthday(App.getAppContext());

        //获取当前系统时间
        Date date = new Date();
        //设置时间显示格式
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        //将当前时间格式化为需要的类型
        String nowDate = ft.format(date);

        //计算时间差
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d1;
        Date d2;
        int age = 30;
        try {
            // Formatting now and parsing it back drops the time of day, so both dates sit at
            // midnight and the difference is a whole number of days.
            d1 = df.parse(nowDate);
            d2 = df.parse(birTh);
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            // The cast applies to days before the division, and every year counts as 365 days. For
            // example, 10958 days / 365 = 30.
            age = (int)days/365;
            if (age>120||age<3){
                age = 30;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return age;
    }


    /**
     * 读取数组
     */

    public static ArrayList<Integer> generateListData(String string) {
        // Expects a JSON array of numeric strings, such as ["12", " 34"], which gives [12, 34].
        // Each element is cast to String and trimmed. A non-string element or a bad number ends
        // the loop, and the values parsed before it are still returned.
        ArrayList<Integer> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(string);

            for (int i = 0; i < jsonArray.length(); i++) {
                String targetIdx = (String) jsonArray.get(i);
                int targetVal = Integer.parseInt(targetIdx.trim());
                list.add(targetVal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Maps each running total to its 1-based position. For example, [1000, 1000, 500] gives
     * {1000:1, 2000:2, 2500:3}. A zero entry repeats the previous total, so the later index
     * overwrites the earlier one.
     */
    public static Map<Integer, Integer> generateMileageListData(List<Integer> datas) {

        Map<Integer,Integer> pauseMap = new HashMap<>();
        int startMile = 0;
        for(int i=0;i<datas.size();i++){
            startMile = startMile+datas.get(i);
            pauseMap.put(startMile,i+1);
        }
        return pauseMap;
    }

    /*
        卡路里计算相关参数
     */
    public static CaloriesCalcDataBean initCaloriesCalcDataBean() {
        CaloriesCalcDataBean tmpBean = new CaloriesCalcDataBean();
        try {

            // Weight and height are set before the gender parse. If the gender string is not
            // numeric, they stay filled and mSex keeps whatever the new bean holds.
            tmpBean.mBodyWeight = UserPrefHelperUtils.getInstance().getBodyWeight();
            tmpBean.mBodyHeight = UserPrefHelperUtils.getInstance().getBodyHeight();

            int sex = Integer.parseInt(UserPrefHelperUtils.getInstance().getUserGender());
            tmpBean.mSex = sex;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tmpBean;
    }

    /**
     * Picks a per-minute rate for the sport and multiplies it by perMinute. For walking at
     * avgSpeedMinute 80 with weight 60, the rate is (3.5 + 8) * 60 / 200 = 3.45, so perMinute 10
     * gives 34.5. An unlisted sport leaves kcal at 0.
     */
    public static float getCalories(float perMinute, float avgSpeedMinute, float avgSpeedHour, int mCurrentSport,CaloriesCalcDataBean caloriesCalcBean) {


        float retVal = 0f;
        float kcal = 0f;
        switch (mCurrentSport) {
            case OutdoorConstant.Walking:
                kcal = (3.5f + 0.1f * avgSpeedMinute) * caloriesCalcBean.mBodyWeight / 200f;
                break;
            case OutdoorConstant.Running:
                kcal = (3.5f + 0.2f * avgSpeedMinute) * caloriesCalcBean.mBodyWeight / 200f;
                break;
            case OutdoorConstant.Cycling:

                // Cycling uses avgSpeedHour, height and the numeric sex code instead of
                // avgSpeedMinute. The large constant subtraction can make the result negative at
                // low speeds.
                kcal = (96.653f * avgSpeedHour + 10.625f * caloriesCalcBean.mBodyWeight * (1 - caloriesCalcBean.mBodyWeight / (caloriesCalcBean.mBodyHeight * caloriesCalcBean.mBodyHeight) / 100f)
                        - 85.735f * caloriesCalcBean.mSex - 780.55f) / 200.0f;
                break;
            case OutdoorConstant.Mountaineering:
                kcal = (0.2f * avgSpeedMinute + (0.9f) * avgSpeedMinute * 0.15f + 3.5f) * caloriesCalcBean.mBodyWeight / 200f;
                break;
        }

        // Any non-positive or NaN rate (NaN > 0 is false) makes the result 0 rather than a
        // negative calorie count.
        if (kcal > 0) {
            retVal = perMinute * kcal;
        }

        return retVal;
    }

    /**
     * Sorts each sample by its share of UIutils.getMaxHeart() and adds secondsPerSample per sample.
     * Index 0 holds samples above 90% and index 5 holds samples in (0, 50%]. Each upper bound is
     * inclusive: with a maximum of 200, 120 lands in index 4 and 150 in index 2. Samples of 0 or
     * less are not counted.
     */
    public static void generateHeartArray(SportsResultBean sportsResultBean, int secondsPerSample){

        // Clamps the bean's stored age to 13..80. The zone thresholds below come from
        // UIutils.getMaxHeart(), not from this age.
        if(sportsResultBean.userAge>80){
            sportsResultBean.userAge = 80;
        }else if(sportsResultBean.userAge<13){
            sportsResultBean.userAge = 13;
        }
        int maxHeart = UIutils.getMaxHeart();
        int heartCount = sportsResultBean.heartYValuesArray.size();
        // A fresh array means repeated calls replace the totals instead of adding to the previous
        // ones.
        sportsResultBean.heartTimeArray = new int[6];
        for (int i = 0; i < heartCount; i++) {
            int contrastHeart = sportsResultBean.heartYValuesArray.get(i);

            if (contrastHeart > 0 && contrastHeart <= maxHeart * 0.5) {
                sportsResultBean.heartTimeArray[5] += secondsPerSample;
            } else if (contrastHeart > maxHeart * 0.5 && contrastHeart <= maxHeart * 0.6) {
                sportsResultBean.heartTimeArray[4] += secondsPerSample;
            } else if (contrastHeart > maxHeart * 0.6 && contrastHeart <= maxHeart * 0.7) {
                sportsResultBean.heartTimeArray[3] += secondsPerSample;
            } else if (contrastHeart > maxHeart * 0.7 && contrastHeart <= maxHeart * 0.8) {
                sportsResultBean.heartTimeArray[2] += secondsPerSample;
            } else if (contrastHeart > maxHeart * 0.8 && contrastHeart <= maxHeart * 0.9) {
                sportsResultBean.heartTimeArray[1] += secondsPerSample;
            } else if (contrastHeart > maxHeart * 0.9) {
                sportsResultBean.heartTimeArray[0] += secondsPerSample;
            }
        }
        formatTime(sportsResultBean);

    }

    //按心率区间统计时间
    public static SportsResultBean generateRateAndBreathData(SportsResultBean sportsResultBean,DecimalFormat df) {

        // Each sample's zone comes from HeartRateGradeHelper using userAge. Its weight is the gap
        // between consecutive heartXValuesArray entries, which are treated as cumulative seconds.
        // For example, x = [5, 10, 20] credits 5, 5 and 10 seconds to the three samples' zones.
        sportsResultBean.heartTimeArray = new int[6];
        int[] rateGrades = HeartRateGradeHelper.getRateGrades(sportsResultBean.userAge);
        int heartCount = sportsResultBean.heartYValuesArray.size();
        int breathCount = sportsResultBean.heartXValuesArray.size();
        // Only pairs present in both lists are used, so extra entries in the longer list are
        // ignored.
        int minCount = breathCount >= heartCount ? heartCount : breathCount;
        for (int i = 0; i < minCount; i++) {
            //产生心率值对象
            int heartValue = sportsResultBean.heartYValuesArray.get(i);
            int gradeValue = HeartRateGradeHelper.getGradeValue(rateGrades, heartValue);
            //对应值的时间保存


            if (i == 0) {
                // The first sample has no predecessor, so it gets its own x value, i.e. the time
                // since 0.
                setGradeTime(sportsResultBean, gradeValue, sportsResultBean.heartXValuesArray.get(0));
            } else {
                setGradeTime(sportsResultBean, gradeValue, sportsResultBean.heartXValuesArray.get(i) - sportsResultBean.heartXValuesArray.get(i - 1));
            }
        }
        //将区间时间写入列表
        formatTime(sportsResultBean);
        return sportsResultBean;
    }

    /*
        对应数值的时间保存
     */
    public static void setGradeTime(SportsResultBean sportsResultBean, int gradeValue, int seconds) {

        // Reverses the order: grade g goes to slot 5 - g, so grade 5 lands in slot 0, matching
        // generateHeartArray's highest zone. Grades outside 0..5 add nothing. heartTimeArray must
        // already be allocated.
        switch (gradeValue) {
            case 0:
                sportsResultBean.heartTimeArray[5] += seconds;
                break;
            case 1:
                sportsResultBean.heartTimeArray[4] += seconds;
                break;
            case 2:
                sportsResultBean.heartTimeArray[3] += seconds;
                break;
            case 3:
                sportsResultBean.heartTimeArray[2] += seconds;
                break;
            case 4:
                sportsResultBean.heartTimeArray[1] += seconds;
                break;
            case 5:
                sportsResultBean.heartTimeArray[0] += seconds;
                break;
        }
    }

    /*
        将区间时间数组转成列表
     */
    public static SportsResultBean formatTime(SportsResultBean sportsResultBean) {
        // Always builds a new six-entry list in slot order. If heartTimeArray is null or shorter
        // than six, the failing indexes are skipped silently and the list comes out shorter.
        sportsResultBean.heartTimeValues = new ArrayList<>();

        for (int index = 0; index < 6; index++) {
            try {
                int timeCount = sportsResultBean.heartTimeArray[index];
                sportsResultBean.heartTimeValues.add(index, timeCount);
            } catch (Exception e) {
            }
        }

        return sportsResultBean;
    }

    /**
     * Returns null when the file is missing or unreadable, or when it holds an incompatible class,
     * because every exception is swallowed.
     */
    public static SportsResultBean getOutdoorTempData(){
        SportsResultBean retData = null;
        String path=OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP+"/outdoor.tmp";

        FileInputStream fis = null;
        ObjectInputStream ois;

        try {
            fis = new FileInputStream(path);
            ois = new ObjectInputStream(fis);
            retData = (SportsResultBean)ois.readObject();
            ois.close();
        } catch (Exception e) {

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return retData;
    }

    public static void saveOutdoorTempData(SportsResultBean sportsResultBean){

        // A deep copy is serialized, so the written snapshot does not share objects with the live
        // bean.
        SportsResultBean sportsResultBeans = sportsResultBean.deepCopy();

        ObjectOutputStream oos;
        try {
            String path=OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP+"/outdoor.tmp";
            String dirPath = OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP;
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File dat = new File(path);
            // Whichever branch runs, the FileOutputStream below creates the file anew. An existing
            // file is therefore fully replaced, not appended to.
            if (!dat.exists()) {
                dat.createNewFile();
            } else {
                dat.delete();
            }

            oos = new ObjectOutputStream(new FileOutputStream(path));

            oos.writeObject(sportsResultBeans);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            // Failures are only printed, so callers get no signal that the save did not happen.
            e.printStackTrace();
        }
    }

    /**
     * Creates the temp directory if it is absent, then removes only the outdoor.tmp file inside
     * it.
     */
    public static  void deleteOutdoorTempData(){
        try {
            String path=OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP+"/outdoor.tmp";
            String dirPath = OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP;
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File dat = new File(path);
            if (dat.exists()) {
                dat.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if outdoor.tmp does not exist. Otherwise it copies the file byte for byte into
     * OUTDOOR_SPORT_PATH_TEMP_COPY.
     */
    public static void copyOutdoorTempData(){
        InputStream inStream = null;
        OutputStream fs = null;
        String path=OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP+"/outdoor.tmp";
        try {
            File sourceFile = new File(path);
            if(!sourceFile.exists()){

            }else{
                // The name is userId + "_" + epoch seconds + "outdoor_copy.temp", e.g.
                // "42_1000outdoor_copy.temp". Two copies within the same second share a name, and
                // the later one replaces the earlier.
                String targetFileName=OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP_COPY+"/"+BPOutdoorSPreferenceHelper.getUserId(App.getAppContext())+"_"+(System.currentTimeMillis()/1000)+"outdoor_copy.temp";
                String targetDirPath = OutdoorConstant.OUTDOOR_SPORT_PATH_TEMP_COPY;
                File dirFile = new File(targetDirPath);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File targetFile = new File(targetFileName);
                if(targetFile.exists()){
                    targetFile.delete();
                }

                int byteread = 0;
                inStream = new FileInputStream(sourceFile);
                fs = new FileOutputStream(targetFile);
                byte[] buffer = new byte[1024];
                // Copies through a 1 KB buffer until read returns -1 at end of file.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                // Closes the output before the input. Both are null-checked because either open
                // may have failed.
                if(fs != null) {
                    fs.close();
                }
                if(inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Formats seconds as HH:MM:SS with no upper cap. For example, 3725 gives "01:02:05" and 360000
     * gives "100:00:00", unlike secToTime, which caps at 99 hours.
     */
    public static String generateTimeStr(int totalTime) {

        String timeStr = "";
        int hour = totalTime / 3600;
        int minutes = (totalTime - hour * 3600) / 60;
        int seconds = totalTime % 60;

        if (hour < 10) {
            timeStr = "0" + hour;
        } else {
            timeStr = hour + "";
        }

        if (minutes < 10) {
            timeStr = timeStr + ":" + "0" + minutes;
        } else {
            timeStr = timeStr + ":" + minutes;
        }

        if (seconds < 10) {
            timeStr = timeStr + ":" + "0" + seconds;
        } else {
            timeStr = timeStr + ":" + seconds;
        }

        return timeStr;
    }

    //生成xml并压缩
    public static void outdoorXmlFileCreator(String fileDir,String zipFileDir, SportsResultBean sportsResultBean) {

        // "##0.00" always shows two decimals, e.g. 3.456 becomes "3.46". DecimalFormat uses the
        // default locale, so the decimal separator follows the device settings.
        DecimalFormat df = new DecimalFormat("##0.00");
        File xmlFile = new File(fileDir);
        File zipFile = new File(zipFileDir);
        try {

            // Both files are created before any writing. Creation errors are only printed, and the
            // method goes on regardless.
            if (!xmlFile.exists()) {
                xmlFile.createNewFile();
            }

            if (!zipFile.exists()) {
                zipFile.createNewFile();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(xmlFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //创建序列化引擎
        XmlSerializer serializer = Xml.newSerializer();

        try {
            // Output goes to the plain XML file, encoded as UTF-8. The serializer writes the
            // encoding into the XML declaration, and true marks the document standalone.
            serializer.setOutput(fos, "UTF-8");//设置文件保存地址和编码格式
            serializer.startDocument(null, true);//开始创建文档
            // Turns on indented output for every element written after it.
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "root");//根节点 root
            serializer.attribute(null, "sport", "outDoor");//根节点属性
            //开始日期
            serializer.startTag(null, "startDate");
            serializer.text(sportsResultBean.startDate + "");
            serializer.endTag(null, "startDate");
            //结束日期
            serializer.startTag(null, "endDate");
            serializer.text(sportsResultBean.endDate + "");
            serializer.endTag(null, "endDate");
            //运动类型
            serializer.startTag(null, "sportType");
            serializer.text(sportsResultBean.mCurrentSport + "");
            serializer.endTag(null, "sportType");
            //总历程
            serializer.startTag(null, "distance");
            serializer.text(sportsResultBean.mDistanceValue + "");
            serializer.endTag(null, "distance");
            //最快速度
            serializer.startTag(null, "maxVelocity");
            serializer.text(sportsResultBean.mMaxVelocity + "");
            serializer.endTag(null, "maxVelocity");
            //运动时间
            serializer.startTag(null, "sportTime");
            serializer.text(sportsResultBean.mTimeValue);
            serializer.endTag(null, "sportTime");
            //运动总时间
            serializer.startTag(null, "timeRecord");
            serializer.text(sportsResultBean.mTotalTime + "");
            serializer.endTag(null, "timeRecord");
            //运动均速(单位-分钟)
            serializer.startTag(null, "speedAdjust");
            // The average pace is written through OutdoorUtils.generatePaceUnit2, not as a raw
            // number.
            serializer.text(OutdoorUtils.generatePaceUnit2(sportsResultBean.mAvgPaceValue));
            serializer.endTag(null, "speedAdjust");
            //卡路里消耗
            serializer.startTag(null, "kcal");
            serializer.text(df.format(sportsResultBean.mCaloriesValue));
            serializer.endTag(null, "kcal");
            //平均时速
            serializer.startTag(null, "averangeSpeed");
            serializer.text(df.format(sportsResultBean.mAverageSpeedValue));
            serializer.endTag(null, "averangeSpeed");
            //平均海拔
            serializer.startTag(null, "altitude");
            serializer.text(df.format(sportsResultBean.mAverageAltitude));
            serializer.endTag(null, "altitude");
            //累计爬升
            serializer.startTag(null, "altitudeLine");
            serializer.text(df.format(sportsResultBean.mAltitudeTotal));
            serializer.endTag(null, "altitudeLine");
            //平均呼吸率
            serializer.startTag(null, "avgBreath");
            serializer.text(sportsResultBean.avgBreath + "");
            serializer.endTag(null, "avgBreath");
            //平均心率
            serializer.startTag(null, "avgHeart");
            serializer.text(sportsResultBean.avgHeart + "");
            serializer.endTag(null, "avgHeart");
            //RR条目数
            serializer.startTag(null, "RRNumber");
            // This element is always written with empty text.
            serializer.text("");
            serializer.endTag(null, "RRNumber");
            //步数
            serializer.startTag(null, "stepCounts");
            serializer.text(sportsResultBean.mStepValue + "");
            serializer.endTag(null, "stepCounts");
            //轨迹点，正常位置(json)
            serializer.startTag(null, "normalLocation");
            // The track is written as JSON text, and the serializer escapes any characters that
            // are special in XML.
            serializer.text(locationCreator(sportsResultBean.mGpsPointArray));
            serializer.endTag(null, "normalLocation");
            //轨迹点，暂停位置(json)
            serializer.startTag(null, "stopLocation");
            serializer.text(locationCreator(sportsResultBean.mGpsPausePointArray));
            serializer.endTag(null, "stopLocation");
            //心率Y轴
            serializer.startTag(null, "heartRateYValues");
            serializer.text(generateYValueArray(sportsResultBean.heartYValuesArray) + "");
            serializer.endTag(null, "heartRateYValues");
            //心率X轴
            serializer.startTag(null, "heartRateXValues");
            serializer.text(generateXValueArray(sportsResultBean.heartXValuesArray) + "");
            serializer.endTag(null, "heartRateXValues");
            //呼吸Y轴
            serializer.startTag(null, "breathRateYValues");
            serializer.text(generateYValueArray(sportsResultBean.breathYValuesArray) + "");
            serializer.endTag(null, "breathRateYValues");
            //呼吸X轴
            serializer.startTag(null, "breathRateXValues");
            serializer.text(generateXValueArray(sportsResultBean.breathXValuesArray) + "");
            serializer.endTag(null, "breathRateXValues");
            //心率时间区间
            serializer.startTag(null, "heartTimeValues");
            // Reads heartTimeValues, which formatTime builds, so zone totals must be computed
            // before this export.
            serializer.text(generateHeartTimeValues(sportsResultBean.heartTimeValues) + "");
            serializer.endTag(null, "heartTimeValues");
            //速度
            serializer.startTag(null, "paceValues");
            serializer.text(generatePaceTimeValues(sportsResultBean.spaceTimeValues) + "");
            serializer.endTag(null, "paceValues");
            //文件数
            serializer.startTag(null, "fileCount");
            serializer.text(sportsResultBean.fileCount);
            serializer.endTag(null, "fileCount");

            serializer.endTag(null, "root");
            //结束
            serializer.endDocument();
            serializer.flush();
            // The stream is closed only when every write succeeded. An IOException above skips
            // straight to the catch.
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //1.创建File的集合
        List<File> fileList = new ArrayList<>();
        // The zip step runs whether or not the XML writing above threw, so the archive holds
        // whatever the XML file contains at that point.
        fileList.add(xmlFile);
        try {
            //2.调用ZipUtils压缩
            ZipUtils.zipFiles(fileList, zipFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes each value as a JSON string, not a number. For example, [72, 75] gives ["72","75"].
     */
    public static String generateYValueArray(List<Integer> datas) {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < datas.size(); i++) {
            String timeCountS = datas.get(i) + "";
            jsonArray.put(timeCountS);
        }

        return jsonArray.toString();
    }

    /**
     * Converts seconds to minutes with two decimals, rounding half up. For example, 90 gives
     * "1.50" and 125 (2.0833…) gives "2.08".
     */
    public static String generateXValueArray(List<Integer> datas) {

        DecimalFormat df = new DecimalFormat("##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < datas.size(); i++) {
            jsonArray.put(df.format(datas.get(i) / (60f)));
        }

        return jsonArray.toString();
    }

    /**
     * Each zone's seconds are formatted by OutdoorUtils.generatePaceUnit2, producing the same unit
     * as the speedAdjust element.
     */
    public static String generateHeartTimeValues(List<Integer> arr) {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < arr.size(); i++) {
            jsonArray.put(OutdoorUtils.generatePaceUnit2(arr.get(i)));
        }
        return jsonArray.toString();
    }

    /**
     * Numbers become JSON strings. For example, [300, 315] gives ["300","315"].
     */
    public static String generatePaceTimeValues(List<Integer> arr){
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < arr.size(); i++) {
            jsonArray.put(arr.get(i) + "");
        }
        return jsonArray.toString();
    }

    //轨迹数据生成
    public static String locationCreator(List<List<MyLatLng>> list){
        // Builds an array of segments, where each segment is an array of point objects with eight
        // keys. The sportTime field is written under the key "timeRecord".
        JSONArray jsonObject = new JSONArray();

        try {
            for(int i=0;i<list.size();i++){

                JSONArray jsonArray = new JSONArray();
                for(int j = 0;j<list.get(i).size();j++){
                    MyLatLng bean = list.get(i).get(j);
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("speed",bean.speed);
                    dataJson.put("timeRecord",bean.sportTime);
                    dataJson.put("timestamp",bean.timestamp);
                    dataJson.put("latitude",bean.latitude);
                    dataJson.put("longitude",bean.longitude);
                    dataJson.put("stepCount",bean.stepCount);
                    dataJson.put("altitude",bean.altitude);
                    dataJson.put("timeInterval",bean.timeInterval);
                    jsonArray.put(dataJson);
                }
                jsonObject.put(jsonArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    //心率区间时间
    public static String getHeartTimeArray(int[] heartTimeArray) {
        // Converts each slot to a JSON string. For example, {0, 120} gives ["0","120"].
        JSONArray js = new JSONArray();

        int heartCount = heartTimeArray.length;

        for (int i = 0; i < heartCount; i++) {
            int heartInt = heartTimeArray[i];
            String heartStr = heartInt + "";

            js.put(heartStr);
        }

        return js.toString();
    }

    /*
        获得最小速度
     */
    public static String getMinPace(List<Integer> sportsAvgSpeedArray) {

        // 0 serves as "no value yet", so the first element (or the next one after a 0) is taken as
        // the start. For example, [5, 3, 7] gives "3", and an empty list gives "0".
        int retVal = 0;

        if (!sportsAvgSpeedArray.isEmpty()) {
            for (int i = 0; i < sportsAvgSpeedArray.size(); i++) {
                int tmpValue = sportsAvgSpeedArray.get(i);

                if (retVal == 0) {
                    retVal = tmpValue;
                } else {
                    if (tmpValue < retVal) {
                        retVal = tmpValue;
                    }
                }
            }
        }

        String retStr = retVal + "";

        return retStr;
    }

    /**
     * Non-positive input gives "00:00:00", and durations under an hour give "00:MM:SS". For
     * example, 3725 gives min 62, hour 1, mins 2, sec 5, so "01:02:05". Anything from 100 hours up
     * is capped at "99:59:59".
     */
    public static String secToTime(final int second) {

        final String retVal;

        if (second <= 0) {
            retVal = "00:00:00";
        } else {
            final int min = second / 60;
            if (min < 60) {
                final int sec = second % 60;
                retVal = "00:" + unitFormat(min) + ":" + unitFormat(sec);
            } else {
                final int hour = min / 60;
                if (hour > 99) {
                    retVal = "99:59:59";
                } else {
                    final int mins = min % 60;
                    final int sec = second - hour * 3600 - mins * 60;
                    retVal = unitFormat(hour) + ":" + unitFormat(mins) + ":" + unitFormat(sec);
                }

            }

        }

        return retVal;
    }

    /**
     * Pads only 0..9 to two digits. Values of 10 or more and negative values are returned as is,
     * e.g. 7 gives "07" and -3 gives "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
