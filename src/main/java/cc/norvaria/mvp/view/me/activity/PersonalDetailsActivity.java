/*
 * Shows the detail page of one personal training plan. initView reads trainId, trainType and
 * is_day_type from the launching intent, sets up the toolbar and list, postpones the enter
 * transition, and asks the injected presenter to load the plan through TrainService. The presenter
 * answers through toPersonalTrainDetailsView, which fills the title, description and header image
 * and regroups the plan's items by stage for MyRecyclerAdapter, or through showErrorMsg on
 * failure. dataAll, set by that callback, gates the click handler and is handed to
 * PersonalTrainSportActivity when the user starts the plan, after an optional prompt to connect a
 * heart-rate device.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.mvp.module.train.entity.StuffUnitBean;
import cc.norvaria.mvp.module.train.entity.TagsBean;
import cc.norvaria.mvp.module.train.entity.TrainPersonalItemBean;
import cc.norvaria.mvp.presenter.train.PersonalTrainDetailsPresenterImpl;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainBaseActivity;
import cc.norvaria.mvp.view.train.adapter.PersonalUpdateAdapter;
import cc.norvaria.mvp.view.train.view.PersonalTrainDetailsView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;
import cc.norvaria.widget.dialog.OrderDialog;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.flowlayout.TagFlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 自训练明细
 */

