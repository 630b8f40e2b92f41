/*
 * Shows one club training activity: it loads the activity's details from the presenter, using the
 * id from the launching intent, then renders one of four layouts depending on whether the activity
 * has not started, is running or has ended and on the user's join status. Presenter callbacks
 * store the response in fields such as dataBean, joinStatus, progress and the two left-hours
 * counters, then post handler messages 0, 1 or 2, and onHandle updates the views from those. One
 * rankingList instance feeds the two ranking list views and the horizontal avatar strip. Clicks
 * send join or exit requests, share the activity or open ClubRankingActivity, and a join result
 * triggers a fresh load of the details.
 */
package cc.norvaria.mvp.view.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingBean;
import cc.norvaria.mvp.presenter.club.ClubCampDetailsPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubCampDetailsView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.utils.adapter.DefaultAdapter;
import cc.norvaria.widget.HorizontalBar;
import cc.norvaria.widget.MyListView;
import cc.norvaria.widget.dialog.CalendarViewDialog;
import cc.norvaria.widget.dialog.ExerciseDialog;
import cc.norvaria.widget.dialog.ExerciseShowDialog;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.bumptech.glide.Glide;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * describe 训练活动详情 界面
 */

public class ClubCampDetailsActivity extends ClubBaseActivity implements View.OnClickListener, ClubCampDetailsView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.listview1)
    MyListView listview1;
    @BindView(R.id.listview2)
    MyListView listview2;
    @BindView(R.id.linear_num)
    LinearLayout linear_num;
    @BindView(R.id.text_id)
    TextView text_id;
    @BindView(R.id.text_num_body)
    TextView text_num_body;
    @BindView(R.id.linear_exit)
    LinearLayout linear_exit;
    @BindView(R.id.relative_bottom)
    LinearLayout relative_bottom;
    @BindView(R.id.text_join_txt)
    TextView text_join_txt;
    @BindView(R.id.progress_speed)
    HorizontalBar progress_speed;
    @BindView(R.id.text_ranking)
    TextView text_ranking;
    @BindView(R.id.text_now_rank)
    TextView text_now_rank;
    @BindView(R.id.linear_ranking_ing)
    LinearLayout linear_ranking_ing;
    @BindView(R.id.text_wc_jd)
    TextView text_wc_jd;
    @BindView(R.id.text_ank)
    TextView text_ank;
    @BindView(R.id.text_over_num)
    TextView text_over_num;
    @BindView(R.id.linear_ranking_over)
    LinearLayout linear_ranking_over;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_mb_txt)
    TextView text_mb_txt;
    @BindView(R.id.text_mb_num)
    TextView text_mb_num;
    @BindView(R.id.linear_sy)
    LinearLayout linear_sy;
    @BindView(R.id.text_over)
    TextView text_over;
    @BindView(R.id.text_time_txt)
    TextView text_time_txt;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.text_time_dw)
    TextView text_time_dw;
    @BindView(R.id.text_task)
    TextView text_task;
    @BindView(R.id.recyclerView_num)
    RecyclerView recyclerView_num;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.image_user_head)
    CircleImageView image_user_head;

    @BindView(R.id.text_fq_name)
    TextView text_fq_name;
    @BindView(R.id.template_bg)
    ImageView template_bg;
    @Inject
    ClubCampDetailsPresenterImpl presenter;
    /**
     * The same list instance is handed to MyAdapter and to the avatar adapter.
     * toClubCampDetailsView clears and refills it in place, so the adapters see new rows as soon
     * as they are notified.
     */
    private ArrayList<ClubRankingBean> rankingList = new ArrayList<>();
    /**
     * joinStatus stays null until the first details load. It is compared against "0", "1" and "2".
     * joinId is shown in the header as "(ID:...)" and takes the activity number from the details.
     */
    private String joinStatus, joinId = "";
    /**
     * Completion percentage as parsed from the details, on a 0 to 100 scale. It is divided by 100
     * when passed to the progress bar.
     */
    private float progress;
    /**
     * Hours until the activity starts. A negative value means it has already started. The -1
     * before loading equals the started state, but every method that reads it checks dataBean or
     * runs only after a load.
     */
    private int startLeftHours = -1;
    /**
     * Hours until the activity ends. A negative value means it has ended. This counter matters
     * only when startLeftHours is negative.
     */
    private int endLeftHours = -1;
    private MyAdapter myAdapter;
    private MyRecyclerAdapter adapter;
    /**
     * Last details response. Many methods check it for null before sharing or navigating, so those
     * clicks do nothing until a load succeeds.
     */
    private ClubCampDetailsBean dataBean;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;
    /**
     * Activity id read from the "data" extra. It is sent as "activityId" in the load, join and
     * exit requests and passed on to ClubRankingActivity.
     */
    private String activityId;
    /**
     * Set from the details response and used by the join-club prompt in message 2. clubName holds
     * the owner name.
     */
    private String clubName = "", clubId = "";
    /**
     * OrderNum is the current user's rank taken from the ranking rows. joinNum is the participant
     * count. Both appear in "rank/total" texts such as "3/20".
     */
    private String joinNum = "", OrderNum = "";
    /**
     * Read from the "type" extra and defaults to -1. Only the value 1 makes showShare open its
     * dialog.
     */
    private int type = -1;

    /**
     * Sends a join request keyed by campId together with the date picked in the calendar dialog.
     * It uses the same presenter call as the bottom-bar join, which sends only activityId. confirm
     * dereferences dataBean, so it needs a completed load.
     */
    CalendarViewDialog.DialogClickListener dialogClickListener = new CalendarViewDialog.DialogClickListener() {
        @Override
        public void confirm(String date) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("campId", dataBean.getActivityId());
            params.put("trainDate", date);
            presenter.toAddClubExercise(params, trainService);
        }

        @Override
        public void cancel() {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_KEEP_SCREEN_ON stays set for as long as this window is visible.
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        // Fills the @Inject fields presenter and trainService. Both must be set before initView
        // uses them.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_club_camp_details;
    }

    @Override
    protected void initView() {
        // The view is bound to the presenter first, so the result callbacks of the request started
        // by initData below have a view to reach.
        presenter.onBindView(this);
        // Intents built by startClubActivityDetails carry no "type" extra, so type stays -1 for
        // them.
        activityId = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", -1);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // The toolbar's up arrow behaves like the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        // Both list views share one adapter, so setData affects both of them together. Which one
        // is visible depends on the linear_ranking_ing and linear_ranking_over containers.
        myAdapter = new MyAdapter(mContext, rankingList);
        listview1.setAdapter(myAdapter);
        listview2.setAdapter(myAdapter);
        recyclerView_num.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A negative right offset pulls each following avatar leftwards by the
        // indicator_right_padding dimension, so the avatars in the horizontal strip overlap.
        recyclerView_num.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = -getResources().getDimensionPixelSize(R.dimen.indicator_right_padding);
            }
        });
        recyclerView_num.setHasFixedSize(true);
        adapter = new MyRecyclerAdapter(this, R.layout.frag_item_tanking_user);
        recyclerView_num.setAdapter(adapter);
        // A tap on any avatar opens the full ranking with rankType 1, the same as the image_array
        // arrow. It does nothing before the details are loaded.
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                if (dataBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClubRankingActivity.class);
                    intent.putExtra("data", activityId);
                    intent.putExtra("rankType", 1);  // 参加活动的人
                    intent.putExtra("type", dataBean.getTargetType());
                    startActivity(intent);
                }
            }
        });
        // initData starts the details request. The layout is filled in later by onHandle message
        // 0, not here.
        initData();
        initTransition();
        RichText.initCacheDir(this);
        RichText.debugMode = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.club_title_right, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title_right menu item shares the activity, using the same three-way title choice as
        // the share button in onClickView.
        switch (item.getItemId()) {
            case R.id.title_right: {
                if (dataBean != null) {
                    // Only when both counters are negative, meaning the activity has ended, does
                    // the title use club_activity_go_end. Otherwise it uses club_activity_go.
                    if (startLeftHours < 0) {
                        if (endLeftHours < 0) {
                            ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go_end) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                        } else {
                            ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                        }
                    } else {
                        ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                    }

                }
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Launches the screen with an activity id but no "type" extra, so the share dialog in
     * showShare is never offered to screens started this way.
     */
    public static void startClubActivityDetails(Context context, String mainData) {
        Intent intent = new Intent();
        intent.setClass(context, ClubCampDetailsActivity.class);
        intent.putExtra("data", mainData);
        context.startActivity(intent);
    }

    /**
     * 初始化Activity转场动画
     */
    private void initTransition() {
        // The background image is given the transition name "IMAGE" for the shared-element entry
        // on API 21 and above. The entry transition is postponed and resumed straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(template_bg, "IMAGE");
            startPostponedEnterTransition();
        }
    }

    /**
     * 显示分享弹框
     */
    private void showShare() {
        // showShare runs on every message 0. Because a join result reloads the details, with type
        // 1 the dialog opens again after each reload.
        if (type==1){
            final ExerciseDialog dialog = new ExerciseDialog(mContext);
            dialog.setDialogClickListener(new ExerciseDialog.OnUpdateDialogClickListener() {
                @Override
                public void onEndBtnClick() {
                    dialog.dismiss();
                }

                @Override
                public void onBeginBtnClick() {
                    // The begin button dismisses the dialog and then shares. It ends up at the
                    // same ShareInfo call as the share button.
                    dialog.dismiss();
                    if (dataBean != null) {
                        if (startLeftHours < 0) {
                            if (endLeftHours < 0) {
                                ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go_end) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                            } else {
                                ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                            }
                        } else {
                            ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * One handler serves all six bound click targets and branches on the view id.
     */
    @OnClick({R.id.base_title_right_imageButton, R.id.image_array, R.id.linear_exit, R.id.relative_bottom, R.id.text_ank, R.id.text_ranking})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // Share from the title button. It does nothing until dataBean is loaded.
            case R.id.base_title_right_imageButton:
                if (dataBean != null) {
                    if (startLeftHours < 0) {
                        if (endLeftHours < 0) {
                            ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go_end) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                        } else {
                            ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                        }
                    } else {
                        ShareInfo.showShareUrl(mContext, UserPrefHelperUtils.getInstance().getUserName() + getString(R.string.club_activity_go) + "\n [ " + dataBean.getName() + " ]", dataBean.getShareDescription() + "\n" + getTxtId(dataBean.getActivityNum()), dataBean.getImage(), dataBean.getShareUrl());
                    }
                }
                break;
            // rankType 1 lists the activity's participants, the same as tapping the avatar strip.
            case R.id.image_array:
                if (dataBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClubRankingActivity.class);
                    intent.putExtra("data", activityId);
                    intent.putExtra("rankType", 1);  // 参加活动的人
                    intent.putExtra("type", dataBean.getTargetType());
                    startActivity(intent);
                }
                break;
            case R.id.linear_exit:
                showExitDialog();
                break;
            // Join request keyed only by activityId. The response arrives in
            // toAddClubExerciseView.
            case R.id.relative_bottom: {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("activityId", activityId);
                presenter.toAddClubExercise(params, trainService);
                break;
            }
            // Opens the ranking without a rankType extra, so ClubRankingActivity uses its own
            // default for it.
            case R.id.text_ank:
                if (dataBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClubRankingActivity.class);
                    intent.putExtra("data", activityId);
                    intent.putExtra("type", dataBean.getTargetType());
                    startActivity(intent);
                }
                break;
            // rankType 0 asks for the ranking view of the activity.
            case R.id.text_ranking:
                if (dataBean != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ClubRankingActivity.class);
                    intent.putExtra("data", activityId);
                    intent.putExtra("rankType", 0);  // 活动排名的人
                    intent.putExtra("type", dataBean.getTargetType());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 退出活动窗口
     */
    private void showExitDialog() {
        // Exit is requested only from the dialog's end button. The begin button just closes the
        // dialog.
        final ExerciseShowDialog dialog = new ExerciseShowDialog(mContext, 2);
        dialog.setDialogClickListener(new ExerciseShowDialog.OnUpdateDialogClickListener() {
            @Override
            public void onEndBtnClick() {
                dialog.dismiss();
                HashMap<String, String> paramsExit = new HashMap<String, String>();
                paramsExit.put("activityId", activityId);
                // The result arrives in toExitClubExerciseView, which closes this screen.
                presenter.toExitClubExercise(paramsExit, trainService);
            }

            @Override
            public void onBeginBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @NonNull
    private String getTxtId(String ActivityNum) {
        return (ActivityNum != null && !ActivityNum.equalsIgnoreCase("")) ? getString(R.string.club_exercise_details_txt_3) + ActivityNum : "";
    }

    @Override
    protected void onKeyBack() {
        // On API 21 and above the back key goes through onBackPressed; older versions use the base
        // class's own onKeyBack handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 0: {
                // Relies on toClubCampDetailsView having set dataBean and joinStatus before it
                // posted this message.
                setViewActivityTop();
                // Example: startLeftHours -3, endLeftHours 50 and joinStatus "2" fall through the
                // two negative checks to setViewActivityStart. The same counters with joinStatus
                // "0" select setActivityStart_Not_participate.
                if (startLeftHours < 0) {
                    if (endLeftHours < 0) {
                        if (joinStatus.equalsIgnoreCase("0") || joinStatus.equalsIgnoreCase("1")) { // 活动结束，未参与
                            setViewActivityOver();
                        } else {  // 活动结束
                            setViewActivityEnd();
                        }
                    } else {
                        if (joinStatus.equalsIgnoreCase("0") || joinStatus.equalsIgnoreCase("1")) { // 活动进行中，未参与
                            setActivityStart_Not_participate();
                        } else {   //活动进行中，已参与
                            setViewActivityStart();
                        }
                    }
                } else {
                    setUnActivityStart();// 活动未开始
                }
                // The participant count is written here for every state after the layout method
                // has run.
                text_ranking.setText(dataBean.getJoinNum() + getString(R.string.club_community_txt9));

                // An empty list leaves the adapter untouched; the list instance is shared anyway,
                // so this call only forces a redraw.
                if (rankingList.size() > 0) {
                    myAdapter.setData(rankingList);
                }
                showShare();
            }
            break;
            case 1: {
                // Only the bottom bar and exit row are adjusted here. initData then reloads the
                // details, and the following message 0 renders the whole layout again with the new
                // join status.
                if (joinStatus.equalsIgnoreCase("0")) {
                    relative_bottom.setVisibility(View.VISIBLE);
                    text_join_txt.setText(getString(R.string.club_exercise_details_txt_5));
                    text_join_txt.setTextColor(Color.parseColor("#FFFFFFFF"));
                    relative_bottom.setEnabled(true);
                    linear_exit.setVisibility(View.GONE);
                } else if (joinStatus.equalsIgnoreCase("1")) {
                    text_join_txt.setText(getString(R.string.club_exercise_examine));
                    text_join_txt.setTextColor(Color.parseColor("#FFFF6933"));
                    relative_bottom.setBackgroundColor(Color.parseColor("#343434"));
                    relative_bottom.setEnabled(false);
                    relative_bottom.setVisibility(View.VISIBLE);
                    linear_exit.setVisibility(View.GONE);
                } else if (joinStatus.equalsIgnoreCase("2")) {
                    relative_bottom.setVisibility(View.GONE);
                }
                initData();
            }
            break;
            case 2: {
                // Prompts the user to join the club that owns the activity. Confirming sends
                // clubId to the presenter, and the answer arrives in toJoinClubView.
                GlobalDialog.showCourseDialog(mContext, getString(R.string.club_activity_text_1) + clubName + getString(R.string.train_find_club), true, new GlobalDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        Map<String, String> requestParams = new HashMap<String, String>();
                        requestParams.put("clubId", clubId);
                        presenter.toJoinClub(requestParams, trainService);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
            break;
        }
    }

    /**
     * 活动顶部视图
     */
    private void setViewActivityTop() {
        // The toolbar title keeps the empty text set in initView when the trimmed name is empty.
        if (!TextUtils.isEmpty(dataBean.getName().trim())) {
            getSupportActionBar().setTitle(dataBean.getName().trim());
        }
        // Start and end dates are shown with hyphens replaced by slashes and joined by a
        // separator.
        text_time.setText(dataBean.getStartDate().replaceAll("-", "/") + " 一 " + dataBean.getEndDate().replaceAll("-", "/"));

        // Target type "4" appends kCal and "5" appends the club_train_ranking_dw unit. "1" hides
        // the number. Any other value leaves both texts as they were.
        if (dataBean.getTargetType().equalsIgnoreCase("4")) {
            text_mb_txt.setText(getString(R.string.club_activity_mb1));  // 参加活动目标 卡路里
            text_mb_num.setText(dataBean.getTargetVal() + "kCal");
        } else if (dataBean.getTargetType().equalsIgnoreCase("5")) {
            text_mb_txt.setText(getString(R.string.club_activity_mb2));  //参加活动目标 运动量
            text_mb_num.setText(dataBean.getTargetVal() + getString(R.string.club_train_ranking_dw));
        } else if (dataBean.getTargetType().equalsIgnoreCase("1")) {
            text_mb_txt.setText(getString(R.string.club_activity_mb3));   //参加活动无目标
            text_mb_num.setVisibility(View.GONE);
        }
        text_fq_name.setText("@" + dataBean.getOwnerName() + " " + getString(R.string.club_activity_fq));
        Glide.with(mContext).load(dataBean.getImage()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into(template_bg);
        Glide.with(mContext).load(dataBean.getOwnerImg()).asBitmap().placeholder(R.drawable.ic_default_small_user_head).into(image_user_head);
        // joinId holds the activity number taken from the details.
        text_id.setText("(ID:" + joinId + ")");

        RichText.from(dataBean.getDescription()).autoFix(true).autoPlay(true).showBorder(true).scaleType(ImageHolder.ScaleType.center_crop).urlClick(new OnUrlClickListener() { // 链接被点击后回调
            @Override
            public boolean urlClicked(String url) {
                return url.startsWith("code://");
            }
        }).into(text_task);
    }

    /**
     * 活动结束，参加活动的布局
     */
    private void setViewActivityEnd() {
        // Ended-and-joined layout: it shows the final progress, the user's rank and the ranking
        // with medal rows, and hides the countdown and both bottom actions.
        linear_ranking_ing.setVisibility(View.VISIBLE);
        linear_ranking_over.setVisibility(View.GONE);
        linear_num.setVisibility(View.GONE);
        linear_sy.setVisibility(View.GONE);
        text_over.setVisibility(View.VISIBLE);
        // The check needs exactly 100. For example, progress 99.6 shows club_exercise_ing_type_3
        // here even though the percentage below reads 100%.
        if (progress == 100) {
            text_over.setText(getString(R.string.club_exercise_ing_type_2));
            text_over.setTextColor(getResources().getColor(R.color.heart_color3));

        } else {
            text_over.setText(getString(R.string.club_exercise_ing_type_3));
        }

        // Adding 0.5 before the int cast rounds to the nearest whole percent: 66.6 becomes 67.1
        // and then 67. The bar gets 0.666.
        text_wc_jd.setText(((int) (progress + 0.5)) + "%");
        progress_speed.setProgress(progress / 100);
        text_now_rank.setText(getString(R.string.club_details_text_rank) + OrderNum + "/" + joinNum);
        // The two-argument setData sets activityType to 1, which turns on the medal display for
        // ranks 1 to 3.
        myAdapter.setData(rankingList, 1);

        relative_bottom.setVisibility(View.GONE);
        linear_exit.setVisibility(View.GONE);
    }

    /**
     * 活动未结束，参与活动的布局
     */
    private void setViewActivityStart() {
        // Running-and-joined layout: it counts down to the end, shows the user's progress and
        // current rank, and offers the exit row.
        linear_ranking_ing.setVisibility(View.VISIBLE);
        linear_num.setVisibility(View.GONE);
        text_time_txt.setText(getString(R.string.club_exercise_live_end));
        // Converts hours to days, rounding up. 50 hours gives 50 / 24 = 2, and the remainder 2
        // adds a day, giving 3. Exactly 48 gives 2. Values up to 24 are shown as hours, so 24
        // reads as 24 hours.
        if (endLeftHours > 24) { //如果时间大于1天
            int day = endLeftHours / 24;
            if (((endLeftHours % 24) > 0)) {
                day = day + 1;
            }
            text_num.setText(day + "");
            text_time_dw.setText(getString(R.string.club_community_txt5));
        } else {
            text_num.setText(endLeftHours + "");
            text_time_dw.setText(getString(R.string.club_community_txt8));
        }
        linear_sy.setVisibility(View.VISIBLE);
        text_over.setVisibility(View.GONE);
        text_wc_jd.setText(((int) (progress + 0.5)) + "%");
        progress_speed.setProgress(progress / 100);
        text_now_rank.setText(getString(R.string.club_details_text_rank_now) + OrderNum + "/" + joinNum + "，" + getString(R.string.team_log_rank_text_add));

        // The one-argument setData keeps whatever activityType was set before, so medal rows from
        // an earlier ended-state render would remain.
        myAdapter.setData(rankingList);

        relative_bottom.setVisibility(View.GONE);
        linear_exit.setVisibility(View.VISIBLE);
    }

    /**
     * 活动结束，未参与的布局
     */
    private void setViewActivityOver() {
        // Ended-not-joined layout: it shows only the participant total and the ranking with medal
        // rows, with no join or exit action.
        linear_ranking_over.setVisibility(View.VISIBLE);
        linear_ranking_ing.setVisibility(View.GONE);
        linear_sy.setVisibility(View.GONE);
        text_over.setVisibility(View.VISIBLE);
        relative_bottom.setVisibility(View.GONE);
        linear_exit.setVisibility(View.GONE);
        text_over_num.setText(joinNum);

        myAdapter.setData(rankingList, 1);
    }

    /**
     * 活动未开始,参与或未参与
     */
    private void setUnActivityStart() {
        // Not-started layout, used whatever the join status. It shows the participant count, the
        // avatar strip and a countdown to the start.
        linear_num.setVisibility(View.VISIBLE);
        text_num_body.setText(dataBean.getJoinNum() + " 人报名");
        // setDatas hands the shared rankingList to the avatar strip.
        adapter.setDatas(rankingList);
        text_time_txt.setText(getString(R.string.club_exercise_live_start));
        // Same day rounding as above, applied to the hours before the start: 30 hours shows 2
        // days, and 5 hours shows 5 hours.
        if (startLeftHours > 24) { //如果时间大于1天
            int day = startLeftHours / 24;
            if (((startLeftHours % 24) > 0)) {
                day = day + 1;
            }
            text_num.setText(day + "");
            text_time_dw.setText(getString(R.string.club_community_txt5));
        } else {
            text_num.setText(startLeftHours + "");
            text_time_dw.setText(getString(R.string.club_community_txt8));
        }
        linear_sy.setVisibility(View.VISIBLE);
        text_over.setVisibility(View.GONE);

        // "0" shows an enabled join bar. "1" shows a disabled, recoloured bar. "2" hides the bar
        // and shows the exit row. Any other value leaves both views as they were.
        if (joinStatus.equalsIgnoreCase("0")) {
            relative_bottom.setVisibility(View.VISIBLE);
            text_join_txt.setText(getString(R.string.club_exercise_details_txt_5));
            text_join_txt.setTextColor(Color.parseColor("#FFFFFFFF"));
            relative_bottom.setEnabled(true);
            linear_exit.setVisibility(View.GONE);

        } else if (joinStatus.equalsIgnoreCase("1")) {
            text_join_txt.setText(getString(R.string.club_exercise_examine));
            text_join_txt.setTextColor(Color.parseColor("#FFFF6933"));
            relative_bottom.setBackgroundColor(Color.parseColor("#343434"));
            relative_bottom.setEnabled(false);
            relative_bottom.setVisibility(View.VISIBLE);
            linear_exit.setVisibility(View.GONE);
        } else if (joinStatus.equalsIgnoreCase("2")) {
            relative_bottom.setVisibility(View.GONE);
            linear_exit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 活动已开始，参与或未参与布局
     */
    private void setActivityStart_Not_participate() {
        // Running-not-joined layout. onHandle sends only join status "0" or "1" here, so the "2"
        // branch below is not reached from there.
        linear_num.setVisibility(View.VISIBLE);
        text_num_body.setText(dataBean.getJoinNum() + " 人报名");
        adapter.setDatas(rankingList);
        text_time_txt.setText(getString(R.string.club_exercise_live_end));

        // Same upward day rounding as the other countdowns, counting down to the end.
        if (endLeftHours > 24) { //如果时间大于1天
            int day = endLeftHours / 24;
            if (((endLeftHours % 24) > 0)) {
                day = day + 1;
            }
            text_num.setText(day + "");
            text_time_dw.setText(getString(R.string.club_community_txt5));
        } else {
            text_num.setText(endLeftHours + "");
            text_time_dw.setText(getString(R.string.club_community_txt8));
        }
        linear_sy.setVisibility(View.VISIBLE);
        text_over.setVisibility(View.GONE);
        if (joinStatus.equalsIgnoreCase("0")) {
            relative_bottom.setVisibility(View.VISIBLE);
            text_join_txt.setText(getString(R.string.club_exercise_details_txt_5));
            text_join_txt.setTextColor(Color.parseColor("#FFFFFFFF"));
            relative_bottom.setEnabled(true);
            linear_exit.setVisibility(View.GONE);

        } else if (joinStatus.equalsIgnoreCase("1")) {
            text_join_txt.setText(getString(R.string.club_exercise_examine));
            text_join_txt.setTextColor(Color.parseColor("#FFFF6933"));
            relative_bottom.setBackgroundColor(Color.parseColor("#343434"));
            relative_bottom.setEnabled(false);
            relative_bottom.setVisibility(View.VISIBLE);
            linear_exit.setVisibility(View.GONE);
        } else if (joinStatus.equalsIgnoreCase("2")) {
            relative_bottom.setVisibility(View.GONE);
            linear_exit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 得到进度值的整数
     *
     * @param percent
     * @return
     */
    private int getProgressInteger(String percent) {
        return (percent != null && !percent.equalsIgnoreCase(" ")) ? (int) (Float.valueOf(percent) * 100) : 0;
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class.
        mPresenter = presenter;
    }

    /**
     * Requests the details for activityId. The result comes back in toClubCampDetailsView. Both
     * initView and message 1 call this.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("activityId", activityId);
        presenter.toClubCampDetailsView(params, trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Presenter errors appear only as a toast; the current layout is left as it was.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toClubCampDetailsView(ClubCampDetailsBean Bean) {
        // A null response is ignored, and every field keeps its previous value.
        if (Bean != null) {
            dataBean = Bean;
            // dataBean and joinStatus are assigned before the numeric parsing below. If a parse
            // throws, those two are already updated while the counters keep their old values.
            joinStatus = dataBean.getJoinStatus();
            // Progress and both hour counters must be numeric strings; non-numeric text throws,
            // and there is no catch here.
            progress = Float.parseFloat(dataBean.getProgress());
            startLeftHours = Integer.valueOf(dataBean.getStartLeftHours());
            endLeftHours = Integer.valueOf(dataBean.getEndLeftHours());
            joinId = dataBean.getActivityNum();
            clubId = dataBean.getClubId();
            clubName = dataBean.getOwnerName();
            joinNum = dataBean.getJoinNum();

            // Cleared in place because both adapters hold this same list instance.
            rankingList.clear();
            if (dataBean.getRanking() != null && dataBean.getRanking().size() > 0) {
                for (int i = 0; i < dataBean.getRanking().size(); i++) {
                    ClubRankingBean bean = dataBean.getRanking().get(i);
                    // OrderNum is overwritten only when the current user's id appears in the
                    // ranking. Otherwise it keeps its previous value, which starts as an empty
                    // string.
                    if (bean.getUserId().equalsIgnoreCase(UserPrefHelperUtils.getInstance().getUserUid())) {
                        OrderNum = bean.getOrderNum();
                    }
                    rankingList.add(bean);
                }
            }

            // Message 0 is queued before 2, so the layout is rendered before the join-club prompt
            // appears. Without a handler, nothing is rendered.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0);
                // The join-club prompt needs isClub "0" and activityType "1" together.
                if (dataBean.getIsClub().equalsIgnoreCase("0") && dataBean.getActivityType().equalsIgnoreCase("1")) { // 提示加入俱乐部
                    mHandler.sendEmptyMessage(2);
                }
            }

        }
    }

    @Override
    public void toAddClubExerciseView(ResponseBody Bean) {
        // Parses the raw join response. Any read or parse failure ends in the catch and shows the
        // generic error toast.
        try {
            String body = Bean.string();
            JSONObject jsonObj = new JSONObject(body);
            int status = jsonObj.optInt("status");
            // The server's msg is shown for any status other than 200, with a fixed fallback text
            // when msg is missing.
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                if (jsonObj.has("data")) {
                    Object data = jsonObj.get("data");
                    // "data" is parsed again from its text and must be a JSON object. Anything
                    // else throws into the catch below, which shows "错误".
                    JSONObject dataValue = new JSONObject(data.toString());
                    dataValue.optString("clubId");
                    // Only "1" and "2" change joinStatus; other values leave it as it was.
                    String statusType = dataValue.optString("joinStatus");  // 1，审核中; 2，已参与
                    if (statusType.equalsIgnoreCase("1")) {
                        joinStatus = "1";
                        ToastUtil.show("正在审核中！请等待！");
                    } else if (statusType.equalsIgnoreCase("2")) {
                        ToastUtil.show("已成功加入活动！");
                        joinStatus = "2";
                        // A freshly joined user starts at zero progress. The reload triggered by
                        // message 1 then replaces this value with the server's.
                        progress = 0;
                        // Fires the app-level callbacks registered under these keys so that the
                        // plan list, the exercise list and the join/exit listeners refresh.
                        App.getInstance().execCallBack(Config.DATA_BACK_PLAN_LIST, "refresh");
                        App.getInstance().execCallBack(Config.MY_EXERCISE_LIST, "refresh");
                        App.getInstance().execCallBack(Config.JOIN_EXERCISE_EXIT, "");
                    }
                    // Sent whenever a data field exists, even when joinStatus did not change.
                    // onHandle then reloads the details either way.
                    mHandler.sendEmptyMessage(1);
                }
            } else {
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("错误");
        }
    }

    @Override
    public void toJoinClubView(ResponseBody Bean) {
        // Parses the join-club response. When status is 200 but there is no data field, nothing is
        // shown.
        try {
            String body = Bean.string();
            JSONObject jsonObj = new JSONObject(body);
            int status = jsonObj.optInt("status");
            String msg = jsonObj.optString("msg", "错误");
            if (status == 200) {
                if (jsonObj.has("data")) {
                    Object data = jsonObj.get("data");
                    JSONObject dataValue = new JSONObject(data.toString());
                    // These locals shadow the clubId and clubName fields, which this method leaves
                    // unchanged.
                    String clubId = dataValue.optString("clubId");
                    String status1 = dataValue.optString("status");
                    String clubName = dataValue.optString("clubName");
                    // Only status "2" stores the club as the user's default club and refreshes the
                    // club count through the app callback.
                    if (status1.equalsIgnoreCase("2")) {
                        UserPrefHelperUtils.getInstance().setDefClubId(clubId);
                        UserPrefHelperUtils.getInstance().setClubName(clubName);
                        App.getInstance().execCallBack(Config.DATA_CLUB_NUM, "refresh");
                    }
                    ToastUtil.show(msg);
                }
            } else {
                ToastUtil.show(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("错误");
        }

    }

    @Override
    public void toExitClubExerciseView(ClubCreateExerciseBean Bean) {
        // A null result leaves the screen open. Otherwise the dependent lists are told to refresh
        // before the screen finishes.
        if (Bean != null) {
            App.getInstance().execCallBack(Config.DATA_BACK_PLAN_LIST, "refresh");
            App.getInstance().execCallBack(Config.MY_EXERCISE_LIST, "refresh");
            App.getInstance().execCallBack(Config.JOIN_EXERCISE_EXIT, "");
            finish();
        }
    }

    /**
     * Avatar strip of participants. Each item binds only the avatar image, and item clicks are
     * handled in initView.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<ClubRankingBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, ClubRankingBean item, int position) {
            Glide.with(mContext).load(item.getAvatarUrl()).asBitmap().centerCrop().placeholder(R.drawable.ic_img_image_null).into((CircleImageView) holder.getView(R.id.image_header));
        }
    }

    /**
     * Ranking rows shared by both list views. Each row highlights the current user, can show rank
     * medals and shows either the exercise-load or the calorie value depending on the activity's
     * target type.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * After construction this always refers to the caller's list, here the shared rankingList,
         * so clearing that list empties the adapter.
         */
        private List<ClubRankingBean> ListBeans = new ArrayList<>();
        private Context mContext;
        private View convertView;
        /**
         * Set only by the two-argument setData and never reset to 0 afterwards.
         */
        private int activityType = 0;   // 非0时显示前三名标识

        public MyAdapter(Context mContext, List<ClubRankingBean> mList) {
            super();
            this.mContext = mContext;
            this.ListBeans = mList;
        }

        /**
         * Swaps the list and redraws, keeping the current activityType.
         */
        public void setData(List<ClubRankingBean> mList) {
            this.ListBeans = mList;
            notifyDataSetChanged();
        }

        /**
         * Swaps the list, sets the medal flag and redraws in one call.
         */
        public void setData(List<ClubRankingBean> mList, int activityType) {
            this.ListBeans = mList;
            this.activityType = activityType;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return ListBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // position must be below getCount, which reads the size of the shared list.
            final ClubRankingBean bean = ListBeans.get(position);
            ViewHolder viewHolder = new ViewHolder();
            // A new row is inflated on every call and the recycled view is ignored, so every row
            // is built from scratch and keeps no state from earlier rows.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.frag_item_tanking, null);
            viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.text_num = (TextView) convertView.findViewById(R.id.text_num);
            viewHolder.text_k_cal = (TextView) convertView.findViewById(R.id.text_k_cal);
            viewHolder.text_dw = (TextView) convertView.findViewById(R.id.text_dw);
            viewHolder.image_first = (ImageView) convertView.findViewById(R.id.image_first);
            viewHolder.image_header = (CircleImageView) convertView.findViewById(R.id.image_header);
            convertView.setTag(viewHolder);
            viewHolder.text_num.setText(bean.getOrderNum() + "");
            // The current user's row is coloured bp_color_r1, and every other row bp_color_r2.
            if (bean.getUserId().equalsIgnoreCase(UserPrefHelperUtils.getInstance().getUserUid())) {
                viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r1));
                viewHolder.text_name.setTextColor(getResources().getColor(R.color.bp_color_r1));
                viewHolder.text_k_cal.setTextColor(getResources().getColor(R.color.bp_color_r1));
                viewHolder.text_dw.setTextColor(getResources().getColor(R.color.bp_color_r1));
            } else {
                viewHolder.text_num.setTextColor(getResources().getColor(R.color.bp_color_r2));
                viewHolder.text_name.setTextColor(getResources().getColor(R.color.bp_color_r2));
                viewHolder.text_k_cal.setTextColor(getResources().getColor(R.color.bp_color_r2));
                viewHolder.text_dw.setTextColor(getResources().getColor(R.color.bp_color_r2));
            }

            // With medals on, rank "1" shows the first-place image instead of the number, and
            // ranks "2" and "3" replace the number with fixed label texts. Other ranks show the
            // number.
            if (activityType != 0) {
                if (bean.getOrderNum().equalsIgnoreCase("1")) {
                    viewHolder.image_first.setVisibility(View.VISIBLE);
                    viewHolder.text_num.setVisibility(View.GONE);
                } else if (bean.getOrderNum().equalsIgnoreCase("2")) {
                    viewHolder.image_first.setVisibility(View.GONE);
                    viewHolder.text_num.setVisibility(View.VISIBLE);
                    viewHolder.text_num.setText("亚军");
                } else if (bean.getOrderNum().equalsIgnoreCase("3")) {
                    viewHolder.image_first.setVisibility(View.GONE);
                    viewHolder.text_num.setVisibility(View.VISIBLE);
                    viewHolder.text_num.setText("季军");
                } else {
                    viewHolder.text_num.setVisibility(View.VISIBLE);
                    viewHolder.image_first.setVisibility(View.GONE);
                }
            } else {
                viewHolder.text_num.setVisibility(View.VISIBLE);
                viewHolder.image_first.setVisibility(View.GONE);
            }

            viewHolder.text_name.setText(bean.getNickname());
            Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
            // dataBean is non-null whenever rows exist, because rankingList is filled only in
            // toClubCampDetailsView after dataBean is assigned. Target type "5" shows trimp with
            // its unit; every other type shows kcal.
            if (dataBean.getTargetType().equalsIgnoreCase("5")) {  //用运动量
                viewHolder.text_k_cal.setText(UIutils.getPlaceholderString(bean.getTrimp()));
                viewHolder.text_dw.setText(getString(R.string.club_train_ranking_dw));
            } else {     // 用卡路里
                viewHolder.text_k_cal.setText(UIutils.getPlaceholderString(bean.getKcal()));
                viewHolder.text_dw.setText("Kcal");
            }

            Glide.with(mContext).load(bean.getAvatarUrl()).asBitmap().centerCrop().placeholder(R.drawable.ic_default_small_user_head).into(viewHolder.image_header);
            return convertView;
        }
    }

    /**
     * Holds the views of one ranking row. getView fills it and stores it as the row's tag.
     */
    public class ViewHolder {
        private TextView text_num, text_name, text_k_cal, text_dw;
        private CircleImageView image_header;
        private ImageView image_first;
    }

    /**
     * Rounds a numeric string to the nearest whole number: "2.6" gives "3" and "2.4" gives "2".
     * null or an empty string gives "0"; other text must parse as a float.
     */
    private String getFloatToString(String str) {
        float value = 0f;
        if (str != null && !str.equalsIgnoreCase("")) {
            value = Float.valueOf(str);
        }
        return "" + (int) (0.5f + value);
    }

}
