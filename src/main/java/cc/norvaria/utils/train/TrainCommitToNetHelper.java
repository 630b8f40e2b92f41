/*
 * Builds finished workout records, stores them locally and uploads them to the server. Each of the
 * three synchronized entry points follows the same order. It writes heart-rate and breath samples
 * into a per-session Database, derives summary figures, and closes it. It then zips the session
 * folder and saves a pending record into TrainCacheData. Last, it hands off to commitDataToNet or
 * commitPersonalDataToNet. Those commit methods wrap the caller's callback so that the pending
 * record is removed only after success or a terminal server error. On success they also copy the
 * returned shareImage onto the TrainDataListBean held in CacheRef.
 */
package cc.norvaria.utils.train;

import android.text.TextUtils;

import cc.norvaria.App;
import cc.norvaria.ble.utils.OfflineDataHelper;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.PersonalHisCacheData;
import cc.norvaria.mvp.module.train.entity.PersonalSportData;
import cc.norvaria.mvp.module.train.entity.TrainBodyData;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainNetCacheData;
import cc.norvaria.mvp.presenter.train.CacheUpdateManger;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.sdk.ble.parse.OfflineResultData;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.db.Database;
import cc.norvaria.utils.processdata.OfflineKcalAndTrimp;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.proxy.generate.OperationProxyUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainCommitToNetHelper {
    /**
     * One upload manager is shared by every request this helper sends.
     */
    private CacheUpdateManger cacheUpdateManger = new CacheUpdateManger();

    /**
     * Sends a TrainNetCacheData record as form fields plus the zipped session file, and picks the
     * endpoint from trainType. Any trainType other than "1", "3" or "4" sends nothing and returns
     * null.
     */
    public Disposable commitDataToNet(TrainNetCacheData data, HisCacheCallBack<ResponseBody> callBack) {
        // Wraps the caller's callback so that cache cleanup and the shareImage update happen
        // before the caller hears the result.
        HisCacheCallBack<ResponseBody> callBackSelf = new HisCacheCallBack<ResponseBody>() {
            @Override
            public void callBack(int what, ResponseBody responseBody) {
                try {
                    // A parse failure in this block is only printed, so cleanup and the caller's
                    // callback still run after a malformed response.
                    String res=responseBody.string();
                    JSONObject jsonObject=new JSONObject(res);
                    JSONObject jsonObject2 =jsonObject.getJSONObject("data");
                    String shareImage=jsonObject2.optString("shareImage");
                    // The shareImage is stored only when a TrainDataListBean is already cached;
                    // the upload methods set that bean just before committing.
                    if(CacheRef.getInstance().getTrainDataListBean()!=null){
                        CacheRef.getInstance().getTrainDataListBean().setShareImage(shareImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After success the pending upload for this user is dropped, so it will not be
                // resent.
                TrainCacheData.deleteHisNetData(UserPrefHelperUtils.getInstance().getUserUid());
                callBack.callBack(what, responseBody);
            }

            @Override
            public void error(String message) {
                // These two server messages are compared ignoring case and treated as final. The
                // pending record is deleted and the caller gets a success callback with what 0 and
                // a null body. Any other message keeps the cache and goes to the caller's error
                // handler.
                if (message.equalsIgnoreCase("该运动项已完成")
                        || message.equalsIgnoreCase("该课程不存在")) {
                    TrainCacheData.deleteHisNetData(UserPrefHelperUtils.getInstance().getUserUid());
                    callBack.callBack(0, null);
                } else {
                    callBack.error(message);
                }

            }
        };
        // These fields are sent for every train type; the branches below add the type-specific
        // ones.
        Map<String, String> params = new HashMap<>();
        params.put("heart", data.heart);
        params.put("sportTime", data.sportTime);
        params.put("kCal", data.kCal);
        params.put("trimp", data.trimp);
        params.put("doneDate", data.doneDate);
        params.put("maxHr", data.maxHr);
        params.put("avgHr", data.avgHr);
        params.put("upperHr", data.upperHr);
        params.put("strength", data.strength);
        params.put("startDate", data.startDate);
        params.put("verification", data.verification);
        // The record's file field holds the zip path built by the upload methods.
        File fileUpload = new File(data.file);
        Disposable result = null;
        if (data.trainType.equalsIgnoreCase("1")) {
            params.put("trainId", data.trainId);
            params.put("trainItem", data.trainItem);
            params.put("trainDate", data.trainDate);
            result = cacheUpdateManger.updateHisData("train?do=doneTrain", params, fileUpload, callBackSelf);
        } else if (data.trainType.equalsIgnoreCase("3")) {
            params.put("trainDate", data.trainDate);
            params.put("trainId", data.trainId);
            // sportTime must parse as an integer or this throws. For example, "75" sends valid
            // "1", while "45" sends "0".
            if(Integer.parseInt(data.sportTime)>=60){
                params.put("valid", "1");
            }else {
                params.put("valid", "0");
            }
            result = cacheUpdateManger.updateHisData("groupCourse?do=finish", params, fileUpload, callBackSelf);
        } else if (data.trainType.equalsIgnoreCase("4")) {
            params.put("trainDate", data.trainDate);
            result = cacheUpdateManger.updateHisData("train?do=freeTrain", params, fileUpload, callBackSelf);
        }
        return result;
    }


    /**
     * 临时缓存，如果服务器提交没有成功，也会存起来。
     */
    public synchronized Disposable updateHisDataTemp(TrainTempDataBean mHisTempCache, HisCacheCallBack<ResponseBody> callBackHisCache) {
        String dbName;
        String filePath;
        Database database;
        int maxHeart;
        int maxHr;
        int avgHr;
        String heartJsonStr;
        String filePathZip;

        TrainNetCacheData trainServerCache;
        String strMaxHr;
        String strAvgHr;
        String strUpperHr;
        TrainDataListBean trainDataListBean;

        // The session name is the current time in whole seconds, used as both the database name
        // and the folder name.
        dbName = String.valueOf(System.currentTimeMillis() / 1000);
        // When the temp cache already carries a dbName, that session folder is reused; otherwise
        // the new name is written back into the cache object.
        if (!TextUtils.isEmpty(mHisTempCache.dbName)) {    //修改模式
            dbName = mHisTempCache.dbName;
        } else {
            mHisTempCache.dbName = dbName;
        }

        filePath = Config.ANALYSIS_DATA_PATH + "/" + dbName + "/";
        // The database is filled in place, and its files under filePath are what gets zipped
        // below.
        database = TrainDealDataTools.generateDB(dbName, filePath);
        database.open();
        database.saveNewDatabase(mHisTempCache.HrList, mHisTempCache.BrList, mHisTempCache.RecordList);
        database.saveOperationRecord(mHisTempCache.operationRecordList);
        maxHeart = UIutils.getMaxHeart();
        maxHr = database.getNewDatabaseHrMax();
        avgHr = database.getNewDatabaseHrAVG();
        heartJsonStr = TrainDealDataTools.generateHeartJsonStr(database, maxHeart,null);
        // The plan's previous trimp is added to this session's trimp and rounded up. For example,
        // 12.2 plus 3 gives 16.
        mHisTempCache.trimp = (int)Math.ceil(mHisTempCache.trimp + mHisTempCache.planTrianLastTrimp);
        // The database is closed before zipping so its files are complete on disk.
        database.close();
        filePathZip = TrainDealDataTools.zipFile(filePath, "plan", dbName);   //压缩文件
        trainServerCache = TrainDealDataTools.generateTrainNetCache(mHisTempCache, heartJsonStr);
        strMaxHr = String.valueOf(maxHr);
        strAvgHr = String.valueOf(avgHr);
        strUpperHr = String.valueOf(maxHeart);
        // The heart-rate figures come from the stored samples; upperHr is the user's maximum heart
        // rate from UIutils.
        trainServerCache.maxHr = strMaxHr;
        trainServerCache.avgHr = strAvgHr;
        trainServerCache.upperHr = strUpperHr;
        trainServerCache.file = filePathZip;
        trainServerCache.doneDate = UIutils.getDataEndTime();
        trainDataListBean = TrainDealDataTools.generateTrainDataListBean(mHisTempCache, trainServerCache);
        // The bean is cached so that the upload callback can attach the shareImage to it.
        CacheRef.getInstance().setTrainDataListBean(trainDataListBean);
        // The record is saved before the upload starts, so it stays cached if the request fails.
        // Only a success or a final server error removes it.
        TrainCacheData.saveHisNetData(UserPrefHelperUtils.getInstance().getUserUid(), trainServerCache);  //临时网络数据缓存
        TrainCacheData.deleHisTempCache();
        return commitDataToNet(trainServerCache, callBackHisCache);
    }

    /**
     * Turns a block of offline device data into a free-training record and uploads it. It returns
     * null without uploading when fewer than 60 heart-rate samples are present.
     */
    public synchronized Disposable updateOfflineData(OfflineResultData offlineResultData, HisCacheCallBack<ResponseBody> callBackHisCache) {
        if (offlineResultData.hrData.size() < 60) {
            OfflineDataHelper.getInstance().onDataTooShort();
            return null;
        }
        int maxHr;
        int avgHr;
        TrainTempDataBean tempCache;
        TrainNetCacheData trainServerCache;
        String strMaxHr;
        String strAvgHr;
        String strUpperHr;
        TrainDataListBean trainDataListBean;
        TrainBodyData trainBodyData = new TrainBodyData();
        OfflineKcalAndTrimp offlineKcalAndTrimp = new OfflineKcalAndTrimp();
        String dbName = String.valueOf(System.currentTimeMillis() / 1000);
        String filePath = Config.ANALYSIS_DATA_PATH + "/" + dbName + "/";
        // Kcal is computed from the raw heart-rate samples; the trimp in offlineKcalAndTrimp is
        // filled later by generateHeartJsonStr, which receives the same object.
        offlineKcalAndTrimp.kCal = TrainDealDataTools.generateOfflineData(offlineResultData.hrData, trainBodyData);
        Database database = TrainDealDataTools.generateDB(dbName, filePath);
        database.open();
        tempCache = TrainCacheData.getHisTempCache(UserPrefHelperUtils.getInstance().getUserUid());
        // The cached live-session records and operation log are merged only when they came from
        // the currently paired device, matched by serial number. Otherwise the samples are stored
        // without records.
        if (tempCache != null && BlePrefHelper.getInstance().getBleDeviceSN().equals(tempCache.deviceSn)) {
            database.saveNewDatabase(offlineResultData.hrData, offlineResultData.brData, tempCache.RecordList);
            database.saveOperationRecord(tempCache.operationRecordList);
        } else {
            database.saveNewDatabase(offlineResultData.hrData, offlineResultData.brData, null);
        }
        // Heart-rate and breath error spans from the device are logged as operation records, keyed
        // from the data's start timestamp.
        database.saveOperationRecord(OfflineDataHelper.generateHrBrErrDataRecord(offlineResultData.timeStamp, offlineResultData.hrBrErrData));
        int maxHeart = UIutils.getMaxHeart();
        maxHr = database.getNewDatabaseHrMax();
        avgHr = database.getNewDatabaseHrAVG();
        String heartJsonStr = TrainDealDataTools.generateHeartJsonStr(database, maxHeart,offlineKcalAndTrimp);
        database.close();
        String filePathZip = TrainDealDataTools.zipFile(filePath, "plan", dbName);   //压缩文件
        TrainTempDataBean trainTempSelf = new TrainTempDataBean();
        // One sample is taken per unit of sport time, so for example 1800 samples give a sportTime
        // of 1800.
        trainTempSelf.sportTime = offlineResultData.hrData.size();    //离线数据的全程记录同就是时间长度
        trainTempSelf.startStamp = String.valueOf(offlineResultData.timeStamp);
        trainTempSelf.dbName = dbName;
        trainTempSelf.kCal = offlineKcalAndTrimp.kCal;
        trainTempSelf.trimp = offlineKcalAndTrimp.trimp;
        trainTempSelf.doneDate = UIutils.getDataEndTime();
        // Offline data is always filed as free training, so commitDataToNet sends it to the
        // free-training endpoint.
        trainTempSelf.trainType = ProcessDataForUITools.TYPE_FREE_TRAIN;
        trainServerCache = TrainDealDataTools.generateTrainNetCache(trainTempSelf, heartJsonStr);
        strMaxHr = String.valueOf(maxHr);
        strAvgHr = String.valueOf(avgHr);
        strUpperHr = String.valueOf(maxHeart);
        trainServerCache.maxHr = strMaxHr;
        trainServerCache.avgHr = strAvgHr;
        trainServerCache.upperHr = strUpperHr;
        trainServerCache.file = filePathZip;
        trainServerCache.doneDate = UIutils.getDataEndTime();
        trainDataListBean = TrainDealDataTools.generateTrainDataListBean(trainTempSelf, trainServerCache);
        CacheRef.getInstance().setTrainDataListBean(trainDataListBean);
        TrainCacheData.saveHisNetData(UserPrefHelperUtils.getInstance().getUserUid(), trainServerCache);  //临时网络数据缓存
        TrainCacheData.deleHisTempCache();
        return commitDataToNet(trainServerCache, callBackHisCache);
    }

    /**
     * Uploads a self-directed training record with its zip file; its wrapped callback matches
     * commitDataToNet but clears the personal-data cache instead.
     */
    public Disposable commitPersonalDataToNet(PersonalSportData personalSportData, HisCacheCallBack<ResponseBody> callBack) {
        HisCacheCallBack<ResponseBody> callBackSelf = new HisCacheCallBack<ResponseBody>() {
            @Override
            public void callBack(int what, ResponseBody responseBody) {
                try {
                    String res=responseBody.string();
                    JSONObject jsonObject=new JSONObject(res);
                    JSONObject jsonObject2 =jsonObject.getJSONObject("data");
                    String shareImage=jsonObject2.optString("shareImage");
                    if(CacheRef.getInstance().getTrainDataListBean()!=null){
                        CacheRef.getInstance().getTrainDataListBean().setShareImage(shareImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TrainCacheData.deletePersonalData(UserPrefHelperUtils.getInstance().getUserUid());
                callBack.callBack(what, responseBody);
            }

            @Override
            public void error(String message) {
                if (message.equalsIgnoreCase("该运动项已完成")
                        || message.equalsIgnoreCase("该课程不存在")) {
                    TrainCacheData.deletePersonalData(UserPrefHelperUtils.getInstance().getUserUid());
                    callBack.callBack(0, null);
                } else {
                    callBack.error(message);
                }

            }
        };
        // Unlike commitDataToNet, this request also carries iEmg and studentId and always uses one
        // endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("trainId", personalSportData.getTrainId());
        map.put("sportTime", personalSportData.getSportTime());
        map.put("kCal", personalSportData.getkCal());
        map.put("heart", personalSportData.getHeart());
        map.put("trimp", personalSportData.getTrimp());
        map.put("iEmg", personalSportData.getiEmg());
        map.put("trainItem", personalSportData.getTrainItem());
        map.put("doneDate", personalSportData.getDoneDate());
        map.put("studentId", personalSportData.getStudentId());
        map.put("strength", personalSportData.getStrength());
        map.put("upperHr", personalSportData.getUpperHr());
        map.put("avgHr", personalSportData.getAvgHr());
        map.put("maxHr", personalSportData.getMaxHr());
        map.put("startDate", personalSportData.getStartDate());
        map.put("verification", personalSportData.getVerification());
        File file = new File(personalSportData.getZipFilePath());
        return cacheUpdateManger.updateHisData("train?do=trainBySelf", map, file, callBackSelf);
    }


    /**
     * Builds a PersonalSportData from cached personal session data, appends it to the user's
     * stored plan list, and uploads it. The folder name joins the current day and trainId, so the
     * same train on the same day reuses one folder.
     */
    public synchronized Disposable updatePersonalHisData(PersonalHisCacheData personalHisCacheData, HisCacheCallBack<ResponseBody> callBackHisCache) {
        String fileName;
        String filePath;
        String fileDbName;
        String fileDbPath;
        PersonalSportData failData;
        ArrayList<PersonalSportData> hisPlanList;

        fileName = getDay() + personalHisCacheData.getTrainId();

        filePath = Config.ANALYSIS_DATA_SAVE_PATH + "/" + fileName + "/";
        fileDbName = fileName + ".db";
        fileDbPath = filePath + fileDbName;
        // The database file is created first, and the Database below opens it by path.
        FileUtils.createFile(filePath, fileDbName);
        failData = new PersonalSportData();
        failData.setSportTime(personalHisCacheData.getSportTime());

        Database database = new Database(App.getAppContext(), filePath, fileDbPath);
        database.open();
        database.saveNewDatabase(personalHisCacheData.getHrList(), personalHisCacheData.getBrList(), null);

        // A missing or empty upper heart rate falls back to "191" and is written back into the
        // cache object. It must parse as an integer for the call below.
        if(personalHisCacheData.getUpperHr()==null||personalHisCacheData.getUpperHr().length()<1){
            personalHisCacheData.setUpperHr("191");
        }
        // setHeartString fills avgHr, maxHr, trimp, strength and heart on failData. sportTime was
        // set above because the strength calculation needs it.
        setHeartString( database, Integer.parseInt(personalHisCacheData.getUpperHr()), failData);
        database.saveOperationRecord(personalHisCacheData.getOperationRecordList());
        database.close();
        String filePathZip = TrainDealDataTools.zipFile(filePath, "plan", fileName);   //压缩文件

        failData.setTrainId(personalHisCacheData.getTrainId());
        failData.setDoneDate(personalHisCacheData.getDoneDate());
        failData.setiEmg(personalHisCacheData.getiEmg());
        failData.setkCal(personalHisCacheData.getkCal());
        failData.setStudentId(personalHisCacheData.getStudentId());
        failData.setZipFilePath(filePathZip);
        failData.setTrainItem(personalHisCacheData.getTrainItem());
        // Here upperHr is set to the session's measured maximum, which setHeartString stored in
        // maxHr, not to the value used for zoning.
        failData.setUpperHr(failData.getMaxHr());    //等于最大心率

        failData.setStartDate(personalHisCacheData.getStartDate());
        // The verification flag is "1" when the heart-rate list passes OperationProxyUtils' check,
        // and "0" otherwise.
        failData.setVerification(OperationProxyUtils.verificationData(personalHisCacheData.getHrList())?"1":"0");
        // The record is appended to the stored plan list before uploading, so it remains cached
        // even if the request fails.
        hisPlanList = TrainCacheData.getTrainPlanData(UserPrefHelperUtils.getInstance().getUserUid());
        hisPlanList.add(failData);
        TrainCacheData.saveTrainPlanData(UserPrefHelperUtils.getInstance().getUserUid(), hisPlanList);  //运动计划缓存记录
        TrainCacheData.deletePersonalHisDataCache();
        return commitPersonalDataToNet(failData, callBackHisCache);
    }

    /**
     * Returns today's date as an eight-digit year, month and day string in the default time zone.
     */
    private String getDay() {
        Date now;
        SimpleDateFormat dateFormat;
        String time;
        now = new Date();
        dateFormat = new SimpleDateFormat("yyyyMMdd");
        time = dateFormat.format(now);
        return time;
    }
    /**
     * 设置多个心率区间时间段数据
     */
    public void setHeartString(Database database, int maxHeart, PersonalSportData failData) {
        List<Integer> list6;
        List<Integer> list5;
        List<Integer> list4;
        List<Integer> list3;
        List<Integer> list2;
        List<Integer> list1;
        List<Integer> heartList;
        float yKd1;
        float yKd2;
        float yKd3;
        float yKd4;
        float yKd5;
        int num;
        JSONArray jsonArray;
        int trimp;
        int IntTime;
        int result;
        // Counts heart-rate samples into six zones split at 50, 60, 70, 80 and 90 percent of
        // maxHeart. From those counts it derives trimp and an intensity value. avgHr and maxHr are
        // read from the database first.
        failData.setAvgHr(""+database.getNewDatabaseHrAVG());
        failData.setMaxHr(""+database.getNewDatabaseHrMax());
        heartList = database.getNewDatabaseHrList();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        list4 = new ArrayList<>();
        list5 = new ArrayList<>();
        list6 = new ArrayList<>();
        // With maxHeart 200 the limits are 100, 120, 140, 160 and 180.
        yKd1 = (float)maxHeart  * 0.5f;
        yKd2 = (float)maxHeart  * 0.6f;
        yKd3 = (float)maxHeart  * 0.7f;
        yKd4 = (float)maxHeart  * 0.8f;
        yKd5 = (float)maxHeart  * 0.9f;
        // Each limit is a strict lower bound. With maxHeart 200, a reading of 185 goes to the top
        // zone, 180 goes to the next, and 0 or below is not counted.
        for (int i = 0; i < heartList.size(); i++) {
            num = heartList.get(i);
            if (num > yKd5) {
                list6.add(num);
            } else if (num > yKd4) {
                list5.add(num);
            } else if (num > yKd3) {
                list4.add(num);
            } else if (num > yKd2) {
                list3.add(num);
            } else if (num > yKd1) {
                list2.add(num);
            } else  if(num > 0){
                list1.add(num);
            }
        }
        jsonArray = new JSONArray();
        try {
            // The zone counts are ordered from highest to lowest zone.
            jsonArray.put(list6.size());
            jsonArray.put(list5.size());
            jsonArray.put(list4.size());
            jsonArray.put(list3.size());
            jsonArray.put(list2.size());
            jsonArray.put(list1.size());

            // UIutils turns the six zone counts into a trimp value, passed from the highest zone
            // to the lowest.
            trimp = UIutils.getLoadData(list6.size(), list5.size(), list4.size(), list3.size(), list2.size(),list1.size());
            failData.setTrimp(String.valueOf(trimp));
            IntTime = Integer.parseInt(failData.getSportTime());
            if(IntTime>0){
                // Intensity is trimp per 60 units of sport time, using integer division, and
                // results under 5 are raised by one. For example, trimp 30 over sportTime 600
                // gives 3, which is stored as 4.
                result=(trimp*60)/IntTime;
                if(result<5){
                    result++;
                }
                failData.setStrength(String.valueOf(result));
            }else {
                failData.setStrength(String.valueOf(1));
            }


            failData.setHeart(jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
            failData.setHeart(jsonArray.toString());
        }
    }
}
