/*
 * Shows one training session's report: calories, duration, intensity, training load and a
 * heart-rate and breathing chart. The data comes either from a cached TrainDataListBean (argument
 * type 1) or from the presenter, which answers through toPersonalTrainDetailsView. Both paths end
 * in initData, which downloads the session's zip if it is not on disk, unzips it, opens the
 * Database and reads the series on a worker thread. The worker posts message 1 so that onHandle
 * fills the chart. The analysing and destroyed flags, guarded by the fragment's monitor, decide
 * whether onDestroy or the worker closes the database.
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
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.MuscleBean;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.presenter.train.PersonalTrainDetailsPresenterImpl;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.mvp.view.train.view.PersonalTrainDetailsView;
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

public class PersonalReportFragment extends TrainBaseFragment implements View.OnClickListener,
        PersonalTrainDetailsView {

    /**
     * Holds the log entries handed over by setLogDataList. It is cleared and refilled in place
     * rather than replaced, so the personal share listener always reads the current entries.
     */
    private final ArrayList<LogOrderBean> recordList = new ArrayList<>();
    @BindView(R.id.text_kCal)
    NumberTextView textKCal;
    @BindView(R.id.text_sport_time)
    TextView textSportTime;
    @BindView(R.id.text_difficulty)
    TextView textDifficulty;
    @BindView(R.id.text_load_max)
    TextView text_load_max;

    @BindView(R.id.heart_section_view)
    HeartSectionView heart_section_view;
    @BindView(R.id.scrollView_share)
    MyScrollView scrollView_share;
    @BindView(R.id.linear_layout_top)
    PercentLinearLayout linear_layout_top;
    @BindView(R.id.image_share)
    ImageView image_share;
    /**
     * Injected by initInject through mTrainComponent, and it must be set before initView calls
     * onBindView.
     */
    @Inject
    PersonalTrainDetailsPresenterImpl presenter;
    @Inject
    TrainService trainService;

    private ProgressDialog progressDialog;

    private String trainId;//训练id
    /**
     * Holds the download URL or name of the session's zip. Its last path segment without the
     * extension becomes FileName, and onDestroy cancels the download by this same value.
     */
    private String trainDB;//训练数据
    private String sportTime;//训练时长
    private String kCal;
    private String difficulty;//运动强度
    private String name, image, shareUrl;
    private String upperHr;//最大心率
    private String trimp;//训练负荷
    private Database database;//数据库
    /**
     * Both flags are read and written only inside synchronized blocks on this fragment. Whichever
     * of onDestroy and the worker finishes last closes the database.
     */
    private boolean analysing, destroyed;
    private ArrayList<Integer> heartList = new ArrayList<>();//所有心率集合
    private ArrayList<Integer> breathList = new ArrayList<>(); //所有呼吸集合
    /**
     * Zero means unknown here: analysisData takes max and average heart rate from the database
     * only while the server or cache left them at 0.
     */
    private int max_hr = 0;//最大心率
    private int Average_hr = 0;//平均心率
    private int max_br = 0;//最大呼吸

    private String MovementType = "plan";//运动类型
    private String FileName = "";
    /**
     * Session length in seconds. The default of 1 keeps the divisions by it in MyAdapter and
     * getDifficultyStr finite until sportTime is parsed.
     */
    private float dataTime = 1;
    /**
     * Filled from the server response. setLogData forwards comment and coachName to a
     * PersonalLogFragment in the same activity, and both share paths send trainDate.
     */
    public String comment = "", coachName = "", trainDate = "";//随堂日志
    private int trainType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_personla_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which sets fonts and text on the bound views.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    private void initView() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.train_load_data));
        presenter.onBindView(this);
        setFonts();
        // Type 1 with a cached bean renders from the cache with no network call. Otherwise the
        // arguments supply the ids, init asks the server, and the remaining fields arrive in
        // toPersonalTrainDetailsView.
        if (getArguments().getInt("type", 0) == 1 && CacheRef.getInstance().getTrainDataListBean() != null) {
            initLocal();
        } else {
            trainId = getArguments().getString("trainId");
            trainDB = getArguments().getString("trainDB");
            sportTime = getArguments().getString("sportTime");
            kCal = getArguments().getString("kCal");
            init();
        }

        // A parse failure here is only printed and leaves the calorie and time texts unset;
        // setOnClick still runs afterward. Calories are rounded up, so "212.3" shows 213.
        try {
            if (!sportTime.equalsIgnoreCase(""))
                dataTime = Float.parseFloat(sportTime);
            textKCal.setNumberString("" + (int) Math.ceil(Double.valueOf(kCal)));
            textSportTime.setText(getSportTime(dataTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setOnClick();
    }

    /**
     * Copies the cached summary into the same fields the server path would fill, puts in a fixed
     * image when none is given, and goes straight to initData.
     */
    private void initLocal() {
        TrainDataListBean listBean = CacheRef.getInstance().getTrainDataListBean();
        trainId = listBean.getTrainId();
        trainDB = listBean.getTrainDB();
        sportTime = listBean.getSportTime();
        kCal = listBean.getkCal();
        shareUrl = listBean.getShareImage();
        upperHr = listBean.getUpperHr();
        Average_hr = UIutils.getIntNoNull(listBean.getAvgHr());
        max_hr = UIutils.getIntNoNull(listBean.getMaxHr());
        trimp = listBean.getTrimp();
        difficulty = listBean.getStrength();
        name = listBean.getTemplateName();
        image = listBean.getImage();
        if (TextUtils.isEmpty(image)) {
            image = "http://cdn.fitapp.example/uploads/tpl/tpl_1481796352.jpg";
        }
        initData();
    }

    /**
     * The dialog stays up until toPersonalTrainDetailsView or showErrorMsg dismisses it.
     */
    private void init() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        presenter.toPersonalDetailsData(params, trainService);
    }

    /**
     * Each host activity has its own share button. The listener reads the fields at click time, so
     * it shares whatever the latest response or cache set. Only the personal host passes
     * recordList; the team host passes an empty list.
     */
    private void setOnClick() {
        if (getActivity() instanceof TeamReportActivity) {
            TeamReportActivity activity = (TeamReportActivity) getActivity();
            activity.setButtonClickedListener(new TeamReportActivity.OnButtonClickedListener() {
                @Override
                public void onclicked(String string) {
                    TrainSportShareActivity.startTrainSportShareActivity(activityContext, name, shareUrl, kCal, "" + Average_hr, trainDate, sportTime, trainType, new ArrayList<>());
                }
            });
        }
        if (getActivity() instanceof PersonalTrainReportActivity) {
            PersonalTrainReportActivity activity = (PersonalTrainReportActivity) getActivity();
            activity.setButtonClickedListener(new PersonalTrainReportActivity.OnButtonClickedListener() {
                @Override
                public void onclicked(String string) {
                    TrainSportShareActivity.startPersonalSportShareActivity(activityContext, name, shareUrl, kCal, trainDate, "" + Average_hr, sportTime, trainType, recordList);
                }
            });
        }
    }

    /**
     * The guide is marked as shown before it is displayed, so initData shows it only while the
     * stored flag is still 0.
     */
    private void setGuideView() {
        UserPrefHelperUtils.getInstance().setShowDialogGuide(1);
        GuideViewDialog guideViewDialog = new GuideViewDialog(getActivity());
        guideViewDialog.show();
    }

    private void initData() {
        // An empty trainDB skips download and analysis, so the chart is never filled. A value such
        // as "dir/session.zip" gives FileName "session", and a value with no slash is used whole.
        if (!trainDB.equalsIgnoreCase("")) {
            if (trainDB.contains("/"))
                FileName = trainDB.substring(trainDB.lastIndexOf("/") + 1, trainDB.lastIndexOf("."));
            else
                FileName = trainDB;
            if (UserPrefHelperUtils.getInstance().getShowDialogGuide() == 0) {
                setGuideView();
            }
            try {
                // The zip is looked for at ANALYSIS_DATA_SAVE_PATH/plan/FileName.zip. A file that
                // already exists is unzipped again instead of being downloaded.
                File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
                if (!FilePath.exists()) {
                    DownFile(trainDB);
                } else
                    DomFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads into the movement-type directory, creating it first. onComplete unzips only when
     * the inherited downloadInfo is set, and DomFile itself checks again that the zip exists.
     */
    private void DownFile(String strPath) {
        File FilePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/");
        if (!FilePath.exists())
            FilePath.mkdirs();

        DownloadManager.getInstance().download(strPath, FilePath.getAbsolutePath(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
            }

            @Override
            public void onComplete() {
                if (downloadInfo != null) {
                    DomFile();
                }
            }
        });
    }


    //解压文件
    private void DomFile() {
        // Unzips into a folder named after the file and opens FileName.db inside it. The unzip and
        // open run on the calling thread; only the reading runs on the new thread.
        try {
            File FileZip = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + ".zip");
            if (!FileZip.exists()) {
                if (isAdded()) {
                    ToastUtil.show(getString(R.string.analyze_data_error));
                }
            } else {
                File Files = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/");
                if (!Files.exists())
                    Files.mkdirs();
                final String file_db_path = Files.getAbsolutePath();
                ZipUtils.upZipFile(FileZip, file_db_path);
                final String file_db_str = Config.ANALYSIS_DATA_SAVE_PATH + "/" + MovementType + "/" + FileName + "/" + FileName + ".db";
                database = new Database(getActivity(), file_db_path, file_db_str);
                database.open();
                // analysing is set before the thread starts, so an onDestroy that comes in between
                // leaves the close to the worker.
                synchronized (this) {
                    analysing = true;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            analysisData();
                        } finally {
                            // The finally block clears analysing even if reading throws. It closes
                            // the database here when onDestroy has already run, because onDestroy
                            // skipped the close while analysing was true.
                            synchronized (PersonalReportFragment.this) {
                                analysing = false;
                                if (destroyed)
                                    database.close();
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
     * If the newer tables hold any heart-rate rows, their series are appended to the lists;
     * otherwise the older queries replace the lists. Max and average heart rate come from the
     * database only when still 0, while max breathing is always taken. The method runs on the
     * worker thread and hands the drawing to onHandle through message 1.
     */
    private void analysisData() {
        if (database.getNewDatabaseHrList().size() > 0) {
            heartList.addAll(database.getNewDatabaseHrList());
            breathList.addAll(database.getNewDatabaseBrList());
            if (Average_hr == 0)
                Average_hr = database.getNewDatabaseHrAVG();
            if (max_hr == 0)
                max_hr = database.getNewDatabaseHrMax();
            max_br = database.getNewDatabaseBrMax();
        } else {
            heartList = database.getDataHrAllInteger();//所有心率集合
            breathList = database.getDataBrAllInteger();//所有呼吸集合
            max_br = database.getDataBrMax();//最大呼吸
            if (max_hr == 0)
                max_hr = database.getDataHrMax();
            if (Average_hr == 0)
                Average_hr = database.getDataHrAVG();
        }
        if (mHandler != null)
            mHandler.sendEmptyMessage(1);
    }

    /**
     * Reached through the binder's listeners for both ids. The share link is built from trainId,
     * which must be set by then.
     */
    @Override
    @OnClick({R.id.image_share, R.id.linear_go_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_share:
                ShareInfo.showShareUrl(activityContext,
                        UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.report_txt_title),
                        UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.report_txt_f_title),
                        image,
                        "http://m.fitapp.example/train/" + trainId
                );
                break;
            case R.id.linear_go_shop:
                UIutils.startToShop(getActivity());
                break;
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // The null check skips drawing when the message arrives after the views were
                // unbound.
                if (null != heart_section_view) {

                    // An upper limit that is empty or "0" falls back to UIutils.getMaxHeart()
                    // before it is parsed for the chart.
                    if (upperHr == null || upperHr.equalsIgnoreCase("") || upperHr.equalsIgnoreCase("0"))
                        upperHr = "" + UIutils.getMaxHeart();

                    heart_section_view.setTrainData(UIutils.getIntNoNull(upperHr), max_hr, max_br, Average_hr, heartList, breathList);
                    text_load_max.setText(UIutils.getPlaceholderString(trimp));
                    textDifficulty.setText(difficulty);

                    // When max heart rate is still 0 after the database read, both series are
                    // cleared after they have been passed to the chart.
                    if (max_hr == 0) {
                        heartList.clear();
                        breathList.clear();
                    }
                }
                break;

        }
    }

    @Override
    public void toPersonalTrainDetailsView(PersonalNumberBean trainDetailsBean) {
        progressDialog.dismiss();
        if (null != trainDetailsBean) {
            upperHr = trainDetailsBean.getUpperHr();
            Average_hr = UIutils.getIntNoNull(trainDetailsBean.getAvgHr());
            max_hr = UIutils.getIntNoNull(trainDetailsBean.getMaxHr());
            trimp = trainDetailsBean.getTrimp();
            difficulty = getDifficultyStr(trainDetailsBean.getStrength());
            name = trainDetailsBean.getTemplateName();
            image = trainDetailsBean.getImage();
            shareUrl = trainDetailsBean.getShareImage();
            comment = trainDetailsBean.getComment();
            coachName = trainDetailsBean.getCoachName();
            trainDate = trainDetailsBean.getTrainDate();
            trainDB = trainDetailsBean.getTrainDB();
            sportTime = trainDetailsBean.getSportTime();
            trainType = UIutils.getIntNoNull(trainDetailsBean.getTrainType());
            setLogData();
            initData();
        }
    }

    private void setLogData() {
        // Scans every fragment of the host activity and gives the comment and coach name to each
        // PersonalLogFragment it finds. With none present, nothing happens.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof PersonalLogFragment) {
                ((PersonalLogFragment) f).setLogData(comment, coachName);
            }
        }
    }

    /**
     * The entries are copied into recordList, so later changes to the caller's list do not reach
     * it.
     */
    public void setLogDataList(ArrayList<LogOrderBean> data) {
        recordList.clear();
        recordList.addAll(data);
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Also closes the loading dialog, so a failed request does not leave it on screen.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * The typeface is loaded from assets on each call, and only the calorie, time and load texts
     * use it.
     */
    private void setFonts() {
        Typeface TypeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/" + "2" + ".TTF");
        textKCal.setTypeface(TypeFaceYaHei);
        textSportTime.setTypeface(TypeFaceYaHei);
        text_load_max.setTypeface(TypeFaceYaHei);
    }


    /**
     * List adapter for per-muscle rows that shows left and right values as percentages of the
     * fragment's dataTime, read at each getView.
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
         * Unlike setData, this also calls notifyDataSetInvalidated after the change notice.
         */
        public void setDataList(ArrayList<MuscleBean> mList) {
            list = mList;
            notifyDataSetChanged();
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (null == convertView) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.frag_item_train_report_muscle, null);
                viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.text_left_num = (TextView) convertView.findViewById(R.id.text_left_num);
                viewHolder.text_right_num = (TextView) convertView.findViewById(R.id.text_right_num);
                viewHolder.progressbar_left = (ProgressBar) convertView.findViewById(R.id.progressbar_left);
                viewHolder.progressbar_right = (ProgressBar) convertView.findViewById(R.id.progressbar_right);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text_name.setText(list.get(position).getMuscleName());
            // A left value of 30 with dataTime 600 gives 30*100/600 = 5. The bars use a max of
            // 100, so the same number sets how full they are.
            viewHolder.text_left_num.setText("" + (int) (list.get(position).getMuscleLeftNum() * 100 / dataTime));
            viewHolder.text_right_num.setText("" + (int) (list.get(position).getMuscleRightNum() * 100 / dataTime));
            viewHolder.progressbar_left.setMax(100);
            viewHolder.progressbar_right.setMax(100);
            viewHolder.progressbar_left.setProgress((int) (list.get(position).getMuscleLeftNum() * 100 / dataTime));
            viewHolder.progressbar_right.setProgress((int) (list.get(position).getMuscleRightNum() * 100 / dataTime));
            return convertView;
        }

        public class ViewHolder {
            private TextView text_name, text_left_num, text_right_num;
            private ProgressBar progressbar_left, progressbar_right;
        }
    }

    //获取运动时长 02'33''
    private String getSportTime(Float sportTime) {
        // Whole minutes and leftover seconds, each padded to two digits: 605.5 gives m = 10 and n
        // = 5, so the result is 10'05''.
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);

        String m_temp = "", n_temp = "";
        if (m < 10) {
            m_temp = "0";
        }
        if (n < 10) {
            n_temp = "0";
        }
        return m_temp + m + "'" + n_temp + n + "''";
    }

    @Override
    public void onDestroy() {
        // The download is cancelled by the same URL key it started with, and the database closes
        // only if it was opened; while the worker is still reading, the worker closes it.
        DownloadManager.getInstance().cancel(trainDB);
        synchronized (this) {
            destroyed = true;
            if (database != null && !analysing)
                database.close();
        }
        // Dismissing here keeps the dialog from outliving the fragment.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The top layout is redrawn on a configuration change. The null check covers a change that
        // comes before binding or after unbinding.
        if (null != linear_layout_top) {
            linear_layout_top.invalidate();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A nonzero strength from the server is used directly. Otherwise it is estimated as load per
     * minute, rounded up: trimp "120" over a dataTime of 1800 s gives 120/30 = 4.0, so level 4.
     * Levels 1 to 5 pick their own text, and 0, negative values and values above 5 use level 0's
     * text.
     */
    private String getDifficultyStr(String strength) {
        int mType;
        String difficulty;
        if (strength != null && !strength.equalsIgnoreCase("") && !strength.equalsIgnoreCase("0"))
            mType = Integer.valueOf(strength);
        else {
            if (dataTime > 0 && !TextUtils.isEmpty(trimp))
                mType = (int) Math.ceil(Float.valueOf(Float.valueOf(trimp) / (dataTime / 60)));
            else
                mType = 0;
        }
        if (mType == 5)
            difficulty = getString(R.string.train_report_diff5);
        else if (mType == 4)
            difficulty = getString(R.string.train_report_diff4);
        else if (mType == 3)
            difficulty = getString(R.string.train_report_diff3);
        else if (mType == 2)
            difficulty = getString(R.string.train_report_diff2);
        else if (mType == 1)
            difficulty = getString(R.string.train_report_diff1);
        else if (mType == 0)
            difficulty = getString(R.string.train_report_diff0);
        else
            difficulty = getString(R.string.train_report_diff0);
        return difficulty;
    }
}
