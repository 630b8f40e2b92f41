/*
 * Home screen that switches between three training tabs (free training, training plan, outdoor
 * guide) when one of three circle views is tapped. Each tab is a fragment, found by a fixed tag,
 * added to R.id.content on its first visit, and afterwards only hidden and shown. currentTabIndex
 * records the visible tab so that tapping it again leaves the fragments alone. initView binds the
 * presenter, sets up the title bar, opens the tab named by the intent extra, and registers for BLE
 * connection callbacks, which swap the right title icon between connected and unconnected images.
 * Back presses first try to close a dialog held by the outdoor fragment, and onNewIntent asks the
 * presenter for today's course.
 */
package cc.norvaria.mvp.view.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.train.activity.TrainBaseActivity;
import cc.norvaria.mvp.view.train.view.TrainView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleConnectStateInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.CircleView;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Fragment{@link FreeTrainingFragment} 自由训练
 * Fragment{@link TrainingPlanFragment} 训练计划
 * Fragment{@link OutdoorGuidFragment} 户外指导计划
 *
 * @fun 首页：自由，训练，户外
 */
public class TrainHomeActivity extends TrainBaseActivity implements View.OnClickListener, TrainView, BleConnectStateInterface {
    /**
     * Filled in with trainService by TrainHomeActivity_MembersInjector through
     * mTrainComponent.inject in initInject; initView dereferences presenter, so injection has to
     * run before it.
     */
    @Inject
    TrainPresenterImpl presenter;
    @Inject
    TrainService trainService;
    private ProgressDialog progressDialog;

    /**
     * Intent extra key for the starting tab; the values 1, 2 and 3 match the cases of
     * setSelectItem.
     */
    public static final String TYPE_INTENT = "type";
    /**
     * Tags are the fragments' simple class names; looking fragments up by tag keeps each tab to at
     * most one instance in the fragment manager.
     */
    private static final String PLAN_FG_TAG = TrainingPlanFragment.class.getSimpleName();
    private static final String FREE_FG_TAG = FreeTrainingFragment.class.getSimpleName();
    private static final String GUID_FG_TAG = OutdoorGuidFragment.class.getSimpleName();

    @BindView(R.id.fg_train_home)
    FrameLayout fg_train_home;
    @BindView(R.id.circle_view_free)
    CircleView circle_view_free;
    @BindView(R.id.circle_view_plan)
    CircleView circle_view_plan;
    @BindView(R.id.circle_view_outdoor)
    CircleView circle_view_outdoor;

    private FragmentManager fragmentManager;
    /**
     * Starts at 0, which matches no tab, so the first setSelectItem call with 1, 2 or 3 always
     * adds or shows a fragment.
     */
    private int currentTabIndex = 0;
    int type = 1;

