/*
 * Runs one guided training session in landscape and full screen. For each TrainItem it shows a
 * six-second preview, plays the exercise video while counting reps or seconds, shows a timed rest
 * screen, and then moves to the next unfinished item; when none is left, the session is submitted.
 * Control passes through handler messages: 3 starts playback after the preview, 6 or 5 come from
 * restData when a rep ends (5 when the item's total is reached), and 1 from the rest timer leads
 * back to initData. Position, doneNum, totalNum, restTime, videoUrl and fieldUnitBeans describe
 * the current item and are refilled by initData. ProcessDataForUITools receives the data text
 * views, the pause state and the trained items, and its stopWork result opens the report and
 * closes the screen.
 */
package cc.norvaria.mvp.view.train.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.FieldUnitBean;
import cc.norvaria.mvp.module.train.entity.MusicBean;
import cc.norvaria.mvp.module.train.entity.RestVideo;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainItem;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.train.TrainSportPresenterImpl;
import cc.norvaria.mvp.view.train.view.TrainSportView;
import cc.norvaria.net.download.DownLoadObserver;
import cc.norvaria.net.download.DownloadInfo;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleConnectStateInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.processdata.TrainDataRoutForAct;
import cc.norvaria.utils.train.MusicService;
import cc.norvaria.utils.train.ProcessDataForUITools;
import cc.norvaria.widget.assess.AssessDialogUtils;
import cc.norvaria.widget.assess.MuscleAssessDialog;
import cc.norvaria.widget.dialog.PlanSportPauseDialog;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

/**
 * 训练运动类
 */

