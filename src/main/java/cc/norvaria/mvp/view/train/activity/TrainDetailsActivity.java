/*
 * Shows one training plan's details, lists its items, and fetches the plan's video and music files
 * before starting the workout. initView reads the trainId and is_day_type extras, sets up the list
 * and the toolbar, and asks the presenter for the details. toTrainDetails fills the header,
 * collects each non-empty item video URL and music file URL into listVideo, and chooses the bottom
 * rows through setBottomTitle. A tap on relative_load gathers the URLs whose files are missing
 * from the sport folder, and downFile fetches them one at a time, moving each file into that
 * folder with copyFile. When nothing is left to fetch, message 1 reaches onHandle, which opens
 * TrainSportActivity with the loaded bean, possibly after a ReportDialog.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainItem;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Serves both as the CourseDetailsView that the presenter reports to and as the click handler for
 * the bound views.
 */
public class TrainDetailsActivity extends TrainBaseActivity implements View.OnClickListener, CourseDetailsView {
    @Inject
    TrainService trainService;
    @Inject
    CourseDetailsPresenterImpl coursePresenter;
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
    @BindView(R.id.text_js)
    TextView text_js;
    @BindView(R.id.text_qc)
    TextView text_qc;
    @BindView(R.id.linear_explain)
    LinearLayout linearExplain;
    @BindView(R.id.relative_list_text)
    RelativeLayout relative_list_text;
    /**
     * Null until toTrainDetails delivers data, so several click handlers check it before use.
     */
    private TrainDataListBean trainDetailsBean;
    /**
     * Replaced in initView by the trainId extra and sent as the only request parameter.
     */
    private String trainId = "";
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
    @BindView(R.id.relative_load)
    RelativeLayout relativeLoad;
    @BindView(R.id.relative_bottom)
    RelativeLayout relativeBottom;
    @BindView(R.id.image_no_day)
    ImageView imageNoDay;
    @BindView(R.id.relative_statistics)
    RelativeLayout relativeStatistics;
    /**
     * Created on the first attention tap that comes after the details have loaded, then reused for
     * later taps.
     */
    private CourseDetailsDialog detailsDialog;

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
        return R.layout.activity_train_details;
    }


    /**
     * URLs of all media the workout needs, appended to in toTrainDetails.
     */
    private List<String> listVideo = new ArrayList<>();
    /**
     * The part of listVideo that is missing from the sport folder. It is filled on a relative_load
     * tap and consumed by downFile in list order.
     */
    private List<String> listDownVideo = new ArrayList<>();
    private MyRecyclerAdapter myAdapter;

    @Override
    protected void initView() {
        ScreenUtils.setDetailsAllowFullScreen(appbarlayout, TrainDetailsActivity.this, true);
        // The presenter is bound to this view before initData, at the end of this method, sends
        // the request.
        coursePresenter.onBindView(this);
        // Defaults to 1 when the extra is absent, and setBottomTitle treats any value above 0 by
        // disabling the load row.
        isToDay = getIntent().getIntExtra("is_day_type", 1);
        trainId = getIntent().getStringExtra("trainId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyRecyclerAdapter(this, R.layout.frag_item_train_plan_details);
        mRecyclerView.setAdapter(myAdapter);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Long press offers to delete an already downloaded item video
        myAdapter.setonLongItemClickListener(new DefaultAdapter.OnLongItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                try {
                    File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
                    if (!FilePath.exists()) {
                        FilePath.mkdirs();
                    }
                    // The local name is FileUtils.MD5PathAndFileName of the URL, the name the
                    // downloads save under.
                    String urlName = FileUtils.MD5PathAndFileName(listData.get(position).getVideo());
                    File file = new File(Config.SPORT_SAVE_PATH + "/", urlName);
                    if (file.exists()) {
                        showDeleteVideo(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The press is reported as handled whether or not a saved file was found.
                return true;
            }
        });

        myAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<TrainItem>() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, TrainItem data, int position) {
                // Items with a null or empty video URL do nothing when tapped.
                if (listData.get(position).getVideo() != null && !listData.get(position).getVideo().equalsIgnoreCase("")) {

                    downLoadAction(listData.get(position).getVideo());
                }
            }
        });
        // Runs last, so the adapter and the views already exist when the details arrive.
        initData();
    }

    /**
     * 设置底部文字
     */
    private void setBottomTitle() {
        // Worked cases: isToDay of -1 shows only the statistics row, and 0 with status "1" does
        // the same. 0 with doneNum "0" shows only the load row with train_play_start_1. 0 with any
        // other doneNum shows both rows with train_play_begin. 3 shows "3" followed by
        // train_to_day, shows the no-day image and disables the load row.
        if (isToDay <= -1) {
            relativeBottom.setVisibility(View.GONE);
            relativeStatistics.setVisibility(View.VISIBLE);
        } else if (isToDay == 0) {
            if (status.equalsIgnoreCase("1")) {
                relativeBottom.setVisibility(View.GONE);
                relativeStatistics.setVisibility(View.VISIBLE);
            } else {
                if (trainDetailsBean.getDoneNum().equalsIgnoreCase("0")) {
                    textLoad.setText(getString(R.string.train_play_start_1));
                    relativeStatistics.setVisibility(View.GONE);
                    relativeBottom.setVisibility(View.VISIBLE);
                } else {
                    relativeBottom.setVisibility(View.VISIBLE);
                    relativeStatistics.setVisibility(View.VISIBLE);
                    textLoad.setText(getString(R.string.train_play_begin));
                }
            }
        } else {
            textLoad.setText(isToDay + getString(R.string.train_to_day));
            imageNoDay.setVisibility(View.VISIBLE);
            relativeLoad.setEnabled(false);
        }

    }

    /**
     * Checks each entry of the folder and returns true at the first name that matches
     * fileVideoName, ignoring case.
     */
    private boolean isFileVideo(File FilePath, String fileVideoName) {
        File[] childFile = FilePath.listFiles();
        boolean isExists = false;
        for (File f : childFile) {
            String name = f.getName().substring(f.getName().lastIndexOf("/") + 1, f.getName().length());
            if (name.equalsIgnoreCase(fileVideoName)) {
                isExists = true;
                break;
            } else {
                isExists = false;
            }
        }
        return isExists;
    }

    /**
     * Any exception during the check is reported as false, the same as a missing file.
     */
    public boolean fileIsExists(String strFile) {
        boolean flag = false;
        try {
            File f = new File(strFile);
            if (f.exists()) {
                flag = true;
            }
        } catch (Exception e) {
            return flag;
        }
        return flag;
    }

    // Moves a downloaded file from the material folder into the sport folder
    public void copyFile(String fileName) {
        try {
            // Both folders are created if they are absent, so the paths built below point into
            // existing directories.
            File oldFilePath = new File(Config.MATERIAL_SAVE_PATH + "/");
            if (!oldFilePath.exists()) {
                oldFilePath.mkdirs();
            }
            String oldPath = oldFilePath.getAbsolutePath() + "/" + fileName;
            File oldFile = new File(oldPath);

            File newFilePath = new File(Config.SPORT_SAVE_PATH + "/");
            if (!newFilePath.exists()) {
                newFilePath.mkdirs();
            }
            String newPath = newFilePath.getAbsolutePath() + "/" + fileName;
            File newFile = new File(newPath);
            // Any older copy is deleted and an empty file created, so opening the stream in append
            // mode below still writes from the start of the file.
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();

            int byteread = 0;
            InputStream inStream = new FileInputStream(oldPath);
            try {
                FileOutputStream fs = new FileOutputStream(newFile, true);
                try {
                    // Copies in chunks of 10240 bytes until read stops returning a positive count.
                    byte[] buffer = new byte[10240];
                    while ((byteread = inStream.read(buffer)) > 0) {
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    fs.close();
                }
            } finally {
                inStream.close();
            }

            // The source is deleted only after the whole copy has finished. On an exception it
            // stays, and the catch deletes the partial destination.
            if (oldFile.exists()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            new File(Config.SPORT_SAVE_PATH + "/", fileName).delete();
        }
    }

    @Override
    @OnClick({R.id.image_collection, R.id.image_share, R.id.text_attention, R.id.relative_load, R.id.relative_statistics})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.image_collection:
                // A tap on the collection icon is accepted but changes nothing.
                break;
            case R.id.image_share:
                if (trainDetailsBean != null) {
                    // Shares the template's name, description and image together with a web link
                    // that ends in the template id.
                    ShareInfo.showShareUrl(mContext, trainDetailsBean.getTemplateName(), trainDetailsBean.getDescribe(), trainDetailsBean.getImage(), "http://m.trainhub.example/template/" + trainDetailsBean.getTemplateId());
                }
                break;
            case R.id.text_attention:
                // No dialog is made before the details load, so an early tap does nothing.
                if (detailsDialog == null) {
                    if (trainDetailsBean != null) {
                        detailsDialog = new CourseDetailsDialog(mContext, trainDetailsBean.getEquip(), trainDetailsBean.getDescribe());
                        detailsDialog.show();
                    }
                } else {
                    detailsDialog.show();
                }
                break;

            case R.id.relative_load:
                if (trainDetailsBean == null) {
                    break;
                }
                // Disabled so that a second tap cannot start a parallel run. The error path, a
                // failed move and message 1 in onHandle enable it again.
                relativeLoad.setEnabled(false);
                File FilePath = new File(Config.SPORT_SAVE_PATH + "/");
                if (!FilePath.exists()) {
                    FilePath.mkdirs();
                }
                // Example: if listVideo holds three URLs and only the second is already saved
                // under its MD5PathAndFileName name, the first and third are added to
                // listDownVideo.
                for (int i = 0; i < listVideo.size(); i++) {
                    String urlName = FileUtils.MD5PathAndFileName(listVideo.get(i));
                    boolean isExists = fileIsExists(FilePath.getPath() + "/" + urlName);

                    if (!isExists) {
                        listDownVideo.add(listVideo.get(i));
                    }
                }
                // When there is something to fetch, downFile starts the chain. Otherwise message 1
                // starts the workout at once.
                if (listDownVideo.size() > 0) {
                    relativeLoad.setVisibility(View.VISIBLE);
                    loadDown = true;
                    downFile();
                } else {
                    itemProgressSeekBar.setClickable(true);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
                break;
            case R.id.relative_statistics:
                IntentReport();
                break;
        }
    }

    /**
     * The URL currently being fetched; onDestroy cancels it.
     */
    private String videoUrl;
    /**
     * Position of the next file in listDownVideo. It is incremented before the transfer begins, so
     * during a transfer num - 1 is the current file.
     */
    private int num = 0;
    /**
     * Cleared in onDestroy so that a completion arriving later does not start the next file.
     */
    private boolean loadDown = true;

    /**
     * Passes the train's id, trainDB, sport time and kCal to TrainReportActivity under extras of
     * the same names.
     */
    private void IntentReport() {
        Intent intent2 = new Intent();
        intent2.setClass(mContext, TrainReportActivity.class);
        intent2.putExtra("trainId", trainDetailsBean.getTrainId());
        intent2.putExtra("trainDB", trainDetailsBean.getTrainDB());
        intent2.putExtra("sportTime", trainDetailsBean.getSportTime());
        intent2.putExtra("kCal", trainDetailsBean.getkCal());
        startActivity(intent2);
    }

    // Downloads the missing files one after another, then starts the training
    private void downFile() {
        if (loadDown) {
            if (listDownVideo.size() > 0 && listDownVideo.size() > num) {
                videoUrl = listDownVideo.get(num);
                num++;
                // The bar spans 100 units per file, so 3 files give a maximum of 300.
                itemProgressSeekBar.setMax(listDownVideo.size() * 100);
                DownloadManager.getInstance().downloadWithCache(videoUrl, new DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo value) {
                        super.onNext(value);
                        // Percent of the current file, worked out before the cast to int. For
                        // example, 40 of 100 bytes gives 40.
                        final int i = (int) (value.getProgress() * 100L / value.getTotal());
                        // Example: with 3 files, while the second reports 40%, num is 2 and
                        // progress is (2 - 1) * 100 + 40 = 140.
                        int progress = (num - 1) * 100 + i;
                        // Clamped to the bar's maximum.
                        if (progress >= listDownVideo.size() * 100) {
                            progress = listDownVideo.size() * 100;
                        }
                        // The field is nulled when the bindings are cleared, so progress that
                        // arrives afterwards is skipped.
                        if (itemProgressSeekBar != null) {
                            itemProgressSeekBar.setProgress(progress);
                        }
                    }

                    @Override
                    public void onComplete() {

                        // downloadInfo comes from DownLoadObserver. The finished file is moved
                        // into the sport folder; if it is not there afterwards, the run stops with
                        // its state reset instead of continuing.
                        if (downloadInfo != null) {
                            copyFile(downloadInfo.getFileName());
                            if (!fileIsExists(Config.SPORT_SAVE_PATH + "/" + downloadInfo.getFileName())) {
                                num = 0;
                                listDownVideo.clear();
                                relativeLoad.setEnabled(true);
                                return;
                            }
                            // Calling downFile from this callback fetches the next file. Once num
                            // reaches the list size, the else branch below sends message 1.
                            downFile();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed transfer resets the run, so the next tap rebuilds the missing
                        // list and starts from the first file.
                        num = 0;
                        listDownVideo.clear();
                        relativeLoad.setEnabled(true);
                    }
                });

            } else {
                // Every file is present, so num goes back to 0 for the next run and message 1
                // starts the workout.
                num = 0;
                itemProgressSeekBar.setClickable(true);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                relativeLoad.setEnabled(true);
                // While the preference is 0, the workout starts only from the dialog's cancel
                // callback. That callback also sets the preference to 1, so later runs go straight
                // to TrainSportActivity.
                if (UserPrefHelperUtils.getInstance().getShowDialogHeart() == 0) {
                    ReportDialog reportDialog = new ReportDialog(this);
                    reportDialog.setDialogClickListener(new ReportDialog.OnUpdateDialogClickListener() {
                        @Override
                        public void onCancelBtnClick() {
                            UserPrefHelperUtils.getInstance().setShowDialogHeart(1);
                            Intent intent = new Intent();
                            intent.setClass(mContext, TrainSportActivity.class);
                            intent.putExtra("data", trainDetailsBean);
                            startActivity(intent);
                        }
                    });
                    reportDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, TrainSportActivity.class);
                    intent.putExtra("data", trainDetailsBean);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class through mPresenter.
        mPresenter = coursePresenter;
    }

    /**
     * Day value taken from is_day_type. setBottomTitle and the adapter treat values of -1 or
     * below, 0, and above 0 differently.
     */
    private int isToDay = 0;

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("trainId", trainId);
        coursePresenter.toTrainDetails(params, trainService);
    }

    @Override
    public void toCourseDetails(CourseDetailsBean userBean) {

    }

    private ArrayList<TrainItem> listData = new ArrayList<>();


    @Override
    public void toTrainDetails(TrainDataListBean userBean) {
        // A null reply leaves the screen unchanged.
        if (userBean != null) {
            trainDetailsBean = userBean;
            status = userBean.getStatus();
            if (!TextUtils.isEmpty(userBean.getTemplateName())) {
                getSupportActionBar().setTitle(userBean.getTemplateName());
            }
            textTime.setText(UIutils.getMinTime(userBean.getTotalTime()));
            textNd.setText(UIutils.getGradeCourseTxt(userBean.getGrade(), mContext));
            textApparatus.setText(userBean.getEquip());
            // A whitespace-only or empty equipment string hides both the equipment label and its
            // value. The description below is handled the same way.
            if (userBean.getEquip().trim().equalsIgnoreCase("")) {
                text_qc.setVisibility(View.GONE);
                textApparatus.setVisibility(View.GONE);
            }
            textAttention.setText(userBean.getDescribe());
            if (userBean.getDescribe().trim().equalsIgnoreCase("")) {
                text_js.setVisibility(View.GONE);
                textAttention.setVisibility(View.GONE);
            }

            Glide.with(TrainDetailsActivity.this).load(userBean.getImage()).centerCrop().into(templateBg);

            // The item list is replaced, while listVideo is appended to: item videos first, then
            // music files, skipping empty URLs.
            listData.clear();
            listData.addAll(userBean.getTrainItem());
            for (int i = 0; i < listData.size(); i++) {
                if (!listData.get(i).getVideo().equalsIgnoreCase("")) {
                    listVideo.add(listData.get(i).getVideo());
                }
            }
            for (int i = 0; i < trainDetailsBean.getMusic().size(); i++) {
                if (!trainDetailsBean.getMusic().get(i).getFile().equalsIgnoreCase("")) {

                    listVideo.add(trainDetailsBean.getMusic().get(i).getFile());
                }
            }
            myAdapter.setDatas(listData);
            // Runs after trainDetailsBean and status are set, because it reads both.
            setBottomTitle();
        }
    }

    @Override
    public void addTrainSuccess(TrainDataListBean userBean) {
        ToastUtil.show(getString(R.string.train_add_success));
    }

    @Override
    public void toJoinClubView(ResponseBody Bean) {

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

    /**
     * Replaced by the server's status in toTrainDetails, and compared with "1" in setBottomTitle.
     */
    private String status = "1";

    /**
     * Binds each TrainItem row: name, unit, image, and a completion badge that depends on the item
     * status and isToDay.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<TrainItem> {

        public MyRecyclerAdapter(Context mContext, int layoutItemId) {
            super(mContext, layoutItemId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, TrainItem item, int position) {
            holder.setText(R.id.text_name, item.getStuffName());
            holder.setText(R.id.text_num, item.getUnitName());
            Glide.with(mContext).load(item.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into((RoundedImageView) holder.getView(R.id.image_bg));
            // Every branch sets the visibility of relative_type because holders are reused between
            // rows. For example, status "0" with isToDay -1 shows the grey badge, while the same
            // status with isToDay 0 hides it.
            if (item.getStatus().equalsIgnoreCase("1")) {
                holder.getView(R.id.relative_type).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.image_wc_type)).setImageResource(R.drawable.ic_img_train_ywc);
                ((TextView) holder.getView(R.id.text_wc_type)).setText(TrainDetailsActivity.this.getString(R.string.train_list_ywc));
                ((TextView) holder.getView(R.id.text_wc_type)).setTextColor(Color.parseColor("#FE6F61"));
            } else {
                if (item.getStatus().equalsIgnoreCase("0") && isToDay <= -1) {
                    holder.getView(R.id.relative_type).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.image_wc_type)).setImageResource(R.drawable.ic_img_train_wwc);
                    ((TextView) holder.getView(R.id.text_wc_type)).setText(TrainDetailsActivity.this.getString(R.string.train_list_wwc));
                    ((TextView) holder.getView(R.id.text_wc_type)).setTextColor(Color.parseColor("#FFBEBEBE"));
                } else {
                    holder.getView(R.id.relative_type).setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * The file is deleted only on confirm; cancel leaves it in place.
     */
    private void showDeleteVideo(final File file) {
        GlobalDialog.showSelectDialog(mContext, getString(R.string.train_del_video), true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                try {
                    if (file.exists()) {
                        file.delete();
                        ToastUtil.show(TrainDetailsActivity.this.getString(R.string.train_del));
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

    private VideoDialog videoDialog;

    /**
     * Drops any previous dialog reference and shows a new cancelable VideoDialog for this URL.
     */
    private void downLoadAction(String videoUrl) {
        if (videoDialog != null) {
            videoDialog = null;
        }
        videoDialog = new VideoDialog(mContext, videoUrl);
        videoDialog.setCancelable(true);
        videoDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onKeyBack() {
        super.onKeyBack();
    }

    @Override
    protected void onDestroy() {
        // Stops downFile from starting another file, then cancels the transfer for the current
        // URL.
        loadDown = false;
        DownloadManager.getInstance().cancel(videoUrl);
        super.onDestroy();
    }
}
