/*
 * Home screen of the training section. After inflation and binding it shows the club name, height
 * and weight, today's plan count, the current goal, the sport level and the state of a bound
 * heart-rate device, and it routes taps to other screens. initData asks the injected presenter for
 * plan, target and sport data. The presenter answers through toMovementView, toTargetNowView and
 * toSportDataView, which store each result in the preference helpers or the plan cache before
 * updating views. App-wide events arrive through mAction, and device events through the
 * BleConnectionInterface methods; initView registers both and onDestroy removes them. saveDate,
 * today's date set in initView, is the key shared by data requests and plan cache reads.
 */
package cc.norvaria.mvp.view.home;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.caseview.IShowcaseListener;
import cc.norvaria.caseview.MaterialShowcaseView;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.presenter.train.MovementPresenterImpl;
import cc.norvaria.mvp.view.assess.activity.AssessHeartActivity;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeActivity;
import cc.norvaria.mvp.view.train.activity.TargetReachActivity;
import cc.norvaria.mvp.view.train.activity.TargetSetActivity;
import cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.mvp.view.train.fragment.TrainBaseFragment;
import cc.norvaria.mvp.view.train.view.MovementView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.FastClickUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.equipment.EquipmentUtils;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.DispatchCacheDataTools;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.CircleView;
import cc.norvaria.widget.HorizontalBar;
import cc.norvaria.widget.dialog.OrderDialog;
import cc.norvaria.widget.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MovementFragment extends TrainBaseFragment implements View.OnClickListener, MovementView, BleConnectionInterface {
    /**
     * Filled through mTrainComponent in initInject, handed to the base class as mPresenter in
     * setPresenter, and used for every data request here.
     */
    @Inject
    MovementPresenterImpl movePresenter;
    @BindView(R.id.linear_title)
    LinearLayout linear_title;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.circle_view_free)
    CircleView circle_view_free;
    @BindView(R.id.circle_view_plan)
    CircleView circle_view_plan;
    @BindView(R.id.circle_view_outdoor)
    CircleView circle_view_outdoor;
    @BindView(R.id.image_more)
    ImageView imageMore;
    @BindView(R.id.image_more_copy)
    ImageView imageMoreCopy;
    /**
     * Built lazily on the first tap of image_more and then reused, so its item list and listener
     * are set only once.
     */
    private PopupDialog popupDialog;

    //二级标题栏弹出框数据
    private static String[] ActionsRightItemNames = {"心肺功能测试"};

    @Inject
    TrainService trainService;
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.linear_target)
    LinearLayout linear_target;
    @BindView(R.id.linear_target_mb)
    LinearLayout linear_target_mb;
    @BindView(R.id.text_mb)
    TextView text_mb;
    @BindView(R.id.text_mb_time)
    TextView text_mb_time;
    @BindView(R.id.text_mb_jd)
    TextView text_mb_jd;
    @BindView(R.id.text_mb_dw)
    TextView text_mb_dw;
    @BindView(R.id.text_grade_level)
    TextView text_grade_level;
    @BindView(R.id.progress_bar)
    HorizontalBar progress_bar;

    @BindView(R.id.ll_upload_his)
    LinearLayout ll_upload_his;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.image_history)
    ImageView image_history;

    @BindView(R.id.rl_core_info)
    RelativeLayout rl_core_info;
    @BindView(R.id.ll_core_root)
    LinearLayout ll_core_root;
    @BindView(R.id.ig_core)
    ImageView ig_core;
    @BindView(R.id.ll_core_info)
    LinearLayout ll_core_info;
    @BindView(R.id.ll_core_upper)
    LinearLayout ll_core_upper;
    @BindView(R.id.tv_core_upper_sn)
    TextView tv_core_upper_sn;
    @BindView(R.id.tv_core_upper_power)
    TextView tv_core_upper_power;
    @BindView(R.id.iv_core_upper_power)
    ImageView iv_core_upper_power;
    @BindView(R.id.ll_connect_core)
    LinearLayout ll_connect_core;

    private String saveDate;
    /**
     * Registered with App in initView and removed in onDestroy. It branches on the event code and
     * returns false in every branch.
     */
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int code, Object object) {
            if(code == Config.DATA_CLUB_NUM){
                // update club name
                if(text_title_name!=null){
                    // The null check skips the update when the callback arrives while the views
                    // are not bound.
                    text_title_name.setText(UserPrefHelperUtils.getInstance().getClubName());
                }
            }else if(code == Config.DATA_BACK_PLAN_LIST){
                // reload plan, sport and target data
                HashMap<String, String> params = new HashMap<>();
                // The reload reuses saveDate rather than a fresh date, so it asks again for the
                // same day that was loaded first.
                params.put("date", saveDate);
                movePresenter.toMovementData(params, trainService);
                movePresenter.toSportData(params, trainService);

                // The current target is fetched only when a stored target exists with a goal type
                // other than "0". This matches the rule setTargetView uses to decide whether a
                // goal is set.
                if(UserPrefHelperUtils.getInstance().getTargetData()!=null&&UserPrefHelperUtils.getInstance().getTargetData().getGoalType()!=null&&!UserPrefHelperUtils.getInstance().getTargetData().getGoalType().equalsIgnoreCase("0")){
                    movePresenter.toTargetNowData(params, trainService);
                }
            }else if(code == Config.DATA_BACK_TRAIN_LIST){
                // reload plan data
                HashMap<String, String> params = new HashMap<>();
                params.put("date", saveDate);
                movePresenter.toMovementData(params, trainService);
            }else if(code == Config.JPUSH_COMPLETE_COURSE){
                // reload plan data
                HashMap<String, String> params = new HashMap<>();
                params.put("date", saveDate);
                movePresenter.toMovementData(params, trainService);
            }else if(code == Config.DATA_SHOW_TEXT_HIS){
                // show the uploaded-history entry; uploads report from a background thread
                ll_upload_his.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside the Runnable posted to the view, so the visibility change
                        // happens on the UI thread.
                        ll_upload_his.setVisibility(View.VISIBLE);
                    }
                });
            }
            return false;
        }
    };

    @Override
    protected void setPresenter() {
        mPresenter = movePresenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_movement_train, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView and the presenter callbacks, because both read the
        // bound view fields.
        ButterKnife.bind(this, view);
        movePresenter.onBindView(this);
        initView();
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }


    private void initView() {
        // view_top is sized to the status bar height, so the content below it starts beneath the
        // status bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIutils.getStatusBarHeight(activityContext)));
        text_title_name.setText(UserPrefHelperUtils.getInstance().getClubName());
        App.getInstance().regeditAction(mAction);
        // Registers this fragment for the BLE callbacks below, such as blePowerLevel and
        // bleDeviceDisconnect.
        BleConnectionManger.getInstance().addConnectionListener(this,false);
        initCoreStatus();
        initHeightWeight();
        // saveDate must be assigned before initData, which puts it in the request params.
        saveDate = new DateTime().toString("yyyy-MM-dd");
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("date", saveDate);
        movePresenter.toMovementData(params, trainService);
        HashMap<String, String> params1 = new HashMap<>();
        // The target request alone is sent with an empty date, while the plan and sport requests
        // share params carrying saveDate.
        params1.put("date", "");
        movePresenter.toTargetNowData(params1, trainService);
        movePresenter.toSportData(params, trainService);
        DispatchCacheDataTools.processHisNetData();
        DispatchCacheDataTools.processHisPersonalNetData();
        DispatchCacheDataTools.processHisCacheData();
    }

    private void initHeightWeight() {
        // Only tv_height is tested; its non-null state is taken to mean that tv_weight is bound as
        // well.
        if(tv_height!=null){
            int height = UserPrefHelperUtils.getInstance().getBodyHeight();
            String heightStr = String.valueOf(height);
            // A height of 0 or less shows "--". For example, 175 gives the height label, ":",
            // "175" and the height unit, while 0 gives the label, ":", "--" and the unit.
            if(height<=0){
                heightStr = "--";
            }
            heightStr = getResources().getString(R.string.height)+":"+heightStr+getResources().getString(R.string.user_height_unit);
            tv_height.setText(heightStr);
            float weight = UserPrefHelperUtils.getInstance().getBodyWeight();
            // The weight is a float, so 60 shows as "60.0" and 62.5 as "62.5"; 0 or less shows
            // "--".
            String weightStr = String.valueOf(weight);
            if(weight<=0){
                weightStr = "--";
            }
            weightStr = getResources().getString(R.string.weight)+":"+weightStr+getResources().getString(R.string.user_weight_unit);
            tv_weight.setText(weightStr);

        }
    }


    /**
     * 右侧二级标题栏
     */
    private void onRightImageClick() {
        if (popupDialog == null) {
            popupDialog = new PopupDialog(getActivity(), Arrays.asList(ActionsRightItemNames));
            popupDialog.setOnPopClickListener(new PopupDialog.OnPopClickListener() {
                @Override
                public void onClick(String text) {
                    selectAction(text);
                }
            });
        }
        // The menu anchors to imageMoreCopy, not to the imageMore view that was tapped.
        popupDialog.showAsDropDown(imageMoreCopy);

    }

    private void selectAction(String text) {
        // The fast-click check here also blocks a menu pick that follows another click too
        // closely.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // A tap opens the heart test screen only when the text equals the single menu entry
        // exactly.
        if (text.equals(ActionsRightItemNames[0])) {
            Intent intent = new Intent(getActivity(), AssessHeartActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Public entry point that starts the guide sequence: first the history showcase, then the
     * device showcase.
     */
    public void showGuideCaseView(){
        showHisCaseView();
    }

    private void showHisCaseView() {
        MaterialShowcaseView hisCaseView =  new MaterialShowcaseView.Builder(getActivity())
                .setTarget(image_history)
                .setTitleText("查看历史记录")
                .setSkipText("我知道了")
                .withCircleShape()
                .useFadeAnimation()
                .show();
        // When the history showcase is dismissed, the next guide step shows the device showcase
        // over rl_core_info.
        hisCaseView.addShowcaseListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showEquipCaseView();
            }
        });
    }
    private void showEquipCaseView() {
        new MaterialShowcaseView.Builder(getActivity())
                .setTarget(rl_core_info)
                .setTitleText("这里连接心率设备")
                .setSkipText("我知道了")
                .withRectangleShape()
                .useFadeAnimation()
                .show();
    }

    /**
     * type selects the training mode (1, 2 or 3, from the three circle views). name is the
     * shared-element transition name paired with circle_view.
     */
    public void startMtAnimToTrain(int type , String name ,View circle_view){
        // Scene transitions need API 21; older devices start the same screen through the static
        // helper without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent i = new Intent();
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), circle_view, name);
            i.setClass(activityContext, TrainHomeActivity.class);
            i.putExtra("type", type);
            startActivity(i, options.toBundle());
        }else{
            TrainHomeActivity.InToTrainHomeActivity(getContext(), type);
        }
    }

    @OnClick({R.id.image_history, R.id.image_more, R.id.circle_view_free, R.id.circle_view_plan, R.id.circle_view_outdoor, R.id.ll_core_root,R.id.linear_target,R.id.linear_target_mb,R.id.text_reach,R.id.linear_grade,R.id.progress_bar,R.id.ll_upload_his})
    @Override
    public void onClick(View v) {
        // A second debounce, on top of the binder's listener. A tap that arrives too soon after
        // the last one returns before any navigation.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        Intent intent;
        // Taps on an id with no case here, such as linear_target_mb, reach default and do nothing.
        switch (v.getId()) {
            case R.id.image_more:
                onRightImageClick();
                break;
            case R.id.progress_bar:
                startActivity(new Intent(activityContext, SportGradeActivity.class));
                break;
            case R.id.linear_grade:
                startActivity(new Intent(activityContext, SportGradeActivity.class));
                break;
            case R.id.text_reach:
                //开启目标达成记录页
                Intent intent_reach = new Intent();
                intent_reach.setClass(activityContext, TargetReachActivity.class);
                startActivity(intent_reach);
                break;
            case R.id.linear_target:
                Intent intent_target = new Intent();
                intent_target.setClass(activityContext, TargetSetActivity.class);
                // The target screen receives a "cover" extra of 0.
                intent_target.putExtra("cover", 0);
                startActivity(intent_target);

                break;
            case R.id.ll_upload_his:
                // The history entry is hidden when tapped; a later DATA_SHOW_TEXT_HIS event
                // through mAction shows it again.
                ll_upload_his.setVisibility(View.GONE);
                startActivity(new Intent(activityContext, TrainHistoryActivity.class));
                break;
            case R.id.ll_core_root:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent i = new Intent();
                    // "view_home_core" is the transition name that ll_core_root shares with the
                    // equipment screen.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), ll_core_root, "view_home_core");
                    i.setClass(activityContext, EquipmentActivity.class);
                    startActivity(i, options.toBundle());
                }else{
                    startActivity(new Intent(activityContext, EquipmentActivity.class));
                }
                break;
            case R.id.image_history:
                intent = new Intent();
                intent.setClass(activityContext, TrainHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.circle_view_free:
                startMtAnimToTrain(1,"view_free",circle_view_free);
                break;
            case R.id.circle_view_plan:
                startMtAnimToTrain(2,"view_plan",circle_view_plan);
                break;
            case R.id.circle_view_outdoor:
                startMtAnimToTrain(3,"view_outdoor",circle_view_outdoor);
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are removed here, so no App event or BLE callback reaches this fragment
        // after it is destroyed.
        App.getInstance().removeAction(mAction);
        BleConnectionManger.getInstance().removeConnectionListener(this);

    }


    @Override
    public void showProgress(boolean pullToRefresh) {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    private void initCoreStatus() {
        // Without a bound device only the connect prompt shows. With one, the device info row
        // shows with a name generated from the stored device's sn.
        if(!BlePrefHelper.getInstance().getIsBindingDevice()){
            ll_core_info.setVisibility(View.GONE);
            ll_connect_core.setVisibility(View.VISIBLE);
        }else {
            ll_core_info.setVisibility(View.VISIBLE);
            ll_connect_core.setVisibility(View.GONE);
            ll_core_upper.setVisibility(View.VISIBLE);
            DeviceInfo deviceInfo = BlePrefHelper.getInstance().getDeviceInfo();
                tv_core_upper_sn.setText(EquipmentUtils.generateNameBySn(getActivity(),deviceInfo.sn));
        }
    }
    private void  initConnect(boolean isConnect,int powerLevel){
        // The connection image, battery icon and percent text all change together here, so the
        // three views stay in step.
        if(isConnect){
            ig_core.setImageResource(R.drawable.ic_img_clothes_connected);
            iv_core_upper_power.setVisibility(View.VISIBLE);
            tv_core_upper_power.setText(String.valueOf(powerLevel)+"%");
            // Battery at or below 10 percent uses the low icon and the r10 color. For example, 8
            // shows "8%" in low style, while 55 shows "55%" in normal style.
            if(powerLevel <=10){
                iv_core_upper_power.setImageResource(R.drawable.ic_home_power_low);
                tv_core_upper_power.setTextColor(App.getAppContext().getResources().getColor(R.color.bp_color_r10));
            }else {
                iv_core_upper_power.setImageResource(R.drawable.ic_home_power_normal);
                tv_core_upper_power.setTextColor(App.getAppContext().getResources().getColor(R.color.bp_color_r6));
            }
        }else{
            ig_core.setImageResource(R.drawable.ic_img_clothes_unconnected);
            iv_core_upper_power.setVisibility(View.GONE);
            tv_core_upper_power.setText(R.string.equipment_core_disconnect);
            tv_core_upper_power.setTextColor(App.getAppContext().getResources().getColor(R.color.bp_color_r6));
        }
    }

    @Override
    public void bleDataCallBack(int heart, int battery) {

    }

    @Override
    public void bleHeartDataError() {

    }

    @Override
    public void blePowerLevel(byte data) {
        // The byte passes to initConnect as an int percentage, after the row is refreshed from the
        // stored binding state.
        initCoreStatus();
        initConnect(true,data);
    }

    @Override
    public void bleReConnectDevice(DeviceInfo deviceInfo) {
        // Device info is saved only when non-null; otherwise the earlier stored info stays in
        // place.
        if(deviceInfo!=null){
            BlePrefHelper.getInstance().saveDeviceInfo(deviceInfo);
        }
        // The row shows the device as connected with 0 percent, so the low-battery style applies
        // until the first blePowerLevel report.
        initCoreStatus();
        initConnect(true,0);
    }

    @Override
    public void bleDeviceDisconnect(int s) {
        initCoreStatus();
        initConnect(false,0);
        // A disconnect triggers an automatic reconnect only while a device is still recorded as
        // bound.
        if(BlePrefHelper.getInstance().getIsBindingDevice()){
            BleConnectionManger.getInstance().autoConnectBle(BlePrefHelper.getInstance().getDeviceInfo());
        }
    }


    @Override
    public void bleCoreModule(byte coreModule) {

    }

    @Override
    public void reDeviceList(ArrayList<MyBleDevice> deviceList) {

    }

    @Override
    public void reReNameSucceed() {

    }

    @Override
    public void reBleStateOn() {
        // When Bluetooth turns on, the reconnect goes by the stored SN rather than by the full
        // device info used in bleDeviceDisconnect.
        if(BlePrefHelper.getInstance().getIsBindingDevice()){
            BleConnectionManger.getInstance().autoConnectBle(BlePrefHelper.getInstance().getBleDeviceSN());
        }
    }

    @Override
    public void reOfflineStatus(boolean recording) {
        // While the device reports recording, stored temp data is checked unless the free-sport
        // screen is already in front. Otherwise the offline flag is cleared and its timestamp is
        // reset to -1.
        if(recording){
            Activity activity = App.getApplication().getActivity();
            if(!(activity instanceof TrainFreeSportS03Activity)){
                checkLocalTempData();
            }
        }else {
            BlePrefHelper.getInstance().setBleOfflineFlag(false);
            BlePrefHelper.getInstance().setBleOfflineStamp(-1L);
        }
    }

    @Override
    public void reRssi(int rssi,int type) {

    }

    @Override
    public void toMovementView(ArrayList<TodayCourseBean> messageInfos) {
        // A null result leaves both the cache and the count unchanged. For example, an empty list
        // clears the count text, and three courses show "(3)".
        if (messageInfos != null) {
            // The list is cached under the user id and saveDate, where onResume and
            // onHiddenChanged read it back.
            TrainCacheData.saveTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), this.saveDate, messageInfos);
            if (this.circle_view_plan != null) {
                if(messageInfos.size()==0){
                    circle_view_plan.setTextContentNum("");
                }else{
                    circle_view_plan.setTextContentNum("("+messageInfos.size()+")");
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The plan count is rebuilt from the cache, not from the network, each time the fragment
        // resumes.
        if(circle_view_plan!=null){
            if(TrainCacheData.getTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), this.saveDate).size()==0){
                circle_view_plan.setTextContentNum("");
            }else{
                circle_view_plan.setTextContentNum("("+TrainCacheData.getTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), this.saveDate).size()+")");
            }
        }
        // text_mb being non-null shows that the views are bound. The target is then redrawn from
        // the copy stored by toTargetNowView.
        if(text_mb!=null){
            setTargetView(UserPrefHelperUtils.getInstance().getTargetData());
            initHeightWeight();
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a change to visible triggers a refresh; hiding the fragment just passes through to
        // super.
        if (!hidden){
            if(circle_view_plan!=null){
                if(TrainCacheData.getTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), this.saveDate).size()==0){
                    circle_view_plan.setTextContentNum("");
                }else{
                    circle_view_plan.setTextContentNum("("+TrainCacheData.getTrainPlanHome(UserPrefHelperUtils.getInstance().getUserUid(), this.saveDate).size()+")");
                }
            }
            initHeightWeight();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void toTargetNowView(TargetBean targetBean) {
        if(targetBean!=null){
            // The target is stored before it is drawn, so onResume can redraw it without a new
            // request.
            UserPrefHelperUtils.getInstance().setTargetData(targetBean);
            setTargetView(targetBean);
        }
    }

    @Override
    public void toSportDataView(SportDataBean sportDataBean) {
        if(sportDataBean!=null){
            // The stored copy is saved before the level and progress views update.
            UserPrefHelperUtils.getInstance().setSportData(sportDataBean);
            setSportDataView(sportDataBean);
        }
    }
    /**
     * Goal type "0" or a missing goal type shows the no-target prompt with the set-target entry. Any other type shows the
     * plan text, the remaining value, the unit and the percent done.
     */
    private synchronized void setTargetView(TargetBean targetBean){
        if(targetBean!=null){
            if(targetBean.getGoalType()==null||targetBean.getGoalType().equalsIgnoreCase("0")){
                text_mb.setText(getString(R.string.mb_no_data));
                linear_target.setVisibility(View.VISIBLE);
                linear_target_mb.setVisibility(View.GONE);
            }else {
                linear_target_mb.setVisibility(View.VISIBLE);
                linear_target.setVisibility(View.GONE);
                text_mb.setText(getString(R.string.mb_plan_text)+" "+ UIutils.getTargetPlanText(targetBean.getGoalValue(),targetBean.getGoalType()));
                text_mb_time.setText(UIutils.getTargetSurplusValue(targetBean.getDoneValue(),targetBean.getGoalValue(),targetBean.getGoalType()));
                text_mb_dw.setText(UIutils.getTargetTypeDw(targetBean.getGoalType()));
                // The text combines the finished label, the percent computed from done and goal
                // values, a comma, the rank text and "!".
                text_mb_jd.setText(getString(R.string.train_list_ywc)+UIutils.getTargetSurplusPercent(targetBean.getDoneValue(),targetBean.getGoalValue())+","+getString(R.string.team_log_rank_text_add)+"!");
            }
        }
    }
    private synchronized void setSportDataView(SportDataBean sportDataBean){
        if(sportDataBean!=null){
            if(text_grade_level!=null){
                text_grade_level.setText(UIutils.getLevelText(sportDataBean.getLevel()));
                // The level text always updates, but the progress bar moves only when a total kcal
                // value is present.
                if(sportDataBean.getTotalKCal()!=null){
                    progress_bar.setProgress(UIutils.getKcalNum(sportDataBean.getLevel(),sportDataBean.getTotalKCal()));
                }
            }
        }
    }

    /**
     * 检测本地是否有临时的数据
     */
    private void checkLocalTempData(){
        try {
            // The temp cache is read for the current user, and a null result also leads to the
            // dialog.
            TrainTempDataBean trainTempDataBean = TrainCacheData.getHisTempCache(UserPrefHelperUtils.getInstance().getUserUid());
            if(trainTempDataBean != null){
                //本地有数据，判断是否是自由训练临时数据
                String sn = trainTempDataBean.deviceSn;
                // When the connected device's SN equals the SN saved with the temp data, the
                // free-sport screen reopens. Any other SN shows the dialog.
                if(BlePrefHelper.getInstance().getBleDeviceSN().equals(sn)){
                    //跳转到自由训练页面
                    Intent intent = new Intent(getActivity(),TrainFreeSportS03Activity.class);
                    startActivity(intent);
                }else {
                    //弹框dialog
                    showModifyCoreDialog();
                }
            }else {
                //弹框dialog
                showModifyCoreDialog();
            }
        }catch (Exception e){
            // Any exception from reading the cache or comparing SNs is printed, and neither the
            // screen nor the dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * 变更设备的dialog
     */
    private void showModifyCoreDialog(){
        // The dialog attaches to the activity App reports as current, not to this fragment's host.
        BaseActivity baseActivity = App.getApplication().getActivity();
        final OrderDialog dialog = new OrderDialog(baseActivity);
        dialog.setTitleTxt("提示");
        dialog.setContent("您连接了一个处于训练模式的智能硬件，是否断开连接？");
        dialog.setCancleTxt("断开连接");
        dialog.setConfirmTxt("继续训练");
        dialog.setDialogClickListener(new OrderDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                //断开连接
                DeviceInfo deviceInfo = BlePrefHelper.getInstance().getDeviceInfo();
                // The device info is read before it is cleared, so it can still be passed to
                // unBondCore.
                BlePrefHelper.getInstance().clearDeviceInfo();
                BleConnectionManger.getInstance().disconnect();

                BaseActivity baseActivity = App.getApplication().getActivity();
                // The unbind call runs only when the current activity is EquipmentActivity.
                if(baseActivity instanceof EquipmentActivity){
                    ((EquipmentActivity)baseActivity).unBondCore(deviceInfo);
                }
            }

            @Override
            public void onConfirmBtnClick() {
                //进入自由训练页面
                Intent intent = new Intent(getActivity(),TrainFreeSportS03Activity.class);
                // Choosing to continue opens the free-sport screen and keeps the connection.
                startActivity(intent);
            }
        });
        dialog.show();
    }

}
