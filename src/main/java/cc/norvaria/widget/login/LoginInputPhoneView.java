/*
 * Compound login form that inflates a phone-number field, an area-code spinner, an SMS-code field
 * and a send button into this LinearLayout, and tells a LoginInputStatusListener whether the form
 * is complete. Each text or spinner change runs refreshButtons, which checks the phone length
 * against the area code and the code length against 4. It then enables the send button and tells
 * the listener whether login may be enabled. Tapping send posts the SMS request through the
 * injected LoginApi and starts a one-second countdown driven by MyBaseHandler messages. hasSendSms
 * is shared by the countdown and refreshButtons, and it keeps text edits from re-enabling the
 * button until the countdown ends or a null reply restores it.
 */
package cc.norvaria.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.di.component.DaggerLoginComponent;
import cc.norvaria.di.component.LoginComponent;
import cc.norvaria.di.module.api.LoginApiModule;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.me.adapter.SpinnerArrayAdapter;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.utils.RxjavaHelperUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.DeleteEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * @des 登录中（输入手机号 and 验证码）
 */
public class LoginInputPhoneView extends LinearLayout implements View.OnClickListener {

    public static String SEND_SMS_TYPE_LOGIN = "1";//短信登录
    public static String SEND_SMS_TYPE_THREE = "4";//绑定第三方
    public static String SEND_SMS_TYPE_MODIFY = "5";//绑定手机号

    public static String LOGIN_TYPE_PHONE = "1";//手机
    public static String LOGIN_TYPE_WECHART = "2";//微信
    public static String LOGIN_TYPE_QQ = "3";//QQ
    public static String LOGIN_TYPE_WEIBO = "4";//微博

