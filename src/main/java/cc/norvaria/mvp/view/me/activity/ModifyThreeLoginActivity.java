/*
 * Lets the user request an SMS code for the mobile number stored in preferences, type it, and
 * submit it with loginType through the injected presenter and LoginApi. Submit is enabled only
 * while the trimmed code is exactly four characters long. Sending starts a countdown on the base
 * activity's mHandler: each TimeCount_ID message runs handleCutdown, which posts the next message
 * one second later until timeCount reaches 0. normalResendBtn stops that loop and re-arms the send
 * link, and it runs on submit, on error and at the end of the count. Presenter results arrive
 * through the ModifyMobileView callbacks.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.me.adapter.SpinnerArrayAdapter;
import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl;
import cc.norvaria.mvp.view.login.activity.LoginBaseActivity;
import cc.norvaria.mvp.view.me.view.ModifyMobileView;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.login.LoginInputPhoneView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Unbinds a WeChat or QQ login after verifying an SMS code sent to the user's mobile.
 */
public class ModifyThreeLoginActivity extends LoginBaseActivity implements ModifyMobileView {
    /**
     * The what code of the countdown message. onHandle routes it to handleCutdown, and
     * normalResendBtn removes pending messages by it.
     */
    private final static int TimeCount_ID = 105;

    @BindView(R.id.bt_login)
    Button bt_login;

    @BindView(R.id.ll_change_phone)
    LinearLayout ll_change_phone;

    @BindView(R.id.edit_sms_num)
    EditText edit_sms_num;

    @Inject
    LoginApi loginApi;

    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;

    /**
     * Seconds left on the resend countdown. Starting at 59, the label shows 59 at once and 1 on
     * the last tick, when timeCount drops to 0; the tick after that restores the link.
     */
    private int timeCount = 59;
    private ProgressDialog progressDialog;

    private String phoneNum;
    /**
     * Area code sent with every SMS request.
     */
    private String CN = "86";
    private String areaNum = CN;

    /**
     * True from a send until normalResendBtn runs. While it is true, enableSendSms leaves the link
     * alone.
     */
    private boolean hasSendSms;
    /**
     * Used when the intent carries no loginType extra. It is also sent as the loginType field of
     * the unbind request.
     */
    private int loginType = 2;

