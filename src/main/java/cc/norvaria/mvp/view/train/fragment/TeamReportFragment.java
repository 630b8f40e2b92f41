/*
 * Shows a training report with calories, duration, difficulty, load and a heart-rate and breathing
 * chart, and offers sharing. initView either reads a cached report or asks the presenter for
 * details, which come back in toTrainDetails. Both routes fill the summary fields and then call
 * initData. initData finds or downloads the session's zip, DomFile unpacks it and opens its
 * database, and a worker thread runs analysisData, which sends message 1 for onHandle to draw the
 * chart. The analysing and destroyed flags are guarded by the fragment's lock, so onDestroy and
 * the worker agree on which of them closes the database.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.MuscleBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.mvp.view.train.view.CourseDetailsView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.ZipUtils;
import cc.norvaria.utils.db.Database;
import cc.norvaria.widget.HeartSectionView;
import cc.norvaria.widget.MyScrollView;
import cc.norvaria.widget.analyze.NumberTextView;
import cc.norvaria.widget.dialog.GuideViewDialog;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Serves as the click listener for the share image and as the presenter's view. The empty
 * callbacks do nothing on this screen.
 */
public class TeamReportFragment extends TrainBaseFragment implements View.OnClickListener, CourseDetailsView {

    @Inject
    CourseDetailsPresenterImpl presenter;
    @BindView(R.id.text_kCal)
    NumberTextView textKCal;
    @BindView(R.id.text_sport_time)
    TextView textSportTime;
    @BindView(R.id.text_difficulty)
    TextView textDifficulty;
    @BindView(R.id.scrollView_share)
    MyScrollView scrollView_share;
    @BindView(R.id.heart_section_view)
    HeartSectionView heart_section_view;
    @BindView(R.id.image_share)
    ImageView image_share;
    @BindView(R.id.text_load_max)
    TextView text_load_max;
    @BindView(R.id.linear_layout_top)
    PercentLinearLayout linear_layout_top;
    @Inject
    TrainService trainService;


    private ProgressDialog progressDialog;
    private String trainId;
    private String upperHr;
    private String trainDB;
    /**
     * Filled only by setLogDataList and passed to the personal share screen. Because the field is
     * final, the listener built in setOnClick refers to this same list object.
     */
    private final ArrayList<LogOrderBean> recordList = new ArrayList<LogOrderBean>();
    private String shareUrl;
    private String kCal;
    private String sportTime;
    /**
     * Sample series for the chart. analysisData fills or replaces them on the worker thread, and
     * onHandle reads them.
     */
    private ArrayList<Integer> heartList = new ArrayList<>();
    private ArrayList<Integer> breathList = new ArrayList<>();
    /**
     * Zero means not yet known. analysisData fills max_hr and Average_hr from the database only
     * when the report left them at 0.
     */
    private int max_hr = 0;
    private int Average_hr = 0;
    private int max_br = 0;
    private String trimp;
    private String difficulty;
    private String name;
    private String image;
    private Database database;
    /**
     * MovementType and FileName together give the storage paths
     * Config.ANALYSIS_DATA_SAVE_PATH/plan/<FileName>.zip and the unpacked folder of the same name.
     */
    private String MovementType = "plan";
    private String FileName = "";
    /**
     * Session length in seconds, used as a divisor by getDifficultyStr and MyAdapter. The default
     * of 1 keeps those divisions finite when no duration is parsed.
     */
    private float dataTime = 1;
    /**
     * Both flags are read and written only inside blocks synchronized on this fragment. As a
     * result, the database close in onDestroy and the close in the worker's finally block cannot
     * both be skipped.
     */
    private boolean analysing = false;
    private boolean destroyed = false;

