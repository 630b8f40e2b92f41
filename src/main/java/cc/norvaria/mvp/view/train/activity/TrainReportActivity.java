/*
 * Shows the report of a finished training session and lets the user share a screenshot of it. The
 * report covers calories, duration, load, difficulty, heart-rate and breathing curves, recorded
 * voice notes and a comment. initView chooses the data source: the TrainDataListBean cached in
 * CacheRef, or Intent extras plus a presenter request answered in toTrainDetails. Both paths end
 * in initData, which downloads the session's zipped database if it is missing and then unzips it
 * in DomFile. analysisData reads it on a background thread and sends message 1, which onHandle
 * answers by filling the views. dbLock, dbReading and destroyed decide whether onDestroy or that
 * thread closes the database.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainItem;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.mvp.view.train.view.CourseDetailsView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.ZipUtils;
import cc.norvaria.utils.db.Database;
import cc.norvaria.widget.HeartChartView;
import cc.norvaria.widget.HeartSectionView;
import cc.norvaria.widget.MyListView;
import cc.norvaria.widget.MyScrollView;
import cc.norvaria.widget.analyze.NumberTextView;
import cc.norvaria.widget.dialog.GuideViewDialog;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * As CourseDetailsView, only toTrainDetails and showErrorMsg do work here; the other view
 * callbacks are empty.
 */
public class TrainReportActivity extends TrainBaseActivity implements View.OnClickListener, CourseDetailsView {
    @BindView(R.id.text_kCal)                 NumberTextView textKCal;
    @BindView(R.id.text_sport_time)           TextView textSportTime;
    @BindView(R.id.text_difficulty)           TextView textDifficulty;
    @BindView(R.id.text_load_max)             TextView text_load_max;
    @BindView(R.id.scrollView_share)          MyScrollView scrollView_share;
    @BindView(R.id.heart_chart_view)          HeartChartView heart_chart_view;
    @BindView(R.id.linear_record)             LinearLayout linear_record;
    @BindView(R.id.list_record)               MyListView list_record;
    @BindView(R.id.linear_comment)            LinearLayout linear_comment;
    @BindView(R.id.text_comment)              TextView text_comment;
    @BindView(R.id.heart_section_view)        HeartSectionView heart_section_view;
    @BindView(R.id.image_share)               ImageView image_share;
    @BindView(R.id.linear_go_shop)            LinearLayout linear_go_shop;
    /**
     * startTrainReportActivity puts only TRAIN_TYPE. The server path in initView also reads the
     * trainId, "trainDB", "sportTime" and "kCal" extras, which a launching Intent needs to carry
     * for that path.
     */
    private static final String TRAIN_TYPE    = "type";
    private static final String TRAIN_ID      = "trainId";
    private RecordAdapter recordAdapter;

