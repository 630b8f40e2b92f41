/*
 * Runs the phone-number screen, used either to log in by phone and SMS code or to bind a phone to
 * a third-party account. initView reads the login and SMS types from the launch intent, configures
 * the input view, and keeps the login button disabled until the input view's listener enables it.
 * Pressing login sends the phone, code and area number through BPLoginRouter. For a non-phone
 * type, it first reloads the account held by the ShareSDK platform whose name LoginActivity stored
 * in preferences. Returned Disposables go to the presenter.
 */
package cc.norvaria.mvp.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginPhoneActivity extends LoginBaseActivity implements LoginView {


    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.login_input_view)
    LoginInputPhoneView loginInputPhoneView;
    @BindView(R.id.tv_secret)
    TextView tv_secret;

    @Inject
    LoginApi loginApi;
    @Inject
    LoginPresenterImpl mLoginPresenter;

    private ProgressDialog progressDialog;
    /**
     * Compared against "1" in login to choose phone login over phone binding; replaced from the
     * LOGIN_TYPE extra in initView.
     */
    private String loginType = "1";    //登录方式，（1手机，2微信，3QQ）
    /**
     * SMS purpose passed to the input view; stays "1" unless the LOGIN_SMSTYPE extra holds
     * something else.
     */
    private String smstype = "1";
    /**
     * Intent extra keys read in initView; LoginActivity sets both when it opens this screen.
     */
    public static final String LOGIN_SMSTYPE = "LOGIN_SMSTYPE";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";

    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void setPresenter() {
        mPresenter = mLoginPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivityToStack(this);
        mLoginPresenter.onBindView(this);
    }

    @Override
    public void initView() {

        loginType = getIntent().getStringExtra(LOGIN_TYPE);
        // Any SMS type other than "1" retitles the screen for mobile binding.
        if (!getIntent().getStringExtra(LOGIN_SMSTYPE).equals("1")) {
            setTitle(getString(R.string.me_bind_mobile));
            smstype = getIntent().getStringExtra(LOGIN_SMSTYPE);
        }
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setAllowFullScreenBaseView(titleView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.login_logining_activity));

        // Starts disabled; setEnabledButton from the input view's listener is the only place that
        // turns it on.
        bt_login.setEnabled(false);
        loginInputPhoneView.setTypeStyle(smstype);
        loginInputPhoneView.setListener(new LoginInputPhoneView.LoginInputStatusListener() {
            @Override
            public void setEnabledButton(boolean b) {
                bt_login.setEnabled(b);
            }

            @Override
            public void setDisposable(Disposable disposable) {
                mLoginPresenter.setDisposable(disposable);
            }
        });

    }

    @OnClick({R.id.bt_login, R.id.tv_secret})
    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_secret:
                startMovementDetailsActivity();
                break;
        }
    }


    private void login() {
        // The non-cancelable dialog stays up until a branch below dismisses it or a presenter
        // callback calls hideProgress or showErrorMsg.
        progressDialog.show();
        progressDialog.setCancelable(false);

        String phoneNum = loginInputPhoneView.getPhoneNum();
        String smsNUm = loginInputPhoneView.getSmsNUm();
        String areaNum = loginInputPhoneView.getAreaNum();

        if (loginType.equals("1")) {
            Disposable disposable = BPLoginRouter.loginFromPhone(this, loginApi, "users?do=login", loginType, phoneNum, smsNUm, areaNum);
            mLoginPresenter.setDisposable(disposable);
        } else {
            // The platform name was saved by LoginActivity after a successful authorization; that
            // platform's PlatformDb supplies the account.
            String platform = UserPrefHelperUtils.getInstance().getPlaform();
            Platform platforms = ShareSDK.getPlatform(platform);
            PlatformDb mDb = platforms.getDb();
            // Without a stored account, the dialog just closes and nothing is sent.
            if (mDb == null) {
                progressDialog.dismiss();
            } else {
                String openId = platforms.getDb().getUserId();
                String accessToken = platforms.getDb().getToken();
                String nickname = platforms.getDb().getUserName();  //用户名称
                String avatarUrl = platforms.getDb().getUserIcon(); //用户头像
                String gender = platforms.getDb().getUserGender();

                String unionid = platforms.getDb().get("unionid");
                // The expiry time is sent as its decimal string form.
                String expires = String.valueOf(platforms.getDb().getExpiresTime());
                // Same gender mapping as LoginActivity: "m" in any case becomes "1", and anything
                // else, including null, becomes "2".
                if (gender != null && gender.equalsIgnoreCase("m")) {
                    gender = "1";
                } else {
                    gender = "2";
                }
                // An empty or null openId aborts with a toast instead of calling the bind
                // endpoint.
                if (TextUtils.isEmpty(openId)) {
                    progressDialog.dismiss();
                    ToastUtil.show("第三方登录失败");
                    return;
                } else {
                    // Binds the phone to the third-party account at "users?do=bindMobile", sending
                    // the account fields with the phone, code and area number; one argument is an
                    // empty string.
                    Disposable disposable = BPLoginRouter.loginBindPhone(this, loginApi, "users?do=bindMobile", loginType,
                            openId, accessToken, avatarUrl, nickname, expires, gender, "", phoneNum, smsNUm, areaNum, unionid);
                    mLoginPresenter.setDisposable(disposable);
                }
            }

        }
    }

    private void startMovementDetailsActivity() {
        // Opens MovementDetailsActivity with a fixed page address and a title from resources,
        // under the webUrl and title extras.
        Intent intent = new Intent(mContext, MovementDetailsActivity.class);
        intent.putExtra("webUrl", "http://m.vendor.example/agreement/v2");
        intent.putExtra("title", getString(R.string.login_text_info2));
        startActivity(intent);
    }

    /**
     * No handler messages are used on this screen.
     */
    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onDestroy() {

        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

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