    public String comment = "";
    public String coachName = "";
    public String  trainDate = "";
    private int trainType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_personla_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    /**
     * Requires an arguments bundle. Type 1 with a cached report goes through initLocal without a
     * request. Any other case reads the ids from the arguments and waits for the presenter's
     * reply.
     */
    private void initView() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.train_load_data));
        // Bound before init, because init's request replies through this view's toTrainDetails.
        presenter.onBindView(this);
        setFonts();
        if (getArguments().getInt("type", 0) == 1 && CacheRef.getInstance().getTrainDataListBean() != null) {
            initLocal();
        } else {
            trainId = getArguments().getString("trainId");
            trainDB = getArguments().getString("trainDB");
            sportTime = getArguments().getString("sportTime");
            kCal = getArguments().getString("kCal");
            init();
        }
        // A null or non-numeric kCal or sportTime throws here and is caught, which leaves the
        // calorie and time views unset. For a kCal of "123.2", the ceiling shows 124.
        try {
            if (!sportTime.equalsIgnoreCase("")) {
                dataTime = Float.parseFloat(sportTime);
            }
            textKCal.setNumberString("" + (int) Math.ceil(Double.valueOf(kCal)));
            textSportTime.setText(getSportTime(dataTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOnClick();

    }

    /**
     * Copies the cached report into the fields and calls initData directly. On this path no
     * progress dialog is shown and no details are requested.
     */
    private void initLocal() {
        TrainDataListBean listBean = CacheRef.getInstance().getTrainDataListBean();
        trainId = listBean.getTrainId();
        trainDB = listBean.getTrainDB();
        sportTime = listBean.getSportTime();
        kCal = listBean.getkCal();
        shareUrl = listBean.getShareImage();
        upperHr = listBean.getUpperHr(); //心率上限
        Average_hr = UIutils.getIntNoNull(listBean.getAvgHr());  //心率平均值
        max_hr = UIutils.getIntNoNull(listBean.getMaxHr());//心率峰值
        trimp = listBean.getTrimp();
        // Parsed before getDifficultyStr, which divides trimp by dataTime. A sportTime that fails
        // to parse leaves dataTime at 1.
        try {
            dataTime = Float.parseFloat(sportTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        difficulty = getDifficultyStr(listBean.getStrength());
        name = listBean.getTemplateName();
        image = listBean.getImage();

        // An empty image falls back to a fixed default URL, so the share call still has a picture.
        if (TextUtils.isEmpty(image)) {
            image = "http://f.cdn.trainhub.example/uploads/tpl/tpl_1481796352.jpg";
        }
        initData();
    }

    /**
     * The dialog stays up until toTrainDetails or showErrorMsg dismisses it.
     */
    private void init() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        presenter.toTrainDetails(params, trainService);
    }

    /**
     * Registers a share-button listener on whichever of the two host activity types it finds. Any
     * other host gets no listener. The team share passes an empty record list, while the personal
     * share passes recordList.
     */
    private void setOnClick() {
        if (getActivity() instanceof TeamReportActivity) {
            TeamReportActivity teamActivity = (TeamReportActivity) getActivity();
            teamActivity.setButtonClickedListener(new TeamReportActivity.OnButtonClickedListener() {
                @Override
                public void onclicked(String s) {
                    TrainSportShareActivity.startTrainSportShareActivity(activityContext, name, shareUrl, kCal, Average_hr + "", trainDate, sportTime, trainType, new ArrayList<>());
                }
            });
        }
        if (getActivity() instanceof PersonalTrainReportActivity) {
            PersonalTrainReportActivity personalActivity = (PersonalTrainReportActivity) getActivity();
            personalActivity.setButtonClickedListener(new PersonalTrainReportActivity.OnButtonClickedListener() {
                @Override
                public void onclicked(String s) {
                    TrainSportShareActivity.startPersonalSportShareActivity(activityContext, name, shareUrl, kCal, trainDate, "" + Average_hr, sportTime, trainType, recordList);
                }
            });
        }
    }

    /**
     * The preference is set to 1 before the dialog is shown, and initData shows the guide only
     * while it reads 0, so the guide appears once.
     */
    private void setGuideView() {
        UserPrefHelperUtils.getInstance().setShowDialogGuide(1);
        GuideViewDialog guideViewDialog = new GuideViewDialog(getActivity());
        guideViewDialog.show();
    }


    /**
     * Does nothing when trainDB is empty. Otherwise FileName is the last path segment without its
     * extension, so ".../data/run_12.zip" gives "run_12", and a value with no slash is used as is.
     * A local zip that already exists is reused; otherwise it is downloaded first.
     */
    private void initData() {
        if (!trainDB.equalsIgnoreCase("")) {
            if (trainDB.contains("/")) {
                FileName = trainDB.substring(trainDB.lastIndexOf("/") + 1, trainDB.lastIndexOf("."));
            } else {
                FileName = trainDB;
            }
            if (UserPrefHelperUtils.getInstance().getShowDialogGuide() == 0) {
                setGuideView();
            }
            try {
                File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
                if (!FilePath.exists()) {//是否新运动数据
                    DownFile(trainDB);
                } else {
                    DomFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void DownFile(String StrPath) {
        // The folder is created first so that the download has somewhere to write.
        File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/");
        if (!FilePath.exists()) {
            FilePath.mkdirs();
        }
        DownloadManager.getInstance().download(StrPath, FilePath.getAbsolutePath(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
            }

            @Override
            public void onComplete() {
                // DomFile runs only when the observer holds download info. DomFile itself then
                // checks that the expected zip exists and shows an error toast if it does not.
                if (downloadInfo != null) {
                    DomFile();
                }
            }
        });
    }

    /**
     * Unpacks the zip into a folder named after FileName and opens FileName.db inside it.
     * analysing is set under the lock before the worker starts, so an onDestroy that arrives in
     * between leaves the close to the worker.
     */
    private void DomFile() {
        try {
            File FileZip = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
            if (!FileZip.exists()) {
                // getString needs an attached fragment, and this method can run from the download
                // callback.
                if (isAdded()) {
                    ToastUtil.show(getString(R.string.analyze_data_error));
                }
            } else {
                File Files = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/");
                if (!Files.exists()) {
                    Files.mkdirs();
                }
                String file_db_path = Files.getAbsolutePath();
                ZipUtils.upZipFile(FileZip, file_db_path);
                String file_db_str = Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/" + FileName + ".db";
                database = new Database(getActivity(), file_db_path, file_db_str);
                database.open();
                synchronized (this) {
                    analysing = true;
                }
                // analysisData runs off the calling thread. The finally block clears analysing and
                // closes the database if onDestroy has already run, even when analysisData throws.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            analysisData();
                        } finally {
                            synchronized (TeamReportFragment.this) {
                                analysing = false;
                                if (destroyed) {
                                    database.close();
                                }
                            }
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isAdded()) {
                ToastUtil.show(getString(R.string.analyze_data_error));
            }
        }
    }

    /**
     * If getNewDatabaseHrList is non-empty, its heart samples and the matching breathing samples
     * are appended to the lists. Otherwise the getData lists replace them. Average and peak heart
     * rate from the report are kept when non-zero, but max_br is always taken from the database.
     */
    private void analysisData() {
        if (database.getNewDatabaseHrList().size() > 0) {
            heartList.addAll(database.getNewDatabaseHrList());
            breathList.addAll(database.getNewDatabaseBrList());
            if (Average_hr == 0) {
                Average_hr = database.getNewDatabaseHrAVG();
            }
            if (max_hr == 0) {
                max_hr = database.getNewDatabaseHrMax();
            }
            max_br = database.getNewDatabaseBrMax();
        } else {
            heartList = database.getDataHrAllInteger();
            breathList = database.getDataBrAllInteger();
            max_br = database.getDataBrMax();
            if (max_hr == 0) {
                max_hr = database.getDataHrMax();
            }
            if (Average_hr == 0) {
                Average_hr = database.getDataHrAVG();
            }
        }
        // onHandle's case 1 draws the chart from the values set above.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }


    /**
     * Shares a link built from trainId, titled with the user's name and using image as the
     * picture.
     */
    @Override
    @OnClick({R.id.image_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_share:
                ShareInfo.showShareUrl(activityContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.report_txt_title)
                        , UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.report_txt_f_title), image
                        , "http://m.trainhub.example/train/" + trainId);
                break;
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // heart_section_view is null once the views are unbound, so a late message draws
                // nothing. An upper limit that is null, empty or "0" is replaced by
                // UIutils.getMaxHeart(). If max_hr is still 0 after drawing, both sample lists are
                // cleared.
                if (heart_section_view != null) {
                    if (upperHr == null || upperHr.equalsIgnoreCase("") || upperHr.equalsIgnoreCase("0")) {
                        upperHr = UIutils.getMaxHeart() + "";
                    }
                    heart_section_view.setTrainData(UIutils.getIntNoNull(upperHr), max_hr, max_br, Average_hr, heartList, breathList);
                    text_load_max.setText(UIutils.getPlaceholderString(trimp));
                    textDifficulty.setText(difficulty);
                    if (max_hr == 0) {
                        heartList.clear();
                        breathList.clear();
                    }
                }
                break;
        }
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
        // Ends the loading state that init started.
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Reply to init's request. A null bean only dismisses the dialog. Otherwise the summary fields
     * are filled, sibling log fragments receive the comment and coach name, and initData loads the
     * chart data. getDifficultyStr is called after trimp is set, as it requires.
     */
    @Override
    public void toTrainDetails(TrainDataListBean trainDetailsBean) {
        progressDialog.dismiss();
        if (trainDetailsBean != null) {
            upperHr = trainDetailsBean.getUpperHr(); //心率上限
            Average_hr = UIutils.getIntNoNull(trainDetailsBean.getAvgHr());  //心率平均值
            max_hr = UIutils.getIntNoNull(trainDetailsBean.getMaxHr());//心率峰值
            trimp = trainDetailsBean.getTrimp();
            difficulty = getDifficultyStr(trainDetailsBean.getStrength());
            name = trainDetailsBean.getTemplateName();
            image = trainDetailsBean.getImage();
            shareUrl = trainDetailsBean.getShareImage();
            comment = trainDetailsBean.getComment();
            coachName = trainDetailsBean.getCoachName();
            trainDate = trainDetailsBean.getTrainDate();
            trainType = UIutils.getIntNoNull(trainDetailsBean.getTrainType());

            setLogData();

            initData();
        }
    }

    /**
     * 设置评论数据
     */
    private void setLogData() {
        // Walks every fragment in the host activity's manager and passes the comment and coach
        // name to each PersonalLogFragment.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof PersonalLogFragment) {
                ((PersonalLogFragment) f).setLogData(comment, coachName);
            }
        }
    }

    /**
     * Replaces the contents rather than the list object, so the share listener's reference sees
     * the new records.
     */
    public void setLogDataList(ArrayList<LogOrderBean> data) {
        recordList.clear();
        recordList.addAll(data);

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

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    /**
     * Applies one asset typeface to the calorie, time and load numbers. This needs activityContext
     * and the bound views.
     */
    private void setFonts() {
        Typeface TypeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/2.TTF");
        textKCal.setTypeface(TypeFaceYaHei);
        textSportTime.setTypeface(TypeFaceYaHei);
        text_load_max.setTypeface(TypeFaceYaHei);
    }

    /**
     * Formats seconds as minutes'seconds'' and pads values below 10 with a zero. For example, 754
     * gives 12'34'' and 65 gives 01'05''. Fractions of a second are dropped.
     */
    private String getSportTime(Float sportTime) {
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);
        String m_temp = "", n_temp = "";
        if (m < 10) m_temp = "0";
        if (n < 10) n_temp = "0";
        return m_temp + m + "'" + n_temp + n + "''";
    }

    @Override
    public void onDestroy() {
        // The download is keyed by its URL, so cancelling uses trainDB. The database is only
        // opened once a zip has been unpacked, which is why it is null-checked. A database still
        // being read is closed by the worker thread when it finishes.
        DownloadManager.getInstance().cancel(trainDB);
        synchronized (this) {
            destroyed = true;
            if (database != null && !analysing) {
                database.close();
            }
        }
        // Null-checked because the dialog is only created once the view exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Invalidates the top layout so it redraws for the new configuration. The field is null once
     * the views are unbound.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (linear_layout_top != null) {
            linear_layout_top.invalidate();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * trimp must be assigned before this call. When strength is empty or "0", the level is trimp
     * per minute rounded up. For example, trimp 30 over 600 seconds gives 3. In the cached path
     * initLocal parses sportTime into dataTime before this call. Any level outside 0
     * to 5 shows the level-0 text.
     */
    private String getDifficultyStr(String strength) {
        int mType;
        if (strength == null || strength.equalsIgnoreCase("") || strength.equalsIgnoreCase("0")) {
            if (dataTime > 0 && !TextUtils.isEmpty(trimp)) {
                mType = (int) Math.ceil(Float.valueOf(Float.valueOf(trimp) / (dataTime / 60)));
            } else {
                mType = 0;
            }
        } else {
            // A non-numeric strength makes Integer.valueOf throw NumberFormatException, and this
            // method does not catch it.
            mType = Integer.valueOf(strength);
        }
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

    /**
     * Lists muscle entries with a left bar and a right bar. As an inner class it reads the
     * fragment's dataTime, so each value is getMuscleLeftNum or getMuscleRightNum times 100
     * divided by dataTime, truncated: 45 over 600 gives 7. Rows reuse convertView, with a
     * ViewHolder kept in its tag.
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<MuscleBean> list;

        public MyAdapter(Context context, ArrayList<MuscleBean> list) {

            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setData(ArrayList<MuscleBean> mList) {
            list = mList;
            notifyDataSetChanged();
        }

        /**
         * Differs from setData only by also signalling that the old data is invalidated.
         */
        public void setDataList(ArrayList<MuscleBean> mList) {
            list = mList;
            notifyDataSetChanged();
            notifyDataSetInvalidated();//刷新页面
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the row's root layout parameters are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_report_muscle, null);
                viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.text_left_num = (TextView) convertView.findViewById(R.id.text_left_num);
                viewHolder.text_right_num = (TextView) convertView.findViewById(R.id.text_right_num);
                viewHolder.progressbar_left = (ProgressBar) convertView.findViewById(R.id.progressbar_left);
                viewHolder.progressbar_right = (ProgressBar) convertView.findViewById(R.id.progressbar_right);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TeamReportFragment.MyAdapter.ViewHolder) convertView.getTag();
            }
            viewHolder.text_name.setText(list.get(position).getMuscleName());
            viewHolder.text_left_num.setText((int) ((list.get(position).getMuscleLeftNum() * 100) / dataTime) + "");
            viewHolder.text_right_num.setText((int) ((list.get(position).getMuscleRightNum() * 100) / dataTime) + "");
            // Max is 100 so that each bar shows the same percentage as its text.
            viewHolder.progressbar_left.setMax(100);
            viewHolder.progressbar_right.setMax(100);
            viewHolder.progressbar_left.setProgress((int) ((list.get(position).getMuscleLeftNum() * 100) / dataTime));
            viewHolder.progressbar_right.setProgress((int) ((list.get(position).getMuscleRightNum() * 100) / dataTime));
            return convertView;
        }

        public class ViewHolder {
            private TextView text_name, text_left_num, text_right_num;
            private ProgressBar progressbar_left, progressbar_right;
        }
    }
}