public class TrainSportActivity extends TrainBaseActivity implements View.OnClickListener, TrainSportView
        , BleConnectStateInterface {

    @BindView(R.id.base_title_left_textView)
    TextView baseTitleLeftTextView;
    @BindView(R.id.base_title_left_imageButton)
    ImageButton baseTitleLeftImageButton;
    @BindView(R.id.myVideoView)
    VideoView myVideoView;
    @BindView(R.id.text_backwards)//准备开始
            TextView textBackwards;
    @BindView(R.id.text_next_prompt)//下一个的提示词
            TextView textNextPrompt;
    @BindView(R.id.text_next_sport)//下一个的名字
            TextView textNextSport;
    @BindView(R.id.text_next_num)//训练数量
            TextView textNextNum;
    @BindView(R.id.layout_preview)
    LinearLayout layoutPreview;
    @BindView(R.id.relative_preview)
    RelativeLayout relativePreview;
    @BindView(R.id.text_electricity)
    TextView textElectricity;
    @BindView(R.id.text_unitNum)
    TextView textUnitNum;
    @BindView(R.id.text_heart)
    TextView textHeart;
    @BindView(R.id.text_breath)
    TextView textBreath;
    @BindView(R.id.text_kacl)
    TextView textKacl;
    @BindView(R.id.progress_speed)
    ProgressBar progressSpeed;
    @BindView(R.id.text_count_down)
    TextView textCountDown;
    @BindView(R.id.relative_rest)
    RelativeLayout relativeRest;
    @BindView(R.id.linear_txt)
    RelativeLayout linearTxt;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.Linear_chronometer)
    LinearLayout LinearChronometer;
    @BindView(R.id.text_chronometer)
    TextView textChronometer;
    @BindView(R.id.relative_play)
    RelativeLayout relativePlay;
    @BindView(R.id.text_heart_bl)
    TextView textHeartBl;
    @BindView(R.id.image_music)
    CheckBox imageMusic;
    @BindView(R.id.image_next_train)
    ImageButton imageNextTrain;
    @BindView(R.id.image_pause)
    ImageButton imagePause;
    @BindView(R.id.tv_super_player_complete)
    TextView tvSuperPlayerComplete;
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.image_ble_type)
    ImageView image_ble_type;
    @BindView(R.id.image_rest)
    ImageView image_rest;
    @BindView(R.id.text_rest_show)
    TextView text_rest_show;

    @Inject
    TrainSportPresenterImpl trainSportPresenter;
    @Inject
    TrainService trainService;

    /**
     * videoUrl is the current item's video. restImageUrl keeps the last rest image picked, so when
     * restImage is empty the previous pick is loaded again.
     */
    private String videoUrl = "", restImageUrl = "";
    private ArrayList<TrainItem> listData = new ArrayList<>();
    private ArrayList<RestVideo> restImage = new ArrayList<>();
    private ArrayList<MusicBean> musicList = new ArrayList<>();
    private MyCount myCount;
    private MyCountPreview countPreview;
    /**
     * Position is the index in listData being trained. Position_request is the item that
     * doneNum_request currently counts for. The value -1 in both means no item has been chosen
     * yet.
     */
    private int Position = -1, Position_request = -1;
    private boolean isRunning = false;
    ArrayList<FieldUnitBean> fieldUnitBeans = new ArrayList<>();
    /**
     * Rep number for count-based items; showFieldUnitStart resets it and showFieldUnit advances it
     * on each video completion.
     */
    private int FileUnitNum = 0;
    private ProgressDialog progressDialog;
    private int currentPosition = 0;
    /**
     * Sums of totalNum and doneNum over all items; they serve as the overall progress bar's max
     * and progress.
     */
    private int zTotalNum = 0, zDoneNum = 0;
    /**
     * Elapsed chronometer time in milliseconds, saved at pause so that resuming continues the
     * count instead of restarting it.
     */
    private long rangeTime = 0L;
    private String trainId;
    private PlanSportPauseDialog pauseDialog;
    /**
     * First index that getTrainItem scans when reporting trained items.
     */
    private int trainItemPosition = 0;
    private TrainDataListBean trainDataListBean;
    private boolean isMusic = true;
    private String totalNum, doneNum, restTime, stuffName;
    /**
     * Reps added in this session for the item at Position_request.
     */
    private int doneNum_request = 0;
    /**
     * Time limit in seconds for timed items; 0 means the item is counted by reps and the
     * chronometer never ends it.
     */
    private int CountDownTime = 0;
    private ProcessDataForUITools processDataForUITools;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   //设置保持屏幕常亮
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置横屏
        //设置页面全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The connection listener is registered before the power level and mode are requested, and
        // onDestroy removes it again.
        BleConnectionManger.getInstance().addConnectStateListener(this);
        BleConnectionManger.getInstance().fetchPowerLevel();
        BleConnectionManger.getInstance().fetchCoreMode();

    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_sport_details;
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        trainSportPresenter.onBindView(this);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.train_load_data));
        processDataForUITools = new ProcessDataForUITools(this);


        // Order matters here. initIntentData fills trainDataListBean, initViewData builds listData
        // and picks Position from it, and initData then reads listData.get(Position).
        // processDataForUITools must exist before initIntentData, which passes the plan to it.
        initIntentData();
        initViewData();
        setFlickerAnimation(textHeart);
        // Type 0 is sent once at start with the music list read from the intent.
        startMusic(0);
        initData();
        App.getInstance().regeditAction(mAction);
        processDataForUITools.setTrainType(ProcessDataForUITools.TYPE_TRAIN);
        processDataForUITools.setTextView(textHeart, null, textBreath, null, textKacl, null);
        processDataForUITools.setBackgroundColorChangeView(textHeartBl);
        processDataForUITools.startTrainCourseWork();
    }


    private void initIntentData() {
        try {
            // A failure anywhere in this block is caught and reported by toast; fields assigned
            // before the failure keep their values.
            trainDataListBean = (TrainDataListBean) getIntent().getSerializableExtra("data");
            trainId = trainDataListBean.getTrainId();
            restImage = trainDataListBean.getRestImage();
            musicList = trainDataListBean.getMusic();

            processDataForUITools.setPlanTrain(trainDataListBean);
            downLoadDb(trainDataListBean.getTrainDB());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(R.string.train_data_error);
        }
    }

    private void initViewData() {
        pauseDialog = new PlanSportPauseDialog(mContext);
        pauseDialog.setDialogClickListener(new PlanSportPauseDialog.OnUpdateDialogClickListener() {
            @Override
            public void onEndBtnClick() {
                ExittoData();
            }

            @Override
            public void onBeginBtnClick() {
                pauseDialog.dismiss();
                myVideoView.start();
                // Setting the base rangeTime milliseconds in the past resumes the count where
                // pause left it. For example, paused at 40 s elapsed, the next tick after resuming
                // shows 40 again.
                chronometer.setBase(SystemClock.elapsedRealtime() - rangeTime);//恢复计时
                chronometer.start();
                isRunning = true;
                processDataForUITools.setVideoTrainPauseStatus(false);
                if (isMusic)
                    startMusic(2);
            }

        });

        // Copies every item and makes the first item with status "0" the starting Position. Totals
        // are summed over all items, finished ones included. For example, totalNum 3 and 3 with
        // doneNum 3 and 1 give max 6, progress 4 and Position 1.
        for (int i = 0; i < trainDataListBean.getTrainItem().size(); i++) {
            listData.add(trainDataListBean.getTrainItem().get(i));
            if (trainDataListBean.getTrainItem().get(i).getStatus().equalsIgnoreCase("0") && Position == -1) {
                Position = i;
                trainItemPosition = Position;
                Position_request = Position;
            }

            zTotalNum = zTotalNum + Integer.valueOf(trainDataListBean.getTrainItem().get(i).getTotalNum());
            zDoneNum = zDoneNum + Integer.valueOf(trainDataListBean.getTrainItem().get(i).getDoneNum());
        }

        progressSpeed.setMax(zTotalNum);
        progressSpeed.setProgress(zDoneNum);


        // An empty format leaves the visible text to the tick listener, which writes plain elapsed
        // seconds.
        chronometer.setFormat("");
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Whole seconds since the base. For a timed item with CountDownTime 30, the first
                // tick at or past 30 s ends the rep through restData and stops the clock; with
                // CountDownTime 0 the clock just keeps counting.
                long dataTime = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                if (CountDownTime != 0) {
                    if (dataTime >= CountDownTime) {
                        restData();
                        chronometer.stop();
                    }
                }
                chronometer.setText("" + dataTime);
            }
        });


        // A MediaController that is never visible keeps the video free of on-screen playback
        // controls.
        MediaController mc = new MediaController(mContext);
        mc.setVisibility(View.INVISIBLE);
        myVideoView.setMediaController(mc);
        myVideoView.setKeepScreenOn(true);
        setFonts();
        // When no item has status "0", training starts again from the first item.
        if (listData.size() > 0) {
            if (Position == -1) {
                Position = 0;
                trainItemPosition = Position;
                Position_request = Position;
            }
        }

    }

    @Override
    @OnClick({R.id.image_music, R.id.image_next_train, R.id.image_pause,
            R.id.relative_rest})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.image_music:
                // Toggles background music: type 1 is sent when switching off and 2 when switching
                // back on. isMusic also decides whether pausing and resuming touch the music.
                if (isMusic) {
                    imageMusic.setChecked(false);
                    startMusic(1);
                    isMusic = false;
                } else {
                    imageMusic.setChecked(true);
                    startMusic(2);
                    isMusic = true;
                }

                break;
            case R.id.image_next_train:
                restData();
                break;
            case R.id.image_pause:
                // Pausing freezes the video and the chronometer, saves the elapsed time in
                // rangeTime for the dialog's resume, and passes the items trained so far to
                // processDataForUITools.
                isRunning = false;
                myVideoView.pause();
                rangeTime = SystemClock.elapsedRealtime() - chronometer.getBase();
                chronometer.stop();
                pauseDialog.show();
                processDataForUITools.setVideoTrainPauseStatus(true);
                processDataForUITools.setTrainItem(getTrainItem());

                if (isMusic)
                    startMusic(1);
                break;
            case R.id.relative_rest:
                // Tapping the rest screen skips the rest: calling onFinish directly posts message
                // 1 and cancels and discards the timer without waiting.
                if (myCount != null)
                    myCount.onFinish();
                break;
            default:

                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = trainSportPresenter;
    }


    private void initData() {
        // Copies the current item into the shared fields read by setPreview, restData, Resting and
        // the players.
        totalNum = listData.get(Position).getTotalNum();
        doneNum = listData.get(Position).getDoneNum();
        restTime = listData.get(Position).getRestTime();
        videoUrl = listData.get(Position).getVideo();
        stuffName = listData.get(Position).getStuffName();
        fieldUnitBeans = listData.get(Position).getFieldUnit();
        try {
            // Counts one more rep for this item, restarting the count when Position has moved. For
            // example, stored doneNum "2" with totalNum "3": the first rep this session gives
            // doneNum_request 1 and doneN 3, so the item is marked "1" and stored as "3".
            if (Position_request == Position) {
                doneNum_request++;
            } else {
                Position_request = Position;
                doneNum_request = 0;
                doneNum_request++;
            }
            listData.get(Position).setDoneNum_request("" + doneNum_request);

            int doneN = Integer.valueOf(doneNum) + doneNum_request;
            if (("" + doneN).equalsIgnoreCase(totalNum)) {
                listData.get(Position).setStatus("1");
            }
            listData.get(Position).setDoneNum("" + doneN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The overall bar advances by one per rep. percent is stored as a 0 to 1 ratio string; for
        // example, 4 of 10 gives about "0.4".
        zDoneNum++;
        progressSpeed.setProgress(zDoneNum);
        trainDataListBean.setPercent(zDoneNum * 0.1f / (zTotalNum * 0.1f) + "");

        // Sets up the unit display first, then the preview, whose timer starts real playback after
        // six seconds.
        showFieldUnitStart(fieldUnitBeans);
        setPreview();

    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                initData();
                break;
            case 3:
                isRunning = true;
                processDataForUITools.setVideoTrainPauseStatus(false);
                relativePreview.setVisibility(View.GONE);
                relativePlay.setVisibility(View.VISIBLE);
                initPlayer();
                break;
            case 5:
                // Skips forward over items already marked "1". The loop stops before the last
                // index, so Position never passes size - 1 here.
                for (int i = Position; i < listData.size() - 1; i++) {
                    if (!listData.get(i).getStatus().equalsIgnoreCase("1")) {

                        break;
                    } else {
                        Position++;
                    }
                }
                // At the last item, the first status "0" item anywhere in the list becomes
                // Position and is reached after a rest. If none remains, the current item is
                // recorded and the session is submitted.
                if (Position >= listData.size() - 1) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getStatus().equalsIgnoreCase("0")) {
                            Position = i;
                            Resting();
                            return;
                        }
                    }
                    subData();
                    submitData();
                } else {
                    Resting();
                }

                break;
            case 6:
                Resting();
                break;
        }
    }


    private void setFlickerAnimation(TextView iv_chat_head) {
        // Fades the view from fully visible to invisible over 500 ms; the animation is attached
        // with setAnimation rather than started, and no repeat is set.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        iv_chat_head.setAnimation(animation);
    }

    private ArrayList<TrainItem> getTrainItem() {
        ArrayList<TrainItem> dataList = new ArrayList<>();

        try {

            // Collects items from trainItemPosition onward that got at least one rep this session,
            // meaning their doneNum_request is not null, not empty and not "0".
            for (int i = trainItemPosition; i < listData.size(); i++) {
                if (listData.get(i).getDoneNum_request() != null && !listData.get(i).getDoneNum_request().equalsIgnoreCase("") && !listData.get(i).getDoneNum_request().equalsIgnoreCase("0")) {
                    dataList.add(listData.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataList;
    }

    /**
     * Left empty, so back presses routed here have no effect on the session.
     */
    @Override
    protected void onKeyBack() {

    }

    /**
     * 结束运动
     */
    public void ExittoData() {
        submitData();
    }

    /**
     * Reached both from the pause dialog's end button and when no unfinished item remains; the
     * outcome arrives in stopListener.
     */
    private void submitData() {
        //训练完成
        pauseDialog.dismiss();
        processDataForUITools.stopWork(stopListener);
    }

    private void showQuitDialog() {

        // Confirming stops data processing without saving and closes the screen; cancelling leaves
        // everything as it was.
        MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.train_data_time_short));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {

            }

            @Override
            public void onConfirmBtnClick() {

                processDataForUITools.stopWorkWithoutSaveData();
                finish();
            }
        });
        dialog.show();

    }

    private void subData() {
        // Stores doneNum plus one for the item at Position, with status "1" when that equals
        // totalNum and "0" otherwise.
        int num = Integer.valueOf(doneNum);
        num++;
        if (("" + num).equalsIgnoreCase(totalNum)) {
            listData.get(Position).setStatus("1");
            listData.get(Position).setDoneNum(num + "");
        } else {
            listData.get(Position).setStatus("0");
            listData.get(Position).setDoneNum(num + "");
        }
    }

    private void restData() {

        // The trained items are handed over before this rep's count is written back.
        processDataForUITools.setTrainItem(getTrainItem());

        chronometer.stop();
        // Ends one rep. num is the doneNum that initData captured, plus one. Reaching totalNum
        // marks the item done and posts 5 to find the next item; otherwise 6 rests before this
        // item repeats.
        int num = Integer.valueOf(doneNum);
        num++;
        if (("" + num).equalsIgnoreCase(totalNum)) {
            listData.get(Position).setStatus("1");
            listData.get(Position).setDoneNum(num + "");
        } else {
            listData.get(Position).setStatus("0");
            listData.get(Position).setDoneNum(num + "");
        }

        if (("" + num).equalsIgnoreCase(totalNum)) {
            if (mHandler != null)
                mHandler.sendEmptyMessage(5);
        } else {
            if (mHandler != null)
                mHandler.sendEmptyMessage(6);

        }

    }

    /**
     * 休息界面
     */
    private void Resting() {
        // A rest happens only when restTime is set and is not "0"; otherwise the next rep is
        // prepared at once.
        if (restTime != null && !restTime.equalsIgnoreCase("0")) {
            myVideoView.stopPlayback();
            relativePlay.setVisibility(View.GONE);
            relativeRest.setVisibility(View.VISIBLE);
            textCountDown.setText(restTime);
            if (Position == 1) {
                text_rest_show.setVisibility(View.VISIBLE);
            } else {
                text_rest_show.setVisibility(View.GONE);
            }

            // With several rest images one is picked at random, with exactly one that one is used,
            // and with none the previous URL stays.
            Random random = new Random();
            if (restImage.size() > 1) {
                restImageUrl = restImage.get(random.nextInt(restImage.size())).getFile();
            } else if (restImage.size() == 1) {
                restImageUrl = restImage.get(0).getFile();
            }

            Glide.with(mContext).load(restImageUrl).asBitmap().centerCrop().into(image_rest);

            // MyCount.onFinish nulls the timer, so normally a new one is built from the current
            // restTime in seconds, e.g. "30" gives 30000 ms. A timer still present is only
            // restarted with its old length.
            if (myCount == null) {
                myCount = new MyCount(Integer.valueOf(restTime) * 1000, 1000);
            }
            myCount.start();
        } else {
            initData();
        }
    }

    /**
     * 下一个的预览界面
     */
    @SuppressLint("SetTextI18n")
    private void setPreview() {
        if (Position == 0) {
            textNextPrompt.setText(getString(R.string.train_play_first));
        } else {
            textNextPrompt.setText(getString(R.string.train_play_next));
        }
        // Shows the rep about to be done; for example, stored doneNum 2 with totalNum 5 reads
        // "name(3/5)".
        textNextSport.setText(stuffName + "(" + (Integer.valueOf(doneNum) + 1) + "/" + totalNum + ")");
        // The preview timer is built once and restarted for every rep, always 6 s with 1 s ticks.
        if (countPreview == null) {
            countPreview = new MyCountPreview(6000, 1000);
        }
        countPreview.start();
        initPlayerPreview();
        relativePlay.setVisibility(View.GONE);
        relativeRest.setVisibility(View.GONE);
        relativePreview.setVisibility(View.VISIBLE);
    }


    private boolean isFileVideo(File FilePath, String fileVideoName) {
        boolean isFileVideo = false;//判断文件是否被下载过 true下载过  false 未被下载
        File[] childFile = FilePath.listFiles();
        // A file counts as already downloaded when its name equals fileVideoName, ignoring case.
        for (File f : childFile) {
            String name = f.getName().substring(f.getName().lastIndexOf("/") + 1, f.getName().length());
            if (name.equalsIgnoreCase(fileVideoName)) {
                isFileVideo = true;
                break;
            }
        }

        return isFileVideo;
    }


    private void initPlayerPreview() {
        File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
        if (!FilePath.exists()) {
            FilePath.mkdirs();
        }


        String urlPath;//路径
        // The preview looks for a cached file under the name FileUtils.MD5PathAndFileName builds
        // from the URL; without it, videoUrl is streamed directly.
        String urlName = FileUtils.MD5PathAndFileName(videoUrl);//文件名
        if (isFileVideo(FilePath, urlName))
            urlPath = Config.SPORT_SAVE_PATH + "/" + urlName;
        else
            urlPath = videoUrl;


        // During the preview the clip loops by restarting itself on each completion.
        myVideoView.setVideoPath(urlPath);
        myVideoView.requestFocus();
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                myVideoView.start();
            }
        });
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        myVideoView.start();
    }

    /**
     * 播放器播放
     */
    private void initPlayer() {

        File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
        if (!FilePath.exists()) {
            FilePath.mkdirs();
        }


        String urlName = FileUtils.MD5PathAndFileName(videoUrl);//文件名
        String urlPath;//路径
        if (isFileVideo(FilePath, urlName))
            urlPath = Config.SPORT_SAVE_PATH + "/" + urlName;
        else
            urlPath = videoUrl;


        // Each rep starts the chronometer at zero, and its tick listener ends timed reps at
        // CountDownTime.
        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        chronometer.setText("0");
        chronometer.start();
        myVideoView.setVideoPath(urlPath);
        myVideoView.requestFocus();
        // On each completion timed items replay the clip, and showFieldUnit either replays
        // count-based items or ends the rep.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (CountDownTime != 0)
                    myVideoView.start();
                showFieldUnit(fieldUnitBeans);
            }
        });
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        myVideoView.start();
    }


    class MyCountPreview extends CountDownTimer {
        MyCountPreview(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发

            if (mHandler != null)
                mHandler.sendEmptyMessage(3);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            long num = millisUntilFinished / 1000;
            // For the last three seconds the large number replaces the preview panel; earlier
            // ticks show the panel instead.
            if (textBackwards != null && num <= 3) {
                textBackwards.setVisibility(View.VISIBLE);
                layoutPreview.setVisibility(View.GONE);
                textBackwards.setText("" + millisUntilFinished / 1000);
            } else {
                layoutPreview.setVisibility(View.VISIBLE);
                textBackwards.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 倒计时类
     */
    class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Posts 1 so initData runs on the handler, then cancels and drops itself so the next
            // rest builds a fresh timer.
            if (mHandler != null)
                mHandler.sendEmptyMessage(1);
            if (myCount != null) {
                myCount.cancel();
                myCount = null;
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (textCountDown != null)
                textCountDown.setText("" + millisUntilFinished / 1000);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showFieldUnitStart(ArrayList<FieldUnitBean> fieldUnitBeans) {
        // Resets the rep counter and configures the display by unit id. Unit 1 counts reps up to
        // qty, starting at 1; unit 5 sets a limit of qty times 60 seconds; unit 6 sets a limit of
        // qty seconds. For example, unit 5 with qty 2 shows "/120". Other ids change nothing, and
        // with several units the last one decides CountDownTime.
        FileUnitNum = 0;
        for (int i = 0; i < fieldUnitBeans.size(); i++) {
            switch (Integer.valueOf(fieldUnitBeans.get(i).getUnitId())) {
                case 1:
                    FileUnitNum++;
                    textUnitNum.setText(FileUnitNum + "/" + fieldUnitBeans.get(i).getQty());
                    textUnitNum.setVisibility(View.VISIBLE);
                    LinearChronometer.setVisibility(View.GONE);
                    CountDownTime = 0;
                    textNextNum.setText(fieldUnitBeans.get(i).getQty() + getString(R.string.train_sport_order));
                    break;
                case 5:
                    textUnitNum.setVisibility(View.GONE);
                    LinearChronometer.setVisibility(View.VISIBLE);
                    CountDownTime = Integer.valueOf(fieldUnitBeans.get(i).getQty()) * 60;
                    textChronometer.setText("/" + CountDownTime);
                    textNextNum.setText(fieldUnitBeans.get(i).getQty() + getString(R.string.train_sport_min));
                    break;
                case 6:
                    textUnitNum.setVisibility(View.GONE);
                    LinearChronometer.setVisibility(View.VISIBLE);
                    CountDownTime = Integer.valueOf(fieldUnitBeans.get(i).getQty());
                    textChronometer.setText("/" + CountDownTime);
                    textNextNum.setText(fieldUnitBeans.get(i).getQty() + getString(R.string.train_sport_second));
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showFieldUnit(ArrayList<FieldUnitBean> fieldUnitBeans) {

        for (int i = 0; i < fieldUnitBeans.size(); i++) {
            switch (Integer.valueOf(fieldUnitBeans.get(i).getUnitId())) {
                case 1:
                    textUnitNum.setVisibility(View.VISIBLE);
                    LinearChronometer.setVisibility(View.GONE);
                    // For unit 1 with qty 3: showFieldUnitStart set 1, the first two completions
                    // make 2 and 3 and replay, and the third makes 4 and ends the rep through
                    // restData, so the clip plays three times.
                    FileUnitNum++;
                    if (FileUnitNum > Integer.valueOf(fieldUnitBeans.get(i).getQty())) {
                        restData();
                    } else {
                        myVideoView.start();
                        textUnitNum.setText(FileUnitNum + "/" + fieldUnitBeans.get(i).getQty());
                        CountDownTime = 0;
                    }
                    textNextNum.setText(fieldUnitBeans.get(i).getQty() + getString(R.string.train_sport_order));
                    break;
                case 5:
                    textUnitNum.setVisibility(View.GONE);
                    LinearChronometer.setVisibility(View.VISIBLE);
                    CountDownTime = Integer.valueOf(fieldUnitBeans.get(i).getQty()) * 60;
                    textChronometer.setText("/" + CountDownTime);
                    myVideoView.start();
                    textNextNum.setText(fieldUnitBeans.get(i).getQty() + getString(R.string.train_sport_min));
                    break;
                case 6:
                    textUnitNum.setVisibility(View.GONE);
                    LinearChronometer.setVisibility(View.VISIBLE);
                    CountDownTime = Integer.valueOf(fieldUnitBeans.get(i).getQty());
                    textChronometer.setText("/" + CountDownTime);
                    myVideoView.start();
                    textNextNum.setText(fieldUnitBeans.get(i).getQty() + getString(R.string.train_sport_second));
                    break;

            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The playback position is saved so that onResume can seek back to it.
        currentPosition = myVideoView.getCurrentPosition();
        if (myVideoView != null) {
            myVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback restarts only while training is running; during the preview or a pause it only
        // seeks.
        if (myVideoView != null && currentPosition > 0) {
            myVideoView.seekTo(currentPosition);
            if (isRunning)
                myVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        BleConnectionManger.getInstance().removeStatenListener(this);

        // Cancels both timers so no more ticks or finish messages arrive, stops video and music,
        // and marks processing as paused.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        if (myVideoView != null) {
            myVideoView.setKeepScreenOn(false);
            myVideoView.stopPlayback();
        }
        isRunning = false;
        processDataForUITools.setVideoTrainPauseStatus(true);


        if (countPreview != null) {
            countPreview.cancel();
            countPreview = null;
        }
        stopMusic();
        App.getInstance().removeAction(mAction);
        super.onDestroy();
    }

    private void setFonts() {
        // Loads one typeface from the app's assets and applies it to the numeric displays;
        // createFromAsset throws if that asset is missing.
        Typeface TypeFaceYaHei = Typeface.createFromAsset(this.getAssets(), "fonts/2.TTF");
        textUnitNum.setTypeface(TypeFaceYaHei);
        textHeartBl.setTypeface(TypeFaceYaHei);
        textHeart.setTypeface(TypeFaceYaHei);
        textBreath.setTypeface(TypeFaceYaHei);
        textKacl.setTypeface(TypeFaceYaHei);
        textBackwards.setTypeface(TypeFaceYaHei);
        chronometer.setTypeface(TypeFaceYaHei);
        textChronometer.setTypeface(TypeFaceYaHei);
        textCountDown.setTypeface(TypeFaceYaHei);
    }

    private Action mAction = new Action() {
        @Override
        public boolean callBack(int code, Object object) {
            // On a Config.PHONE_RECEIVER event with a payload, a simulated click on the pause
            // button runs the same pause path as a tap.
            if (code == Config.PHONE_RECEIVER) {
                if (object != null) {
                    if (imagePause != null)
                        imagePause.performClick();
                }
            }
            return false;
        }
    };


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Only the progress dialog is closed; the error text itself is not shown.
        progressDialog.dismiss();
    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void toTrainSubmit(TrainBean userBean) {
    }


    @Override
    public void bleDeviceUnBond() {

    }

    @Override
    public void blePowerLevel(byte data) {
        // The level is shown with a percent sign, e.g. 85 reads "85%", and the device panel
        // becomes visible.
        textElectricity.setText(data + "%");
        image_ble_type.setImageResource(R.drawable.ic_img_sport_equipment_1);
        linear_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void bleDeviceDisconnect(int state) {
        linear_data.setVisibility(View.GONE);
        textElectricity.setText(getString(R.string.train_sport_ble_0));
        image_ble_type.setImageResource(R.drawable.ic_img_sport_equipment_0);
    }

    private void downLoadDb(String trainDB) {
        try {
            // Only addresses containing "/" are handled. The name between the last "/" and the
            // last "." selects a .zip under the plan folder, and the download starts only if that
            // zip is absent; for example, .../x/plan7.db checks plan/plan7.zip. If no "." follows
            // the last "/", substring throws and the catch only logs it.
            if (!TextUtils.isEmpty(trainDB) && trainDB.contains("/")) {
                String fileName = trainDB.substring(trainDB.lastIndexOf("/") + 1, trainDB.lastIndexOf("."));
                File filePath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/plan/" + fileName + ".zip");
                if (!filePath.exists()) {
                    File dirPath = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/plan/");
                    if (!dirPath.exists()) {
                        dirPath.mkdirs();
                    }

                    DownloadManager.getInstance().download(trainDB, dirPath.getAbsolutePath(), new DownLoadObserver() {
                        @Override
                        public void onNext(DownloadInfo value) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call sends a new start command carrying the music list and a type. Type 0 is sent at
     * start, 1 when music is switched off or training pauses, and 2 when it is switched on or
     * training resumes; MusicService decides what each type does.
     */
    private void startMusic(int type) {
        Intent intentSV = new Intent();
        intentSV.setClass(this, MusicService.class);
        intentSV.putExtra("muscle", musicList);
        intentSV.putExtra("type", type);
        startService(intentSV);
    }

    private void stopMusic() {
        Intent intentSV = new Intent(this, MusicService.class);
        stopService(intentSV);
    }

    /**
     * Success and failure both close the progress dialog, open the report screen (with the failure
     * message, or null on success) and finish this activity.
     */
    private ProcessDataForUITools.BPStopProcessDataListener stopListener = new ProcessDataForUITools.BPStopProcessDataListener() {
        @Override
        public void dealSucceed(Object o) {
            progressDialog.dismiss();
            TrainDataRoutForAct.startReport(TrainSportActivity.this, null);
            finish();
        }

        @Override
        public void dealFail(String msg) {
            progressDialog.dismiss();
            TrainDataRoutForAct.startReport(TrainSportActivity.this, msg);
            finish();
        }
    };

}
