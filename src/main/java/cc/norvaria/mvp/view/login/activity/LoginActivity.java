/*
 * Runs the first login screen: the login button opens the phone screen, and the WeChat and QQ
 * images start a third-party login through ShareSDK. The chosen platform is looked up on a worker
 * thread, then authorized and asked for its user on the UI thread, with this activity as listener.
 * The callbacks post message codes 0, 1 or 2 to mHandler. onHandle then either reads the
 * platform's stored account, saves part of it to preferences and calls login, or closes the dialog
 * with a toast.
 */
package cc.norvaria.mvp.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.presenter.login.LoginPresenterImpl;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.annotation.BPLoginRouter;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.login.LoginInputPhoneView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class LoginActivity extends LoginBaseActivity implements LoginView, PlatformActionListener {

    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.ig_wechat)
    ImageView ig_wechat;
    @BindView(R.id.ig_qq)
    ImageView ig_qq;
    @Inject
    LoginApi loginApi;
    @Inject
    LoginPresenterImpl mLoginPresenter;

    /**
     * Login method code passed to BPLoginRouter: "1" phone, "2" WeChat, "3" QQ, set by onClickView
     * before the platform flow starts.
     */
    private String loginType = "1";
    /**
     * Platform under authorization; written by the worker thread in getPlatForm, read on the UI
     * thread and cleared in onDestroy.
     */
    private Platform mPlatform = null;
    private ProgressDialog progressDialog;
    private String openId;
    private String unionid;
    private String accessToken;
    private String nickname;
    private String avatarUrl;
    private String gender;

    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter = mLoginPresenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has already built the login component and called initInject, so the
        // injected presenter is available to bind here.
        super.onCreate(savedInstanceState);
        App.addActivityToStack(this);
        mLoginPresenter.onBindView(this);
    }

    @Override
    public void initView() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.login_logining_activity));
        setAllowFullScreenBaseView(titleView);

    }

    @OnClick({R.id.bt_login, R.id.ig_wechat, R.id.ig_qq})
    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The phone screen gets its own login type through the intent extras; this field
                // is only read by login on the third-party path.
                loginType = "1";
                Intent intent = new Intent();
                intent.putExtra(LoginPhoneActivity.LOGIN_SMSTYPE, LoginInputPhoneView.SEND_SMS_TYPE_LOGIN);
                intent.putExtra(LoginPhoneActivity.LOGIN_TYPE, LoginInputPhoneView.LOGIN_TYPE_PHONE);
                intent.setClass(this, LoginPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.ig_wechat:
                loginType = "2";
                getPlatForm(Wechat.NAME);
                break;
            case R.id.ig_qq:
                loginType = "3";
                getPlatForm(QQ.NAME);
                break;
        }
    }

    private void login() {
        // Sends the third-party account to "users?do=login"; two arguments are empty strings, the
        // birthday comes from stored preferences, and the returned Disposable is handed to the
        // presenter.
        Disposable disposable = BPLoginRouter.loginFromShareSdk(this,loginApi,"users?do=login",
                loginType,openId,accessToken,avatarUrl,nickname,"",gender, UserPrefHelperUtils.getInstance().getUserBirthday(),unionid,"",true);
        mLoginPresenter.setDisposable(disposable);
    }

    private void getPlatForm(String name) {
        // The dialog is non-cancelable while lookup and authorization run; the null-platform
        // branch and onHandle's three cases dismiss it.
        progressDialog.show();
        progressDialog.setCancelable(false);

        new Thread(new Runnable() {
            public void run() {
                // ShareSDK.getPlatform runs off the UI thread; its result is acted on only after
                // returning through runOnUiThread.
                mPlatform = ShareSDK.getPlatform(name);
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (mPlatform == null) {
                            progressDialog.dismiss();
                        } else {
                            authorize();
                        }
                    }
                });
            }
        }).start();
    }


    private void authorize() {
        mPlatform.setPlatformActionListener(this);
        // Clears any stored authorization first, so the account is taken from a fresh
        // authorization.
        mPlatform.removeAccount(true);
        mPlatform.SSOSetting(false);
        // Requests the user profile; the outcome arrives in onComplete, onError or onCancel with
        // ACTION_USER_INFOR.
        mPlatform.showUser(null);
    }


    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 0: {
                // objs is the array built in onComplete: platform name first, then the info map,
                // which is not used here.
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];

                Platform platforms = ShareSDK.getPlatform(platform);
                openId = platforms.getDb().getUserId();
                accessToken = platforms.getDb().getToken();
                nickname = platforms.getDb().getUserName();  //用户名称
                avatarUrl = platforms.getDb().getUserIcon(); //用户头像
                gender = platforms.getDb().getUserGender();

                unionid = platforms.getDb().get("unionid");
                // Gender is mapped to codes: "m" or "M" gives "1", anything else, null included,
                // gives "2"; for example "f" becomes "2".
                if (gender != null && gender.equalsIgnoreCase("m")) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                // Stores the platform name and account data so LoginPhoneActivity can reload the
                // same account when binding a phone number.
                UserPrefHelperUtils.getInstance().setPlaform(platform);
                UserPrefHelperUtils.getInstance().setPlaformNickName(nickname);
                UserPrefHelperUtils.getInstance().setUserOpenId(openId);
                UserPrefHelperUtils.getInstance().setAccessToken(accessToken);
                progressDialog.dismiss();

                login();
            }
            break;
            case 1: {
                // 失败
                progressDialog.dismiss();
                ToastUtil.show(R.string.login_authorization_failed);
            }
            break;
            case 2: {
                // 取消
                progressDialog.dismiss();
                ToastUtil.show(R.string.login_cancel_authorization);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {

        // A still-showing dialog is dismissed, and the listener is detached below so a late
        // ShareSDK callback no longer reaches this activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (mPlatform != null) {
            mPlatform.setPlatformActionListener(null);
            mPlatform = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onKeyBack() {
        finish();
        ((App) getApplication()).exitJVM();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action counts; results for other actions are ignored. The name and
        // map are packed for onHandle case 0.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = new Object[] { platform.getName(), hashMap };
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }
        // The stack trace is printed for every failing action, not only for user info.
        throwable.printStackTrace();

    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * The LoginView callbacks below are empty on this screen, except hideProgress and
     * showErrorMsg, which close the dialog.
     */
    @Override
    public void loginBack() {

    }

    @Override
    public void loginError(String error) {

    }

    @Override
    public void toSMSCodeView(ArrayList<ResponseBean> data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();
    }
}
