/*
 * Drives the personal training screen. Class data and training images go through
 * PersonalInteractorImpl. saveTrainData copies its arguments into fields, writes heart rate,
 * breathing and operation data into a per-session Database file, and has setHeartString fill the
 * zone counts, average, maximum, load and strength fields that the upload then reads. If any step
 * fails, those fields are cached as a PersonalSportData entry for the current user. A status 200
 * reply triggers DispatchCacheDataTools and sends a TrainData summary to the view.
 * createApiService must supply the TrainService before any request method runs.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.App;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.ImageBean;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.PersonalSportData;
import cc.norvaria.mvp.module.train.entity.RecordItemBean;
import cc.norvaria.mvp.module.train.entity.TrainData;
import cc.norvaria.mvp.module.train.interactor.PersonalInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.TrainClassView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.NetUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.db.Database;
import cc.norvaria.utils.train.DispatchCacheDataTools;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.utils.train.TrainDealDataTools;
import cc.norvaria.utils.train.proxy.generate.OperationProxyUtils;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;
import cc.norvaria.widget.calendar.util.DateUtil;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalPersenterImpl extends BasePresenter<TrainClassView,PersonalNumberBean> implements PersonalPersenter {

    /**
     * Set once by the injected constructor and used by toClassData and updateTrainImage.
     */
    private PersonalInteractorImpl interactor;
    /**
     * The fields from here to startDate hold the state of the latest saveTrainData call. The
     * stream steps, setHeartString and the error cache all read them, and each new call overwrites
     * them.
     */
    private String doneDate;
    /**
     * Path of the uploaded zip. Each save resets it to null, and it is set only after zipping
     * succeeds.
     */
    private String FilePath;
    private TrainService subjectApiService;
    private String trainId;
    private String heartString;
    /**
     * Defaults of load 0 and strength 1 apply until setHeartString computes new values; after that
     * the fields keep the last computed values.
     */
    private String trimp = "0";
    private String strength = "1";
    private String sportTime;
    private String kCal;
    private String avgHr;
    private String maxHr;
    private String trainItem;
    private String startDate;



    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Receives the result of the interactor call started in toClassData and forwards the bean to
     * the view's toClassData.
     */
    @Override
    public void onSuccess(PersonalNumberBean data) {
        super.onSuccess(data);
        getView().toClassData(data);


    }

    @Override
    public void onCompleted() {
        super.onCompleted();

    }

    /**
     * After the base class handling, the message is shown as a toast.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void toClassData(Map<String, String> params) {
        // The presenter itself is passed to the interactor as the callback argument, which ties
        // this request to the onSuccess and onError overrides above.
        getView().showProgress(false);
        Disposable disposable = interactor.toClassData(params,subjectApiService,this);
        mDisposable.add(disposable);
    }

    @Override
    public void updateTrainImage(Map<String, RequestBody> accountInfo, File file) {
        // A separate callback routes image results to toUpdateTrainImage and showErrorMsg, instead
        // of the presenter's own onSuccess, which takes a PersonalNumberBean.
        RequestCallBack<ImageBean> callBack = new RequestCallBack<ImageBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ImageBean data) {

                getView().toUpdateTrainImage(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // The multipart parts and the file go to the interactor unchanged, along with the stored
        // TrainService.
        Disposable disposable = interactor.toUpdateTrainImage(accountInfo,file,subjectApiService,callBack);
        mDisposable.add(disposable);
    }

    /**
     * Dagger injects the interactor; the TrainService arrives later through createApiService.
     */
    @Inject
    public PersonalPersenterImpl(PersonalInteractorImpl hinteractor) {

            this.interactor = hinteractor;

    }


    @Override
    public void createApiService(TrainService service) {
        // Only the first service is kept and later calls are ignored, so the service cannot be
        // replaced once set.
        if (subjectApiService == null)
            this.subjectApiService = service;
    }

    @Override
    public void saveTrainData(final String startDate, final String sportTime, final String trainid, final String kCal,
                              final String studentId, final int maxHeart, final ArrayList<Integer> HrData, final ArrayList<Integer> BrData,
                              final List<RecordItemBean> recordList, final ArrayList<OperationRecordBean> operationRecordList) {
        this.startDate = startDate;
        trainId = trainid;
        this.kCal = kCal;
        this.sportTime = sportTime;
        FilePath = null;
        // trainItem and doneDate are set before the stream starts. This gives the error cache
        // values even when the failure comes before the upload step, which recomputes both.
        trainItem = JSON.toJSONString(recordList);
        doneDate = DateUtil.getStringDate();
        // The session name is the current day as yyyyMMdd followed by trainId. With trainId 42 the
        // folder is ANALYSIS_DATA_SAVE_PATH/<day>42/ and the database is <day>42.db inside it.
        final String fileName = getDay() + trainId;
        final String filePath = Config.ANALYSIS_DATA_SAVE_PATH + "/" + fileName + "/";
        final String dbName = fileName + ".db";
        final String databasePath = filePath + dbName;
        // The database file is created here so it exists before the Database object is built on
        // databasePath.
        FileUtils.createFile(filePath, dbName);

        DisposableObserver<ResponseBody> disposableObserver = Observable.just(
                new Database(App.getAppContext(), filePath, databasePath))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .flatMap(new Function<Database, ObservableSource<String>>() {//转化事件,压缩数据库文件
                    @Override
                    public ObservableSource<String> apply(Database database) throws Exception {
                        // Order matters here. Curves are stored before setHeartString, which reads
                        // the heart rate list, average and maximum back from this database. The
                        // database is closed before its folder is zipped.
                        database.open();
                        //存储曲线数据，曲线数据需要单独先存放
                        database.saveNewDatabase(HrData, BrData, null);
                        //计算心率区间、负荷和强度
                        setHeartString(database, maxHeart);
                        //保存动作数据
                        database.saveOperationRecord(operationRecordList);
                        database.close();
                        // TrainDealDataTools.zipFile builds the zip from the session folder, and
                        // the path it returns feeds the upload step.
                        return Observable.just(TrainDealDataTools.zipFile(filePath, "plan", fileName));
                    }
                }).flatMap(new Function<String, ObservableSource<ResponseBody>>() {//请求
                    @Override
                    public ObservableSource<ResponseBody> apply(String zipFilePath) throws Exception {
                        //上传数据和文件
                        FilePath = zipFilePath;
                        trainItem = JSON.toJSONString(recordList);
                        doneDate = DateUtil.getStringDate();
                        Map<String, RequestBody> params = new HashMap<>();
                        // Each value is sent as a text part. heart, trimp, strength, avgHr and
                        // maxHr come from setHeartString, iEmg is the zero map from getEmgStr, and
                        // upperHr is the caller's maxHeart.
                        params.put("trainId", NetUtil.RequestBodyContent(trainId));
                        params.put("sportTime", NetUtil.RequestBodyContent(sportTime));
                        params.put("kCal", NetUtil.RequestBodyContent(kCal));
                        params.put("heart", NetUtil.RequestBodyContent(heartString));
                        params.put("trimp", NetUtil.RequestBodyContent(trimp));
                        params.put("iEmg", NetUtil.RequestBodyContent(getEmgStr()));
                        params.put("trainItem", NetUtil.RequestBodyContent(trainItem));
                        params.put("doneDate", NetUtil.RequestBodyContent(doneDate));
                        params.put("studentId", NetUtil.RequestBodyContent(studentId));
                        params.put("strength", NetUtil.RequestBodyContent(strength));
                        params.put("upperHr", NetUtil.RequestBodyContent(String.valueOf(maxHeart)));
                        params.put("avgHr", NetUtil.RequestBodyContent(avgHr));
                        params.put("maxHr", NetUtil.RequestBodyContent(maxHr));
                        params.put("startDate", NetUtil.RequestBodyContent(startDate));
                        // The flag is 1 when OperationProxyUtils accepts the heart rate samples
                        // and 0 otherwise; the error cache computes the same flag.
                        params.put("verification", NetUtil.RequestBodyContent(OperationProxyUtils.verificationData(HrData) ? "1" : "0"));
                        // The zip is attached as the file part of the request to
                        // train?do=trainBySelf.
                        return subjectApiService.toTrainOrderClassData("train?do=trainBySelf", params, UpLoadUtil.filePart(new File(zipFilePath)));
                    }
                }).doOnError(new Consumer<Throwable>() {
                    // Any failure, from building the database through the upload, appends this
                    // session to the cached plan data for the current user. The zip path is filled
                    // only in the second step, so it is null when the failure comes before that
                    // step.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError runs before the error travels on to onError below, so the
                        // session is cached before the view sees any message.
                        PersonalSportData data = new PersonalSportData();
                        data.setTrainId(trainId);
                        data.setDoneDate(doneDate);
                        data.setHeart(heartString);
                        data.setiEmg(getEmgStr());
                        data.setkCal(kCal);
                        data.setSportTime(sportTime);
                        data.setStudentId(studentId);
                        data.setTrimp(trimp);
                        data.setZipFilePath(FilePath);
                        data.setTrainItem(trainItem);
                        data.setStrength(strength);
                        data.setMaxHr(maxHr);
                        data.setAvgHr(avgHr);
                        data.setUpperHr(String.valueOf(maxHeart));
                        data.setStartDate(startDate);
                        data.setVerification(OperationProxyUtils.verificationData(HrData) ? "1" : "0");
                        // The list cached under the user's uid is read, extended and written back
                        // whole, so repeated failures add entries rather than replacing earlier
                        // ones.
                        ArrayList<PersonalSportData> list = TrainCacheData.getTrainPlanData(UserPrefHelperUtils.getInstance().getUserUid());
                        list.add(data);
                        TrainCacheData.saveTrainPlanData(UserPrefHelperUtils.getInstance().getUserUid(), list);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {//请求成功
                        // When the view is detached, the body is closed unread and nothing is
                        // reported.
                        if (isViewAttached()) {
                            try {
                                // string() reads the whole body and closes it.
                                String body = value.string();
                                JSONObject jsonObj = new JSONObject(body);
                                // optInt yields 0 when status is missing, and msg falls back to a
                                // fixed text, so a parsable reply without status 200 takes the
                                // error branch.
                                int status = jsonObj.optInt("status");
                                String msg = jsonObj.optString("msg", "错误");
                                if (status == 200) {
                                    // On success the cache dispatcher is triggered with false. The
                                    // view hears of success only when the reply also carries a
                                    // data key; otherwise nothing is shown.
                                    DispatchCacheDataTools.sendAction(false);
                                    if (jsonObj.has("data")) {
                                        // The summary reuses the session name, the computed trimp
                                        // and strength, the zip path as trainDB and maxHeart as
                                        // upperHr.
                                        TrainData data = new TrainData();
                                        data.fileName = fileName;
                                        data.sportTime = sportTime;
                                        data.kCal = kCal;
                                        data.trimp = trimp;
                                        data.strength = strength;
                                        data.trainDB = FilePath;
                                        data.upperHr = String.valueOf(maxHeart);
                                        getView().toTrainOrderClass(data);
                                    }

                                } else {
                                    getView().showErrorMsg(msg);
                                }

                            } catch (Exception e) {
                                // Parse failures are logged and reported to the view.
                                e.printStackTrace();
                                getView().showErrorMsg(e.getMessage());
                            }
                        } else {
                            value.close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {//请求失败
                        // When this runs the session has already been cached by doOnError; nothing
                        // is shown if the view is gone.
                        if (isViewAttached())
                            getView().showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {//请求完成

                    }
                });
        // Adding the observer to mDisposable lets the presenter cancel a save that is still
        // running.
        mDisposable.add(disposableObserver);
    }

    /**
     * Builds a JSON object with the keys 1 to 27, each mapped to 0. If building fails, the empty
     * string is returned.
     */
    private String getEmgStr() {
        String emgJson = "";
        try {

            JSONObject jsonObject = new JSONObject();
            for (int i = 1; i <= 27; i++) {
                jsonObject.put(""+i, 0);
            }
            emgJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emgJson;
    }


    /**
     * Reads the heart rate samples back from the open database and sorts each sample into one of
     * six zones by its share of max: above 90% red line, above 80% limit, above 70% anaerobic,
     * above 60% aerobic, above 50% fat burn, otherwise rest. Samples of 0 or below are not
     * counted. With max 200 the bounds are 180, 160, 140, 120 and 100, so 180 counts as limit and
     * 181 as red line.
     */
    public void setHeartString(Database db, int max) {
        // The average and maximum are kept as decimal strings for the upload and the error cache.
        avgHr = db.getNewDatabaseHrAVG() + "";
        maxHr = db.getNewDatabaseHrMax() + "";
        List<Integer> list = db.getNewDatabaseHrList();
        List<Integer> rest = new ArrayList<>();
        List<Integer> fatBurn = new ArrayList<>();
        List<Integer> aerobic = new ArrayList<>();
        List<Integer> anaerobic = new ArrayList<>();
        List<Integer> limit = new ArrayList<>();
        List<Integer> redLine = new ArrayList<>();
        float num1 = max * 0.5F;
        float num2 = max * 0.6F;
        float num3 = max * 0.7F;
        float num4 = max * 0.8F;
        float num5 = max * 0.9F;
        for (int i = 0; i < list.size(); i++) {
            int num = list.get(i);
            if (num > num5) {
                redLine.add(num);
            } else if (num > num4) {
                limit.add(num);
            } else if (num > num3) {
                anaerobic.add(num);
            } else if (num > num2) {
                aerobic.add(num);
            } else if (num > num1) {
                fatBurn.add(num);
            } else if (num > 0) {
                rest.add(num);
            }
        }
        JSONArray jsonArray = new JSONArray();
        try {
            // sample counts per heart rate zone, highest zone first
            jsonArray.put(redLine.size());
            jsonArray.put(limit.size());
            jsonArray.put(anaerobic.size());
            jsonArray.put(aerobic.size());
            jsonArray.put(fatBurn.size());
            jsonArray.put(rest.size());

            // trimp is the load UIutils derives from the six zone counts. strength is trimp times
            // 60, divided by sportTime with integer division, plus one when the result is below 5.
            // For trimp 30 and sportTime 600 this gives 3, raised to 4; for trimp 100 it gives 10
            // and stays.
            trimp = UIutils.getLoadData(redLine.size(), limit.size(), anaerobic.size(), aerobic.size(), fatBurn.size(), rest.size()) + "";
            int time = Integer.parseInt(sportTime);
            if (time > 0) {
                int st = Integer.parseInt(trimp) * 60 / time;
                if (st < 5) {
                    st++;
                }
                strength = String.valueOf(st);
            } else {
                strength = "1";
            }
            heartString = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            heartString = jsonArray.toString();
        }

    }

    /**
     * Returns the current date in the default time zone as yyyyMMdd, used as the prefix of the
     * session name.
     */
    private String getDay() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String time = formatter.format(date);
        return time;
    }

}
