/*
 * Training-report screen for one athlete. initView reads a train id from the intent and asks the
 * presenter for the report. toTrainDetailsView stores the summary values and then locates the
 * zipped per-session database: it downloads the zip if the file is not already on disk. A
 * background thread then unzips it, opens it and reads the heart and breath samples. That thread
 * signals message 1, and onHandle fills the summary texts and the five heart-rate zone rows. The
 * destroyed flag and database share the activity's monitor with onDestroy, so a database that was
 * opened is closed.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.presenter.train.ReportLookPresenterImpl;
import cc.norvaria.mvp.view.train.view.ReportLookView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.ZipUtils;
import cc.norvaria.utils.db.Database;
import cc.norvaria.widget.HorizontalBar;
import cc.norvaria.widget.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Injected fields are filled through the Dagger members injector when initInject runs.
 */
public class ReportPersonalLookActivity extends TrainBaseActivity implements View.OnClickListener, ReportLookView {

    @Inject
    ReportLookPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private String trainId;
    /**
     * Kept as a string from the server; onHandle replaces a null, empty or "0" value with
     * UIutils.getMaxHeart() before using it as the zone base.
     */
    private String upperHr;
    private String trainDB;
    private String trainType;
    private String trimp;
    private String kCal;
    private String difficulty;
    private String sportTime;
    private String image;
    /**
     * Zero means "not known from the server"; analysisData only falls back to the database maximum
     * and average in that case.
     */
    private int max_hr = 0;
    private int Average_hr = 0;
    private int max_br = 0;
    private ArrayList<Integer> heartList = new ArrayList<>();
    private ArrayList<Integer> breathList = new ArrayList<>();
    private Database database;
    /**
     * Guarded by this activity's monitor: DomFile checks it before opening the database and
     * onDestroy sets it, so a database opened after destruction is never left open.
     */
    private boolean destroyed = false;
    /**
     * Name of the subfolder under Config.ANALYSIS_DATA_SAVE_PATH where the zip and its extracted
     * folder are kept.
     */
    private String MovementType = "plan";
    /**
     * Base name shared by the zip file, the extraction folder and the .db file inside it; set by
     * initData.
     */
    private String FileName = "";
    /**
     * Session length in seconds as passed to getSportTime; it stays 1 and shows as "00'01''" when
     * the server's sportTime is empty.
     */
    private float dataTime = 1;

