/*
 * Shows an account's phone number, nickname and avatar taken from intent extras and lets the user
 * either log in with that phone or bind it. Both choices open LoginPhoneActivity with an SMS type
 * and a login type and then close this screen. No injection or presenter is used; views are bound
 * through the ViewBinder in onCreate.
 */
package cc.norvaria.mvp.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.widget.login.LoginInputPhoneView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerifyPhoneActivity extends LoginBaseActivity {


    @BindView(R.id.tv_verify_phone1)
    TextView tvVerifyPhone1;
    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_verify_phone2)
    TextView tvVerifyPhone2;
    @BindView(R.id.tv_to_loginphone)
    TextView tvToLoginphone;
    @BindView(R.id.tv_to_bindphone)
    TextView tvToBindphone;

    private String smstype;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_verify_phone;
    }

    /**
     * Extras are set on the views as given; a missing extra leaves a null text or avatar source.
     */
    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setAllowFullScreenBaseView(titleView);
        String phonestr = getIntent().getStringExtra("verify_phone");
        String nickname = getIntent().getStringExtra("verify_nickname");
        String avaimg = getIntent().getStringExtra("verify_avatimg");
        tvUserNick.setText(nickname);
        tvVerifyPhone1.setText(phonestr);
        tvVerifyPhone2.setText(phonestr);
        // The default head image is used as the placeholder while the avatar loads.
        Glide.with(this).load(avaimg).dontAnimate().placeholder(R.drawable.ic_default_small_user_head).into(civUserHead);

    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    protected void setPresenter() {
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivityToStack(this);
    }


    /**
     * Each branch opens LoginPhoneActivity and finishes this screen, so back does not return here;
     * other ids do nothing.
     */
    @OnClick({R.id.tv_to_bindphone, R.id.tv_to_loginphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_bindphone://绑定此手机
            {
                Intent intent = new Intent(this, LoginPhoneActivity.class);
                intent.putExtra("LOGIN_SMSTYPE", LoginInputPhoneView.SEND_SMS_TYPE_THREE);
                // The bind path keeps the stored app login type, while the login path below forces
                // the phone login type.
                String logintype = UserPrefHelperUtils.getInstance().getAppLoginType();
                intent.putExtra("LOGIN_TYPE", logintype);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.tv_to_loginphone://登录此手机
            {
                Intent intent = new Intent(this, LoginPhoneActivity.class);
                intent.putExtra("LOGIN_SMSTYPE", LoginInputPhoneView.SEND_SMS_TYPE_LOGIN);
                intent.putExtra("LOGIN_TYPE", LoginInputPhoneView.LOGIN_TYPE_PHONE);
                startActivity(intent);
                finish();
            }
            break;
        }
    }
}
