/*
 * Runs a personal training session: it lists the exercises with editable per-group values and
 * ticks a one-second timer. Each tick samples the latest heart and breath values, adds up calories
 * and elapsed seconds, and every 30 seconds writes a cache the session can be resumed from.
 * initView loads either a fresh plan (initViewData0) or a cached session (initViewData1), builds
 * the pager and list, and creates a ProcessDataOperationProxy that feeds readings back through
 * bleHeartBreath and the other listener callbacks. The timer runs on an io thread under the
 * activity's lock and posts message 1 to mHandler, whose onHandle redraws the numbers through
 * showTrainText. Ending through back or text_over asks for confirmation, stops the proxy and the
 * sampling, then submits through the presenter, whose callbacks toTrainOrderClass and showErrorMsg
 * delete the cache and close the screen.
 */
package cc.norvaria.mvp.view.train.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.ImageBean;
import cc.norvaria.mvp.module.train.entity.PersonalHisCacheData;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.RecordItemBean;
import cc.norvaria.mvp.module.train.entity.RecordsListBean;
import cc.norvaria.mvp.module.train.entity.StuffUnitBean;
import cc.norvaria.mvp.module.train.entity.TrainData;
import cc.norvaria.mvp.module.train.entity.TrainPersonalItemBean;
import cc.norvaria.mvp.module.train.entity.VideoRecordBean;
import cc.norvaria.mvp.presenter.train.PersonalPersenterImpl;
import cc.norvaria.mvp.view.train.adapter.SubjectNumAdapter;
import cc.norvaria.mvp.view.train.adapter.TrainTypeAdapter;
import cc.norvaria.mvp.view.train.view.TrainClassView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.TrainUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;
import cc.norvaria.utils.train.ProcessDataForUITools;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.utils.train.proxy.BleDataProxyListener;
import cc.norvaria.utils.train.proxy.ProcessDataOperationProxy;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;
import cc.norvaria.utils.train.proxy.receiver.OnAppStatusHelper;
import cc.norvaria.widget.HeartWaveSurfaceView;
import cc.norvaria.widget.OptionsStepDialog;
import cc.norvaria.widget.calendar.util.DateUtil;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.flowlayout.TagFlowLayout;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * TrainClassView carries the presenter callbacks and BleDataProxyListener the device callbacks;
 * the overrides left empty below have no work to do on this screen.
 */