    public String comment="";
    public String coachName="";
    private String name;

    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_coach_name)
    TextView text_coach_name;
    @BindView(R.id.text_club_name)
    TextView text_club_name;
    @BindView(R.id.text_ry_num)
    TextView text_ry_num;
    @BindView(R.id.text_template_num)
    TextView text_template_num;

    @BindView(R.id.text_sport_time)
    TextView text_sport_time;
    @BindView(R.id.text_kcal)
    TextView text_kcal;
    @BindView(R.id.text_duff)
    TextView text_duff;

    @BindView(R.id.text_trimp)
    TextView text_trimp;

    @BindView(R.id.text_heart_1)
    TextView text_heart_1;
    @BindView(R.id.text_heart_2)
    TextView text_heart_2;
    @BindView(R.id.text_heart_3)
    TextView text_heart_3;
    @BindView(R.id.text_heart_4)
    TextView text_heart_4;
    @BindView(R.id.text_heart_5)
    TextView text_heart_5;
    @BindView(R.id.progressbar_1)
    HorizontalBar progressbar_1;
    @BindView(R.id.progressbar_2)
    HorizontalBar progressbar_2;
    @BindView(R.id.progressbar_3)
    HorizontalBar progressbar_3;
    @BindView(R.id.progressbar_4)
    HorizontalBar progressbar_4;
    @BindView(R.id.progressbar_5)
    HorizontalBar progressbar_5;
    @BindView(R.id.text_heart_max)
    TextView text_heart_max;
    @BindView(R.id.text_heart_avg)
    TextView text_heart_avg;
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * Starts the screen with an integer "type" extra of 1.
     */
    public static void startTrainReportActivity(Context context) {
        Intent intent = new Intent(context, ReportPersonalLookActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_report_look_personal;
    }

    @Override
    protected void initView() {
        // The right title button only gets its share icon here; onClickView is bound to the left
        // button alone.
        setTitle(getString(R.string.train_report_title));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_train_share);
        // The view is attached to the presenter before init issues requests, so responses have a
        // view to deliver to.
        presenter.onBindView(this);
        // setFonts uses the bound TextView fields, so it depends on the views being bound already.
        setFonts();
        trainId = getIntent().getStringExtra("trainId");
        trainType = getIntent().getStringExtra("trainType");
        init();
    }

    /**
     * Sends two presenter requests with the same map holding only the trainId key.
     */
    private void init() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        presenter.getReportLookData(params, trainService);
        params.put("trainId", trainId);
        presenter.getLogOrderData(params, trainService);
    }

    /**
     * Needs trainDB to be set by toTrainDetailsView; an empty value skips all file work. Example:
     * "x/y/run42.zip" gives FileName "run42", taking the text between the last slash and the last
     * dot.
     */
    private void initData() {
        if (!trainDB.equalsIgnoreCase("")) {
            if (trainDB.contains("/")) {
                FileName = trainDB.substring(trainDB.lastIndexOf("/") + 1, trainDB.lastIndexOf("."));
            } else {
                FileName = trainDB;
            }
            try {
                // A zip already on disk is reused, so the download happens only the first time a
                // session is viewed.
                File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
                if (!FilePath.exists()) {
                    DownFile(trainDB);
                } else {
                    DomFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the target folder if needed and downloads into it; on completion DomFile re-checks
     * that FileName.zip is present and shows an error toast if it is not.
     */
    private void DownFile(String strPath) {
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
                // downloadInfo belongs to the DownLoadObserver base; extraction starts only when
                // it is non-null.
                if (downloadInfo != null) {
                    DomFile();
                }
            }
        });
    }

    /**
     * Does the unzip and database reads on a new thread. Any exception, including a failed unzip,
     * is caught there and reported with the analyze error toast.
     */
    private void DomFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File FileZip = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
                    if (!FileZip.exists()) {
                        ToastUtil.show(getString(R.string.analyze_data_error));
                    } else {
                        // The zip is extracted into a sibling folder named like the zip, for
                        // example plan/run42.zip into plan/run42/, and plan/run42/run42.db is the
                        // database opened below.
                        File Files = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/");
                        if (!Files.exists()) {
                            Files.mkdirs();
                        }
                        String file_db_path = Files.getAbsolutePath();
                        ZipUtils.upZipFile(FileZip, file_db_path);

                        String file_db_str = Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/" + FileName + ".db";
                        // The same lock as onDestroy: either destruction has already happened and
                        // nothing is opened, or the database is assigned first, so onDestroy finds
                        // it and closes it.
                        synchronized (ReportPersonalLookActivity.this) {
                            if (destroyed) {
                                return;
                            }
                            database = new Database(mContext, file_db_path, file_db_str);
                            database.open();
                        }

                        analysisData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getString(R.string.analyze_data_error));
                }
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Server maximum and average heart rate take priority, and the
     * database values are used only when those are 0. Message 1 hands the results to onHandle.
     */
    private void analysisData() {
        heartList = database.getDataHrAllInteger();
        breathList = database.getDataBrAllInteger();
        max_br = database.getDataBrMax();
        if (max_hr == 0) {
            max_hr = database.getDataHrMax();
        }
        if (Average_hr == 0) {
            Average_hr = database.getDataHrAVG();
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * A null strength counts as 0. Levels 1 to 5 map to their own labels, and 0 or any other
     * number uses the level-0 label. A non-numeric string makes Integer.valueOf throw, and
     * toTrainDetailsView's catch then skips the rest of its work.
     */
    private String getDifficultyStr(String strength) {
        int mType = Integer.valueOf(strength == null ? "0" : strength);
        String difficulty;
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

    @OnClick({R.id.base_title_left_imageButton})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onKeyBack() {
        // The back key simply closes the screen.
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                if (upperHr == null || upperHr.equalsIgnoreCase("") || upperHr.equalsIgnoreCase("0"))
                    upperHr = UIutils.getMaxHeart() + "";

                text_kcal.setText(UIutils.getPlaceholderString(kCal));
                text_sport_time.setText(getSportTime(dataTime));
                text_trimp.setText(UIutils.getPlaceholderString(trimp));
                text_duff.setText(difficulty);

                // UIutils.getIntNoNull turns the string upper heart rate into the int zone base.
                setHeartAreaValue(UIutils.getIntNoNull(upperHr), heartList);

                // A max_hr still at 0 after both the server and the database means no usable heart
                // data, so the sample lists are emptied once the zones are drawn.
                if (max_hr == 0) {
                    heartList.clear();
                    breathList.clear();
                }
                break;
        }
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class's mPresenter field.
        mPresenter = presenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toLogOrderView(ArrayList<LogOrderBean> data) {
    }

    @Override
    public void toLogFreeView(ArrayList<LogFreeBean> data) {
    }

    @Override
    public void toLogTeamView(LogTeamBean data) {
    }

    /**
     * Called with the session summary; a null bean is ignored. Every field is stored before
     * initData, because the file handling and the later onHandle display both read these values.
     */
    @Override
    public void toTrainDetailsView(TrainDataListBean trainDetailsBean) {
        if (trainDetailsBean != null) {
            try {
                upperHr = trainDetailsBean.getUpperHr();
                trainDB = trainDetailsBean.getTrainDB();
                Average_hr = UIutils.getIntNoNull(trainDetailsBean.getAvgHr());
                max_hr = UIutils.getIntNoNull(trainDetailsBean.getMaxHr());
                trimp = trainDetailsBean.getTrimp();
                difficulty = getDifficultyStr(trainDetailsBean.getStrength());
                comment = trainDetailsBean.getComment();
                name = trainDetailsBean.getTemplateName();
                sportTime = trainDetailsBean.getSportTime();
                kCal = trainDetailsBean.getkCal();

                // sportTime is seconds as a string, for example "1800" gives dataTime 1800.0.
                if (!sportTime.equalsIgnoreCase("")) {
                    dataTime = Float.parseFloat(sportTime);
                }

                initData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置字体
    private void setFonts() {
        // The typeface is loaded from the app's assets and applied to the numeric texts only.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        text_trimp.setTypeface(TypeFaceYaHei);
        text_sport_time.setTypeface(TypeFaceYaHei);
        text_kcal.setTypeface(TypeFaceYaHei);
        text_duff.setTypeface(TypeFaceYaHei);

        text_heart_max.setTypeface(TypeFaceYaHei);
        text_heart_avg.setTypeface(TypeFaceYaHei);

        text_heart_1.setTypeface(TypeFaceYaHei);
        text_heart_2.setTypeface(TypeFaceYaHei);
        text_heart_3.setTypeface(TypeFaceYaHei);
        text_heart_4.setTypeface(TypeFaceYaHei);
        text_heart_5.setTypeface(TypeFaceYaHei);
    }

    /**
     * Counts the samples in each band, taken as fractions of upperHr, with a sample counted in the
     * first band it exceeds. With upperHr 200, a sample of 185 lands in the above-90% band (over
     * 180), 150 in 70–80% (over 140, not over 160) and 110 in 50–60%. Samples of 0 or less count
     * in no band but still add to the list size.
     */
    private void setHeartAreaValue(int upperHr, List<Integer> heartList) {
        float heart_0_50 = 0, heart_50_60 = 0, heart_0_60 = 0,
                heart_60_70 = 0, heart_70_80 = 0, heart_80_90 = 0, heart_90 = 0;
        for (int i = 0; i < heartList.size(); i++) {
            int heart_item = heartList.get(i);
            if (heart_item > upperHr * 0.9f) {
                heart_90++;
            } else if (heart_item > upperHr * 0.8f) {
                heart_80_90++;
            } else if (heart_item > upperHr * 0.7f) {
                heart_70_80++;
            } else if (heart_item > upperHr * 0.6f) {
                heart_60_70++;
            } else if (heart_item > 0) {
                if (heart_item > upperHr * 0.5f) {
                    heart_50_60++;
                } else {
                    heart_0_50++;
                }
                heart_0_60++;
            }
        }
        // Each band's count goes through getSportTime, so each sample is shown as one second; 75
        // samples show as "01'15''".
        text_heart_1.setText(getSportTime(heart_90));
        text_heart_2.setText(getSportTime(heart_80_90));
        text_heart_3.setText(getSportTime(heart_70_80));
        text_heart_4.setText(getSportTime(heart_60_70));
        text_heart_5.setText(getSportTime(heart_50_60));

        // The bar value is the band's share of all samples, for example 30 of 120 gives 0.25.
        progressbar_1.setProgress(heart_90 / heartList.size());
        progressbar_2.setProgress(heart_80_90 / heartList.size());
        progressbar_3.setProgress(heart_70_80 / heartList.size());
        progressbar_4.setProgress(heart_60_70 / heartList.size());
        progressbar_5.setProgress(heart_50_60 / heartList.size());
    }

    /**
     * Splits seconds into minutes and remaining seconds, zero-padding each part below 10. For
     * example 125 gives "02'05''". Minutes are not capped at 59, so 3725 gives "62'05''".
     */
    private String getSportTime(Float sportTime) {
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);
        String m_temp = "";
        String n_temp = "";
        if (m < 10) {
            m_temp = "0";
        }
        if (n < 10) {
            n_temp = "0";
        }
        return m_temp + m + "'" + n_temp + n + "''";
    }

    @Override
    protected void onDestroy() {
        // Sets the flag under the same lock DomFile uses, so the worker either sees destroyed or
        // has already stored the database for closing here.
        synchronized (this) {
            destroyed = true;
            if (database != null)
                database.close();
        }
        super.onDestroy();
    }
}