    @Inject CourseDetailsPresenterImpl presenter;
    @Inject TrainService trainService;
    private ProgressDialog progressDialog;
    private String trainId, trainDB;
    /**
     * Both lists are filled on the analysis thread and then handed to heart_section_view in
     * onHandle. In analysisData's fallback branch they are replaced rather than appended to.
     */
    private ArrayList<Integer> heartList = new ArrayList();    //HRP 曲线数据
    private ArrayList<Integer> breathList = new ArrayList();    //HRP 曲线数据
    private ArrayList<TrainRecordingBean> recordList = new ArrayList();  //训练语音数据
    private ArrayList<TrainItem> videoLogList = new ArrayList<TrainItem>();
    private Database database;
    /**
     * Guards dbReading and destroyed, so the database is closed by whichever finishes last:
     * onDestroy or the analysis thread.
     */
    private final Object dbLock = new Object();
    private boolean dbReading = false, destroyed = false;
    /**
     * Zero means the value is unknown. analysisData fills Average_hr and max_hr from the database
     * only while they are 0, and onHandle clears the curves when max_hr stays 0.
     */
    private int max_hr = 0, Average_hr = 0, max_br = 0;
    /**
     * MovementType is the subfolder under Config.ANALYSIS_DATA_SAVE_PATH where zips and unzipped
     * folders live. FileName is derived from trainDB in initData.
     */
    private String kCal, trimp, sportTime, MovementType = "plan", FileName = "", name, difficulty, comment, trainDate, shareImage;
    private String  upperHr = "";
    private int trainType = 1;
    /**
     * Session length in seconds: getSportTime splits it into minutes and seconds, and
     * getDifficultyStr divides it by 60. Its starting value 1 keeps the dataTime > 0 check true
     * when sportTime is empty.
     */
    private float dataTime = 1;
    public static void startTrainReportActivity(Context context, int type) {
        Intent intent = new Intent(context, TrainReportActivity.class);
        intent.putExtra(TRAIN_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 保存屏幕常亮
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields presenter and trainService, which initView and init use.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_report;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_report_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_train_share);

        // Registers this activity with the presenter so that toTrainDetails and showErrorMsg are
        // called back here.
        presenter.onBindView(this);
        setFonts();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));
        int type = getIntent().getIntExtra(TRAIN_TYPE, 0);
        // Type 1 without a cached bean falls through to the Intent extras and the server request.
        if (type == 1 && CacheRef.getInstance().getTrainDataListBean() != null) {
            initLocal();
        } else {
            trainId = getIntent().getStringExtra(TRAIN_ID);
            trainDB = getIntent().getStringExtra("trainDB");
            sportTime = getIntent().getStringExtra("sportTime");
            kCal = getIntent().getStringExtra("kCal");
            init();
        }

        // The try catches null or unparsable sportTime and kCal; on failure the header fields keep
        // their layout values. An empty sportTime leaves dataTime at 1. In the local path
        // initLocal parses sportTime the same way before getDifficultyStr runs. In the server
        // path it runs when the details callback arrives.
        try {
            if (!sportTime.equalsIgnoreCase("")) {
                dataTime = Float.parseFloat(sportTime);
            }
            textKCal.setNumberString(""+(int) Math.ceil(Double.valueOf(kCal)));
            text_load_max.setText(UIutils.getPlaceholderString(trimp));
            textSportTime.setText(getSportTime(dataTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies everything the report needs from the cached bean and then calls initData directly,
     * without a network request. comment is set to "" so the comment section stays hidden.
     */
    private void initLocal() {
        TrainDataListBean trainDataListBean = CacheRef.getInstance().getTrainDataListBean();
        trainId = trainDataListBean.getTrainId();
        trainDB = trainDataListBean.getTrainDB();
        sportTime = trainDataListBean.getSportTime();
        kCal = trainDataListBean.getkCal();
        trimp = trainDataListBean.getTrimp();
        upperHr = trainDataListBean.getUpperHr();
        Average_hr = UIutils.getIntNoNull(trainDataListBean.getAvgHr());
        max_hr = UIutils.getIntNoNull(trainDataListBean.getMaxHr());
        try {
            if (!sportTime.equalsIgnoreCase("")) {
                dataTime = Float.parseFloat(sportTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        difficulty = getDifficultyStr(trainDataListBean.getStrength());
        name = trainDataListBean.getTemplateName();
        trainDate = trainDataListBean.getTrainDate();
        shareImage = trainDataListBean.getShareImage();
        // Parsed with Integer.parseInt, so a null or non-numeric train type throws here, whereas
        // toTrainDetails uses UIutils.getIntNoNull.
        trainType = Integer.parseInt(trainDataListBean.getTrainType());
        // The training items are appended and later passed unchanged to TrainSportShareActivity
        // from the title share button.
        videoLogList.addAll(trainDataListBean.getTrainItem());
        comment = "";
        initData();
    }

    private void init() {

        // The dialog is dismissed in toTrainDetails or showErrorMsg, depending on how the request
        // ends.
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("trainId", trainId);
        presenter.toTrainDetails(map, trainService);
    }

    private void setGuideView(){
        // The guide is marked as shown before it is displayed, so initData offers it only while
        // the preference still reads 0.
        UserPrefHelperUtils.getInstance().setShowDialogGuide(1);
        GuideViewDialog guideViewDialog = new GuideViewDialog(mContext);
        guideViewDialog.show();
    }

    private void initData() {
        recordAdapter = new RecordAdapter(mContext);
        list_record.setAdapter(recordAdapter);
        list_record.setFocusable(false);

        // With an empty trainDB nothing is downloaded and message 1 is never sent, so the chart,
        // difficulty and records keep their layout state.
        if (!trainDB.equalsIgnoreCase("")) {

            if( trainDB.contains("/")){
                // Strips the folder and the extension: "x/y/abc.zip" gives "abc", which names both
                // the zip and the unzipped folder.
                FileName = trainDB.substring( trainDB.lastIndexOf("/") +1,  trainDB.lastIndexOf("."));
            }else {
                FileName = trainDB;
            }

            try {
                // A zip already saved at <save path>/plan/<FileName>.zip is reused. Otherwise it
                // is downloaded first and DomFile runs from the download's onComplete.
                File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
                if (!FilePath.exists()) {
                    DownFile(trainDB);
                } else {
                    DomFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (UserPrefHelperUtils.getInstance().getShowDialogGuide() == 0) {
                setGuideView();
            }
        }
    }

    private void DownFile(final String strPath) {

        // The download goes into the plan folder; DomFile then looks there for <FileName>.zip.
        File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/");
        if (!FilePath.exists()) {
            FilePath.mkdirs();
        }

        DownloadManager.getInstance().download(strPath, FilePath.getAbsolutePath(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
            }

            @Override
            public void onComplete() {
                // downloadInfo comes from the DownLoadObserver base class; the zip is opened only
                // when it is set.
                if (downloadInfo != null) {
                    DomFile();
                }
            }
        });
    }

    /**
     * Unzips on every call, even if the folder exists, then opens <FileName>/<FileName>.db inside
     * it. A missing zip or any exception shows the data error toast. The database stays open until
     * onDestroy, or until the reading finishes if that comes later.
     */
    private void DomFile() {
        try {
            final File FileZip = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
            if (!FileZip.exists()) {
                ToastUtil.show(getString(R.string.analyze_data_error));
            } else {
                // The zip is extracted into a folder named after it, on every call.
                File Files = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/");
                if (!Files.exists()) {
                    Files.mkdirs();
                }

                final String file_db_path = Files.getAbsolutePath();
                ZipUtils.upZipFile(FileZip, file_db_path);
                String file_db_str = Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/" + FileName + ".db";

                database = new Database(mContext, file_db_path, file_db_str);   //数据库路径
                database.open();

                // dbReading is set before the thread starts, so an onDestroy arriving in between
                // leaves the database open for the reader.
                synchronized (dbLock) { dbReading = true; }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            analysisData();
                        } finally {
                            synchronized (dbLock) {
                                dbReading = false;
                                // onDestroy skipped closing because the read was running, so this
                                // thread closes the database once it has finished.
                                if (destroyed) database.close();
                            }
                        }
                    }
                }).start();

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(getString(R.string.analyze_data_error));
        }
    }

    /**
     * Runs on the background thread. When the newer heart-rate list has entries, the newer queries
     * are used and appended to the lists. Otherwise the older queries replace both lists. Average
     * and maximum heart rate from the report bean win when non-zero, but max_br always comes from
     * the file.
     */
    private void analysisData() {
        if (database.getNewDatabaseHrList().size() > 0) {
            heartList.addAll(database.getNewDatabaseHrList());
            breathList.addAll(database.getNewDatabaseBrList());
            if (Average_hr == 0) Average_hr = database.getNewDatabaseHrAVG();
            if (max_hr == 0) max_hr = database.getNewDatabaseHrMax();
            max_br = database.getNewDatabaseBrMax();
        } else {
            heartList = database.getDataHrAllInteger();
            breathList = database.getDataBrAllInteger();
            max_br = database.getDataBrMax();
            if (max_hr == 0) max_hr = database.getDataHrMax();
            if (Average_hr == 0) Average_hr = database.getDataHrAVG();
        }
        recordList = database.getDataRecord();
        // Message 1 is sent only after recordList and the heart values are set, so onHandle sees
        // complete data.
        if(mHandler!=null){
            mHandler.sendEmptyMessage(1);
        }

    }

    /**
     * Maps a strength of 0 to 5 to its label. A missing strength, or "0", is derived as ceil(trimp
     * / minutes). For example, trimp "90" over dataTime 1800 s is 90 / 30 = 3, which gives diff3.
     * Values outside 0 to 5 get the diff0 label. A non-numeric trimp or strength throws
     * NumberFormatException, which this method does not catch.
     */
    private String getDifficultyStr(String strength) {
        int mType;
        if (strength == null || strength.equalsIgnoreCase("") || strength.equalsIgnoreCase("0")) {
            if (dataTime > 0 && !TextUtils.isEmpty(trimp)) {
                mType = (int) Math.ceil(Float.valueOf((Float.valueOf(trimp) / (dataTime / 60))));
            } else {
                mType = 0;
            }
        } else {
            mType = Integer.valueOf(strength);
        }
        String difficulty = "";
        if (mType == 5) {
            difficulty = getString(R.string.train_report_diff5);
        } else if (mType == 4) {
            difficulty = getString(R.string.train_report_diff4);
        } else if (mType == 3) {
            difficulty = getString(R.string.train_report_diff3);
        } else if (mType == 2) {
            difficulty = getString(R.string.train_report_diff2);
        } else if (mType == 1) {
            difficulty = getString(R.string.train_report_diff1);
        } else if (mType == 0) {
            difficulty = getString(R.string.train_report_diff0);
        } else {
            difficulty = getString(R.string.train_report_diff0);
        }
        return difficulty;
    }

    @OnClick({R.id.base_title_right_imageButton,R.id.image_share,R.id.linear_go_shop,R.id.base_title_left_imageButton})
    @Override
    protected void onClickView(View v) {
        // Called by the debouncing listeners set up by the ViewBinder for the same four ids listed
        // in @OnClick.
        switch (v.getId()) {
            case R.id.base_title_right_imageButton:
                // Opens the share screen with the report's fields; the average heart rate is
                // passed as a string.
                TrainSportShareActivity.startTrainSportShareActivity(mContext, name, shareImage, kCal, "" + Average_hr, trainDate,sportTime,trainType,videoLogList);
                break;
            case R.id.image_share:
                progressDialog.show();
                // The shop link is hidden so it is not part of the screenshot. The 400 ms delay
                // lets the layout update before message 2 captures scrollView_share.
                linear_go_shop.setVisibility(View.GONE);
                if(mHandler!=null){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mHandler!=null){
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                    }, 400);
                }
                break; case R.id.linear_go_shop:
                UIutils.startToShop(this);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // After unbind this field is null, so a message arriving after the views were
                // released is ignored.
                if(heart_section_view!=null){
                    if(upperHr==null || upperHr.equalsIgnoreCase("") || upperHr.equalsIgnoreCase("0")){
                        // Without an upper limit from the report, the chart uses
                        // UIutils.getMaxHeart as its upper heart rate.
                        upperHr = ""+UIutils.getMaxHeart();
                    }
                    heart_section_view.setTrainData(UIutils.getIntNoNull(upperHr), max_hr, max_br, Average_hr, heartList, breathList);

                    text_load_max.setText(UIutils.getPlaceholderString(trimp));
                    textDifficulty.setText(difficulty);
                    // With no heart-rate maximum, the curve lists are emptied after they have been
                    // handed to setTrainData.
                    if(max_hr==0){  //没有心率数据归零
                        heartList.clear();
                        breathList.clear();
                    }
                    if(comment!=null && !comment.equalsIgnoreCase("")){
                        linear_comment.setVisibility(View.VISIBLE);
                        text_comment.setText(comment);
                    }
                    if (recordList != null && recordList.size() > 0) {
                        linear_record.setVisibility(View.VISIBLE);
                        recordAdapter.setData(recordList);
                    }
                }
                break;
            case 2:
                // The title gets the current time in seconds appended. The image is the path
                // returned by getBitmapByView, which is "" if the capture failed. The shop link is
                // restored afterwards, and the case then runs into default, which only breaks.
                showShare(getString(R.string.train_sport_body_course1)+( System.currentTimeMillis()/1000),
                        name, getBitmapByView(scrollView_share,"sport_share.png"), "",mContext);
                progressDialog.dismiss();
                linear_go_shop.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Override
    public void toTrainDetails(TrainDataListBean trainDetailsBean) {
        // The dialog is closed even for a null bean, in which case nothing else changes and
        // initData never runs.
        progressDialog.dismiss();
        if (trainDetailsBean != null) {
            // Fills the same fields as initLocal. sportTime and kCal keep the values from the
            // Intent extras, which initView has already shown.
            upperHr = trainDetailsBean.getUpperHr();
            Average_hr = UIutils.getIntNoNull(trainDetailsBean.getAvgHr());
            max_hr = UIutils.getIntNoNull(trainDetailsBean.getMaxHr());
            trimp = trainDetailsBean.getTrimp();
            difficulty = getDifficultyStr(trainDetailsBean.getStrength());
            trainDate= trainDetailsBean.getTrainDate();
            shareImage = trainDetailsBean.getShareImage();
            comment = trainDetailsBean.getComment();
            name = trainDetailsBean.getTemplateName();
            trainType = UIutils.getIntNoNull(trainDetailsBean.getTrainType());
            // Appended on each callback, so the share screen gets every item received.
            videoLogList.addAll(trainDetailsBean.getTrainItem());
            initData();
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter=presenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Shows the presenter's error and closes the loading dialog opened by init.
        ToastUtil.show( errorMsg);
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toCourseDetails(CourseDetailsBean userBean) {

    }

    @Override
    public void addTrainSuccess(TrainDataListBean userBean) {

    }

    @Override
    public void toJoinClubView(ResponseBody Bean) {

    }

    public void showShare(String title, String content,String ImageUrl, String Url, Context mContext) {
        // Passes the title, the text and the saved image path on to ShareInfo.showSharePic.
        ShareInfo.showSharePic(title, content,ImageUrl);
    }

    // ---------- 改变字体 ----------
    private void setFonts() {
        // Applies the font from the app's assets to the three numeric header views.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        textKCal.setTypeface(TypeFaceYaHei);
        textSportTime.setTypeface(TypeFaceYaHei);
        text_load_max.setTypeface(TypeFaceYaHei);
    }


    /**
     * Formats seconds as minutes'seconds'' with zero padding: 125 gives "02'05''" and 6000 gives
     * "100'00''". Fractional seconds are dropped.
     */
    private String getSportTime(float sportTime) {
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);
        String m_temp = "", n_temp = "";
        if (m < 10) m_temp = "0";
        if (n < 10) n_temp = "0";
        return m_temp + m + "'" + n_temp + n + "''";
    }

    /**
     * Lists the recorded voice notes. setData swaps in the given list reference, and the row id is
     * simply the position.
     */
    class RecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<TrainRecordingBean> recordList = new ArrayList<>();

        RecordAdapter(Context context) {
            this.mContext = context;
        }

        public void setData(List<TrainRecordingBean> recordList) {
            this.recordList = recordList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int i) {
            return recordList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Rows are inflated once and reused, with their TextViews cached in a ViewHolder
                // tag.
                view = View.inflate(mContext, R.layout.item_report_record, null);
                holder.content = (TextView) view.findViewById(R.id.content);
                holder.time = (TextView) view.findViewById(R.id.time);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.content.setText(recordList.get(position).getDescribe());
            // getDateTime is scaled by 1000 before DateUtils.showTimeCount, so it is treated as
            // seconds.
            holder.time.setText(DateUtils.showTimeCount(recordList.get(position).getDateTime() * 1000));
            return view;
        }

        class ViewHolder {
            public TextView content;
            public TextView time;
        }
    }
    /**
     * 截取ScrollView的屏幕
     * **/
    public String getBitmapByView(ScrollView scrollView,String fileName) {
        // The result is the saved PNG path, or "" when any step fails.
        String filePath="";
        try {
            int h = 0;
            Bitmap bitmap=null;
            // 获取scrollView实际高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                // The children's heights give the full scrollable content height, while
                // scrollView.getHeight is only the visible part.
                h += scrollView.getChildAt(i).getHeight();
            }
            Log.d("aa", "实际高度:" + h);
            Log.d("aa", " 高度:" + scrollView.getHeight());
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_4444);
            // The background color is painted first, so areas the views leave transparent show the
            // page color in the image.
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(mContext.getResources().getColor(R.color.bp_color_bg_top));
            scrollView.draw(canvas);
            File Files = new File(Config.CAMERA_IMG_PATH);
            if (!Files.exists()){
                Files.mkdirs();
            }
            File f = new File(Config.CAMERA_IMG_PATH, fileName);
            // The previous capture with the same name is deleted before the new one is written.
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out=null;
            try {
                out = new FileOutputStream(Config.CAMERA_IMG_PATH + "/" + fileName);
            } catch (FileNotFoundException e) {
                // A failed open leaves out null, so nothing is written and the method returns "".
                e.printStackTrace();
            }
            if (out != null) {
                // PNG is lossless, so the quality argument does not reduce detail. filePath is set
                // only after the stream is flushed and closed.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
                filePath = f.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    @Override
    protected void onDestroy() {
        // If the analysis thread is still reading, only destroyed is set and the thread closes the
        // database when it finishes. Otherwise it is closed here.
        synchronized (dbLock) {
            destroyed = true;
            if (database != null && !dbReading) {
                database.close();
            }
        }
        // The dialog is dismissed so it does not outlive the activity's window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