    @Inject
    ModifyMobilePresenterimpl modifyMobilePresenter;


    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_modify_mobile;
    }

    @Override
    protected void setPresenter() {
        mPresenter = modifyMobilePresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter must already hold modifyMobilePresenter here, so that results reach this
        // activity's view callbacks.
        mPresenter.onBindView(this);
    }


    @Override
    public void initView() {
        ll_change_phone.setVisibility(View.GONE);
        loginType = getIntent().getIntExtra("loginType",2);
        // Only the values 2 and 3 set a title and build progressDialog. Both use the same dialog
        // message.
        switch (loginType){
            case 2:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.me_bind_changeing_activity));
                setTitle("解绑微信");
                break;
            case 3:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.me_bind_changeing_activity));
                setTitle("解绑QQ");
                break;
        }

        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setAllowFullScreenBaseView(titleView);
        String[] arr = getResources().getStringArray(R.array.area);
        new SpinnerArrayAdapter(this, arr);
        // Submit stays disabled until the watcher below sees a four-character code.
        bt_login.setEnabled(false);
        enableSendSms(true); // the code goes to the stored mobile: there is no number to wait for
        edit_sms_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, deletions included, so removing a digit disables
                // submit again.
                isBindCanClick();
            }
        });
    }

    /**
     * Does nothing while a code is pending. During a countdown, getPhoneSms and normalResendBtn
     * own the link's enabled state and colour.
     */
    private void enableSendSms(boolean isEnable) {
        if (!hasSendSms) {
            tv_send_sms.setEnabled(isEnable);
            if (isEnable) {
                tv_send_sms.setTextColor(getResources().getColor(R.color.bp_color_r2));
            } else {
                tv_send_sms.setTextColor(getResources().getColor(R.color.rgb_color_03));
            }
        }
    }

    private void isBindCanClick() {
        // This call has no effect while hasSendSms is true, so typing does not cut a countdown
        // short.
        enableSendSms(true);

        // The length is counted after trim, so " 1234 " enables submit, while "123" and "12345"
        // disable it.
        if (edit_sms_num.getText().toString().trim().length() == 4) {
            bt_login.setEnabled(true);
        } else {
            bt_login.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.bt_login, R.id.tv_send_sms})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                unBindThree();
                break;
            case R.id.tv_send_sms:
                getPhoneSms();
                break;
        }
    }

    private void unBindThree() {
        // The stored mobile is read at submit time and kept in phoneNum for toActivityView.
        phoneNum = UserPrefHelperUtils.getInstance().getUserMobile();
        String smsNUm = edit_sms_num.getText().toString().trim();
        Map<String, String> accountInfo = new HashMap<>();
        accountInfo.put("smsCode", smsNUm);
        // Sent as a decimal string, so 3 becomes "3".
        accountInfo.put("loginType",loginType+"");
        modifyMobilePresenter.unBindThree(accountInfo, loginApi);
        // This ends any running countdown at once and drops any tick already queued.
        normalResendBtn();
    }

    public void getPhoneSms() {

        String number = UserPrefHelperUtils.getInstance().getUserMobile();
        HashMap<String, String> params = new HashMap<>();
        params.put("smsType", LoginInputPhoneView.SEND_SMS_TYPE_THREE);
        // The number goes through LoginUtil.encryptString before it is sent, and areaCode is
        // always CN.
        params.put("mobile", LoginUtil.encryptString(number));
        params.put("areaCode", CN);

        // The link is locked and hasSendSms is set before the request is made, so a second tap
        // cannot send again until normalResendBtn runs.
        tv_send_sms.setEnabled(false);
        timeCount = 59;
        hasSendSms = true;
        tv_send_sms.setTextColor(getResources().getColor(R.color.rgb_color_03));
        // The first tick runs immediately and shows 59 before the request goes out.
        handleCutdown();
        modifyMobilePresenter.getSMSCode(params, loginApi);
    }


    /**
     * Counts down the resend button once per second until it can be used again.
     */
    private void handleCutdown() {
        // Returning without posting a new message ends the countdown when the view or the handler
        // is gone.
        if (tv_send_sms == null || mHandler == null) {
            return;
        }
        if (timeCount > 0) {
            tv_send_sms.setText(timeCount + getString(R.string.login_resend_after_second));
            timeCount--;
            mHandler.sendEmptyMessageDelayed(TimeCount_ID, 1000);
        } else {
            normalResendBtn();
        }
    }


    private void normalResendBtn() {
        // Each tick posts the next one, so removing the queued TimeCount_ID message is what stops
        // the loop.
        if (mHandler != null) {
            mHandler.removeMessages(TimeCount_ID);
        }
        hasSendSms = false;
        // With timeCount at 0, any later call to handleCutdown goes straight to the restore branch
        // instead of counting on.
        timeCount = 0;
        tv_send_sms.setText(R.string.login_try_again_send);
        tv_send_sms.setEnabled(true);
        tv_send_sms.setTextColor(getResources().getColor(R.color.appColor));
    }

    private void restoreResendBtn(ArrayList<ResponseBean> data) {
        // Only a null list restores the link. A non-null list leaves the countdown as it is.
        if (data == null) {
            normalResendBtn();
        }
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case TimeCount_ID:
                handleCutdown();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the activity is torn down.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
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
        // An error from either request ends any countdown, so a new code can be requested right
        // away.
        normalResendBtn();
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void toSMSCodeView(ArrayList<ResponseBean> data) {
        // A non-null result leaves the countdown running until it expires.
        if(data != null){
            restoreResendBtn(data);
        }
    }

    @Override
    public void toActivityView(ArrayList<ResponseBean> data) {
        // Stores the mobile read in unBindThree as both the account and the mobile, then leaves
        // the screen.
        UserPrefHelperUtils.getInstance().setUserAccount(phoneNum);
        UserPrefHelperUtils.getInstance().setUserMobile(phoneNum);
        onKeyBack();
    }

    @Override
    public void getThrees(ArrayList<ThreesAccount> data) {

    }
}