    private boolean isCoreConnect;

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
        return R.layout.activity_train_home;
    }

    @Override
    protected void initView() {
        presenter.onBindView(this);
        fragmentManager = getSupportFragmentManager();

        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_core_unconnected);
        setTitle(R.string.club_community_txt2);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.train_del_load));
        // A missing extra falls back to 1 (free training); a value outside 1 to 3 matches no case
        // in setSelectItem, so no tab fragment gets added.
        type = getIntent().getIntExtra(TYPE_INTENT, 1);
        setSelectItem(type);
        // Paired with removeStatenListener in onDestroy so the BLE manager drops this activity
        // when it is destroyed.
        BleConnectionManger.getInstance().addConnectStateListener(this);
        // A power-level reply that reaches blePowerLevel switches the title icon from the
        // unconnected image set just above to the connected one.
        BleConnectionManger.getInstance().fetchPowerLevel();
    }

    /**
     * Static launcher that puts the tab number under TYPE_INTENT, so callers choose the starting
     * tab, for example 2 to open on the training plan.
     */
    public static void InToTrainHomeActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, TrainHomeActivity.class);
        intent.putExtra(TYPE_INTENT, type);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.circle_view_free, R.id.circle_view_outdoor, R.id.circle_view_plan})
    protected void onClickView(View v) {
        // Compared by reference against the base class's right title button, which opens the
        // equipment screen; other views are routed by id.
        if (v == rightImageButton) {
            startActivity(new Intent(this, EquipmentActivity.class));
        } else {
            // Ids map to tab numbers as free to 1, plan to 2 and outdoor to 3; the order of the
            // cases below differs from the numbering.
            switch (v.getId()) {
                case R.id.circle_view_free:
                    setSelectItem(1);
                    break;
                case R.id.circle_view_outdoor:
                    setSelectItem(3);
                    break;
                case R.id.circle_view_plan:
                    setSelectItem(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换标签：1 自由训练，2 训练计划，3 户外指导
     */
    private void setSelectItem(int index) {
        // A transaction is begun even when the tab is already current; in that case it is
        // committed with no operations.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (index) {
            case 1:
                // Reselecting the visible tab skips the highlight and the hide/show, so a fragment
                // is never hidden and shown again needlessly.
                if (currentTabIndex != 1) {
                    setMenuNormal(1);
                    hideAllFragment(fragmentTransaction);
                    Fragment freeFragment = fragmentManager.findFragmentByTag(FREE_FG_TAG);

                    // First visit creates and adds the fragment under its tag; later visits find
                    // it by tag and just show it, keeping its state.
                    if (freeFragment == null) {
                        freeFragment = new FreeTrainingFragment();
                        fragmentTransaction.add(R.id.content, freeFragment, FREE_FG_TAG);
                    } else {
                        fragmentTransaction.show(freeFragment);
                    }
                    currentTabIndex = 1;
                }
                break;
            case 2:
                if (currentTabIndex != 2) {
                    setMenuNormal(2);
                    hideAllFragment(fragmentTransaction);
                    Fragment planFragment = fragmentManager.findFragmentByTag(PLAN_FG_TAG);
                    if (planFragment == null) {
                        planFragment = new TrainingPlanFragment();
                        fragmentTransaction.add(R.id.content, planFragment, PLAN_FG_TAG);
                    } else {
                        fragmentTransaction.show(planFragment);
                    }
                    currentTabIndex = 2;
                }
                break;
            case 3:
                if (currentTabIndex != 3) {
                    setMenuNormal(3);
                    hideAllFragment(fragmentTransaction);
                    Fragment guidFragment = fragmentManager.findFragmentByTag(GUID_FG_TAG);
                    if (guidFragment == null) {
                        guidFragment = new OutdoorGuidFragment();
                        fragmentTransaction.add(R.id.content, guidFragment, GUID_FG_TAG);
                    } else {
                        fragmentTransaction.show(guidFragment);
                    }
                    currentTabIndex = 3;
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved; in
        // that case the switch may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // Runs after every call, including a reselect of the current tab, so any open outdoor
        // dialog is dismissed whenever a circle is tapped.
        closedOutdoorGuideFragmentDialog();
    }

    /**
     * 关闭户外当前打开的
     */
    private boolean closedOutdoorGuideFragmentDialog() {
        // Returns true only when the outdoor fragment exists and its closedDialog reports that it
        // closed something; otherwise false.
        Fragment fragment = fragmentManager.findFragmentByTag(GUID_FG_TAG);
        boolean closedDialog = false;
        if (fragment != null) {
            OutdoorGuidFragment guidFragment = (OutdoorGuidFragment) fragment;
            closedDialog = guidFragment.closedDialog();
        }
        return closedDialog;
    }

    /**
     * Hides every tab fragment that has been added, skipping tabs not yet visited, so the caller
     * can then show or add just one.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        Fragment planFragment = fragmentManager.findFragmentByTag(PLAN_FG_TAG);
        Fragment freeFragment = fragmentManager.findFragmentByTag(FREE_FG_TAG);
        Fragment guidFragment = fragmentManager.findFragmentByTag(GUID_FG_TAG);

        if (planFragment != null) {
            fragmentTransaction.hide(planFragment);
        }
        if (freeFragment != null) {
            fragmentTransaction.hide(freeFragment);
        }
        if (guidFragment != null) {
            fragmentTransaction.hide(guidFragment);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
    }

    /**
     * Gives the selected circle its tab color and makes the other two fully transparent (#00000000
     * has alpha 0); every branch sets bold text on all three circles.
     */
    private void setMenuNormal(int num) {
        switch (num) {
            case 1:
                circle_view_free.setCircleColor(Color.parseColor("#8CE0E3"));
                circle_view_free.setTextBold(true);
                circle_view_plan.setCircleColor(Color.parseColor("#00000000"));
                circle_view_plan.setTextBold(true);
                circle_view_outdoor.setCircleColor(Color.parseColor("#00000000"));
                circle_view_outdoor.setTextBold(true);
                break;
            case 2:
                circle_view_plan.setCircleColor(Color.parseColor("#FFA39A"));
                circle_view_plan.setTextBold(true);
                circle_view_free.setCircleColor(Color.parseColor("#00000000"));
                circle_view_free.setTextBold(true);
                circle_view_outdoor.setCircleColor(Color.parseColor("#00000000"));
                circle_view_outdoor.setTextBold(true);
                break;
            case 3:
                circle_view_outdoor.setTextBold(true);
                circle_view_outdoor.setCircleColor(Color.parseColor("#CDA0E8"));
                circle_view_free.setCircleColor(Color.parseColor("#00000000"));
                circle_view_free.setTextBold(true);
                circle_view_plan.setCircleColor(Color.parseColor("#00000000"));
                circle_view_plan.setTextBold(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        // If a dialog was closed, the back press is consumed and the activity stays open; only a
        // second press reaches the base handling.
        if (!closedOutdoorGuideFragmentDialog()) {
            super.onKeyBack();
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
             default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class field, so the base class works with the
        // same instance.
        mPresenter = presenter;
    }

    private void initData() {
        // Request sends a single "data" key through the presenter along with the injected service.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("data", "");
        presenter.getToDayCourse(params1, trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Dismisses the loading dialog before showing the message, so an error does not leave the
        // dialog on screen.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void toTrainView(ArrayList<TrainBean> userBean) {
    }

    @Override
    public void toTemplate(ArrayList<TemplateBean> userBean) {

    }

    @Override
    public void toDelTemplate(ResponseBody userBean) {

    }

    @Override
    public void toHomePlan(ArrayList<TrainPlanBean> userBean) {

    }

    @Override
    public void toTodayCourseData(ArrayList<TodayCourseBean> userBean) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // A repeat launch of this instance refreshes today's course; the tab extra in the new
        // intent is not applied here.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleConnectionManger.getInstance().removeStatenListener(this);
    }

    @Override
    public void blePowerLevel(byte data) {
        // Any power reading is treated as proof of a connection; the byte value itself is not
        // inspected.
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_core_connected);
    }

    @Override
    public void bleDeviceDisconnect(int state) {
        // Disconnect and unbond (below) both revert the title icon to unconnected, whatever the
        // state code.
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_core_unconnected);
    }

    @Override
    public void bleDeviceUnBond() {
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_core_unconnected);
    }

    /**
     * Exposes the bound container, which stays null until binding and is reset to null again on
     * unbind.
     */
    public FrameLayout getTrainHomeFrameLayout() {
        return fg_train_home;
    }
}
