/*
 * Runs the app's launch screen: it slides the logo up, checks storage permissions, and then sends
 * the user to the guide, the login screen, or a short ad countdown followed by automatic login.
 * Layout of the logo triggers the permission check, and the permission check or its callbacks
 * start the animation, whose end picks the next screen. Ads come from the cached local ad lists;
 * the countdown ticks through the base handler with COUNT_NUM messages until timeCount reaches -1
 * or the user skips. A deep link in the launch intent is rewritten to an http URL and passed along
 * to auto-login.
 */
package cc.norvaria.mvp.view.login.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.LocalMediaBean;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.presenter.login.LoginPresenterImpl;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.utils.annotation.BPLoginRouter;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.dialog.ProgressDialog;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 闪屏页
 */
public class SplashActivity extends LoginBaseActivity implements LoginView {

    public static String LAUNCHER_BROWSABLE_DATA = "launcher_browsable_data";

    /**
     * Message `what` code for one countdown tick, sent through mHandler and handled in onHandle.
     */
    private static final int COUNT_NUM = 1;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_logoCopy)
    LinearLayout llLogoCopy;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_Ad)
    TextView tvAd;
    /**
     * Replaced in initView from preferences; true sends the user to GuideActivity when the
     * animation ends.
     */
    private boolean isfirst = true;
    /**
     * Seconds shown on the skip label; countNum shows 2, 1 and 0, one per second, and calls
     * autoLogin on the next tick, when the value is -1.
     */
    public int timeCount = 2;

    private List<LocalMediaBean> splashAdLocalList;
    private List<LocalMediaBean> clubAdLocalList;
    private Random random;
    private boolean showAd;
    private boolean isSplashAdClicked = true;
    /**
     * Set as autoLogin starts, so a later tap on the skip label cannot start a second login.
     */
    private boolean autoLoginStarted;

    /**
     * When true, the static logo copy is shown and the logo animation is not started.
     */
    private boolean fromLoginOrRegisterActivity;
    private boolean netUnstability;

    private int height, imageHeight;
    /**
     * Upward distance in pixels for the logo, computed after layout; it stays 0 if used before
     * that.
     */
    private int translationHeight = 0;

    @Inject
    LoginPresenterImpl splashPresenter;
    @Inject
    LoginApi loginApi;
    /**
     * Deep-link URL with its scheme replaced by "http:", or null; it is passed to the auto-login
     * call.
     */
    private String trinIntentUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivityToStack(this);
        setAllowFullScreenBaseView(titleView);
    }

    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_before;
    }

    /**
     * Removing every pending message stops a queued countdown tick from running countNum or
     * autoLogin after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Finishes an extra copy launched from the launcher icon when it is not the task root.
     * Otherwise it reads any deep link and also finishes when the intent only brought an existing
     * task to the front; analyzeIntent may finish the activity as well.
     */
    private void TaskRootFinish() {
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        analyzeIntent(getIntent());
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * Binds views, reads the first-launch flag and the cached ad lists, and chooses between the
     * static logo copy and the animated logo.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        isfirst = UserPrefHelperUtils.getInstance().getIsFirstOpenApp();
        View view = getTitleView();
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        random = new Random();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.login_logining_activity));
        splashAdLocalList = TrainCacheData.getSplashAdData();
        clubAdLocalList = TrainCacheData.getClubAdData();
        fromLoginOrRegisterActivity = getIntent().getBooleanExtra("fromLoginOrRegisterActivity", false);
        if (fromLoginOrRegisterActivity) {
            llLogoCopy.setVisibility(View.VISIBLE);
            rlLogo.setVisibility(View.GONE);
        } else {
            llLogoCopy.setVisibility(View.GONE);
            rlLogo.setVisibility(View.VISIBLE);
            startLogoAnimation();
        }
    }

    private void startLogoAnimation() {
        // Screen height is read here and combined with the logo's drawable height once layout has
        // finished.
        height = App.PHONE_HEIGHT;

        ivLogo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so later layout passes don't recompute the
                // height or ask for permissions again.
                ivLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = ivLogo.getDrawable().getIntrinsicHeight();
                // Integer maths puts the logo's top at 52% of the screen height: a height of 1920
                // and a drawable 300 high give 1920 * 52 / 100 = 998, minus 300, so 698.
                translationHeight = height * 52 / 100 - imageHeight;
                checkPermission();
            }
        });
    }

    /**
     * Moves the logo up by translationHeight pixels over 900 ms; the end of the animation picks
     * the next screen.
     */
    private void startAnimation(int translationHeight) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(ivLogo, "translationY", -translationHeight);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Order of checks: first launch goes to the guide, a stored login goes to the ads
                // or auto-login, and anything else goes to LoginActivity.
                if (isfirst) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    if (UserPrefHelperUtils.getInstance().getAppIsLogin()) {
                        //本地加载闪屏接口Ad数据
                        showAd();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                    }
                }
            }
        });
        translationY.setDuration(900).start();
    }

    /**
     * Both storage permissions must be held before the animation starts without prompting.
     */
    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * With both permissions held the animation starts at once; otherwise a request with code 0 is
     * shown and the permission callbacks start the animation instead.
     */
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            startAnimation(translationHeight);
        } else {
            // Do not have permissions, request them now
            PermissionRequest p = new PermissionRequest.Builder(this, 0, perms).setRationale(R.string.permisson_warn).setTheme(R.style.permission_dialog).build();
            EasyPermissions.requestPermissions(p);
        }
    }

    /**
     * Splash ads take priority over club ads, and a random entry is chosen from whichever list is
     * non-empty. The ad views are shown and the countdown starts even if the entry has no local
     * address to load. With both lists empty, auto-login runs at once.
     */
    private void showAd() {
        if (splashAdLocalList.size() > 0) {
            isSplashAdClicked = true;
            showAd = true;
            // nextInt(size) gives an index from 0 to size - 1, so the list must be non-empty,
            // which the size check above ensures.
            int i = random.nextInt(splashAdLocalList.size());
            if (!TextUtils.isEmpty(splashAdLocalList.get(i).getLocalAddress())) {
                Glide.with(this).load(splashAdLocalList.get(i).getLocalAddress()).dontAnimate().into(ivAdvertising);
            }
            ivAdvertising.setVisibility(View.VISIBLE);
            tvAd.setVisibility(View.VISIBLE);
            countNum();
        } else if (clubAdLocalList.size() > 0) {
            showAd = true;
            isSplashAdClicked = false;
            ivAdvertising.setVisibility(View.VISIBLE);
            int i = random.nextInt(clubAdLocalList.size());
            if (!TextUtils.isEmpty(clubAdLocalList.get(i).getLocalAddress())) {
                Glide.with(this).load(clubAdLocalList.get(i).getLocalAddress()).dontAnimate().into(ivAdvertising);
            }
            ivAdvertising.setVisibility(View.VISIBLE);
            tvAd.setVisibility(View.VISIBLE);
            countNum();
        } else {
            autoLogin();
        }
    }

    /**
     * Only the skip label acts; taps on the ad image reach the default case and do nothing.
     */
    @Override
    @OnClick({R.id.iv_advertising, R.id.tv_Ad})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_Ad:
                if (autoLoginStarted) {
                    break;
                }
                // The pending tick is removed so the countdown cannot reach -1 and call autoLogin
                // a second time.
                if (mHandler != null) {
                    mHandler.removeMessages(COUNT_NUM);
                }
                autoLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Binds the injected presenter as mPresenter, then runs the launch-intent checks, which may
     * finish this activity.
     */
    @Override
    protected void setPresenter() {
        mPresenter = splashPresenter;
        mPresenter.onBindView(this);
        TaskRootFinish();
    }

    /**
     * Each COUNT_NUM message advances the countdown by one step.
     */
    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case COUNT_NUM:
                countNum();
                break;
            default:
                break;
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Set first so a tap on the skip label during the login request is ignored.
        autoLoginStarted = true;
        String account = LoginUtil.encryptString(UserPrefHelperUtils.getInstance().getUserAccount());
        // The stored token is decrypted and then re-encrypted together with a fresh timestamp, so
        // each request carries a new token string.
        String authToken = LoginUtil.decryptString(UserPrefHelperUtils.getInstance().getUserAccountToken());
        // Seconds since the epoch, as a string: 12345678 ms gives "12345".
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String authTokenStr = "authToken=" + authToken + "&timestamp=" + timestamp;
        String userAccountToken = LoginUtil.encryptString(authTokenStr);
        // The deep-link URL, which may be null, is handed on with the login call so the router can
        // act on it.
        Disposable disposable = BPLoginRouter.autoLoginFromPhone(this, loginApi,"users?do=autoLogin", account, userAccountToken, timestamp,trinIntentUrl);
        // The disposable is handed to the presenter when there is one.
        if (splashPresenter != null) {
            splashPresenter.setDisposable(disposable);
        }
    }

    /**
     * With both a scheme and data present, the link is rewritten and offered to the application;
     * if the application reports it was handled by an activity already on the stack, this splash
     * finishes.
     */
    private void analyzeIntent(Intent intent) {
        if (intent != null) {
            String scheme = intent.getScheme();
            String dataString = intent.getDataString();
            if (scheme != null && dataString != null) {
                trinIntentUrl = dataString.replace(scheme + ":", "http:");

                boolean hasStackActivity = ((App) getApplication()).showActivityFromWebUrl(trinIntentUrl);
                if (hasStackActivity) {
                    finish();
                }
            }
        }
    }

    /**
     * A newer deep link only replaces trinIntentUrl here, so a later autoLogin uses it; the stack
     * lookup in analyzeIntent is not repeated.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String scheme = intent.getScheme();
            String dataString = intent.getDataString();
            if (scheme != null && dataString != null) {
                trinIntentUrl = dataString.replace(scheme + ":", "http:");
            }
        }
    }

    @Override
    public void loginError(String string) {
    }

    @Override
    public void loginBack() {}

    /**
     * Shows the current second on the skip label and posts the next tick one second later. Once
     * timeCount reaches -1 it calls autoLogin and posts no further tick.
     */
    private void countNum() {
        if (timeCount == -1) {
            autoLogin();
        } else {
            ivAdvertising.setVisibility(View.VISIBLE);
            tvAd.setText(String.format(getString(R.string.splash_ad_skip), timeCount));
            tvAd.setVisibility(View.VISIBLE);
            timeCount--;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(COUNT_NUM, 1000);
            }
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
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public void toSMSCodeView(ArrayList<ResponseBean> registerResultBean) {

    }

    /**
     * Push SDK session tracking follows the activity's resume and pause.
     */
    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * Back on the splash screen finishes it and then calls the application's exitJVM.
     */
    @Override
    protected void onKeyBack() {
        finish();
        ((App) getApplication()).exitJVM();
    }

    /**
     * Code 0 matches the request built in checkPermission; the animation starts only when both
     * storage permissions were granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List perms) {
        if (requestCode == 0) {
            if (!perms.isEmpty() && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startAnimation(translationHeight);
            }
        }
    }

    /**
     * After the base handling, if either storage permission is still missing, the analytics
     * profile is signed off and the animation runs anyway, so startup continues without storage
     * access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!EasyPermissions.hasPermissions(this, perms)) {
            MobclickAgent.onProfileSignOff();
            startAnimation(translationHeight);
        }
    }

    /**
     * Denial signs the analytics profile off and still starts the animation, so the splash flow
     * goes on.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        super.onPermissionsDenied(requestCode, perms);
        MobclickAgent.onProfileSignOff();
        startAnimation(translationHeight);
    }
}
