/*
 * Drives the outdoor start screen: a three-slot circular menu for team, start line and sport type,
 * a start button and a settings button. Views are bound and the presenter attached in
 * onViewCreated, menu taps go to the presenter, and the OutdoorGuideView callbacks here redraw the
 * menu slots or open screens. Pressing start runs a chain of checks: storage, location and phone
 * permissions, a one-time whitelist guide, GPS, and then either a team start through the presenter
 * or a solo startSport. currentSportType, isGroup and the cached team bean are shared state that
 * showTeam, onChange and checkStartStatus read and rewrite.
 */
package cc.norvaria.mvp.view.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.RouteBean;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.presenter.outdoor.OutdoorGuidePresenterImpl;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorStartLineActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorTeamActivity;
import cc.norvaria.mvp.view.outdoor.fragment.OutdoorBaseFragment;
import cc.norvaria.mvp.view.outdoor.view.OutdoorGuideView;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.outdoorguard.permission.PermissionHelper;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.util.BpNotifyPermissionUtils;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.outdoorguard.util.OutdoorControl;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.outdoor.OutdoorUtils;
import cc.norvaria.widget.dialog.GlobalDialog;
import cc.norvaria.widget.dialog.OutdoorSettingDialog;
import cc.norvaria.widget.outdoor.CircularMenuLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class OutdoorGuidFragment extends OutdoorBaseFragment implements OutdoorGuideView, View.OnClickListener {
    /**
     * Used as the extra key when startSport opens the sporting screen, paired with
     * START_OUTDOOR_VALUE.
     */
    public static String START_OUTDOOR_TAG = OutdoorGuidFragment.class.getSimpleName();
    public static String START_OUTDOOR_VALUE = "value";
    /**
     * Codes accepted by startNextActivity: 11 opens the team screen and 12 opens the start-line
     * screen.
     */
    public static final int RESULT_TEAM = 11;
    public static final int RESULT_STARTLINE = 12;

    @Inject
    OutdoorGuidePresenterImpl outdoorGuidePresenter;
    @BindView(R.id.guide_circular_menu)
    CircularMenuLayout guideCircularMenu;
    @BindView(R.id.guide_iv_start)
    ImageView guideIvStart;
    @BindView(R.id.guide_iv_start_text)
    TextView guideIvStartText;
    @BindView(R.id.tv_start_count)
    TextView tvStartCount;
    @BindView(R.id.rl_start_count)
    RelativeLayout rlStartCount;
    @BindView(R.id.ig_guide_set)
    ImageView ivGuideSet;
    @Inject
    OutDoorApiService outDoorService;

    /**
     * Starts as Running. Only onSelectSportType and the team reset in showTeam change it, and
     * checkStartStatus saves it as the sport type for the run.
     */
    private int currentSportType = OutdoorConstant.Running;//默认运动类型

    private OutdoorSettingDialog outdoorSettingDialog;//户外设置

    /**
     * Set 200 ms after the sport-type dialog is asked to open and cleared in hideSelectSportType.
     * onChange and closedDialog read it to decide whether to toggle the dialog shut.
     */
    private boolean isSoprtModelDialogShowing;

    /**
     * Holds the 10-second team polling started in showTeam. A non-null value means polling is
     * already running, and onDestroy disposes it.
     */
    private Disposable disposable;

    @Override
    protected void initInject() {
        mOutdoorComponent.inject(this);
    }

    /**
     * 权限
     */
    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A saved flag says a sport session is still in progress, so the sporting activity is
        // reopened and the service restarted instead of clearing anything. Otherwise leftover
        // temporary data from an earlier session is deleted. The layout is inflated in both cases.
        boolean isStartSport = BPOutdoorSPreferenceHelper.getIsStartSport(App.getAppContext());
        if (isStartSport) {
            startActivity(new Intent(activityContext, OutdoorSportingActivity.class));
            getActivity().startService(new Intent(App.getAppContext(), OutDoorMainService.class));
        } else {
            OutUtils.deleteOutdoorTempData();
        }

        return inflater.inflate(R.layout.fragment_outdoor_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached and before initView, which uses every
        // bound field.
        ButterKnife.bind(this, view);
        outdoorGuidePresenter.onBindView(this);
        initView();

        // The notification permission check runs 200 ms later and prompts only when notifications
        // are off.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!BpNotifyPermissionUtils.isPermissionOpen(getActivity())) {
                    showNotifyPermissionDialog();
                }
            }
        }, 200);
    }

    @Override
    protected void setPresenter() {
        mPresenter = outdoorGuidePresenter;
    }

    /**
     * 页面布局
     */
    private void initView() {
        // Slot 0 is team, slot 1 is start line and slot 2 is sport type. Later changeIvAndTvSource
        // calls address the slots by these indexes. The sport slot starts with the running icon
        // already selected.
        guideCircularMenu.setMenuItemIconsAndTexts(new int[]{-39, 0, 39}, new int[]{R.string.outdoor_type_group, R.string.outdoor_type_startline, R.string.outdoor_type_run}, new int[]{R.drawable.outdoor_guid_menu_group_normal, R.drawable.outdoor_guid_menu_startline_normal, R.drawable.outdoor_guid_menu_run_select});
        guideCircularMenu.setOnMenuItemClickListener(new CircularMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // Menu taps pass only the slot index; the presenter decides what to open.
                outdoorGuidePresenter.onClickMenu(pos);
            }
        });
        guideIvStart.setOnClickListener(this);
        // With currentSportType still Running and isSelect false, onSelectSportType changes
        // nothing here, so slot 2 keeps the icon set just above.
        onSelectSportType(currentSportType, false);
        // One typeface loaded from assets is shared by the start label and the count text.
        Typeface typeFaceYaHei = Typeface.createFromAsset(activityContext.getAssets(), "fonts/2.TTF");
        guideIvStartText.setTypeface(typeFaceYaHei);
        tvStartCount.setTypeface(typeFaceYaHei);
        ivGuideSet.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the sport-type dialog if it is showing.
        onChange(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads the saved start line and requeries the team group, so changes made on
        // other screens show up here.
        onChange(true);
    }

    @Override
    public void onDestroy() {
        // Disposed before the presenter is torn down so the polling cannot call querySportGroup
        // afterwards.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        outdoorGuidePresenter.onDestroy();
        guideCircularMenu.onDestroy();
        super.onDestroy();
    }

    private void onChange(boolean change) {
        // When resumed with views bound, a saved start line sets slot 2 from its sport type and
        // slot 1 to its route name; without one, slot 1 returns to the default label. The team
        // query runs either way. Any other call, including a resume before binding, only closes an
        // open sport-type dialog.
        if (change && guideCircularMenu != null) {
            RouteBean outdoorStartLineBean = OutdoorPrefHelper.getInstance().getOutdoorStartLineBean();
            if (outdoorStartLineBean != null) {
                // sportType is stored as a string and must parse as an integer; parseInt throws
                // NumberFormatException otherwise.
                int sportType = Integer.parseInt(outdoorStartLineBean.sportType);
                onSelectSportType(sportType, false);
                guideCircularMenu.changeIvAndTvSource(1, outdoorStartLineBean.routeName, R.drawable.outdoor_guid_menu_startline_select, false);
            } else {
                guideCircularMenu.changeIvAndTvSource(1, R.string.outdoor_type_startline, R.drawable.outdoor_guid_menu_startline_normal, false);
            }
            outdoorGuidePresenter.querySportGroup(outDoorService);
        } else {
            if (isSoprtModelDialogShowing) {
                outdoorGuidePresenter.toggleSportModelDialog();
            }
        }
    }

    /**
     * Returns true only when it toggled an open sport-type dialog, so a caller knows whether this
     * call closed something.
     */
    public boolean closedDialog() {
        boolean closed = false;

        if (isSoprtModelDialogShowing) {
            outdoorGuidePresenter.toggleSportModelDialog();
            closed = true;
        }

        return closed;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity: the settings icon opens the setting dialog, and the
        // start button enters the permission check chain.
        if (v == ivGuideSet) {
            showSettingDialog();
        } else if (v == guideIvStart) {
            checkPermission();
        }
    }

    private void showNotifyPermissionDialog() {
        GlobalDialog.showSelectDialog(getActivity(), "训练图腾需要打开通知权限", true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                BpNotifyPermissionUtils.openPermissionSetting(getActivity());
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // All five permissions must be granted. If any is missing, a rationale dialog asks for the
        // whole set with request code 0, and the start does not go ahead in this call.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            checkStartStatus();
        } else {
            PermissionRequest p = new PermissionRequest.Builder(this, 0, perms)
                    .setRationale(R.string.permisson_add)
                    .setTheme(R.style.permission_dialog)
                    .build();
            EasyPermissions.requestPermissions(p);
        }
    }

    /**
     * 设置对话框
     */
    private void showSettingDialog() {
        outdoorSettingDialog = new OutdoorSettingDialog((BaseActivity) activityContext, false);
        outdoorSettingDialog.show();
    }

    /**
     * 开始跑步设置状态
     */
    private void checkStartStatus() {
        // The first start press only sets the flag and shows the whitelist guide, without checking
        // GPS or starting anything. Later presses go on to the GPS check.
        if (OutdoorPrefHelper.getInstance().getIsNeedShowPermission()) {//如果已经显示权限设置 退出应用 或 杀第二次进入应用的时候开始检测Gps状态
            // With GPS off, a dialog offers to open the GPS settings, and nothing is started.
            if (!OutdoorUtils.isOPenGPS(activityContext)) {
                checkGpsOpen();
            } else {
                // The chosen sport type is saved before either the team start or the solo start.
                BPOutdoorSPreferenceHelper.setCurrentSportType(activityContext, currentSportType);
                TeamBean teamBean = CacheRef.getInstance().getOutdoorTeamBean();
                // A cached team bean, set by showTeam, means a team start: its route, the team
                // flag, its teamNum and its id are saved first, and then the presenter starts the
                // team sport. The startTeamSport callback here runs startSport. Without a team,
                // the team flag is cleared and the solo sport starts at once.
                if (teamBean != null) {
                    OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(teamBean.routeInfo);
                    BPOutdoorSPreferenceHelper.setCurrentIsSportTeam(activityContext, true);
                    OutdoorPrefHelper.getInstance().setCurrentSportTeamNum(teamBean.teamNum);
                    BPOutdoorSPreferenceHelper.setCurrentSportTeamID(activityContext, teamBean.teamId);
                    outdoorGuidePresenter.startTeamSport(teamBean.teamId, outDoorService);
                } else {
                    BPOutdoorSPreferenceHelper.setCurrentIsSportTeam(activityContext, false);
                    startSport();
                }
            }
        } else {
            OutdoorPrefHelper.getInstance().setIsNeedShowPermission(true);//如果没显示白名单设置 点击策略并显示白名单  不检测gsp
            PermissionHelper.whiteListMatter((BaseActivity) activityContext);
        }
    }

    /**
     * 显示gps未打开提示
     */
    private void checkGpsOpen() {
        GlobalDialog.showSelectDialog(activityContext, activityContext.getResources().getString(R.string.outdoor_open_gps), true, new GlobalDialog.DialogClickListener() {
            @Override
            public void confirm() {
                OutdoorUtils.intentOpenGPS((BaseActivity) activityContext);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 开始跑步
     */
    private void startSport() {
        // Temporary data and the previous result are cleared before the service and activity
        // start, so the new session begins empty.
        OutUtils.deleteOutdoorTempData();
        BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
        Intent intent = new Intent(activityContext, OutdoorSportingActivity.class);
        OutdoorControl.startOutdoorService(activityContext);
        // The extra marks this launch as a fresh start, unlike the resume in onCreateView, which
        // sends no extra.
        intent.putExtra(START_OUTDOOR_TAG, START_OUTDOOR_VALUE);
        startActivity(intent);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    public void showMapScreenShot() {
        // This view callback only opens the sport-type dialog.
        showSportModelDialog();
    }

    /**
     * 显示运动类型选择
     */
    private void showSportModelDialog() {
        // activityContext must be a TrainHomeActivity, or the cast throws ClassCastException. Its
        // frame layout is shown with a background behind the dialog.
        TrainHomeActivity activity = (TrainHomeActivity) activityContext;
        FrameLayout frameLayout = activity.getTrainHomeFrameLayout();
        frameLayout.setBackgroundResource(R.drawable.outdoor_guid_bg);
        frameLayout.setVisibility(View.VISIBLE);

        outdoorGuidePresenter.showSportModelDialog(getActivity(), null, null);
        // The dialog is toggled open 200 ms after the presenter builds it, and the showing flag is
        // set at the same moment.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                outdoorGuidePresenter.toggleSportModelDialog();
                isSoprtModelDialogShowing = true;
            }
        }, 200);
    }

    /**
     * 隐藏运动类型选择
     */
    @Override
    public void hideSelectSportType() {
        // Undoes showSportModelDialog: clears the flag, removes the frame layout's background and
        // hides it.
        isSoprtModelDialogShowing = false;
        TrainHomeActivity activity = (TrainHomeActivity) activityContext;
        FrameLayout frameLayout = activity.getTrainHomeFrameLayout();
        frameLayout.setBackground(null);
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * 选中运动
     *
     * @param sportType
     * @param isSelect 是否选中组队
     */
    @Override
    public void onSelectSportType(int sportType, boolean isSelect) {
        // Each case updates the sport slot only when the type differs from currentSportType or
        // isSelect is true. Example: with currentSportType Running, (Walking, false) sets Walking
        // and redraws slot 2 with the walk icon; (Running, false) does nothing; (Running, true)
        // redraws with isSelect true. Types outside the four cases are ignored.
        switch (sportType) {
            case OutdoorConstant.Running: {
                if (currentSportType != OutdoorConstant.Running || isSelect) {
                    currentSportType = OutdoorConstant.Running;
                    guideCircularMenu.changeIvAndTvSource(2, R.string.outdoor_type_run, R.drawable.outdoor_guid_menu_run_select, isSelect);
                }
                break;
            }
            case OutdoorConstant.Walking: {
                if (currentSportType != OutdoorConstant.Walking || isSelect) {
                    currentSportType = OutdoorConstant.Walking;
                    guideCircularMenu.changeIvAndTvSource(2, R.string.outdoor_type_walk, R.drawable.outdoor_guid_menu_walk_select, isSelect);
                }
                break;
            }
            case OutdoorConstant.Cycling: {
                if (currentSportType != OutdoorConstant.Cycling || isSelect) {
                    currentSportType = OutdoorConstant.Cycling;
                    guideCircularMenu.changeIvAndTvSource(2, R.string.outdoor_type_cycle, R.drawable.outdoor_guid_menu_cyc_select, isSelect);
                }
                break;
            }
            case OutdoorConstant.Mountaineering: {
                if (currentSportType != OutdoorConstant.Mountaineering || isSelect) {
                    currentSportType = OutdoorConstant.Mountaineering;
                    guideCircularMenu.changeIvAndTvSource(2, R.string.outdoor_type_clmb, R.drawable.outdoor_guid_menu_clmb_select, isSelect);
                }
                break;
            }
        }
    }

    @Override
    public void startNextActivity(int requestCode) {
        // Other codes start nothing. Both screens are opened with startActivity, so no result
        // comes back here.
        switch (requestCode) {
            case RESULT_TEAM: {
                Intent intent = new Intent(activityContext, OutdoorTeamActivity.class);
                startActivity(intent);
                break;
            }
            case RESULT_STARTLINE: {
                Intent intent = new Intent(activityContext, OutdoorStartLineActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void showTeam(final TeamBean teamBean) {
        // A non-null team marks this screen as in a group, caches the bean for checkStartStatus
        // and saves its route. It also writes memberTotal followed by the person label into slot
        // 0.
        if (teamBean != null) {
            isGroup = true;
            CacheRef.getInstance().setOutdoorTeamBean(teamBean);
            OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(teamBean.routeInfo);
            //队伍人数变化
            guideCircularMenu.changeIvAndTvSource(0, teamBean.memberTotal + getResources().getString(R.string.outdoor_person), R.drawable.outdoor_guid_menu_group_select, false);
            // The team's sportType string must parse as an integer. The sport slot is redrawn with
            // isSelect true even when the type is unchanged.
            onSelectSportType(Integer.parseInt(teamBean.sportType), true);
            if (teamBean.routeInfo != null) {
                String routeName = getResources().getString(R.string.outdoor_route_no);
                // A null or empty route name falls back to the no-route label.
                if (teamBean.routeInfo.routeName != null && teamBean.routeInfo.routeName.length() > 0) {
                    routeName = teamBean.routeInfo.routeName;
                }
                guideCircularMenu.changeIvAndTvSource(1, routeName, R.drawable.outdoor_guid_menu_startline_select, true);
            }
            // Polling starts only once; while disposable is non-null, later team results reuse it.
            // Every 10 seconds it requeries the team through the presenter on the main thread, and
            // an error ends the stream without any message.
            if (disposable == null) {
                disposable = Observable.interval(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                outdoorGuidePresenter.querySportGroup(outDoorService);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        } else {
            // A null team resets the sport type and all three menu slots only if a team had been
            // shown before. The cached team is cleared on every null result.
            if (isGroup) {
                isGroup = false;
                currentSportType = OutdoorConstant.Running;
                OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(null);
                guideCircularMenu.changeIvAndTvSource(0, R.string.outdoor_type_group, R.drawable.outdoor_guid_menu_group_normal, false);
                guideCircularMenu.changeIvAndTvSource(1, R.string.outdoor_type_startline, R.drawable.outdoor_guid_menu_startline_normal, false);
                guideCircularMenu.changeIvAndTvSource(2, R.string.outdoor_type_run, R.drawable.outdoor_guid_menu_run_select, false);
            }
            CacheRef.getInstance().setOutdoorTeamBean(null);
        }
    }

    /**
     * True between a non-null showTeam and the next null one, so the reset in showTeam runs once
     * for each team left.
     */
    private boolean isGroup;

    @Override
    public void startTeamSport() {
        // Team starts end in the same startSport as solo starts.
        startSport();
    }

    @Override
    public void errorTeamSport(String message) {
        // Team start failures are shown as a toast with the given message.
        ToastUtil.showToast(message);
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
}