public class PersonalDetailsActivity extends TrainBaseActivity implements View.OnClickListener, PersonalTrainDetailsView {
    @BindView(R.id.template_bg)
    ImageView templateBg;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.text_apparatus)
    TextView textApparatus;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created once in initView; each loaded result replaces its data through setDatas rather than
     * creating a new adapter.
     */
    private MyRecyclerAdapter myAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_explain)
    LinearLayout linear_explain;

    /**
     * Filled by mTrainComponent in initInject; initView binds it to this view before the first
     * request is sent.
     */
    @Inject
    PersonalTrainDetailsPresenterImpl coursePresenter;
    @Inject
    TrainService trainService;
    /**
     * The only request parameter sent by initData.
     */
    private String trainId;
    /**
     * Only the value "11", compared case-insensitively, lets isToDay decide whether the start
     * entry is shown.
     */
    private String trainType;
    private ProgressDialog progressDialog;
    /**
     * Flattened, stage-ordered list handed to the adapter; it is cleared and refilled on each
     * load.
     */
    private ArrayList<TrainPersonalItemBean> trainItemBeans = new ArrayList<>();
    /**
     * Stays null until the first non-null result arrives; onClickView ignores clicks until then,
     * because starting the sport screen passes this object along.
     */
    private PersonalNumberBean dataAll;
    @BindView(R.id.relative_load_play)
    RelativeLayout relative_load_play;

    // 0: the start entry is shown for train type "11"
    private int isToDay = 0;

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
        return R.layout.activity_personal_course_details;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        getTitleLeftImageButton().setImageResource(R.drawable.ic_img_back_white);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // The presenter must be bound before initData runs, since its result comes back through
        // this view's callbacks.
        coursePresenter.onBindView(this);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
        trainId = getIntent().getStringExtra("trainId");
        trainType = getIntent().getStringExtra("trainType");
        // When the extra is missing the default 1 applies, so for train type "11" the start entry
        // stays hidden unless the caller passes 0.
        isToDay = getIntent().getIntExtra("is_day_type", 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyRecyclerAdapter(this, R.layout.frag_item_personal_details);
        mRecyclerView.setAdapter(myAdapter);
        //Toolbar will now take on default Action Bar characteristics
        setSupportActionBar(mToolbar);
        //Use the Toolbar to Setup the Home Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Empty title until the template name is loaded
        getSupportActionBar().setTitle("");
        //Navigation icon goes back
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The screen is held back until the header image settles; initTransition and
            // showErrorMsg are what release it.
            postponeEnterTransition();
        }
        // The request is sent after the adapter is attached, because the result is written
        // straight into myAdapter.
        initData();

        // For any other train type the start entry keeps whatever visibility the layout gives it.
        if ("11".equalsIgnoreCase(trainType)) {
            if (isToDay == 0) {
                relative_load_play.setVisibility(View.VISIBLE);
            } else {
                relative_load_play.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the workout right away when BleService reports a connected device; otherwise it asks
     * first whether to connect one.
     */
    private void checkStartPersonalTrainSport() {
        if (BleService.isDeviceConnection) {
            //已连接直接跳转开始上课
            PersonalTrainSport();
        } else {
            //未连接心率时的提示连接还是不连接？
            BaseActivity activity = App.getApplication().getActivity();
            // The dialog is built on the activity returned by the application object rather than
            // on this one.
            OrderDialog xCustomDialog = new OrderDialog(activity);
            xCustomDialog.setTitleTxt("提示");
            xCustomDialog.setContent("未连接心率设备，是否要连接？");
            xCustomDialog.setCancleTxt("不用连接");
            xCustomDialog.setConfirmTxt("去连接");
            xCustomDialog.setDialogClickListener(new OrderDialog.OnInputDialogClickListener() {
                @Override
                public void onCancelBtnClick() {
                    // Declining the connection still starts the workout, without a device.
                    PersonalTrainSport();
                }

                @Override
                public void onConfirmBtnClick() {
                    // Choosing to connect opens the equipment screen and leaves this one open, so
                    // the user comes back and taps start again.
                    startActivity(new Intent(PersonalDetailsActivity.this, EquipmentActivity.class));
                }
            });
            xCustomDialog.show();
        }
    }

    /**
     * Hands the loaded plan to PersonalTrainSportActivity under the "data" key and finishes this
     * screen, so back from the workout does not return here.
     */
    private void PersonalTrainSport() {
        //直接跳转
        Intent intent = new Intent();
        intent.putExtra("data", dataAll);
        intent.setClass(mContext, PersonalTrainSportActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The enter transition is postponed in initView and started here once the image is ready;
     * both Glide callbacks call this.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ViewCompat.setTransitionName(templateBg, "IMAGE");
                startPostponedEnterTransition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    @OnClick({R.id.image_share, R.id.relative_load_play})
    protected void onClickView(View v) {
        // Both bound views are ignored until the plan has loaded.
        if (dataAll == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.image_share:
                break;
            case R.id.relative_load_play:
                //先检测心率带，后跳转
                checkStartPersonalTrainSport();
                break;
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {

        }
    }


    @Override
    protected void setPresenter() {
        // Registers the injected presenter as the base class's presenter.
        mPresenter = coursePresenter;
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The map carries only the train id; the presenter performs the request with the injected
        // service.
        params.put("trainId", trainId);
        coursePresenter.toPersonalDetailsData(params, trainService);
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
        // Releasing the postponed transition here as well keeps a failed load from leaving the
        // screen waiting for an image that never comes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPostponedEnterTransition();
        }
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
        // From Lollipop on, back goes through onBackPressed; earlier versions keep the base
        // class's handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void toPersonalTrainDetailsView(PersonalNumberBean data) {
        // A null result changes nothing: the title stays blank and the list stays as it was.
        if (data != null) {
            dataAll = data;
            // An empty template name keeps the blank title that initView set.
            if (!TextUtils.isEmpty(data.getTemplateName())) {
                getSupportActionBar().setTitle(data.getTemplateName());
            }
            // A null or empty description hides the explanation block.
            if (TextUtils.isEmpty(data.getDescribe())) {
                linear_explain.setVisibility(View.GONE);
            } else {
                linear_explain.setVisibility(View.VISIBLE);
            }
            // A null description would render as the text "null", but the block is already hidden
            // in that case.
            textApparatus.setText("" + data.getDescribe());

            //*************************************************模板图片*******************************************************
            Glide.with(this).load(data.getImage()).into(new SimpleTarget<GlideDrawable>() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    templateBg.setImageDrawable(resource);
                    initTransition();
                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    initTransition();
                }


            });

            //********************************************RecyclerView***************************************************
            //分开3个阶段
            trainItemBeans.clear();
            // Splits items into warm-up, training and stretch lists while keeping their server
            // order within each stage; for stages [2,1,2,3,1] the result is indexes 1,4,0,2,3,
            // with 1, 0 and 3 marked as the first item of their stage.
            ArrayList<TrainPersonalItemBean> trainItemBeans1 = new ArrayList<>(), trainItemBeans2 = new ArrayList<>(), trainItemBeans3 = new ArrayList<>();
            boolean isStage1 = false, isStage2 = false, isStage3 = false;
            // Items whose stage is not "1", "2" or "3" fall through every branch and are left out
            // of the list.
            for (int i = 0; i < data.getTrainItem().size(); i++) {
                if (data.getTrainItem().get(i).getStage().equalsIgnoreCase("1")) {
                    if (!isStage1) {
                        // The marker is written onto the bean itself; convert later reads it
                        // through isStage() to decide which row shows the stage header.
                        data.getTrainItem().get(i).setStage(true);
                        trainItemBeans1.add(data.getTrainItem().get(i));
                        isStage1 = true;
                    } else {
                        trainItemBeans1.add(data.getTrainItem().get(i));
                    }
                } else if (data.getTrainItem().get(i).getStage().equalsIgnoreCase("2")) {
                    if (!isStage2) {
                        data.getTrainItem().get(i).setStage(true);
                        trainItemBeans2.add(data.getTrainItem().get(i));
                        isStage2 = true;
                    } else {
                        trainItemBeans2.add(data.getTrainItem().get(i));
                    }
                } else if (data.getTrainItem().get(i).getStage().equalsIgnoreCase("3")) {
                    if (!isStage3) {
                        data.getTrainItem().get(i).setStage(true);
                        trainItemBeans3.add(data.getTrainItem().get(i));
                        isStage3 = true;
                    } else {
                        trainItemBeans3.add(data.getTrainItem().get(i));
                    }
                }
            }
            // Stage order is fixed as 1, 2, 3, whatever order the server sent the items in.
            trainItemBeans.addAll(trainItemBeans1);
            trainItemBeans.addAll(trainItemBeans2);
            trainItemBeans.addAll(trainItemBeans3);
            myAdapter.setDatas(trainItemBeans);
        }
    }

    /**
     * Binds one training item per row: the stage header, the item name, a flow of tag and muscle
     * chips, a video button, and a one-line summary of its target values.
     */
    class MyRecyclerAdapter extends BaseRecyclerAdapter<TrainPersonalItemBean> {

        public MyRecyclerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        public void convert(BaseRecyclerHolder holder, TrainPersonalItemBean bean, int position) {
            CircleImageView image_style = (CircleImageView) holder.getView(R.id.image_style);
            TextView tv_style = (TextView) holder.getView(R.id.tv_style);
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            TextView tv_group = (TextView) holder.getView(R.id.tv_group);
            ImageView iv_video_play = (ImageView) holder.getView(R.id.iv_video_play);
            //**********************************训练类型**************************************

            if (bean.getStage().equalsIgnoreCase("1") && bean.isStage()) {
                // Only a row flagged as first of its stage shows the colored dot and label; every
                // other row hides both, which also resets rows that RecyclerView reuses.
                image_style.setImageResource(R.color.heart_color4);
                tv_style.setText("热身阶段");
                image_style.setVisibility(View.VISIBLE);
                tv_style.setVisibility(View.VISIBLE);
            } else if (bean.getStage().equalsIgnoreCase("2") && bean.isStage()) {
                image_style.setImageResource(R.color.heart_color2);
                tv_style.setText("训练阶段");
                image_style.setVisibility(View.VISIBLE);
                tv_style.setVisibility(View.VISIBLE);
            } else if (bean.getStage().equalsIgnoreCase("3") && bean.isStage()) {
                image_style.setImageResource(R.color.heart_color5);
                tv_style.setText("拉伸阶段");
                image_style.setVisibility(View.VISIBLE);
                tv_style.setVisibility(View.VISIBLE);
            } else {
                image_style.setVisibility(View.GONE);
                tv_style.setVisibility(View.GONE);
            }

            //*******************训练名称************************
            tv_content.setText(bean.getStuffName());

            // Chips are the item's own tags followed by one tag per muscle, each built with tag
            // type 2.
            ArrayList<TagsBean> tagList = new ArrayList<>();
            tagList.addAll(bean.getTags());
            for (int m = 0; m < bean.getMuscle().size(); m++) {
                TagsBean tagsBean = new TagsBean();
                tagsBean.setTagId(bean.getMuscle().get(m).getMuscleId());
                tagsBean.setTagName(bean.getMuscle().get(m).getMuscleName());
                tagsBean.setTagType(2);
                tagList.add(tagsBean);
            }
            // A new chip adapter is made on every bind, so a reused row never keeps the previous
            // item's chips.
            PersonalUpdateAdapter adapter = new PersonalUpdateAdapter(mContext, tagList);
            TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.tag_flow_layout);
            tagFlowLayout.setAdapter(adapter);

            // Captured in a final local so the click lambda plays this row's video even after the
            // row is rebound.
            final String videoPath = bean.getVideo();
            if (TextUtils.isEmpty(videoPath)) {
                iv_video_play.setVisibility(View.GONE);
                // Clearing the listener matters because rows are reused: without it, a row with no
                // video could still play the previous item's clip.
                iv_video_play.setOnClickListener(null);
            } else {
                iv_video_play.setVisibility(View.VISIBLE);
                iv_video_play.setOnClickListener((v) -> {
                    //单独起一个activity
                    Intent intent = new Intent();
                    intent.setClass(mContext, SuperPlayerActivity.class);
                    intent.putExtra("video", videoPath);
                    // The player is opened with an empty title.
                    intent.putExtra("title", "");
                    PersonalDetailsActivity.this.startActivity(intent);
                });
            }

            //*********************bind训练组别*********************
            String dw1 = "", dw2 = "", dw3 = "", dw4 = "";
            // Each unit fills one slot: unit 3 fills dw1; units 4, 7 and 8 fill dw2; units 1, 5
            // and 6 fill dw3; unit 2 fills dw4. When two units share a slot, the later one in the
            // list wins.
            ArrayList<StuffUnitBean> list = bean.getFieldUnit();

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    StuffUnitBean unitBean = list.get(i);
                    switch (Integer.valueOf(unitBean.getUnitId())) {
                        case 1:
                            // A quantity of "0" is shown as a placeholder instead of a number; for
                            // unit 1 it becomes the to-failure text.
                            if ("0".equalsIgnoreCase(unitBean.getQty())) {
                                dw3 = "   至力竭";
                            } else {
                                dw3 = "   " + unitBean.getQty() + "次";
                            }
                            break;
                        case 2:
                            if ("0".equalsIgnoreCase(unitBean.getQty())) {
                                dw4 = "   --组";
                            } else {
                                dw4 = "   " + unitBean.getQty() + "组";
                            }
                            break;
                        case 3:
                            // Speed, and weight in case 7, also treat "0.0" as empty, since these
                            // quantities can arrive with a decimal part.
                            if ("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty())) {
                                dw1 = "--公里/时";
                            } else {
                                dw1 = unitBean.getQty() + "公里/时";
                            }
                            break;
                        case 4:
                            if ("0".equalsIgnoreCase(unitBean.getQty())) {
                                dw2 = "--坡度";
                            } else {
                                dw2 = unitBean.getQty() + "坡度";
                            }
                            break;
                        case 5:
                            if ("0".equalsIgnoreCase(unitBean.getQty())) {
                                dw3 = "   --分";
                            } else {
                                dw3 = "   " + unitBean.getQty() + "分";
                            }
                            break;
                        case 6:
                            if ("0".equalsIgnoreCase(unitBean.getQty())) {
                                dw3 = "   --秒";
                            } else {
                                dw3 = "   " + unitBean.getQty() + "秒";
                            }
                            break;
                        case 7:
                            if ("0".equalsIgnoreCase(unitBean.getQty()) || "0.0".equalsIgnoreCase(unitBean.getQty())) {
                                dw2 = "--公斤";
                            } else {
                                dw2 = unitBean.getQty() + "公斤";
                            }
                            break;
                        case 8:
                            if ("0".equalsIgnoreCase(unitBean.getQty())) {
                                dw2 = "--阻力";
                            } else {
                                dw2 = unitBean.getQty() + "阻力";
                            }
                            break;
                    }
                }
            }

            // dw1 goes in front with a three-space gap only when it is set. Units 7="20", 1="12"
            // and 2="3" give "20公斤   12次   3组". Units 3="8" and 5="20" give "8公里/时      20分".
            tv_group.setText((dw1.equalsIgnoreCase("")) ? dw2 + dw3 + dw4 : dw1 + "   " + dw2 + dw3 + dw4);
        }
    }
}
