/*
 * Lets the user bind or change the account's mobile number by requesting an SMS code and then
 * submitting the number with that code. Text watchers and the area spinner keep the send and
 * submit controls enabled only while the input fits the selected area's length rules. Sending a
 * code starts a countdown that re-posts a handler message every second until the resend label is
 * restored. Submitting hands the encrypted number, code and area to the presenter. The presenter
 * later calls back `toActivityView` on success or `showErrorMsg` on failure.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import cc.norvaria.widget.DeleteEditText;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.login.LoginInputPhoneView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ModifyMobileActivity extends LoginBaseActivity implements ModifyMobileView {

    @Inject
    LoginApi loginApi;
    @Inject
    ModifyMobilePresenterimpl modifyMobilePresenter;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.edit_phone_num)
    DeleteEditText edit_phone_num;
    @BindView(R.id.edit_sms_num)
    EditText edit_sms_num;
    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;
    private String phoneNum;
    /**
     * Countdown seconds left; it is reset to 59 when a code is sent and set to 0 when the button
     * is restored.
     */
    private int timeCount = 59;// second
    private static final int TimeCount_ID = 105;// handle id
    /**
     * True while a countdown runs; it makes `enableSendSms` ignore text changes so edits cannot
     * re-enable sending early.
     */
    private boolean hasSendSms;
    private String CN = "86";
    /**
     * Area code sent with every request; it starts as the mainland code and is replaced by the
     * spinner's selection.
     */
    private String areaNum = CN;
    private ProgressDialog progressDialog;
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
        mPresenter.onBindView(this);
    }

    @Override
    public void initView() {
        // The caller's "ishavePhone" extra chooses between the change-number and bind-number title
        // and progress text; the dialog is created in both branches.
        boolean isbindphone = getIntent().getBooleanExtra("ishavePhone", false);
        if (isbindphone){
            setTitle(R.string.me_changebindphone);
            progressDialog = new ProgressDialog(ModifyMobileActivity.this);
            progressDialog.setMessage(getString(R.string.me_bind_changeing_activity));
        }else {
            setTitle(R.string.me_bind_phone);
            progressDialog = new ProgressDialog(ModifyMobileActivity.this);
            progressDialog.setMessage(getString(R.string.me_binding_activity));
        }
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setAllowFullScreenBaseView(titleView);
        String[] arr = getResources().getStringArray(R.array.area);
        final ArrayAdapter<CharSequence> adapter = new SpinnerArrayAdapter(this, arr);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = parent.getItemAtPosition(position).toString();
                // Takes the text after the plus sign, so an item such as "China +86" gives "86";
                // an item with no plus sign would throw here.
                areaNum = s.split("\\+")[1].trim();
                ((SpinnerArrayAdapter) adapter).setType(position);
                isBindCanClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setAdapter(adapter);

        // Submit starts disabled; only `isBindCanClick` turns it on, and it runs after every edit
        // or area change.
        bt_login.setEnabled(false);
        edit_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isBindCanClick();
            }
        });

        edit_sms_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isBindCanClick();
            }
        });
    }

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
        // True when `areaNum` is "86", and also for any trailing part of that string.
        if (CN.endsWith(areaNum)) {
            // Mainland numbers must be exactly 11 characters after trimming: "13800001111" with
            // code "1234" enables both send and submit, while a 10-digit number disables both.
            if (edit_phone_num.getText().toString().trim().length() == 11) {
                enableSendSms(true);
                if (edit_sms_num.getText().toString().trim().length() == 4) {
                    bt_login.setEnabled(true);
                } else {
                    bt_login.setEnabled(false);
                }
            } else {
                bt_login.setEnabled(false);
                enableSendSms(false);
            }
        } else {
            // Other areas accept any number of at least 5 characters, and the SMS code must still
            // be exactly 4 characters.
            if (edit_phone_num.getText().toString().trim().length() >= 5) {
                enableSendSms(true);
                if (edit_sms_num.getText().toString().trim().length() == 4) {
                    bt_login.setEnabled(true);
                } else {
                    bt_login.setEnabled(false);
                }
            } else {
                enableSendSms(false);
                bt_login.setEnabled(false);
            }
        }
    }

    @Override
    @OnClick({R.id.bt_login, R.id.tv_send_sms})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                commit();
                break;
            case R.id.tv_send_sms:
                getPhoneSms();
                break;
        }
    }

    /**
     * 提交修改手机号
     */
    private void commit() {
        // Kept in a field because `toActivityView` saves this same number after the presenter
        // reports success.
        phoneNum = edit_phone_num.getText().toString().trim();
        String smsNUm = edit_sms_num.getText().toString().trim();
        Map<String, String> accountInfo = new HashMap<>();
        // Only the mobile number is encrypted; the SMS code and area code are sent as typed.
        accountInfo.put("mobile", LoginUtil.encryptString(phoneNum));
        accountInfo.put("smsCode", smsNUm);
        accountInfo.put("areaCode", areaNum);
        modifyMobilePresenter.commit(accountInfo, loginApi);
        // This ends any running countdown at once and drops any tick already queued.
        normalResendBtn();
    }

    /**
     * 获取手机验证码
     */
    public void getPhoneSms() {
        String number = edit_phone_num.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("smsType", LoginInputPhoneView.SEND_SMS_TYPE_MODIFY);
        params.put("mobile", LoginUtil.encryptString(number));
        params.put("areaCode", areaNum);
        // The button is disabled and the countdown started before the request goes out, so
        // repeated taps cannot send twice.
        tv_send_sms.setEnabled(false);
        timeCount = 59;
        hasSendSms = true;
        tv_send_sms.setTextColor(getResources().getColor(R.color.rgb_color_03));
        handleCutdown();
        modifyMobilePresenter.getSMSCode(params, loginApi);
    }


    /**
     * 计数器
     */
    private void handleCutdown() {
        // Skips the step when the view or handler is gone.
        if (null == tv_send_sms || null == mHandler) {
            return;
        }
        // The first call shows 59 and schedules the next tick; labels go down to 1, and the tick
        // after that, with `timeCount` at 0, restores the button.
        if (timeCount > 0) {
            tv_send_sms.setText(timeCount + getString(R.string.login_resend_after_second));
            timeCount--;
            mHandler.sendEmptyMessageDelayed(TimeCount_ID, 1000);
        } else {
            normalResendBtn();
        }
    }

    /**
     * normal request validate code
     */
    private void normalResendBtn() {
        if (mHandler != null) {
            // Drops any tick still queued so it cannot overwrite the restored label or restart the
            // count.
            mHandler.removeMessages(TimeCount_ID);
        }
        hasSendSms = false;
        timeCount = 0;
        tv_send_sms.setText(R.string.login_try_again_send);
        tv_send_sms.setEnabled(true);
        tv_send_sms.setTextColor(getResources().getColor(R.color.appColor));
    }

    /**
     * not normal request validate code
     */
    private void restoreResendBtn(ArrayList<ResponseBean> data) {
        if (data == null) {
            normalResendBtn();
        }
    }

    @Override
    protected void onHandle(Message msg) {
        // Each delayed `TimeCount_ID` message drives one countdown step.
        switch (msg.what) {
            case TimeCount_ID:
                handleCutdown();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if it is still on screen before the activity is torn down.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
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
        // After a failed request the resend button is restored at once, so the user can ask for a
        // new code without waiting.
        normalResendBtn();
        progressDialog.dismiss();
    }

    @Override
    public void toSMSCodeView(ArrayList<ResponseBean> data) {
        if (data != null) {
            restoreResendBtn(data);
        }
    }

    @Override
    public void toActivityView(ArrayList<ResponseBean> data) {
        // The new number becomes both the stored account name and the stored mobile before the
        // screen closes.
        UserPrefHelperUtils.getInstance().setUserAccount(phoneNum);
        UserPrefHelperUtils.getInstance().setUserMobile(phoneNum);
        onKeyBack();
    }

    @Override
    public void getThrees(ArrayList<ThreesAccount> data) {

    }

}
