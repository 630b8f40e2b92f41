/*
 * Shows which phone number and third-party accounts the user has bound, and routes taps to the
 * screens that change them. Phone state is read from UserPrefHelperUtils each time the screen is
 * built or resumed. Bound third-party accounts are requested once through the presenter, which
 * reports back via getThrees. The QQ and WeChat rows open ModifyThreeLoginActivity with a login
 * type, and the phone row opens ModifyMobileActivity. The phone hint's original color and arrow
 * icon are captured on first use, so the bound style can be restored after the unbound style has
 * replaced them.
 */
package cc.norvaria.mvp.view.me.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl;
import cc.norvaria.mvp.view.login.activity.LoginBaseActivity;
import cc.norvaria.mvp.view.me.view.ModifyMobileView;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AccountInfoActivity extends LoginBaseActivity implements ModifyMobileView {

    @Inject
    ModifyMobilePresenterimpl modifyMobilePresenter;
    @BindView(R.id.rl_qq_account)
    RelativeLayout rlQq;
    @BindView(R.id.rl_wx_account)
    RelativeLayout rlwechart;
    @BindView(R.id.rl_weibo_account)
    RelativeLayout rlWeibo;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.txt_phone)
    TextView phoneInfo;
    @BindView(R.id.txt_wechart)
    TextView wecartInfo;
    @BindView(R.id.txt_qq)
    TextView qqInfo;
    @BindView(R.id.txt_weibo)
    TextView weiboInfo;
    @BindView(R.id.text_info_phone_title)
    TextView phonehint;
    @BindView(R.id.text_info_wechart_title)
    TextView wecarthint;
    @BindView(R.id.text_info_qq_title)
    TextView qqhint;
    @BindView(R.id.text_info_weibo_title)
    TextView weibohint;
    @BindView(R.id.iv_more1)
    ImageView ivMore1;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.iv_more3)
    ImageView ivMore3;
    @BindView(R.id.iv_more4)
    ImageView ivMore4;
    /**
     * Set by initAccountInfo and read by onClickView to tell ModifyMobileActivity whether a number
     * is already bound.
     */
    private boolean ishavePhone = false;
    /**
     * Layout defaults for the phone hint color and arrow, captured once before the unbound style
     * overwrites them.
     */
    private ColorStateList phoneHintColors;
    private Drawable phoneMoreIcon;
    @Inject
    LoginApi loginApi;

    @Override
    protected void setPresenter() {
        mPresenter = modifyMobilePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored mobile on every resume, so a number changed in ModifyMobileActivity
        // shows on return.
        initAccountInfo();
    }

    /**
     * Overridden with an empty body and no super call, so a new intent delivered to this running
     * instance changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {

    }

    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.act_account_info;
    }

    @Override
    public void initView() {
        // The view is attached to the presenter before getThreeAccounts runs, because the reply
        // arrives through getThrees on this view.
        mPresenter.onBindView(this);
        setAllowFullScreenLinearLayout();
        setTitle(getString(R.string.me_account_info));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        initAccountInfo();
        getThreeAccounts();
    }

    /**
     * Asks the presenter for the bound third-party accounts; the result comes back through
     * getThrees.
     */
    private void getThreeAccounts() {
        Map<String, String> accountInfo = new HashMap<>();
        accountInfo.put("", "");
        modifyMobilePresenter.getBindThree(accountInfo, loginApi);
    }

    private void initAccountInfo() {
        // Runs only on the first call, while the hint and arrow still show their layout styles.
        if (phoneHintColors == null) {
            phoneHintColors = phonehint.getTextColors();
            phoneMoreIcon = ivMore1.getDrawable();
        }
        String phoneStr = UserPrefHelperUtils.getInstance().getUserMobile();
        // A null or empty stored mobile counts as unbound; TextUtils.isEmpty covers both.
        ishavePhone = !TextUtils.isEmpty(phoneStr);
        if (ishavePhone) {
            phoneInfo.setText(phoneStr);
            phonehint.setText(R.string.me_changebind);
            phonehint.setTextColor(phoneHintColors);
            ivMore1.setImageDrawable(phoneMoreIcon);
        } else {
            // Unbound state: an app-colored bind prompt and a matching arrow. The bound branch
            // above restores the cached defaults, which matters when a number is bound after this
            // screen first showed the unbound style.
            phonehint.setTextColor(getResources().getColor(R.color.appColor));
            phonehint.setText(R.string.me_tobind);
            ivMore1.setImageDrawable(getResources().getDrawable(R.drawable.icon_left_more_appcolor));
        }
        String platform = UserPrefHelperUtils.getInstance().getPlaform();
        String platformNickName = UserPrefHelperUtils.getInstance().getPlaformNickName();
        if (platform.equals(QQ.NAME)) {

        } else if (platform.equals(Wechat.NAME)) {

        }
    }


    /**
     * QQ passes login type 3 and WeChat passes 2. The phone row passes ishavePhone so
     * ModifyMobileActivity knows whether a number already exists.
     */
    @Override
    @OnClick({R.id.rl_qq_account, R.id.rl_wx_account, R.id.rl_phone})
    public void onClickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_qq_account:
                toChangeBindThree(3);
                break;
            case R.id.rl_wx_account:
                toChangeBindThree(2);
                break;
            case R.id.rl_phone:
                if (ishavePhone) {
                    intent.setClass(this, ModifyMobileActivity.class);
                    intent.putExtra("ishavePhone", true);
                } else {
                    intent.setClass(this, ModifyMobileActivity.class);
                    intent.putExtra("ishavePhone", false);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens ModifyThreeLoginActivity with the given type in the "loginType" extra.
     */
    private void toChangeBindThree(int loginType) {
        Intent intent = new Intent();
        intent.setClass(this, ModifyThreeLoginActivity.class);
        intent.putExtra("loginType", loginType);
        startActivity(intent);
    }

    @Override
    public void toSMSCodeView(ArrayList<ResponseBean> responseBean) {

    }

    @Override
    public void toActivityView(ArrayList<ResponseBean> responseBean) {

    }

    /**
     * The position in the list, not the entry's content, chooses the row: index 2 fills QQ and
     * index 3 fills WeChat, while index 0, index 1 and any index past 3 are ignored. For example,
     * a list of three entries updates only the QQ row, and a null or empty list changes nothing.
     */
    @Override
    public void getThrees(ArrayList<ThreesAccount> responseBean) {
        if (responseBean != null && responseBean.size() > 0) {
            for (int i = 0; i < responseBean.size(); i++) {
                switch (i) {
                    case 2:
                        // Each matched row is made visible and gets the entry's nickname, a fixed
                        // unbind label in bp_color_r7 and a right arrow; QQ uses ivMore3 and
                        // WeChat uses ivMore2.
                        rlQq.setVisibility(View.VISIBLE);
                        qqInfo.setText(responseBean.get(i).getNickname());
                        qqhint.setText("解除绑定");
                        qqhint.setTextColor(getResources().getColor(R.color.bp_color_r7));
                        ivMore3.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        break;
                    case 3:
                        rlwechart.setVisibility(View.VISIBLE);
                        wecartInfo.setText(responseBean.get(i).getNickname());
                        wecarthint.setText("解除绑定");
                        wecarthint.setTextColor(getResources().getColor(R.color.bp_color_r7));
                        ivMore2.setImageDrawable(getResources().getDrawable(R.drawable.ic_right));
                        break;
                }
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
}
