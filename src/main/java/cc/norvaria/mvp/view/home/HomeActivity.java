/*
 * Runs the main screen: a bar of five tabs that swap fragments inside one container, plus start-up
 * work and a red dot on the Me tab. onCreate may resume an unfinished outdoor session or start
 * Bluetooth auto-connect, then uploads cached outdoor records one by one and starts several
 * network fetches. An Action callback registered in initView receives event codes with payloads,
 * re-fetches counts or sets flags, then pushes the flags into MeFragment and redraws the dot. Tab
 * state lives in each tab view's selected flag, and fragments are found by class-name tags, so
 * each is created once and then only shown or hidden. The callback is unregistered, the timer
 * cancelled and any pending upload disposed in onDestroy.
 */
package cc.norvaria.mvp.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.me.entity.NotifyNumBean;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.view.login.activity.LoginBaseActivity;
import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.mvp.view.me.activity.TotemNetUtils;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.util.UploadSportBean;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.ShowCasePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.BPDfuListener;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.FitStateUI;
import cc.norvaria.utils.LoginDataUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.outdoor.OutdoorCacheData;
import cc.norvaria.utils.outdoor.UploadOutdoorDataHelper;
import cc.norvaria.utils.train.TrainCacheData;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class HomeActivity extends LoginBaseActivity {

    /**
     * Used only to reset isQuit 2000 ms after the first back press. It is cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Instance flags that changeMeDot combines with the static review flags to decide the Me tab
     * dot.
     */
    private boolean hasNewCoach;
    private boolean hasNewTotemUtil;

    /**
     * Every branch returns false. Unknown event codes fall through without any effect.
     */
    private Action mAction = new Action() {
        @Override
        public boolean callBack(int type, Object object) {
            // 根据事件码刷新消息数或"我的"红点状态
            if (type == Config.JPUSH_COACH_REVIEW) {

                getNotifyNum();

            } else if (type == Config.JPUSH_PRAISE_REVIEW) {

                getNotifyNum();

            } else if (type == Config.JPUSH_NEW_COACH) {

                if (object != null) {
                    // A null payload keeps the previous flag, but the Me fragment and the dot are
                    // still refreshed.
                    hasNewCoach = (boolean)object;
                }

                setNewCoachForMeFrag();
                changeMeDot();

            } else if (type == Config.NET_RES_NEW_COACH) {

                // Here the payload is unboxed as a Boolean with no null check, unlike the branch
                // above.
                hasNewCoach = (boolean)object;

                setNewCoachForMeFrag();
                changeMeDot();

            } else if (type == Config.NET_RES_TOTEM_UTIL_NOTIFY) {

                // The payload is an unread count. For example, 3 sets the flag to true and 0 sets
                // it to false.
                int unReadModels = (int)object;
                hasNewTotemUtil = unReadModels > 0;

                setNewTotemUtilForMeFrag();
                changeMeDot();

            } else if (type == Config.JPUSH_COACH_ORDER) {

                getNotifyNum();

            } else if (type == Config.JPUSH_COMPLETE_THE_TEST) {

                getTotemUtilsNotify();

            }
            else if (type == Config.NET_RES_PRAISE_REVIEW) {
                //未评论和未点赞的红点提示
                NotifyNumBean mNotifyNumBean=TrainCacheData.getNotifyOrderNumData(UserPrefHelperUtils.getInstance().getUserUid());
                // Reads the cached notification counts for the current user rather than the
                // callback payload. Each total is a numeric string: "2" gives true and "0" gives
                // false. Integer.parseInt throws NumberFormatException on a total that is not an
                // integer string.
                if(mNotifyNumBean!=null&&mNotifyNumBean.getLikeNotify()!=null){
                    if(Integer.parseInt(mNotifyNumBean.getCommentNotify().getTotal())>0){
                        isNewCoachReview=true;
                    }else{
                        isNewCoachReview=false;
                    }
                    if(Integer.parseInt(mNotifyNumBean.getLikeNotify().getTotal())>0){
                        isNewPraiseReview=true;
                    }else{
                        isNewPraiseReview=false;
                    }
                    if(Integer.parseInt(mNotifyNumBean.getCourseNotify().getTotal())>0){
                        isNewOrderReview=true;
                    }else{
                        isNewOrderReview=false;
                    }
                    // The Me fragment is updated first, then the tab dot, which also reads the
                    // other two flags.
                    setNewNotifyForMeFrag();
                    changeMeDot();
                }
            }
            return false;
        }
    };

    @Inject
    LoginApi loginApi;

    /**
     * Fragments are found only by these tags, so each fragment class must be added with its own
     * tag or a second instance would be created.
     */
    private static final String CLUB_FG_TAG = ClubFragment.class.getSimpleName();
    private static final String MOVEMENT_FG_TAG = MovementFragment.class.getSimpleName();
    private static final String FIND_FG_TAG = FindFragmentH5.class.getSimpleName();
    private static final String ME_FG_TAG = MeFragment.class.getSimpleName();
    private static final String PLAN_FG_TAG = PlanHomeFragment.class.getSimpleName();
    @BindView(R.id.base_title_left_textView)
    TextView baseTitleLeftTextView;
    @BindView(R.id.base_title_left_imageButton)
    ImageButton baseTitleLeftImageButton;
    @BindView(R.id.base_title_left_bg_text)
    TextView baseTitleLeftBgText;
    @BindView(R.id.base_title_center_textView)
    TextView baseTitleCenterTextView;
    @BindView(R.id.base_title_center_imageView)
    ImageView baseTitleCenterImageView;
    @BindView(R.id.base_title_right_textView)
    TextView baseTitleRightTextView;
    @BindView(R.id.base_title_right_imageButton)
    ImageButton baseTitleRightImageButton;
    @BindView(R.id.base_title_view)
    RelativeLayout baseTitleView;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tab_menu_equipment_num)
    TextView tabMenuEquipmentNum;
    @BindView(R.id.tab_menu_equipment_view)
    RelativeLayout tabMenuEquipmentView;
    @BindView(R.id.tab_menu_discover_num)
    TextView tabMenuDiscoverNum;
    @BindView(R.id.tab_menu_train_view)
    RelativeLayout tabMenuTrainView;
    @BindView(R.id.tab_menu_messagecopy_num)
    TextView tabMenuMessagecopyNum;
    @BindView(R.id.tab_menu_find_view)
    RelativeLayout tabMenuFindView;
    @BindView(R.id.tab_menu_plan_view)
    RelativeLayout tabMenuPlanView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.image_home)
    ImageView image_home;
    @BindView(R.id.tab_menu_me_view)
    RelativeLayout tabMenuMeView;
    @BindView(R.id.tab_menu_message_num)
    TextView tabMenuMessageNum;

    private FragmentManager fragmentManager;
    /**
     * Static, so all instances share these flags and they outlive the activity. changeMeDot and
     * setNewNotifyForMeFrag read them.
     */
    public static boolean isNewCoachReview;
    public static boolean isNewOrderReview;
    public static boolean isNewPraiseReview;
    public static final int SHOW_CONFLICT_DIALOG = 2;
    public static final int SHOW_ACCOUNT_REMOVED_DIALOG = 3;

    /**
     * Holds the upload that is running. It is disposed when that upload ends and again in
     * onDestroy.
     */
    private Disposable disposable;
    private Disposable disposable2;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this comes before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);

        // While an outdoor session is being resumed, Bluetooth init and the auto-connect check are
        // skipped.
        boolean sportState = checkOutdoorSportState();
        if (!sportState) {
            BPDfuListener bpDfuListener = ((App) getApplication()).getBPDfuListener();
            BleConnectionManger.getInstance().init(getApplication(), bpDfuListener);
            checkBleAutoConnectState();
        }

        // The first cached outdoor upload starts 1000 ms after creation.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadOutdoorCacheData();
            }
        }, 1000);

        LoginDataUtils mLoginDataUtils = new LoginDataUtils();
        mLoginDataUtils.update(this, loginApi);
        mLoginDataUtils.downloadAdImage(loginApi);

        getNewCoach();
        getNotifyNum();
        // Handles the launch intent here. Intents delivered later arrive through onNewIntent.
        handleIntent(getIntent());

        getTotemUtilsNotify();

        getFwNetZip();

        FitStateUI.setImmersionStateMode(this);
    }

    @Override
    protected void initInject() {
        // Fills the injected loginApi that the start-up fetches pass along.
        mLoginComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {

        // Every tab helper and every fragment lookup below relies on this being set first.
        fragmentManager = getSupportFragmentManager();

        tabMenuEquipmentView.setOnClickListener(this);
        tabMenuMeView.setOnClickListener(this);
        tabMenuTrainView.setOnClickListener(this);
        tabMenuFindView.setOnClickListener(this);
        tabMenuPlanView.setOnClickListener(this);

        // The training tab is selected first, so MovementFragment is added and committed. The
        // posted call then switches to tab 0, which hides it and adds ClubFragment. The training
        // fragment therefore exists, hidden, before the user first opens that tab.
        this.setSelectItem(2);
        post(new Runnable() {
            @Override
            public void run() {
                setSelectItem(0);
            }
        });


        // Registered here and removed in onDestroy, so events stop reaching a destroyed activity.
        App.getInstance().regeditAction(mAction);
    }

    @Override
    protected void onClickView(View view) {
        // Index map used by setSelectItem: 0 is equipment, 1 is find, 2 is train, 3 is plan and 4
        // is me.
        switch (view.getId()) {
            case R.id.tab_menu_equipment_view:
                this.setSelectItem(0);
                break;
            case R.id.tab_menu_find_view:
                this.setSelectItem(1);
                break;
            case R.id.tab_menu_me_view:
                this.setSelectItem(4);
                break;
            case R.id.tab_menu_plan_view:
                this.setSelectItem(3);
                break;
            case R.id.tab_menu_train_view:
                this.setSelectItem(2);
                // The quick guide is tried only when the training tab is tapped.
                showMovementFragmentCaseView();
                break;
        }
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
    }

    /**
     * 运动快速引导
     */
    private void showMovementFragmentCaseView() {

        boolean loginShowGuideStatus = ShowCasePrefHelper.getInstance().getLoginShowGuideStatus();
        // The guide is shown at most once, because the status is saved as true right before
        // showing it. The 30 ms delay lets the pending fragment transaction run so the lookup can
        // find the fragment. If the fragment is not found, the status stays false and the guide is
        // tried on the next tap.
        if (!loginShowGuideStatus) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MovementFragment movementFragment = (MovementFragment) fragmentManager.findFragmentByTag(MOVEMENT_FG_TAG);
                    if (movementFragment != null) {
                        ShowCasePrefHelper.getInstance().setLoginShowGuideStatus(true);
                        movementFragment.showGuideCaseView();
                    }
                }
            }, 30);
        }
    }

    /**
     * Shows the fragment for the given tab index. If that tab is already selected, or the index is
     * not in 0 to 4, nothing is added, shown or hidden, and an empty transaction is still
     * committed.
     */
    private void setSelectItem(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0: // 设备
                if (!tabMenuEquipmentView.isSelected()) {

                    // All selection flags are cleared and all fragments hidden before the chosen
                    // tab is marked. This keeps exactly one tab selected.
                    setMenuNormal();
                    hideAllFragment(transaction);
                    tabMenuEquipmentView.setSelected(true);

                    // The fragment is created and added once; on later visits it is only shown
                    // again.
                    Fragment equipmentFragment = fragmentManager.findFragmentByTag(CLUB_FG_TAG);
                    if (equipmentFragment == null) {
                        equipmentFragment = new ClubFragment();
                        transaction.add(R.id.content, equipmentFragment, CLUB_FG_TAG);
                    } else {
                        transaction.show(equipmentFragment);
                    }
                }
                break;
            case 1: // 发现
                if (!tabMenuFindView.isSelected()) {

                    setMenuNormal();
                    hideAllFragment(transaction);
                    tabMenuFindView.setSelected(true);

                    Fragment discoverFragment = fragmentManager.findFragmentByTag(FIND_FG_TAG);
                    if (discoverFragment == null) {
                        discoverFragment = new FindFragmentH5();
                        transaction.add(R.id.content, discoverFragment, FIND_FG_TAG);
                    } else {
                        transaction.show(discoverFragment);
                    }
                }
                break;
            case 2: // 训练
                if (!tabMenuTrainView.isSelected()) {

                    setMenuNormal();
                    hideAllFragment(transaction);
                    tabMenuTrainView.setSelected(true);

                    Fragment trainingFragment = fragmentManager.findFragmentByTag(MOVEMENT_FG_TAG);
                    if (trainingFragment == null) {
                        trainingFragment = new MovementFragment();
                        transaction.add(R.id.content, trainingFragment, MOVEMENT_FG_TAG);
                    } else {
                        transaction.show(trainingFragment);
                    }
                }
                break;
            case 3: // 计划
                if (!tabMenuPlanView.isSelected()) {

                    setMenuNormal();
                    hideAllFragment(transaction);
                    tabMenuPlanView.setSelected(true);

                    Fragment planHomeFragment = fragmentManager.findFragmentByTag(PLAN_FG_TAG);
                    if (planHomeFragment == null) {
                        planHomeFragment = new PlanHomeFragment();
                        transaction.add(R.id.content, planHomeFragment, PLAN_FG_TAG);
                    } else {
                        transaction.show(planHomeFragment);
                    }
                }
                break;
            case 4: // 我的
                if (!tabMenuMeView.isSelected()) {

                    setMenuNormal();
                    hideAllFragment(transaction);
                    tabMenuMeView.setSelected(true);

                    Fragment meFragment = fragmentManager.findFragmentByTag(ME_FG_TAG);
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                        transaction.add(R.id.content, meFragment, ME_FG_TAG);
                    } else {
                        transaction.show(meFragment);
                    }
                }
                break;
        }
        // Re-layout of the training tab and the home image is requested after every call, even
        // when nothing changed.
        tabMenuTrainView.requestLayout();
        image_home.requestLayout();
        // Unlike commit, commitAllowingStateLoss does not throw when the state has already been
        // saved; such a change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setMenuNormal() {
        tabMenuEquipmentView.setSelected(false);
        tabMenuTrainView.setSelected(false);
        tabMenuFindView.setSelected(false);
        tabMenuPlanView.setSelected(false);
        tabMenuMeView.setSelected(false);
    }

    /**
     * Hides every tab fragment that exists, including the one about to be shown. The show added
     * later in the same transaction undoes that for the chosen one.
     */
    private void hideAllFragment(FragmentTransaction transaction) {

        Fragment equipmentFragment = fragmentManager.findFragmentByTag(CLUB_FG_TAG);
        Fragment trainingFragment = fragmentManager.findFragmentByTag(MOVEMENT_FG_TAG);
        Fragment discoverFragment = fragmentManager.findFragmentByTag(FIND_FG_TAG);
        Fragment meFragment = fragmentManager.findFragmentByTag(ME_FG_TAG);
        Fragment planHomeFragment = fragmentManager.findFragmentByTag(PLAN_FG_TAG);

        if (equipmentFragment != null) {
            transaction.hide(equipmentFragment);
        }
        if (trainingFragment != null) {
            transaction.hide(trainingFragment);
        }
        if (discoverFragment != null) {
            transaction.hide(discoverFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (planHomeFragment != null) {
            transaction.hide(planHomeFragment);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is routed the same way as the launch intent in onCreate.
        handleIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    private void checkBleAutoConnectState() {

        // Every 1500 ms, reposts itself while reInit returns true, with no limit on retries. Once
        // reInit returns false, auto-connect runs only if a device is bound and its stored serial
        // number is non-empty. If the adapter is off, this call only asks to enable it and does
        // not connect.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean reInit = BleConnectionManger.getInstance().reInit();
                if (reInit) {
                    checkBleAutoConnectState();
                } else {

                    boolean bindingDevice = BlePrefHelper.getInstance().getIsBindingDevice();
                    if (bindingDevice) {
                        String deviceSN = BlePrefHelper.getInstance().getBleDeviceSN();
                        if (!TextUtils.isEmpty(deviceSN)) {
                            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(HomeActivity.this.BLUETOOTH_SERVICE);
                            if (bluetoothManager != null) {
                                BluetoothAdapter blueToothAdapter = bluetoothManager.getAdapter();
                                if (blueToothAdapter.isEnabled()) {
                                    BleConnectionManger.getInstance().autoConnectBle(deviceSN);
                                } else {
                                    blueToothAdapter.enable();
                                }
                            }
                        }
                    }
                }
            }
        }, 1500);
    }

    /**
     * 检查户外运动
     */
    private boolean checkOutdoorSportState() {
        // Returns the stored flag at once. The delayed check then either reopens the running
        // session with its service, or clears the flag.
        boolean isStartSport = BPOutdoorSPreferenceHelper.getIsStartSport(HomeActivity.this);
        if (isStartSport) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean tempData = BPOutdoorProcessDataHelper.getInstance().loadTempData();
                    if (tempData) {
                        Intent intent = new Intent(HomeActivity.this, OutdoorSportingActivity.class);
                        startActivity(intent);
                        startService(new Intent(App.getAppContext(), OutDoorMainService.class));
                    } else {
                        // No recoverable session data was loaded, so the flag is cleared and the
                        // next launch skips the resume attempt.
                        BPOutdoorSPreferenceHelper.setIsStartSport(HomeActivity.this, false);
                    }
                }
            }, 1000);
        }
        return isStartSport;
    }

    /**
     * 上传户外运动运动数据
     */
    private void uploadOutdoorCacheData() {

        // Uploads cached records one at a time, head first. On success the head is removed, the
        // shorter list is saved and the method calls itself. On error it stops, and the remaining
        // records stay saved for a later run. For example, 3 cached records give three uploads in
        // turn, saving lists of size 2, then 1, then 0.
        final List<UploadSportBean> list = OutdoorCacheData.getUploadOutdoorSportList(UserPrefHelperUtils.getInstance().getUserUid());
        if (list != null && !list.isEmpty()) {

            UploadOutdoorDataHelper.UploadOutdoorCallBack callBack = new UploadOutdoorDataHelper.UploadOutdoorCallBack() {
                @Override
                public void onSucceed(String outdoorSportGid) {

                    // The finished upload's subscription is released before the next upload
                    // replaces the disposable field.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }

                    // The head is removed before saving, so the stored list never contains a
                    // record that has already been uploaded.
                    list.remove(0);
                    OutdoorCacheData.saveUploadOutdoorSportList(UserPrefHelperUtils.getInstance().getUserUid(), list);
                    uploadOutdoorCacheData();
                }

                @Override
                public void onError() {

                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            };

            UploadSportBean uploadSportBean = list.get(0);
            UploadOutdoorDataHelper uploadOutdoorDataHelper = new UploadOutdoorDataHelper();
            // The returned disposable is kept so the running upload can be cancelled in onDestroy.
            disposable = uploadOutdoorDataHelper.uploadData(uploadSportBean, callBack);
        }
    }


    /**
     * Static, so the armed state is shared by all instances. onDestroy resets it.
     */
    private static boolean isQuit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key events are always consumed, and other keys get the default handling. While the Find page
        // can go back, nothing is done here. Otherwise the first back press arms the flag and
        // shows a hint, and a second press within 2000 ms shuts the app down.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !fragmentH5CanBack()) {
            if (!isQuit) {
                isQuit = true;
                ToastUtil.show(getString(R.string.app_exit_str));
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                // Exit sequence: releases the cache, stops push delivery, cancels any toast and
                // finishes the activity before asking the App to end the process.
                MobclickAgent.onProfileSignOff();
                CacheRef.release();
                MobclickAgent.onProfileSignOff();
                JPushInterface.stopPush(this);
                ToastUtil.cancle();
                finish();

                App app = (App) getApplication();
                app.exitJVM();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when the Find tab is selected and its FindFragmentH5 reports that it can
     * go back. In every other case it returns false.
     */
    private boolean fragmentH5CanBack() {
        boolean canBack = false;
        if (tabMenuFindView.isSelected()) {
            Fragment discoverFragment = fragmentManager.findFragmentByTag(FIND_FG_TAG);
            if (discoverFragment != null && discoverFragment instanceof FindFragmentH5) {
                canBack = ((FindFragmentH5) discoverFragment).canBack();
            }
        }
        return canBack;
    }

    private void handleIntent(Intent intent) {
        showTrainPlanActivities(intent);
        App.finishAllActivitiesFromStack(this, false);
    }

    private void showTrainPlanActivities(Intent intent) {
        // The extra can be absent, and parseUrl is then null when it is passed on.
        String parseUrl = intent.getStringExtra(SplashActivity.LAUNCHER_BROWSABLE_DATA);
        Activity baseActivity = ((App) getApplication()).getActivity();
        // If no base activity is set, or it is not a HomeActivity, this one becomes the base
        // before the URL is handed to the App.
        if (baseActivity == null || !(baseActivity instanceof HomeActivity)) {
            ((App) getApplication()).setBaseActivity(this);
        }
        App app = (App) getApplication();
        app.showActivityFromWebUrl(parseUrl);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        App.getInstance().removeAction(mAction);
        // The timer is cancelled so no reset task runs after destruction. isQuit is cleared by
        // hand because it is static.
        timer.cancel();
        isQuit = false;
        // Stops an upload that is still running, so its callback cannot fire on a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void getFwNetZip() {
        LoginDataUtils mLoginDataUtils = new LoginDataUtils();
        mLoginDataUtils.getFwNetZip(this, loginApi);
    }

    private void getNewCoach() {
        LoginDataUtils mLoginDataUtils = new LoginDataUtils();
        mLoginDataUtils.getNewCoach(this, loginApi);
    }

    private void getNotifyNum() {
        LoginDataUtils utils = new LoginDataUtils();
        utils.getNotifyMun(this, loginApi);
    }

    private void getTotemUtilsNotify() {
        TotemNetUtils totemNetUtils = new TotemNetUtils();
        totemNetUtils.queryUnReadNum();
    }

    /**
     * 更新我的这个Tab设置是否有新教练
     */
    public void setNewCoachForMeFrag() {
        // If the Me tab has never been opened, its fragment does not exist and nothing is updated.
        // Only the flag keeps the state.
        Fragment meFragment = fragmentManager.findFragmentByTag(ME_FG_TAG);
        if (meFragment != null) {
            MeFragment fragment = (MeFragment) meFragment;
            if (!hasNewCoach) {
                fragment.showNewCoach(false);
            } else {
                fragment.showNewCoach(true);
            }
        }
    }

    /**
     * 设置我的这个Tab是不是多一个消息
     */
    public void setNewNotifyForMeFrag() {
        Fragment meFragment = fragmentManager.findFragmentByTag(ME_FG_TAG);
        if (meFragment != null) {
            MeFragment fragment = (MeFragment) meFragment;
            // The message mark is shown when any one of the three review flags is set.
            if (!isNewCoachReview && !isNewPraiseReview && !isNewOrderReview) {
                fragment.showNewMessage(false);
            } else {
                fragment.showNewMessage(true);
            }
        }
    }

    /**
     * 更新我的这个Tab设置是否有新的Totem消息
     */
    public void setNewTotemUtilForMeFrag() {
        Fragment meFragment = fragmentManager.findFragmentByTag(ME_FG_TAG);
        if (meFragment != null) {
            MeFragment fragment = (MeFragment) meFragment;
            if (!hasNewTotemUtil) {
                fragment.showNewTotemUtil(false);
            } else {
                fragment.showNewTotemUtil(true);
            }
        }
    }

    private void changeMeDot() {
        // The tab dot is shown when any of the five flags is set. The null checks matter because
        // unbinding sets tabMenuMessageNum to null.
        if (isNewCoachReview || isNewPraiseReview || hasNewCoach || hasNewTotemUtil || isNewOrderReview) {
            if (tabMenuMessageNum != null) {
                tabMenuMessageNum.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabMenuMessageNum != null) {
                tabMenuMessageNum.setVisibility(View.GONE);
            }
        }
    }
}
