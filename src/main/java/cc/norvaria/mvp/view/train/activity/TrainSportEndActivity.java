/*
 * Shows the summary screen after a training session, reading the session's data from the CacheRef
 * singleton rather than from the intent. Callers start it through startTrainSportEndActivity and
 * pass only whether the session succeeded. initView fills in the end message, the calorie count, a
 * calorie comparison string from getKcalStr and an intensity phrase from getHeartSpeak, and it
 * finishes at once when no cached data exists. Tapping the count view opens a team or individual
 * report depending on training type, and the share view passes the cached fields to
 * TrainSportShareActivity; back navigation returns to HomeActivity and clears the cached data.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.widget.dialog.ProgressDialog;

import javax.inject.Inject;

public class TrainSportEndActivity extends TrainBaseActivity implements View.OnClickListener {
    @Inject
    TrainService trainService;
    private TrainDataListBean dataListBean;
    private ProgressDialog progressDialog;

    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.text_share)
    TextView textShare;
    @BindView(R.id.text_end)
    TextView textEnd;
    @BindView(R.id.text_kacl)
    TextView textKacl;
    @BindView(R.id.text_kcal_count)
    TextView textKcalCount;
    @BindView(R.id.text_sport_speak)
    TextView text_sport_speak;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from sleeping while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    protected void initInject() {
        // Injects trainService through the train component held by the base class.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_sport_end;
    }

    /**
     * The only extra is the success flag, so the session data must already be in CacheRef;
     * otherwise initView finishes the screen.
     */
    public static void startTrainSportEndActivity(Context mContext, boolean isSuccess) {
        Intent mIntent = new Intent(mContext, TrainSportEndActivity.class);
        mIntent.putExtra("isSuccess", isSuccess);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initView() {
        getTitleRightImageButton().setVisibility(View.VISIBLE);
        getTitleRightImageButton().setImageResource(R.drawable.ic_img_qr_code_del);
        dataListBean = CacheRef.getInstance().getTrainDataListBean();
        // Returning right after finish() skips all the view setup, so nothing below reads an
        // absent bean.
        if (dataListBean == null) {
            finish();
            return;
        }
        // A missing extra counts as success.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", true);
        if (isSuccess) {
            textEnd.setText(getString(R.string.train_end_success)+"");
        } else {
            textEnd.setText(getString(R.string.train_end)+"");
        }
        textKacl.setText(dataListBean.getkCal());

       // Both kCal and strength are stored as strings and parsed to int here.
       textKcalCount.setText(getKcalStr(Integer.parseInt(dataListBean.getkCal())));
        text_sport_speak.setText(getHeartSpeak(Integer.parseInt(dataListBean.getStrength())));

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.train_load_data));
    }

    @Override
    @OnClick({R.id.text_count, R.id.text_share})
    protected void onClickView(View v) {
        switch (v.getId()) {
            // Sends the user back to an existing HomeActivity: CLEAR_TOP removes the activities
            // above it, and SINGLE_TOP reuses the running instance instead of creating a new one.
            case R.id.base_title_right_imageButton:
                Intent i = new Intent();
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.setClass(mContext, HomeActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.text_count:
                // Training type "3" opens the team report, and every other type opens the
                // individual report; both are opened with argument 1.
                if (dataListBean.getTrainType().equals(String.valueOf(3))) {//团体
                    TeamReportActivity.startTeamReportActivity(this, 1);
                } else {
                    TrainReportActivity.startTrainReportActivity(this, 1);
                }
                break;

            case R.id.text_share:
                // The share screen takes the training type as an int, so it is parsed here; the
                // other fields go through as the bean returns them.
                TrainSportShareActivity.startTrainSportShareActivity(mContext,
                        dataListBean.getTemplateName(),
                        dataListBean.getShareImage(),
                        dataListBean.getkCal(),
                        dataListBean.getAvgHr(),
                        dataListBean.getTrainDate(),
                        dataListBean.getSportTime(),
                        Integer.parseInt(dataListBean.getTrainType()),
                        dataListBean.getTrainItem());
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(mContext, HomeActivity.class);
        startActivity(i);
        // Clears the cached session, so a later visit to this screen finishes at once instead of
        // showing old data.
        CacheRef.getInstance().setTrainDataListBean(null);
        finish();
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void setPresenter() {
    }

    /**
     * 根据卡路里数量生成对应的单位描述
     */
    private String getKcalStr(int n_kcal) {
        String str;
        // Each band divides by its own unit size and rounds up. For 100 kcal, 100/64 = 1 and the
        // remainder 36 adds 1, giving 2 units of train_kcal_1. For 26 kcal, 26/13 = 2 with no
        // remainder, giving 2 units of train_kcal_0.
        if (n_kcal > 0 && n_kcal <= 13) {
            str = "( 1" + getString(R.string.train_kcal_0) + " )";
        } else if (n_kcal > 13 && n_kcal <= 64) {
            str = "( " + ((n_kcal / 13) + getkCalNum(n_kcal, 13)) + getString(R.string.train_kcal_0) + " )";
        } else if (n_kcal > 64 && n_kcal <= 500) {
            str = "( " + ((n_kcal / 64) + getkCalNum(n_kcal, 64)) + getString(R.string.train_kcal_1) + " )";
        } else if (n_kcal > 500 && n_kcal <= 1000) {
            str = "( " + ((n_kcal / 127) + getkCalNum(n_kcal, 127)) + getString(R.string.train_kcal_2) + " )";
        } else if (n_kcal > 1000 && n_kcal <= 5000) {
            str = "( " + ((n_kcal / 313) + getkCalNum(n_kcal, 313)) + getString(R.string.train_kcal_3) + " )";
        } else if (n_kcal > 5000) {
            str = "( " + ((n_kcal / 876) + getkCalNum(n_kcal, 876)) + getString(R.string.train_kcal_4) + " )";
        } else {
            str = "( 0" + getString(R.string.train_kcal_0) + " )";
        }
        return str;
    }

    /**
     * 根据卡路里计算大单位数量后，余数做处理
     */
    private int getkCalNum(int num, int divisor) {
        // Returns 1 when the division leaves a positive remainder, so quotient plus this result is
        // ceiling division; 130 with divisor 127 gives 1 + 1 = 2.
        int temp = num % divisor;
        return temp > 0 ? 1 : 0;
    }

    /**
     * 运动强度语音提示
     */
    private String getHeartSpeak(int mType) {
        // Strengths 1 to 5 map to their own phrase; any other value, including 0 or anything above
        // 5, uses the speak_0 phrase.
        return mType == 5 ? getString(R.string.train_report_heart_speak_5) :
                mType == 4 ? getString(R.string.train_report_heart_speak_4) :
                        mType == 3 ? getString(R.string.train_report_heart_speak_3) :
                                mType == 2 ? getString(R.string.train_report_heart_speak_2) :
                                        mType == 1 ? getString(R.string.train_report_heart_speak_1) :
                                                getString(R.string.train_report_heart_speak_0);
    }

}