    /**
     * Message what value for a countdown tick; onHandle acts on this value only.
     */
    private static final int TimeCount_ID = 105;
    private Context mContext;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edit_phone_num)
    DeleteEditText edit_phone_num;
    @BindView(R.id.edit_sms_num)
    EditText edit_sms_num;
    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;

    @BindView(R.id.tv_sms_name1)
    TextView tv_sms_name1;
    @BindView(R.id.tv_sms_name2)
    TextView tv_sms_name2;
    @BindView(R.id.tv_phone_name1)
    TextView tv_phone_name1;
    @BindView(R.id.tv_phone_name2)
    TextView tv_phone_name2;

    private View mView;
    /**
     * Seconds left in the countdown. getPhoneSms resets it to 59, handleCutdown decrements it, and
     * normalResendBtn sets it to 0.
     */
    private int timeCount = 59;
    private String CN = "86";
    /**
     * Holds the digits after the "+" in the selected spinner entry, and is sent as areaCode.
     */
    private String areaNum = CN;//区号
    private String phoneNum;
    /**
     * Set when send is tapped and cleared only by normalResendBtn. While it is true, enableSendSms
     * leaves the button alone.
     */
    private boolean hasSendSms;//是否已经点击了发送
    private String typeStyle = SEND_SMS_TYPE_LOGIN;//短信类型,默认登录
    private MyBaseHandler mHandler;
    private LoginInputStatusListener listener;
    @Inject
    LoginApi loginApi;
    /**
     * Only onSuccess and onError are called, from the subscribers in getPhoneSms; onStart and
     * onCompleted do nothing.
     */
    private RequestCallBack requestCallBack = new RequestCallBack<ArrayList<ResponseBean>>() {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ArrayList<ResponseBean> data) {
            // A non-null reply does nothing here, so the countdown keeps running.
            restoreResendBtn(data);
        }

        @Override
        public void onError(String errorMsg) {
            // A failed request only shows a toast; the button stays disabled until the countdown
            // ends.
            ToastUtil.show(errorMsg);
        }

        @Override
        public void onCompleted() {
        }
    };

    public LoginInputPhoneView(Context context) {
        super(context);
        init(context, null);
    }

    public LoginInputPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoginInputPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A null or empty type is ignored and the previous type is kept. Label visibility changes only
     * here, so the layout's own visibility stays until this is called.
     */
    public void setTypeStyle(String type) {
        if (!TextUtils.isEmpty(type)) {
            typeStyle = type;
            initType();
        }
    }

    public String getPhoneNum() {
        // Also stores the trimmed text in phoneNum.
        phoneNum = edit_phone_num.getText().toString().trim();
        return phoneNum;
    }

    public String getSmsNUm() {
        return edit_sms_num.getText().toString().trim();
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setListener(LoginInputStatusListener listener) {
        this.listener = listener;
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Because this is passed as root, the layout is attached to this view and inflate returns
        // this view, so mView is the view itself.
        mView = LayoutInflater.from(context).inflate(R.layout.login_input_phone, this);
        // Must run before initInputView, which uses the bound fields.
        ButterKnife.bind(mView);
        // Created before showSoftInput, which posts on it. The Handler runs on the Looper of the
        // thread that constructs the view.
        mHandler = new MyBaseHandler(this);
        initInputView();
        initType(attrs);
        // loginApi stays null until this call, and only getPhoneSms uses it.
        initDagger();
        showSoftInput();
    }

    private void initInputView() {
        String[] arr = getResources().getStringArray(R.array.area);
        ArrayAdapter<CharSequence> adapter = (new SpinnerArrayAdapter(mContext, arr));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = parent.getItemAtPosition(position).toString();
                // Example: an entry "X +44" splits on "+" into "X " and "44", so areaNum becomes
                // "44". An entry with no "+" throws ArrayIndexOutOfBoundsException.
                areaNum = s.split("\\+")[1].trim();
                ((SpinnerArrayAdapter) adapter).setType(position);
                refreshButtons();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setAdapter(adapter);
        edit_phone_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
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
                refreshButtons();
            }
        });

        String account = UserPrefHelperUtils.getInstance().getUserAccount();
        // Prefills only an account of at most 11 characters that LoginUtil.isAllDigit accepts.
        // setText fires the watcher, but listener is still null at this point, so refreshButtons
        // does nothing.
        if (!TextUtils.isEmpty(account) && account.length() <= 11
                && LoginUtil.isAllDigit(account)) {
            edit_phone_num.setText(account);
            edit_phone_num.setSelection(account.length());
        }
        tv_send_sms.setOnClickListener(this);

    }

    private void initType(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LoginInputPhoneView, 0, 0);
            if (typedArray.hasValue(R.styleable.LoginInputPhoneView_inputType)) {
                typedArray.getInt(R.styleable.LoginInputPhoneView_inputType, 0);
            }
            // The TypedArray from obtainStyledAttributes must be recycled after use.
            typedArray.recycle();
        }
    }

    private void initType() {
        // The login type hides the "2" labels and any other type hides the "1" labels. Views are
        // only ever set to GONE here, never back to VISIBLE.
        if (typeStyle.equals(SEND_SMS_TYPE_LOGIN)) {
            tv_phone_name2.setVisibility(GONE);
            tv_sms_name2.setVisibility(GONE);
        } else {
            tv_phone_name1.setVisibility(GONE);
            tv_sms_name1.setVisibility(GONE);
        }
    }

    private void initDagger() {
        // Each view builds its own component from the app's base API component and injects
        // loginApi.
        LoginComponent mLoginComponent = DaggerLoginComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .loginApiModule(new LoginApiModule())
                .build();
        mLoginComponent.inject(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_send_sms) {
            getPhoneSms();
        }
    }

    /**
     * 获取手机验证码
     */
    private void getPhoneSms() {
        // Reads the field at tap time rather than phoneNum, which only getPhoneNum updates.
        String number = edit_phone_num.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("smsType", typeStyle);
        // Only mobile passes through LoginUtil.encryptString; smsType and areaCode are sent as
        // they are.
        params.put("mobile", LoginUtil.encryptString(number));
        params.put("areaCode", areaNum);
        // The button is disabled and hasSendSms is set before the request, so a second tap cannot
        // fire during the countdown.
        tv_send_sms.setEnabled(false);
        timeCount = 59;
        hasSendSms = true;
        tv_send_sms.setTextColor(getResources().getColor(R.color.rgb_color_03));
        // The first tick runs at once and shows 59 before the request is subscribed.
        handleCutdown();
        // The request goes through schedulersTransformer, and both outcomes go to requestCallBack.
        Disposable disposable = loginApi.getSMSCode("sms?do=smsCode", params)
                .compose(RxjavaHelperUtil.<ArrayList<ResponseBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                    @Override
                    public void accept(ArrayList<ResponseBean> beans) throws Exception {
                        requestCallBack.onSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestCallBack.onError(throwable.getMessage());
                    }
                });
        // The subscription is handed to the listener so its owner can cancel it. With no listener,
        // nothing else keeps a reference to it.
        if (listener != null) {
            listener.setDisposable(disposable);
        }
    }

    private void onHandle(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case TimeCount_ID:
                handleCutdown();
                break;
        }
    }

    protected static class MyBaseHandler extends Handler {

        /**
         * Held weakly so that queued delayed ticks do not keep the view alive. If the view has
         * been collected, the tick is dropped and the countdown stops.
         */
        private WeakReference<LoginInputPhoneView> reference;

        MyBaseHandler(LoginInputPhoneView thz) {
            reference = new WeakReference<LoginInputPhoneView>(thz);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference != null) {
                LoginInputPhoneView thz = reference.get();
                if (thz != null) {
                    thz.onHandle(msg);
                }
            }
        }
    }

    /**
     * 发送重新倒计时
     */
    private void handleCutdown() {
        if (tv_send_sms != null && mHandler != null) {
            if (timeCount > 0) {
                // The text is the count followed by "s" and the login_resend_after_second string,
                // for example 59s plus that string.
                tv_send_sms.setText(timeCount + "s" + mContext.getResources().getString(R.string.login_resend_after_second));
                timeCount--;
                // TimeCount_ID sends the tick back here through onHandle. From 59,
                // 59 ticks count down, and the call at 0 restores the button.
                mHandler.sendEmptyMessageDelayed(TimeCount_ID, 1000 * 1);
            } else {
                // Reached when a tick finds timeCount at 0, including a tick still queued after
                // normalResendBtn has set it to 0.
                normalResendBtn();
            }
        }
    }

    /**
     * 计时结束后
     */
    public void normalResendBtn() {
        // Public, so a caller can end the countdown early. A tick still queued then sees timeCount
        // 0 and calls this method again, which sets the same state.
        hasSendSms = false;
        timeCount = 0;
        tv_send_sms.setText(R.string.login_try_again_send);
        tv_send_sms.setEnabled(true);
        tv_send_sms.setTextColor(getResources().getColor(R.color.appColor));
    }

    /**
     * 返回结果为空时恢复发送按钮
     */
    private void restoreResendBtn(ArrayList<ResponseBean> data) {
        // Only a null reply restores the button; an empty list does not.
        if (data == null) {
            normalResendBtn();
        }
    }

    /**
     * 判断是否可以点击登录
     */
    private void refreshButtons() {
        if (listener != null) {
            // With areaNum "86", the phone needs exactly 11 characters; with other codes, such as
            // "44", it needs at least 5. In both cases the code must be exactly 4 characters.
            // Example: area "44", a 7-character phone and a 3-character code enable send but pass
            // false to setEnabledButton. Without a listener, nothing is updated, not even the send
            // button.
            if (CN.endsWith(areaNum)) {
                //手机号
                if (edit_phone_num.getText().toString().trim().length() == 11) {
                    enableSendSms(true);
                    if (edit_sms_num.getText().toString().trim().length() == 4) {
                        listener.setEnabledButton(true);
                    } else {
                        listener.setEnabledButton(false);
                    }
                } else {
                    listener.setEnabledButton(false);
                    enableSendSms(false);
                }
            } else {
                if (edit_phone_num.getText().toString().trim().length() >= 5) {
                    enableSendSms(true);
                    if (edit_sms_num.getText().toString().trim().length() == 4) {
                        listener.setEnabledButton(true);
                    } else {
                        listener.setEnabledButton(false);
                    }
                } else {
                    enableSendSms(false);
                    listener.setEnabledButton(false);
                }
            }
        }
    }

    /**
     * 改变按钮颜色
     */
    private void enableSendSms(boolean isEnable) {
        // Ignored while hasSendSms is set, so typing cannot override the countdown's disabled
        // state.
        if (!hasSendSms) {
            tv_send_sms.setEnabled(isEnable);
            if (isEnable) {
                tv_send_sms.setTextColor(getResources().getColor(R.color.bp_color_r2));
            } else {
                tv_send_sms.setTextColor(getResources().getColor(R.color.rgb_color_03));
            }
        }
    }

    /**
     * setDisposable receives the subscription of each SMS request. setEnabledButton receives
     * whether the phone and code lengths are complete.
     */
    public interface LoginInputStatusListener {
        void setDisposable(Disposable disposable);

        void setEnabledButton(boolean isEnable);
    }

    private void showSoftInput() {
        // Runs 300 ms later on mHandler. toggleSoftInput flips the keyboard, so it hides the
        // keyboard if it is already showing.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);

    }

}
