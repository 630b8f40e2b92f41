/*
 * Screen where the user picks a training goal type (time, calories or trimp), enters a value and
 * submits it through TargetPresenterImpl. initInject fills presenter and trainService from
 * mTrainComponent. initView attaches this view to the presenter and reads the cover extra, which
 * picks the title and decides whether a saved goal type is preselected from UserPrefHelperUtils.
 * The radio listener keeps goalType and the unit label matched to the checked button, and the text
 * watcher enables or disables the set button. A tap on the button builds the request in initData,
 * and the result returns through toTargetSetingView or showErrorMsg, each of which dismisses the
 * progress dialog.
 */
package cc.norvaria.mvp.view.train.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.mvp.presenter.train.TargetPresenterImpl;
import cc.norvaria.mvp.view.train.view.TargetView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TargetSetActivity extends TrainBaseActivity implements View.OnClickListener, TargetView {

    @BindView(R.id.radio_top)
    RadioGroup radio_top;
    @BindView(R.id.radio_time)
    RadioButton radio_time;
    @BindView(R.id.radio_k_cal)
    RadioButton radio_k_cal;
    @BindView(R.id.radio_trimp)
    RadioButton radio_trimp;
    @BindView(R.id.text_dw)
    TextView text_dw;
    @BindView(R.id.text_explain)
    TextView text_explain;
    @BindView(R.id.bt_set)
    Button bt_set;
    @BindView(R.id.text_content)
    EditText text_content;


    /**
     * Set from the launching intent and sent unchanged as the cover request parameter.
     */
    private int cover = 0;   //1:已经有了目标  0：没有目标  初始 0、
    /**
     * Only the radio listener changes this, so the default of 1 applies until a button is checked.
     */
    private int goalType = 1;  //1：时间，2：消耗，3：trimp；
    private String value = "";
    private ProgressDialog progressDialog;

    @Inject
    TrainService trainService;
    @Inject
    TargetPresenterImpl presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_target_set;
    }

    @Override
    protected void initView() {
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.train_load_save_data));
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // A missing extra counts as 0, which shows the first title and hides the explanation while
        // keeping its space.
        cover = getIntent().getIntExtra("cover",0);
        if (cover == 0){
            setTitle(getResources().getString(R.string.target_set_title1));
            text_explain.setVisibility(View.INVISIBLE);
        }else {
            setTitle(getResources().getString(R.string.target_set_title2));
            text_explain.setVisibility(View.VISIBLE);
        }
        // Registered before the saved goal is preselected further down, so setChecked there fires
        // this listener and updates goalType and the unit label.
        radio_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radio_time.getId() == checkedId) {
                    text_dw.setText(getString(R.string.train_sport_min));
                    goalType = 1;
                } else if (radio_k_cal.getId() == checkedId) {
                    text_dw.setText(getString(R.string.train_sport_kcal));
                    goalType = 2;
                } else if (radio_trimp.getId() == checkedId) {
                    // Trimp has no unit, so the label is blanked with spaces instead of cleared.
                    text_dw.setText("  ");
                    goalType = 3;
                }
            }
        });
        text_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int len = s.toString().length();
                // Only text of two or more characters loses a leading zero, so "07" becomes "7"
                // while a lone "0" stays as typed.
                if (len > 1) {
                    if (text.startsWith("0")) {
                        s.replace(0, 1, "");
                    }
                }
                updateSetButton(len);
            }
        });
        if (cover == 1){//已存在
            // A stored goal type other than "1", "2" or "3" leaves every button unchecked and
            // goalType at its default of 1.
            TargetBean targetBean = UserPrefHelperUtils.getInstance().getTargetData();
            if (targetBean.getGoalType().equalsIgnoreCase("1")){
                radio_time.setChecked(true);
            }else if (targetBean.getGoalType().equalsIgnoreCase("2")){
                radio_k_cal.setChecked(true);
            }else if (targetBean.getGoalType().equalsIgnoreCase("3")){
                radio_trimp.setChecked(true);
            }
        }
        text_content.setText(value);
        if (value.length() > 0) {
            text_content.setSelection(value.length()); // 设置光标位置
        }
    }

    /**
     * Two characters are the minimum for enabling submit: "5" keeps the button disabled and "10"
     * enables it.
     */
    private void updateSetButton(int length) {
        if (length < 2){
            bt_set.setEnabled(false);
        }else {
            bt_set.setEnabled(true);
        }
    }

    @Override
    @OnClick({R.id.bt_set})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_set:
                progressDialog.show();
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    /**
     * No message codes are handled; every message falls through to the default branch.
     */
    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    private void initData() {
        // Empty input only shows a toast, and nothing is sent.
        if (text_content.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.show(getString(R.string.target_show_dialog));
        } else {
            progressDialog.show();
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("cover",""+cover);
            requestParams.put("goalType",""+goalType);
            // Time goals are entered in minutes but sent in seconds, so "30" gives a goalValue of
            // 1800; calorie and trimp values are sent trimmed, as typed.
            if (goalType == 1){
                String min = text_content.getText().toString().trim();
                int second = Integer.valueOf(min) * 60;
                requestParams.put("goalValue",""+second);
            }else {
                requestParams.put("goalValue",text_content.getText().toString().trim());
            }
            // The progress dialog shown above is dismissed in this view's toTargetSetingView and
            // showErrorMsg.
            presenter.toTargetSeting(requestParams,trainService);
        }
    }

    /**
     * Left empty because loading feedback comes from progressDialog.
     */
    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // An error leaves the screen open, so the value can be corrected and sent again.
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toTargetSetingView(TargetBean Bean) {
        progressDialog.dismiss();
        // Only a non-null result is saved to preferences and closes the screen; a null result just
        // dismisses the dialog.
        if (Bean != null){
            UserPrefHelperUtils.getInstance().setTargetData(Bean);
            ToastUtil.show(getString(R.string.club_default_success));
            finish();
        }
    }

    @Override
    public void toTargetHistoryView(TargetHistoryBean Bean) {

    }

    @Override
    public void toTargetNowView(TargetBean Bean) {

    }


}