public class PersonalTrainSportActivity extends TrainBaseActivity implements TrainClassView, BleDataProxyListener {
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_progress)
    TextView text_progress;
    @BindView(R.id.text_over)
    TextView text_over;
    @BindView(R.id.image_user)
    CircleImageView image_user;
    @BindView(R.id.view_pager_data)
    ViewPager viewPagerData;
    @BindView(R.id.iv_indicator_1)
    ImageView ivIndicator1;
    @BindView(R.id.iv_indicator_2)
    ImageView ivIndicator2;

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * These views live in the pager's first and second pages and are looked up by initViewPager
     * rather than bound. They are null until it runs, which is why initTitle and showTrainText
     * must come after it.
     */
    TextView tvHeartValue;
    TextView tvHeartLevel;
    ImageView image_class_bg;
    @BindView(R.id.text_breath)
    TextView textBreath;
    @BindView(R.id.text_heart_percentage)
    TextView text_heart_percentage;
    @BindView(R.id.text_kCal)
    TextView textKCal;
    TextView textDate;
    HeartWaveSurfaceView heart_wave_view;

    @BindView(R.id.image_no_heart)
    RoundedImageView image_no_heart;
    @BindView(R.id.layout_no_core_view)
    FrameLayout layout_no_core_view;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.linear_heart_view)
    LinearLayout linear_heart_view;

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.linear_collapse)
    LinearLayout linear_collapse;
    @BindView(R.id.linear_expand)
    LinearLayout linear_expand;

    @BindView(R.id.text_collapse_kcal)
    TextView text_collapse_kcal;
    @BindView(R.id.text_collapse_time)
    TextView text_collapse_time;
    @BindView(R.id.text_collapse_breath)
    TextView text_collapse_breath;
    @BindView(R.id.text_collapse_heart)
    TextView text_collapse_heart;
    @BindView(R.id.text_collapse_heart_percentage)
    TextView text_collapse_heart_percentage;

    /**
     * Each list gets one entry per timer tick while training: the latest breath or heart value, or
     * 0 when there is none. A resumed session starts from the cached lists, so new samples are
     * appended after the earlier session's.
     */
    private final ArrayList<Integer> BrList = new ArrayList<>();
    private final ArrayList<Integer> HrList = new ArrayList<>();
    /**
     * Shared with myAdapter and serialized into both the cache and the final submit, so edits made
     * in the group dialog are what gets stored.
     */
    private final ArrayList<RecordItemBean> recordList = new ArrayList<>();
    /**
     * Plan items copied from dataBean; only initViewData0 turns them into recordList entries.
     */
    private ArrayList<TrainPersonalItemBean> numData = new ArrayList<>();
    private MyRecyclerAdapter myAdapter;

    private PersonalNumberBean dataBean;

    /**
     * Used until initView reads the user's value. It scales the zone thresholds and the heart
     * percentages, and it is a divisor in showTrainText.
     */
    private int maxHeart = 191;

    @Inject
    PersonalPersenterImpl presenter;
    @Inject
    TrainService trainService;

    /**
     * Latest readings written by bleHeartBreath and reset to 0 on disconnect or module change; the
     * timer samples them once a second.
     */
    private int dataHeart = 0;
    private int dataBreath = 0;
    /**
     * Sum of per-second estimates from UIutils.getkCalData, added only on ticks that have a
     * nonzero heart value.
     */
    private double kCal = 0;

    private int age;
    private float weight;
    private int gender;

    private ProgressDialog progressDialog;
    private Disposable timerDisposable;
    private DisposableObserver<Long> timeDisposable;

    private String startDate;

    /**
     * Picker value lists filled by TrainUtil.initOptionsPopup. showDialogOption picks a pair or a
     * triple of them by unit id, and a picked index is mapped back to a value through the same
     * list.
     */
    private ArrayList<String> optionsItems1 = new ArrayList<>();
    private ArrayList<String> optionsItems2 = new ArrayList<>();
    private ArrayList<String> optionsItems3 = new ArrayList<>();
    private ArrayList<String> optionsItems4 = new ArrayList<>();
    private ArrayList<String> optionsItems5 = new ArrayList<>();
    private ArrayList<String> optionsItems6 = new ArrayList<>();
    private ArrayList<String> optionsItems7 = new ArrayList<>();
    private ArrayList<String> optionsItems8 = new ArrayList<>();

    /**
     * Elapsed training seconds, seeded with the cached sport time when resuming. saveFileData, the
     * submit and getCurrentSportTime all read it.
     */
    private int second = 0;

    /**
     * Cleared by ExitDialog under the activity lock. Once it is false the timer keeps firing, but
     * each tick does nothing.
     */
    private volatile boolean isTrain = false;

    private String starttime;

    private int sportTimeConnect = 0;

    private ProcessDataOperationProxy dataOperationProxy;

    List<View> viewList = new ArrayList<>();

    /**
     * Passed to the proxy when it is created and included in both the cache and the submit; a
     * resumed session starts with the cached records.
     */
    private ArrayList<OperationRecordBean> operationRecordList = new ArrayList<>();

    /**
     * Chosen in initView from whether a device is bound, and written into the cache as a string.
     */
    private int sportType = ProcessDataForUITools.TYPE_PERSONAL_FREE_TRAIN_NO_CORE;//个人训练 插线运动

    @Override
    protected int getContentView() {
        // Pan mode is set before the layout is returned, so the soft keyboard shifts the window
        // instead of resizing it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_personal_train_sport;
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        // Keeps the screen on for the whole session, then hands the injected TrainService to the
        // presenter that later reports back through toTrainOrderClass or showErrorMsg.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter = presenter;
        presenter.onBindView(this);
        if (presenter != null) {
            presenter.createApiService(trainService);
        }
    }

    @Override
    protected void initView() {

        // A value of 1 resumes from a cached session passed as hisCache. Any other value,
        // including a missing extra, starts from the plan passed as data.
        int connectData = getIntent().getIntExtra("connectData", 0);

        if (connectData == 1) {
            initViewData1();
        } else {
            initViewData0();
        }


        // If any of these reads throws, age, weight and gender all fall back to fixed defaults,
        // even those already read. maxHeart keeps its earlier value when the failure comes before
        // it.
        try {
            age = UIutils.userBirthdayGetAge(UserPrefHelperUtils.getInstance().getUserBirthday());
            weight = UserPrefHelperUtils.getInstance().getBodyWeight();
            gender = TrainUtil.getIntOfString(UserPrefHelperUtils.getInstance().getUserGender());
            maxHeart = TrainUtil.getMaxHeart();
        } catch (Exception e) {
            e.printStackTrace();
            age = 30;
            weight = 65;
            gender = 1;
        }
        starttime = TrainUtil.getCurrentTime();

        // Set before startTimer so the very first tick already counts.
        isTrain = true;

        startTimer();
        // initViewPager must run before initTitle, because initTitle styles textDate, tvHeartValue
        // and the wave view that initViewPager looks up.
        initViewPager();
        initTitle();
        initDataAdapter();
        initOptionsPopup();

        // onNext checks this field for null, so the timer is safe both before it is assigned and
        // after removeBleDataProxy clears it.
        dataOperationProxy = new ProcessDataOperationProxy(true, mContext, operationRecordList, this, 0);
        // With a bound device, the live heart panel is shown and the session is typed as
        // with-device. Otherwise the no-device panel and the running clock are shown.
        if (BlePrefHelper.getInstance().getIsBindingDevice()) {
            dataOperationProxy.setBindDevice(true, BlePrefHelper.getInstance().getDeviceInfo());
            image_no_heart.setVisibility(View.GONE);
            text_time.setVisibility(View.GONE);
            linear_heart_view.setVisibility(View.VISIBLE);
            layout_no_core_view.setVisibility(View.GONE);
            sportType = ProcessDataForUITools.TYPE_PERSONAL_FREE_TRAIN_WITH_CORE;//个人训练 表带运动
        } else {
            dataOperationProxy.setBindDevice(false, null);
            image_no_heart.setVisibility(View.VISIBLE);
            text_time.setVisibility(View.VISIBLE);
            linear_heart_view.setVisibility(View.GONE);
            layout_no_core_view.setVisibility(View.VISIBLE);
            sportType = ProcessDataForUITools.TYPE_PERSONAL_FREE_TRAIN_NO_CORE;//个人训练 插线运动
        }
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Up to half the scroll range the full panel is shown; past that, the compact row
                // is shown. With a range of 400, an offset of -200 stays expanded and -201
                // collapses; integer halving makes a range of 401 switch at the same point.
                int abs = Math.abs(verticalOffset);//AppBarLayout的verticalOffset值
                int totalScrollRange = appBarLayout.getTotalScrollRange();//AppBarLayout的获得最大范围。
                if (abs <= totalScrollRange / 2) {
                    linear_expand.setVisibility(View.VISIBLE);
                    linear_collapse.setVisibility(View.GONE);
                } else {
                    linear_expand.setVisibility(View.GONE);
                    linear_collapse.setVisibility(View.VISIBLE);
                }
            }
        });

        // Set while a session runs and cleared again in ExitDialog.
        UserPrefHelperUtils.getInstance().setIsTrainFile(true);
    }

    //设置头部信息
    private void initTitle() {
        // Builds the non-cancelable dialog shown during submit, then styles the number views,
        // loads the avatar and sets the heart zones.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        textDate.setTypeface(TypeFaceYaHei);
        textBreath.setTypeface(TypeFaceYaHei);
        textKCal.setTypeface(TypeFaceYaHei);
        text_heart_percentage.setTypeface(TypeFaceYaHei);//54% 字体

        text_collapse_kcal.setTypeface(TypeFaceYaHei);
        text_collapse_time.setTypeface(TypeFaceYaHei);
        text_collapse_breath.setTypeface(TypeFaceYaHei);
        text_collapse_heart.setTypeface(TypeFaceYaHei);
        text_collapse_heart_percentage.setTypeface(TypeFaceYaHei);

        Typeface TypeFaceYaHei4 = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        tvHeartValue.setTypeface(TypeFaceYaHei4);

        Glide.with(mContext)
                .load(UserPrefHelperUtils.getInstance().getUserHeadUrl())
                .asBitmap()
                .placeholder(R.drawable.ic_default_small_user_head)
                .centerCrop()
                .into(image_user);
        text_user_name.setText(UserPrefHelperUtils.getInstance().getUserName());
        // The exercise count is already known here, because initViewData ran earlier in initView.
        text_progress.setText("共" + recordList.size() + "个动作");
        // Zone limits from the top down, each rounded up: with maxHeart 191 they are 191, 172,
        // 153, 134, 115 and 96.
        heart_wave_view.setHeartArea(new int[]{maxHeart, (int) Math.ceil(maxHeart * 0.9), (int) Math.ceil(maxHeart * 0.8), (int) Math.ceil(maxHeart * 0.7), (int) Math.ceil(maxHeart * 0.6), (int) Math.ceil(maxHeart * 0.5)});
    }


    private void initViewData0() {
        // Builds one RecordItemBean per plan item, numbered from 1, with an empty video record and
        // image list. Any exception stops the loop and keeps the items added so far. Example: a
        // unit list of unit "2" with qty "3" and unit "1" with qty "10" gives doneNum "3" and
        // three groups with ids 1 to 3.
        try {
            //接受传递过来的值
            dataBean = (PersonalNumberBean) getIntent().getSerializableExtra("data");
            // A fresh session takes its start time at load; a resumed one keeps the cached value.
            startDate = new DateTime().toString("yyyy-MM-dd HH:mm:ss");
            if (dataBean != null) {
                numData.addAll(dataBean.getTrainItem());
            }
            for (int i = 0; i < numData.size(); i++) {
                RecordItemBean bean1 = new RecordItemBean();
                bean1.setStage(numData.get(i).getStage());
                bean1.setVideo(new VideoRecordBean("", "", "", ""));
                bean1.setTags(numData.get(i).getTags());
                bean1.setImage(new ArrayList<>());
                bean1.setStuffName(numData.get(i).getStuffName());
                bean1.setStuffId(numData.get(i).getStuffId());
                bean1.setPlanId(numData.get(i).getPlanId());
                bean1.setUnitId(numData.get(i).getUnitId());
                bean1.setDoneNum(getGroupNum(numData.get(i).getFieldUnit()));
                bean1.setRecord(new ArrayList<>());
                bean1.setGroups(setGroupsInitData(numData.get(i).getFieldUnit()));
                bean1.setRunTypeId(numData.get(i).getRunTypeId());
                bean1.setRunType(numData.get(i).getRunType());
                bean1.setStuffVideo(numData.get(i).getVideo());
                bean1.setNum(i + 1);
                recordList.add(bean1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds qty groups for each unit-"2" entry, with ids numbered from 1, and gives each group its
     * own unit list from getFieldUnit. Several unit-"2" entries each add their own run of groups,
     * restarting at id 1. A list without any such entry yields no groups.
     */
    private ArrayList<RecordsListBean> setGroupsInitData(ArrayList<StuffUnitBean> listStuff) {
        ArrayList<RecordsListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < listStuff.size(); i++) {
            // The unit id is dereferenced here, so a null id throws and ends initViewData0's loop.
            if ((listStuff.get(i).getUnitId()).equalsIgnoreCase("2")) {
                int qty = TrainUtil.getIntOfString(listStuff.get(i).getQty());
                for (int n = 0; n < qty; n++) {
                    RecordsListBean bean = new RecordsListBean();
                    bean.setGroupId(n + 1 + "");
                    bean.setFieldUnit(getFieldUnit(listStuff));
                    listBeans.add(bean);
                }
            }
        }
        return listBeans;
    }

    /**
     * Copies the unit list with every unit-"2" quantity set to "1", while other units keep their
     * amounts. It builds new beans on each call, so groups never share entries and editing one
     * group leaves the others unchanged.
     */
    private ArrayList<StuffUnitBean> getFieldUnit(ArrayList<StuffUnitBean> bean) {
        ArrayList<StuffUnitBean> arrayList = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            StuffUnitBean stuffUnitBean = new StuffUnitBean();
            if (bean.get(i).getUnitId().equalsIgnoreCase("2")) {
                stuffUnitBean.setUnitId("2");
                stuffUnitBean.setQty("1");
            } else {
                stuffUnitBean.setUnitId(bean.get(i).getUnitId());
                stuffUnitBean.setQty(bean.get(i).getQty());
            }
            arrayList.add(stuffUnitBean);
        }
        return arrayList;
    }

    /**
     * Returns the quantity of the first unit-"2" entry, or "1" when there is none. Putting the
     * constant first makes a null unit id count as a non-match instead of throwing.
     */
    private String getGroupNum(ArrayList<StuffUnitBean> bean) {
        String num = "1";
        for (int i = 0; i < bean.size(); i++) {
            if ("2".equalsIgnoreCase(bean.get(i).getUnitId())) {
                num = bean.get(i).getQty();
                break;
            }
        }
        return num;
    }

    private void initViewData1() {
        // Restores a cached session: the sample lists, calories, elapsed seconds and operation
        // records continue from the cache. recordList is parsed from the JSON that saveFileData
        // wrote, not rebuilt from the plan. A missing hisCache or any other failure is caught and
        // keeps whatever was restored before it.
        try {
            PersonalHisCacheData hisCacheData = (PersonalHisCacheData) getIntent().getSerializableExtra("hisCache");
            dataBean = hisCacheData.getPersonalData();
            if (dataBean != null) {
                numData.addAll(dataBean.getTrainItem());
            }

            if (dataBean != null) {
                startDate = hisCacheData.getStartDate();
                if (startDate == null || "".equalsIgnoreCase(startDate)) {
                    startDate = new DateTime().toString("yyyy-MM-dd HH:mm:ss");
                }
                BrList.addAll(hisCacheData.getBrList());
                HrList.addAll(hisCacheData.getHrList());
                Gson gson = new Gson();
                if (hisCacheData.getTrainItem() != null && !(hisCacheData.getTrainItem()).equalsIgnoreCase("")) {
                    List<RecordItemBean> persons = gson.fromJson(hisCacheData.getTrainItem(), new TypeToken<List<RecordItemBean>>() {
                    }.getType());
                    recordList.addAll(persons);
                }
                // The cache holds kCal rounded up as an integer string, so a session saved at 12.3
                // resumes from 13.
                kCal = Double.valueOf(hisCacheData.getkCal());

                sportTimeConnect = TrainUtil.getIntOfString(hisCacheData.getSportTime());
                // Resuming at 95 seconds makes the first tick count 96 and puts the next cache
                // save at 120.
                second = second + sportTimeConnect;

                if (hisCacheData.getOperationRecordList() != null && !hisCacheData.getOperationRecordList().isEmpty()) {
                    operationRecordList.addAll(hisCacheData.getOperationRecordList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTimer() {
        // Subscribes only when there is no live subscription, so a repeated call does not start a
        // second ticking stream.
        if (timeDisposable == null || timeDisposable.isDisposed()) {
            timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // Holds the activity lock for the whole tick. ExitDialog's stop and
                            // saveFileData therefore never interleave with a half-updated second,
                            // sample lists or kCal.
                            synchronized (PersonalTrainSportActivity.this) {
                            if (isTrain) {
                                if (dataOperationProxy != null) {
                                    dataOperationProxy.onTimerInterval();
                                }
                                second++;
                                if (dataHeart != 0) {
                                    // Calories grow only on ticks with a heart value, but both
                                    // lists still get one entry per tick, which keeps them in step
                                    // with second.
                                    kCal = kCal + UIutils.getkCalData(gender, dataHeart, weight, age);
                                    HrList.add(dataHeart);
                                } else {
                                    HrList.add(0);
                                    dataHeart = 0;
                                }
                                if (dataBreath != 0) {
                                    BrList.add(dataBreath);
                                } else {
                                    BrList.add(0);
                                }
                                // Fires every 30 elapsed seconds, counted from the start of the
                                // session including resumed time.
                                if (second % 30 == 0) {
                                    saveFileData();
                                }
                                // The tick runs on an io thread, so screen updates go through
                                // mHandler; onHandle maps message 1 to showTrainText.
                                mHandler.sendEmptyMessage(1);
                            }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private synchronized void saveFileData() {
        // Snapshots the whole session into a PersonalHisCacheData and stores it per user through
        // TrainCacheData; initViewData1 reads the same fields back. Several report fields are
        // written empty. A null dataBean throws inside the try, and then nothing is written.
        try {
            //本次训练的秒数
            String sportTime = second + "";
            PersonalHisCacheData hisCacheData = new PersonalHisCacheData();
            hisCacheData.setDoneDate(DateUtil.getStringDate());
            hisCacheData.setTrainId(dataBean.getTrainId());
            // Key made of the current day string followed by the train id.
            hisCacheData.setCurrentTime(TrainUtil.getDay() + dataBean.getTrainId());
            hisCacheData.setBrList(BrList);
            hisCacheData.setHrList(HrList);
            hisCacheData.setStudentId(UserPrefHelperUtils.getInstance().getUserUid());
            // Rounded up, so 12.3 kcal is stored as "13".
            hisCacheData.setkCal((int) Math.ceil(kCal) + "");
            hisCacheData.setSportTime(sportTime);
            hisCacheData.setSportType(String.valueOf(sportType));
            hisCacheData.setTrainItem(JSON.toJSONString(recordList));
            hisCacheData.setRecords("");
            hisCacheData.setTrainDate("");
            hisCacheData.setHeart("");
            hisCacheData.setTrimp("");
            hisCacheData.setiEmg("");
            hisCacheData.setZipFilePath("");
            hisCacheData.setPersonalData(dataBean);
            hisCacheData.setUpperHr(maxHeart + "");
            hisCacheData.setStartDate(startDate);
            TrainCacheData.savePersonalTrainHisData(UserPrefHelperUtils.getInstance().getUserUid(), hisCacheData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        // Inflates both pages once and keeps them in viewList, so the pager adds and removes the
        // same two views instead of recreating them. It also looks up the views that initTitle and
        // showTrainText use.
        View inflate1 = View.inflate(this, R.layout.frag_train_top1, null);
        View inflate2 = View.inflate(this, R.layout.frag_train_top2, null);

        image_class_bg = (ImageView) inflate1.findViewById(R.id.image_class_bg);
        textDate = (TextView) inflate1.findViewById(R.id.text_date);
        tvHeartLevel = (TextView) inflate1.findViewById(R.id.tv_heart_level);
        tvHeartValue = (TextView) inflate1.findViewById(R.id.tv_heart_value);
        ImageView icImgXlView = (ImageView) inflate1.findViewById(R.id.ic_img_xl);
        heart_wave_view = (HeartWaveSurfaceView) inflate2.findViewById(R.id.heart_wave_view);

        viewPagerData.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page. The indicator therefore moves to the
                // second dot only when that page is fully shown, and moves back as soon as a drag
                // away from it starts.
                if (position == 0) {//切换到第一个
                    ivIndicator1.setImageResource(R.drawable.data_indicator_select_white);
                    ivIndicator2.setImageResource(R.drawable.data_indicator_select_transparent);
                } else {//切换到第二个
                    ivIndicator1.setImageResource(R.drawable.data_indicator_select_transparent);
                    ivIndicator2.setImageResource(R.drawable.data_indicator_select_white);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewList.add(inflate1);
        viewList.add(inflate2);

        PagerAdapter pagerAdapter = new PagerAdapter() {
            //查看对象是否由当前页面建立
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            //类似BaseAdapter中的getCount方法,返回数量
            @Override
            public int getCount() {
                return viewList.size();
            }

            //删除一个页面
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            //从指定容器中拿出数据进行初始化
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
        viewPagerData.setAdapter(pagerAdapter);
    }

    private void initDataAdapter() {
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建并设置Adapter
        myAdapter = new MyRecyclerAdapter(this, R.layout.frag_item_train_sport, recordList);
        mRecyclerView.setAdapter(myAdapter);
    }

    private void initOptionsPopup() {
        // Fills the eight picker lists in place; this must happen before any group dialog opens.
        TrainUtil.initOptionsPopup(optionsItems1, optionsItems2, optionsItems3, optionsItems4, optionsItems5, optionsItems6, optionsItems7, optionsItems8);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showDialogOption(SubjectNumAdapter adapter, RecordItemBean data, int groupNum) {
        String unitId = data.getUnitId();
        final OptionsStepDialog numWindow = new OptionsStepDialog(mContext);
        switch (unitId) {
            case "1"://公斤 次
                numWindow.setPickers(optionsItems7, optionsItems1, false);
                // The leading code tells getOptionsItemValue which field of the unit list to match
                // against the given list; the third selection is 0 because this case has only two
                // pickers.
                numWindow.setSelectOptions(TrainUtil.getOptionsItemValue("7", data.getGroups().get(groupNum).getFieldUnit(), optionsItems7)
                        , TrainUtil.getOptionsItemValue("1", data.getGroups().get(groupNum).getFieldUnit(), optionsItems1)
                        , 0);
                numWindow.setLabels("公斤", "次");
                numWindow.setOnoptionsSelectListener(new OptionsStepDialog.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                        // Picker indexes are turned back into values through the same lists the
                        // pickers showed.
                        data.getGroups().get(groupNum).setFieldUnit(TrainUtil.getQtyUnitSubmit("1", optionsItems7.get(options1), optionsItems1.get(option2), ""));
                        adapter.notifyItemChanged(groupNum);
                    }
                });
                numWindow.show();
                break;
            case "2"://公斤 秒
                numWindow.setPickers(optionsItems7, optionsItems6, false);
                numWindow.setSelectOptions(TrainUtil.getOptionsItemValue("7", data.getGroups().get(groupNum).getFieldUnit(), optionsItems7)
                        , TrainUtil.getOptionsItemValue("6", data.getGroups().get(groupNum).getFieldUnit(), optionsItems6)
                        , 0);
                numWindow.setLabels("公斤", "秒");
                numWindow.setOnoptionsSelectListener(new OptionsStepDialog.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                        data.getGroups().get(groupNum).setFieldUnit(TrainUtil.getQtyUnitSubmit("2", optionsItems7.get(options1), optionsItems6.get(option2), ""));
                        adapter.notifyItemChanged(groupNum);
                    }
                });
                numWindow.show();
                break;
            case "3"://公里/时 公斤 分
                numWindow.setPickers(optionsItems3, optionsItems7, optionsItems5, false);
                numWindow.setSelectOptions(TrainUtil.getOptionsItemValue("3", data.getGroups().get(groupNum).getFieldUnit(), optionsItems3)
                        , TrainUtil.getOptionsItemValue("7", data.getGroups().get(groupNum).getFieldUnit(), optionsItems7)
                        , TrainUtil.getOptionsItemValue("5", data.getGroups().get(groupNum).getFieldUnit(), optionsItems5));
                numWindow.setLabels("公里/时", "公斤", "分");
                numWindow.setOnoptionsSelectListener(new OptionsStepDialog.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                        data.getGroups().get(groupNum).setFieldUnit(TrainUtil.getQtyUnitSubmit("3", optionsItems3.get(options1), optionsItems7.get(option2), optionsItems5.get(options3)));
                        adapter.notifyItemChanged(groupNum);
                    }
                });
                numWindow.show();
                break;
            case "4"://公里/时 阻力 分
                numWindow.setPickers(optionsItems3, optionsItems8, optionsItems5, false);
                numWindow.setSelectOptions(TrainUtil.getOptionsItemValue("3", data.getGroups().get(groupNum).getFieldUnit(), optionsItems3)
                        , TrainUtil.getOptionsItemValue("8", data.getGroups().get(groupNum).getFieldUnit(), optionsItems8)
                        , TrainUtil.getOptionsItemValue("5", data.getGroups().get(groupNum).getFieldUnit(), optionsItems5));
                numWindow.setLabels("公里/时", "阻力", "分");
                numWindow.setOnoptionsSelectListener(new OptionsStepDialog.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                        data.getGroups().get(groupNum).setFieldUnit(TrainUtil.getQtyUnitSubmit("4", optionsItems3.get(options1), optionsItems8.get(option2), optionsItems5.get(options3)));
                        adapter.notifyItemChanged(groupNum);
                    }
                });
                numWindow.show();
                break;
            case "5"://公里/时 坡度 分
                numWindow.setPickers(optionsItems3, optionsItems4, optionsItems5, false);
                numWindow.setSelectOptions(TrainUtil.getOptionsItemValue("3", data.getGroups().get(groupNum).getFieldUnit(), optionsItems3)
                        , TrainUtil.getOptionsItemValue("4", data.getGroups().get(groupNum).getFieldUnit(), optionsItems4)
                        , TrainUtil.getOptionsItemValue("5", data.getGroups().get(groupNum).getFieldUnit(), optionsItems5));
                numWindow.setLabels("公里/时", "坡度", "分");
                numWindow.setOnoptionsSelectListener(new OptionsStepDialog.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, int options4) {
                        data.getGroups().get(groupNum).setFieldUnit(TrainUtil.getQtyUnitSubmit("5", optionsItems3.get(options1), optionsItems4.get(option2), optionsItems5.get(options3)));
                        adapter.notifyItemChanged(groupNum);
                    }
                });
                numWindow.show();
                break;
        }
    }

    @Override
    protected void onHandle(@NonNull Message msg) {
        // Message 1 is the timer's per-second refresh; other codes are ignored.
        switch (msg.what) {
            case 1:
                showTrainText();
                break;
        }
    }

    private void showTrainText() {
        //kcal/HR 更新
        try {
            heart_wave_view.setCurrentHeartData(dataHeart);

            // Shows dashes until some calories have been counted; after that the value is rounded
            // up, matching the cache.
            if (kCal <= 0) {
                textKCal.setText("- -");
                text_collapse_kcal.setText("- -");
            } else {
                textKCal.setText((int) Math.ceil(kCal) + "");
                text_collapse_kcal.setText((int) Math.ceil(kCal) + "");
            }
            // Integer percentage of maxHeart, truncated: a heart rate of 150 with maxHeart 191
            // gives 15000 / 191 = 78%.
            text_collapse_heart_percentage.setText("(" + (dataHeart * 100 / maxHeart) + "%" + ")");
            text_heart_percentage.setText((dataHeart * 100 / maxHeart) + "%");

            textDate.setText(TrainUtil.getTimeString(second));
            text_collapse_time.setText(TrainUtil.getTimeString(second));
            text_time.setText(TrainUtil.getTimeString(second));

            // A value of 0 means no reading and is shown as dashes.
            tvHeartValue.setText(dataHeart == 0 ? "--" : "" + dataHeart);
            tvHeartLevel.setText(getHeartStr(dataHeart));
            text_collapse_heart.setText(dataHeart == 0 ? "--" : "" + dataHeart);
            setCollapseColor(dataHeart);

            textBreath.setText(TrainUtil.getStringNum(dataBreath));
            text_collapse_breath.setText(TrainUtil.getStringNum(dataBreath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back always asks before leaving. Other keys return false without calling the superclass,
        // so its default key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return false;
    }

    private void ExitDialog() {
        // Stops the sampling under the lock, so a tick already running finishes first, then
        // submits the session. When a plan is loaded, it shows the progress dialog and leaves
        // closing the screen to toTrainOrderClass or showErrorMsg. When no plan is loaded, it
        // finishes at once and nothing is submitted.
        synchronized (this) {
            isTrain = false;
        }
        UserPrefHelperUtils.getInstance().setIsTrainFile(false);
        if (dataBean != null) {
            progressDialog.show();
            //本次训练的秒数
            String sportTime = second + "";
            // kCal is truncated here, while the cache and the screen round up: 12.3 is sent as
            // "12".
            presenter.saveTrainData(startDate, sportTime, dataBean.getTrainId(), (int) (kCal) + "", UserPrefHelperUtils.getInstance().getUserUid(), maxHeart, HrList, BrList, recordList, operationRecordList);
        } else {
            ToastUtil.showToast("");
            finish();
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * On a failed submit the local cache is still deleted and the screen closes. The same callback
     * COACH_FINISH_COURSE as on success is fired first.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        // Dismisses the dialog that ExitDialog showed before the submit.
        progressDialog.dismiss();
        //删除缓存文件
        TrainCacheData.deletePersonalHisDataCache();
        //存后台 刷新个人界面
        App.getInstance().execCallBack(Config.COACH_FINISH_COURSE, "");
        ToastUtil.showToast("数据提交失败，请等待后台自动上传！" + errorMsg);
        finish();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        return false;
    }

    private String getHeartStr(int heart) {
        String heartStr;
        if (heart == 0) {
            image_class_bg.setImageResource(R.drawable.ic_img_subject_circle_1);
            tvHeartValue.setTextColor(getResources().getColor(R.color.heart_color1));
            tvHeartLevel.setTextColor(getResources().getColor(R.color.heart_color1));
            heartStr = getString(R.string.train_sport_free_0);
        } else if ((heart > 0) && (heart <= (maxHeart * 0.6))) {
            image_class_bg.setImageResource(R.drawable.ic_img_subject_circle_1);
            tvHeartValue.setTextColor(getResources().getColor(R.color.heart_color1));
            tvHeartLevel.setTextColor(getResources().getColor(R.color.heart_color1));
            heartStr = getString(R.string.train_sport_free_1);
        } else if ((heart > (maxHeart * 0.6)) && (heart <= (maxHeart * 0.7))) {
            image_class_bg.setImageResource(R.drawable.ic_img_subject_circle_2);
            tvHeartValue.setTextColor(getResources().getColor(R.color.heart_color2));
            tvHeartLevel.setTextColor(getResources().getColor(R.color.heart_color2));
            heartStr = getString(R.string.train_sport_free_2);
        } else if ((heart > (maxHeart * 0.7)) && (heart <= (maxHeart * 0.8))) {
            image_class_bg.setImageResource(R.drawable.ic_img_subject_circle_3);
            tvHeartValue.setTextColor(getResources().getColor(R.color.heart_color3));
            tvHeartLevel.setTextColor(getResources().getColor(R.color.heart_color3));
            heartStr = getString(R.string.train_sport_free_3);
        } else if ((heart > (maxHeart * 0.8)) && (heart <= (maxHeart * 0.9))) {
            image_class_bg.setImageResource(R.drawable.ic_img_subject_circle_4);
            tvHeartValue.setTextColor(getResources().getColor(R.color.heart_color4));
            tvHeartLevel.setTextColor(getResources().getColor(R.color.heart_color4));
            heartStr = getString(R.string.train_sport_free_4);
        } else if ((heart > (maxHeart * 0.9))) {
            image_class_bg.setImageResource(R.drawable.ic_img_subject_circle_5);
            tvHeartValue.setTextColor(getResources().getColor(R.color.heart_color5));
            tvHeartLevel.setTextColor(getResources().getColor(R.color.heart_color5));
            heartStr = getString(R.string.train_sport_free_5);
        } else {
            heartStr = getString(R.string.train_sport_free_0);
        }
        return heartStr;
    }

    private void setCollapseColor(int heart) {
        if (heart == 0) {
            text_collapse_heart.setTextColor(getResources().getColor(R.color.heart_color1));
            text_collapse_heart_percentage.setTextColor(getResources().getColor(R.color.heart_color1));
        } else if ((heart > 0) && (heart <= (maxHeart * 0.6))) {
            text_collapse_heart.setTextColor(getResources().getColor(R.color.heart_color1));
            text_collapse_heart_percentage.setTextColor(getResources().getColor(R.color.heart_color1));
        } else if ((heart > (maxHeart * 0.6)) && (heart <= (maxHeart * 0.7))) {
            text_collapse_heart.setTextColor(getResources().getColor(R.color.heart_color2));
            text_collapse_heart_percentage.setTextColor(getResources().getColor(R.color.heart_color2));
        } else if ((heart > (maxHeart * 0.7)) && (heart <= (maxHeart * 0.8))) {
            text_collapse_heart.setTextColor(getResources().getColor(R.color.heart_color3));
            text_collapse_heart_percentage.setTextColor(getResources().getColor(R.color.heart_color3));
        } else if ((heart > (maxHeart * 0.8)) && (heart <= (maxHeart * 0.9))) {
            text_collapse_heart.setTextColor(getResources().getColor(R.color.heart_color4));
            text_collapse_heart_percentage.setTextColor(getResources().getColor(R.color.heart_color4));
        } else if ((heart > (maxHeart * 0.9))) {
            text_collapse_heart.setTextColor(getResources().getColor(R.color.heart_color5));
            text_collapse_heart_percentage.setTextColor(getResources().getColor(R.color.heart_color5));
        }
    }

    @Override
    protected void onDestroy() {
        BleConnectionManger.getInstance().switchEcgChannel(false);
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        clearData();
        super.onDestroy();
    }

    private void clearData() {
        second = 0;
        kCal = 0;
        HrList.clear();
        BrList.clear();
        recordList.clear();
    }

    @Override
    public void toClassData(PersonalNumberBean extraData) {
    }

    /**
     * Successful submit: deletes the cache, refreshes the personal screen through COACH_FINISH_COURSE,
     * then opens the report with trainType "10". The screen closes even if building the report
     * intent throws.
     */
    @Override
    public void toTrainOrderClass(TrainData data) {
        try {
            progressDialog.dismiss();
            //删除缓存文件
            TrainCacheData.deletePersonalHisDataCache();
            //存后台 刷新个人界面
            App.getInstance().execCallBack(Config.COACH_FINISH_COURSE, "");

            // The report's extras come from the plan (id and template name) and from the
            // presenter's TrainData (trainDB, kCal and sportTime).
            Intent intent = new Intent();
            intent.setClass(mContext, PersonalTrainReportActivity.class);
            intent.putExtra("trainId", dataBean.getTrainId());
            intent.putExtra("trainDB", data.trainDB);
            intent.putExtra("kCal", data.kCal);
            intent.putExtra("sportTime", data.sportTime);
            intent.putExtra("name", dataBean.getTemplateName());
            intent.putExtra("trainType", "10");

            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void toUpdateTrainImage(ImageBean data) {
    }

    private void showExitDialog() {
        // Only confirm acts. The proxy is stopped and dropped before ExitDialog runs, so no
        // further device operations happen during submit, and the timer's null check then skips
        // it.
        GlobalDialog.showSelectDialog(PersonalTrainSportActivity.this, "是否结束当前训练?", true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                removeBleDataProxy();
                ExitDialog();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    @OnClick({R.id.text_over})
    protected void onClickView(View view) {
        // Wired by the view binder through a debounced listener; text_over is the only case.
        switch (view.getId()) {
            case R.id.text_over:
                showExitDialog();
                break;
        }
    }

    private void playVideoActivity(View view, String url, String title) {
        // On API 21 and later, the tapped view is passed to the player as a shared element named
        // "IMAGE1"; older versions start the player without a transition.
        Intent intent = new Intent();
        intent.setClass(mContext, SuperPlayerActivity.class);
        intent.putExtra("video", url);
        intent.putExtra("title", title);
        if (Build.VERSION.SDK_INT >= 21) {
            Pair<View, String> pair = new Pair<>(view, "IMAGE1");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(mContext, intent, activityOptions.toBundle());
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void bleHeartBreath(int code, int dm) {
        // Code 3 carries heart rate and code 4 breath rate; other codes are ignored. Only the
        // latest value is kept, and the timer picks it up on its next tick.
        switch (code) {
            case 3://心率
                dataHeart = dm;
                break;
            case 4://呼吸
                dataBreath = dm;
                break;
        }
    }

    @Override
    public void bleDisconnect() {
        // Zeroing both readings makes later ticks record 0 and add no calories. The main labels
        // are cleared directly, and getHeartStr(0) also resets the circle image and colors.
        dataHeart = 0;
        dataBreath = 0;
        tvHeartValue.setText("--");
        tvHeartLevel.setText(getHeartStr(0));
        textBreath.setText("--");
    }

    @Override
    public void bleModuleChange() {
        // Handled exactly like a disconnect.
        dataHeart = 0;
        dataBreath = 0;
        tvHeartValue.setText("--");
        tvHeartLevel.setText(getHeartStr(0));
        textBreath.setText("--");
    }

    @Override
    public int getCurrentSportTime() {
        // Includes the seconds carried over from a resumed session.
        return second;
    }

    @Override
    public void setOnAppStatusHelper(OnAppStatusHelper onAppStatusHelper) {
        App.getInstance().setAppForeBackgroundStatusListener(onAppStatusHelper);
    }

    /**
     * Renders one exercise per row with its number, name, group list, tags and an optional video
     * button.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<RecordItemBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId, ArrayList<RecordItemBean> listData) {
            super(context, itemLayoutId, listData);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, final RecordItemBean item, final int position) {

            holder.setText(R.id.text_template_name, item.getNum() + "." + item.getStuffName());

            RecyclerView list_text_num = (RecyclerView) holder.getView(R.id.list_text_num);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            list_text_num.setLayoutManager(layoutManager);

            final SubjectNumAdapter numAdapter = new SubjectNumAdapter(mContext, R.layout.item_log_subject_num, item.getGroups());
            list_text_num.setAdapter(numAdapter);
            numAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view, RecyclerView.ViewHolder holder, Object object, int position) {
                    // This position is the group's index inside the exercise; it shadows the row
                    // position of convert.
                    showDialogOption(numAdapter, item, position);//选择按钮
                }
            });
            // Only an empty string hides the button; a null video leaves it visible.
            if ("".equalsIgnoreCase(item.getStuffVideo())) {
                holder.getView(R.id.image_play).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.image_play).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.image_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideoActivity(holder.getView(R.id.image_play), item.getStuffVideo(), "");
                }
            });
            TagFlowLayout tag_flow_layout = (TagFlowLayout) holder.getView(R.id.tag_flow_layout);
            // Tags are read from recordList at the row position, the same list the adapter was
            // built on.
            TrainTypeAdapter typeAdapter = new TrainTypeAdapter<>(mContext, recordList.get(position).getTags());
            tag_flow_layout.setAdapter(typeAdapter);

        }
    }

    private void removeBleDataProxy() {
        // Stops the proxy and drops the reference, so a second call does nothing.
        if (dataOperationProxy != null) {
            dataOperationProxy.stop();
            dataOperationProxy = null;
        }
    }

}
