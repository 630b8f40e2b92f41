/*
 * Shows one training course template and lets the user collect it, share it, add it to the
 * training plan and start training. initView reads templateId and sport_type from the intent and
 * asks the presenter for the details, and toCourseDetails fills the header, the collect state and
 * the exercise list. Adding the course, from the calendar dialog or the in-store start button,
 * goes through coursePresenter.addTrain. addTrainSuccess then collects the video and music URLs
 * that have no cached file, and downFile downloads them one after another, moving each file into
 * the sport folder with copyFile. When nothing is left to download, a handler message with code
 * start_type updates the bottom bar, and the start area opens TrainSportActivity with the returned
 * training data.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.CourseDetailsTemplateItemBean;
import cc.norvaria.mvp.module.train.entity.MusicBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.mvp.view.train.view.CourseDetailsView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.ScreenUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;
import cc.norvaria.utils.train.CollectionHelper;
import cc.norvaria.widget.dialog.CalendarViewDialog;
import cc.norvaria.widget.dialog.CourseDetailsDialog;
import cc.norvaria.widget.dialog.CustomProgressBar;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ReportDialog;
import cc.norvaria.widget.dialog.VideoDialog;
import cc.norvaria.widget.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends TrainBaseActivity implements View.OnClickListener, CourseDetailsView {
    /**
     * Both injected fields are filled by mTrainComponent in initInject. Every presenter request
     * passes trainService along.
     */
    @Inject
    CourseDetailsPresenterImpl coursePresenter;
    @Inject
    TrainService trainService;
    /**
     * These view fields are filled by CourseDetailsActivity$$ViewBinder and must not be used
     * before binding.
     */
    @BindView(R.id.template_bg)
    ImageView templateBg;
    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_nd)
    TextView textNd;
    @BindView(R.id.text_apparatus)
    TextView textApparatus;
    @BindView(R.id.text_attention)
    TextView textAttention;
    @BindView(R.id.linear_explain)
    LinearLayout linearExplain;
    @BindView(R.id.linear_list_text)
    LinearLayout linearListText;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_progress_SeekBar)
    CustomProgressBar itemProgressSeekBar;
    @BindView(R.id.text_load)
    TextView textLoad;
    @BindView(R.id.image_button)
    ImageButton imageButton;
    @BindView(R.id.relative_load)
    RelativeLayout relativeLoad;
    @BindView(R.id.image_button_join_plan)
    ImageButton imageButtonJoinPlan;
    @BindView(R.id.image_button_play_start)
    ImageButton imageButtonPlayStart;
    @BindView(R.id.linear_plan)
    LinearLayout linearPlan;
    @BindView(R.id.relative_bottom)
    RelativeLayout relativeBottom;
    @BindView(R.id.text_load_play)
    TextView textLoadPlay;
    @BindView(R.id.image_no_day)
    ImageView imageNoDay;
    @BindView(R.id.relative_load_play)
    RelativeLayout relativeLoadPlay;
    @BindView(R.id.text_js)
    TextView text_js;
    @BindView(R.id.text_qc)
    TextView text_qc;

    /**
     * Read from the intent in initView and sent with the details request and every addTrain
     * request.
     */
    private String templateId;
    private CourseDetailsDialog detailsDialog;
    private VideoDialog videoDialog;
    /**
     * Set by addTrainSuccess. While it is null, tapping the start area does nothing.
     */
    private TrainDataListBean trainBeanData;
    /**
     * The moment initView ran. It serves as today both for the in-store trainDate and for the day
     * offset of a chosen plan date.
     */
    private DateTime midDate;
    private MyRecyclerAdapter myAdapter;
    private CourseDetailsBean courseDetailsBean;
    /**
     * Replaced by the server's item list in toCourseDetails. The long-press handler reads it by
     * adapter position.
     */
    private List<CourseDetailsTemplateItemBean> templateDataListBeans = new ArrayList<>();
    /**
     * Every candidate for caching: the non-empty exercise video URLs, plus the music files added
     * in addTrainSuccess.
     */
    private List<String> listVideo = new ArrayList<>();
    /**
     * The part of listVideo with no cached file yet. It is downloaded strictly in list order.
     */
    private List<String> listDownVideo = new ArrayList<>();
    /**
     * Index in listDownVideo of the file being downloaded. It also serves as the number of files
     * already finished for the combined progress bar.
     */
    private int num = 0;
    /**
     * URL of the current download, kept so a pause or onDestroy can cancel it.
     */
    private String videoUrl;
    /**
     * True while the download chain may continue. Pausing or destroying the screen sets it false,
     * and downFile then starts nothing new.
     */
    private boolean loadDown = true;
    /**
     * Handler message sent when downloads finish: 1 after adding from the calendar, 2 after the
     * in-store start button.
     */
    private int start_type = 1;
    /**
     * Days from today to the chosen plan date. Any non-zero value blocks starting training.
     */
    private int no_today = 0;
    /**
     * A value of 1 hides the bottom action bar in initSportType.
     */
    private int sport_type = 0;
    /**
     * Copied from the course details, these two fields are used by the join-club dialog that
     * message 3 shows.
     */
    private String clubName = "";
    private String clubId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_course_details;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        ScreenUtils.setDetailsAllowFullScreen(appbarlayout, this, true);
        coursePresenter.onBindView(this);
        templateId = getIntent().getStringExtra("templateId");
        sport_type = getIntent().getIntExtra("sport_type", 0);
        midDate = new DateTime();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyRecyclerAdapter(this, R.layout.frag_item_train_details);
        mRecyclerView.setAdapter(myAdapter);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is valid only after setSupportActionBar. The empty title is replaced
        // by the template name once the details arrive.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A long press on an item offers to delete that item's cached video.
        myAdapter.setonLongItemClickListener(new DefaultAdapter.OnLongItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {

                File file;
                try {
                    File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
                    if (!FilePath.exists()) {
                        FilePath.mkdirs();
                    }
                    // A list item's cached file is named FileUtils.MD5PathAndFileName of its video
                    // URL, and delete is offered only when that file exists. Returning true
                    // consumes the long press in every case.
                    String urlName = FileUtils.MD5PathAndFileName(templateDataListBeans.get(position).getVideo());
                    file = new File(Config.SPORT_SAVE_PATH + "/", urlName);
                    if (file.exists()) {
                        showDeleteVideo(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // A tap on an item opens its video in a VideoDialog, but only when the video URL is
        // non-null and non-empty.
        myAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<CourseDetailsTemplateItemBean>() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, CourseDetailsTemplateItemBean data, int position) {
                if (data.getVideo() != null && !data.getVideo().equalsIgnoreCase("")) {
                    downLoadAction(data.getVideo());
                }
            }
        });

        // The details request runs asynchronously, and its result comes back through
        // toCourseDetails.
        initData();
        initSportType();
        initTransition();
    }

    /**
     * On Android 5.0 and later, the enter transition is postponed, "IMAGE" is set as the
     * transition name of the background image for the shared-element animation, and the transition
     * is resumed straight away.
     */
    private void initTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                postponeEnterTransition();
                ViewCompat.setTransitionName(templateBg, "IMAGE");
                startPostponedEnterTransition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sport_type 1 changes the screen. Any other value keeps the bottom bar visible.
     */
    private void initSportType() {
        switch (sport_type) {
            case 1:
                relativeBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every tap is ignored until toCourseDetails has stored courseDetailsBean.
     */
    @OnClick({R.id.relative_load_play, R.id.image_button_join_plan, R.id.image_button_play_start, R.id.image_button, R.id.linear_explain, R.id.image_collection, R.id.image_share})
    @Override
    protected void onClickView(View v) {
        if (courseDetailsBean == null) {
            return;
        }
        switch (v.getId()) {
            // If files remain to download, this toggles pause and resume. Pausing cancels the
            // current URL, and resuming re-requests listDownVideo[num]. If nothing remains, it
            // sends start_type straight away.
            case R.id.image_button://暂停/继续下载
                if (listDownVideo.size() > 0) {
                    if (loadDown) {
                        imageButton.setImageResource(R.drawable.ic_img_train_down_start);
                        DownloadManager.getInstance().cancel(videoUrl);
                        textLoad.setText(getString(R.string.train_down_pause));
                        loadDown = false;
                    } else {
                        imageButton.setImageResource(R.drawable.ic_img_train_down_pase);
                        loadDown = true;
                        downFile();
                    }
                } else {
                    num = 0;
                    if (mHandler != null) {
                        itemProgressSeekBar.setClickable(true);
                        mHandler.sendEmptyMessage(start_type);
                    }
                }
                break;
            case R.id.image_button_join_plan:
                // The dialog reports the chosen date through dialogClickListener.confirm.
                new CalendarViewDialog(this, true, templateId, dialogClickListener);
                break;
            case R.id.linear_explain://课程详情（器械和说明）
                if (courseDetailsBean != null) {
                    if (detailsDialog == null) {
                        // Created on the first tap and reused afterwards, so it keeps the
                        // equipment and description of that first load.
                        detailsDialog = new CourseDetailsDialog(this, courseDetailsBean.getEquip(), courseDetailsBean.getDescribe());
                        detailsDialog.show();
                    } else {
                        detailsDialog.show();
                    }
                }
                break;
            case R.id.image_button_play_start://门店课程开始训练
                // start_type 2 makes handler case 2 press the start area once downloads finish.
                // no_today is 0 because the date is today.
                start_type = 2;
                no_today = 0;
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put("trainDate", midDate.plusDays(0).toString("yyyy-MM-dd"));
                requestParams.put("templateId", templateId);
                coursePresenter.addTrain(requestParams, trainService);
                break;
            case R.id.relative_load_play://开始训练
                // Starting requires data from addTrainSuccess and a plan dated today. Otherwise
                // the tap is ignored.
                if (trainBeanData == null) {
                    break;
                }
                if (no_today != 0) {
                    break;
                }
                // The first time, ReportDialog is shown, and only its cancel callback stores 1 and
                // opens training. Later taps go straight to TrainSportActivity.
                if (UserPrefHelperUtils.getInstance().getShowDialogHeart() == 0) {
                    ReportDialog reportDialog = new ReportDialog(this);
                    reportDialog.setDialogClickListener(new ReportDialog.OnUpdateDialogClickListener() {
                        @Override
                        public void onCancelBtnClick() {
                            UserPrefHelperUtils.getInstance().setShowDialogHeart(1);
                            Intent intent = new Intent();
                            // The training data travels as the "data" extra, and this screen is
                            // finished so back does not return to it.
                            intent.setClass(mContext, TrainSportActivity.class);
                            intent.putExtra("data", trainBeanData);
                            startActivity(intent);
                            finish();
                        }
                    });
                    reportDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, TrainSportActivity.class);
                    intent.putExtra("data", trainBeanData);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.image_collection://收藏
                // "1" means collected. The local bean and the icon flip immediately, without
                // waiting for the result of updateCollection.
                if (courseDetailsBean.getIsCollect().equalsIgnoreCase("1")) {
                    new CollectionHelper().updateCollection(courseDetailsBean.getTemplateId(), "0");
                    courseDetailsBean.setIsCollect("0");
                    imageCollection.setSelected(false);
                } else {
                    new CollectionHelper().updateCollection(courseDetailsBean.getTemplateId(), "1");
                    courseDetailsBean.setIsCollect("1");
                    imageCollection.setSelected(true);
                }
                break;
            case R.id.image_share:
                if (courseDetailsBean != null) {
                    // The shared link ends with the template id. The template's name, description
                    // and image fill the share card.
                    ShareInfo.showShareUrl(mContext, courseDetailsBean.getTemplateName(), courseDetailsBean.getDescribe(), courseDetailsBean.getImage(), "http://m.course-share.example/template/" + courseDetailsBean.getTemplateId());
                }
                break;
        }
    }

    /**
     * 判断File是否存在
     */
    public boolean fileIsExists(String strFile) {
        boolean exists = false;
        try {
            File f = new File(strFile);
            if (f.exists()) {
                exists = true;
            } else {
                exists = false;
            }

        } catch (Exception e) {
            return false;
        }

        return exists;
    }

    /**
     * Moves a finished download from the material folder into the sport folder under the same
     * name. An existing target is replaced and the source is deleted after copying. Any failure is
     * logged and the partly written target is removed.
     */
    public void copyFile(String fileName) {
        try {

            File oldFilePath = new File(Config.MATERIAL_SAVE_PATH + "/");
            if (!oldFilePath.exists()) {
                oldFilePath.mkdirs();
            }
            String oldPath = oldFilePath.getAbsolutePath() + "/" + fileName;  //原文件路径
            File oldFile = new File(oldPath);

            File newFilePath = new File(Config.SPORT_SAVE_PATH + "/");
            if (!newFilePath.exists()) {
                newFilePath.mkdirs();
            }
            String newPath = newFilePath.getAbsolutePath() + "/" + fileName;//复制后路径
            File newFile = new File(newPath);
            if (newFile.exists()) {
                newFile.delete();
            }
            // Recreated empty, so the append-mode stream below writes the copy from the start of
            // the file.
            newFile.createNewFile();
            int byteRead; //读取的字节数

            InputStream inStream = new FileInputStream(oldPath);
            try {
                FileOutputStream fos = new FileOutputStream(newFile, true);
                try {
                    // The copy runs in 10 KB chunks. read returns -1 at end of file, which ends
                    // the loop.
                    byte[] buffer = new byte[1024 * 10];
                    while ((byteRead = inStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, byteRead);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                inStream.close();
            }

            // The source is deleted only after both streams have closed without error.
            if (oldFile.exists()) {
                oldFile.delete();
            }

        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            // On any failure the target in the sport folder is removed, so a half-written copy
            // never counts as cached.
            new File(Config.SPORT_SAVE_PATH + "/", fileName).delete();

        }

    }


    /**
     * Each call downloads listDownVideo[num]. onComplete copies the file, increments num and calls
     * downFile again. When num reaches the list size, num is reset and start_type is sent. Nothing
     * happens while loadDown is false.
     */
    private void downFile() {
        if (loadDown) {
            if (listDownVideo.size() > 0 && listDownVideo.size() > num) {
                videoUrl = listDownVideo.get(num);
                // Each file contributes 100 steps, so 3 files give a maximum of 300.
                itemProgressSeekBar.setMax(listDownVideo.size() * 100);
                DownloadManager.getInstance().downloadWithCache(videoUrl, new DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo value) {
                        super.onNext(value);
                        // Finished files count 100 each, plus the current file's percentage. For 3
                        // files with num 1 and 40 of 100 bytes received: 100 + 40 = 140 on the
                        // bar, and the label shows 140 / 3 = 46%.
                        int max = num * 100 + (int) (value.getProgress() * 100L / value.getTotal());
                        // The views can already be null if progress arrives after the activity has
                        // unbound.
                        if (itemProgressSeekBar != null && textLoad != null) {
                            if (max >= listDownVideo.size() * 100) {
                                max = listDownVideo.size() * 100;
                            }
                            itemProgressSeekBar.setProgress(max);
                            textLoad.setText(getString(R.string.train_load_text) + max / listDownVideo.size() + "%");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // copyFile receives the downloaded file's name. The chain continues only
                        // when download info is present.
                        if (downloadInfo != null) {
                            copyFile(downloadInfo.getFileName());
                            num++;
                            downFile();
                        }
                    }
                });
            } else {
                // Reached when the list is empty or every file has been downloaded. This is the
                // single exit from the chain.
                num = 0;
                if (mHandler != null) {
                    itemProgressSeekBar.setClickable(true);
                    mHandler.sendEmptyMessage(start_type);
                }
            }
        }
    }

    /**
     * Adding from the calendar uses start_type 1. no_today is derived from the chosen date, and
     * the request carries that date.
     */
    CalendarViewDialog.DialogClickListener dialogClickListener = new CalendarViewDialog.DialogClickListener() {
        @Override
        public void confirm(String date) {
            start_type = 1;
            no_today = getDayTrain(date, midDate.toString("yyyy-MM-dd"));
            Map<String, String> params = new HashMap<>();
            params.put("trainDate", date);
            params.put("templateId", templateId);
            coursePresenter.addTrain(params, trainService);
        }

        @Override
        public void cancel() {
        }
    };

    /**
     * Whole days from zDate to xDate. For example, xDate two days after zDate gives 2, and an
     * earlier xDate gives a negative number. Integer division drops partial days, and a parse
     * failure returns 0.
     */
    private int getDayTrain(String xDate, String zDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        int i = 0;
        try {
            Date d1 = df.parse(xDate);
            Date d2 = df.parse(zDate);
            long days = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);
            i = (int) days;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1://课表训练 加入课表（不开始训练）
                ToastUtil.show(getString(R.string.train_add_success));
                relativeLoad.setVisibility(View.GONE);
                linearPlan.setVisibility(View.GONE);
                relativeLoadPlay.setVisibility(View.VISIBLE);
                imageButton.setImageResource(R.drawable.ic_img_train_down_start);
                // A future date shows the day count in place of starting. A negative value shows
                // nothing here but still blocks starting in onClickView.
                if (no_today >= 1) {
                    imageNoDay.setVisibility(View.VISIBLE);
                    textLoadPlay.setText(no_today + getString(R.string.train_to_day));
                }
                break;
            case 2://门店课程训练 加入课表（开始训练）
                ToastUtil.show(getString(R.string.train_add_success));
                relativeLoad.setVisibility(View.GONE);
                linearPlan.setVisibility(View.GONE);
                relativeLoadPlay.setVisibility(View.VISIBLE);
                imageButton.setImageResource(R.drawable.ic_img_train_down_start);
                // This goes through the bound click listener into the relative_load_play branch of
                // onClickView. That branch starts training because no_today was reset to 0.
                relativeLoadPlay.performClick();
                break;
            case 3://当前课程没有加入俱乐部
                // Confirming asks the presenter to join the club whose id came from the course
                // details. The reply is handled by toJoinClubView.
                GlobalDialog.showCourseDialog(mContext, "当前未加入" + clubName + "俱乐部", true, new GlobalDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        Map<String, String> requestParams = new HashMap<>();
                        requestParams.put("clubId", clubId);
                        coursePresenter.toJoinClub(requestParams, trainService);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }

    }


    //绑定Presenter
    @Override
    protected void setPresenter() {
        mPresenter = coursePresenter;
    }


    /**
     * Asynchronous details request; only templateId is sent.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("templateId", templateId);
        coursePresenter.toCourseDetails(params, trainService);
    }

    @Override
    public void toCourseDetails(CourseDetailsBean userBean) {
        // A null result leaves the screen unchanged, and taps stay ignored.
        if (userBean != null) {
            courseDetailsBean = userBean;
            if (!TextUtils.isEmpty(userBean.getTemplateName())) {//标题（模板名称）
                getSupportActionBar().setTitle(userBean.getTemplateName());
            }
            textTime.setText(UIutils.getMinTime(userBean.getTotalTime()));//训练时间
            textNd.setText(UIutils.getGradeCourseTxt(userBean.getGrade(), mContext));//难度
            textApparatus.setText(userBean.getEquip());//器械
            // The equipment or description label and its heading are hidden when the text is empty
            // or only whitespace.
            if (userBean.getEquip().trim().equalsIgnoreCase("")) {
                text_qc.setVisibility(View.GONE);
                textApparatus.setVisibility(View.GONE);
            }

            textAttention.setText(userBean.getDescribe());//课程介绍
            if (userBean.getDescribe().trim().equalsIgnoreCase("")) {
                text_js.setVisibility(View.GONE);
                textAttention.setVisibility(View.GONE);
            }
            clubId = userBean.getClubId();
            clubName = userBean.getClubName();
            Glide.with(mContext)
                    .load(userBean.getImage())
                    .asBitmap()
                    .into(templateBg);
            if (courseDetailsBean.getIsCollect().equalsIgnoreCase("1")) {
                imageCollection.setSelected(true);
            } else {
                imageCollection.setSelected(false);
            }
            // Items with a non-empty video URL are added to listVideo, which addTrainSuccess later
            // checks against the cache.
            templateDataListBeans = userBean.getTemplateItem();
            for (int i = 0; i < templateDataListBeans.size(); i++) {
                if (!templateDataListBeans.get(i).getVideo().equalsIgnoreCase("")) {
                    listVideo.add(templateDataListBeans.get(i).getVideo());
                }
            }
            myAdapter.setDatas(userBean.getTemplateItem());
            // "0" means the user has not joined the course's club, which triggers the join prompt
            // through message 3.
            if (userBean.getJoinClub().equalsIgnoreCase("0")) {//是否加入该俱乐部  1-是  0-否
                mHandler.sendEmptyMessage(3);//未加入俱乐部提示
            }
        }
    }

    @Override
    public void toTrainDetails(TrainDataListBean trainDetailsBean) {

    }

    @Override
    public void addTrainSuccess(TrainDataListBean userBean) {
        // The plan list is told to refresh before the result is checked, so this happens even when
        // userBean is null.
        App.getInstance().execCallBack(Config.DATA_BACK_PLAN_LIST, "");
        if (userBean != null) {
            trainBeanData = userBean;
            if (trainBeanData.getMusic().size() > 0) {
                ArrayList<MusicBean> muList = trainBeanData.getMusic();
                for (int i = 0; i < muList.size(); i++) {
                    listVideo.add(muList.get(i).getFile());
                }
            }
            File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
            if (!FilePath.exists()) {
                FilePath.mkdirs();
            }
            // A file counts as cached when the sport folder holds a file named by
            // FileUtils.MD5PathAndFileName of its URL. The same naming is used by the long-press
            // delete.
            for (int i = 0; i < listVideo.size(); i++) {
                String urlName = FileUtils.MD5PathAndFileName(listVideo.get(i));
                if (!fileIsExists(FilePath.getPath() + "/" + urlName)) {
                    listDownVideo.add(listVideo.get(i));
                }
            }
            // With files to fetch, the progress area replaces the plan buttons and the chain
            // starts. Otherwise start_type is sent at once.
            if (listDownVideo.size() > 0) {
                relativeLoad.setVisibility(View.VISIBLE);
                linearPlan.setVisibility(View.GONE);
                imageButton.setImageResource(R.drawable.ic_img_train_down_pase);
                loadDown = true;
                downFile();
            } else {
                num = 0;
                if (mHandler != null) {
                    itemProgressSeekBar.setClickable(true);
                    mHandler.sendEmptyMessage(start_type);
                }
            }
        }

    }

    @Override
    public void toJoinClubView(ResponseBody Bean) {
        try {
            // The body is read once here. Then status 200 with a data object that has status "2"
            // stores the club as the default and broadcasts a refresh.
            String body = Bean.string();
            JSONObject jsonObj = new JSONObject(body);
            int status = jsonObj.optInt("status");
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                if (jsonObj.has("data")) {
                    Object data = jsonObj.get("data");
                    JSONObject dataValue = new JSONObject(data.toString());
                    String clubId = dataValue.optString("clubId");
                    String status1 = dataValue.optString("status");
                    String clubName = dataValue.optString("clubName");
                    if (status1.equalsIgnoreCase("2")) {
                        UserPrefHelperUtils.getInstance().setDefClubId(clubId);
                        UserPrefHelperUtils.getInstance().setClubName(clubName);
                        App.getInstance().execCallBack(Config.DATA_CLUB_NUM, "refresh");
                    }
                    // The server message is shown for status 200 with data and for any other
                    // status. Status 200 without data shows nothing.
                    ToastUtil.show(msg);
                }
            } else {
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onKeyBack() {
        // On Android 5.0 and later, the activity's own onBackPressed runs so the shared-element
        // return transition can play.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing loadDown first stops downFile from starting the next file, and then the current
        // transfer is cancelled.
        loadDown = false;
        DownloadManager.getInstance().cancel(videoUrl);
        super.onDestroy();
    }

    //列表适配器
    class MyRecyclerAdapter extends BaseRecyclerAdapter<CourseDetailsTemplateItemBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, CourseDetailsTemplateItemBean item, int position) {
            holder.setText(R.id.text_name, item.getStuffName());//动作名称
            holder.setText(R.id.text_num, item.getUnitName());//次数或秒数
            Glide.with(mContext)
                    .load(item.getImage())//动图
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_img_image_null)
                    .into((RoundedImageView) holder.getView(R.id.image_bg));
        }
    }


    /**
     * Any previous dialog reference is dropped, and a new cancelable VideoDialog for the URL is
     * shown on every tap.
     */
    private void downLoadAction(String videoUrl) {
        if (videoDialog != null) {
            videoDialog = null;
        }
        videoDialog = new VideoDialog(mContext, videoUrl);
        videoDialog.setCancelable(true);
        videoDialog.show();

    }

    /**
     * Confirming deletes the file only if it still exists and then shows a toast. Cancel does
     * nothing.
     */
    private void showDeleteVideo(File file) {
        GlobalDialog.showSelectDialog(mContext, getString(R.string.train_del_video), true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                try {
                    if (file.exists()) {
                        file.delete();
                        ToastUtil.show(getString(R.string.train_del));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


}
