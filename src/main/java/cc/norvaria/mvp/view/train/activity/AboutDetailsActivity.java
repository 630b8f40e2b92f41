/*
 * Screen that confirms a coach appointment. It shows the coach name and date text from the
 * launching intent and the user's stored mobile number, and it books the slot when the add button
 * is pressed. The presenter and service are injected in initInject, and the views are bound by
 * annotation. A press builds a parameter map and hands it, with trainService, to the presenter,
 * which answers through the AboutCoachView callbacks. Only showErrorMsg and toAbout act, and both
 * dismiss the progress dialog.
 */
package cc.norvaria.mvp.view.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.view.train.view.AboutCoachView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AboutDetailsActivity extends TrainBaseActivity implements View.OnClickListener, AboutCoachView {


    @Inject
    AboutCoachPresenterImpl presenter;
    @Inject
    TrainService trainService;

    @BindView(R.id.text_coach_name)
    TextView textCoachName;
    @BindView(R.id.text_coach_time)
    TextView textCoachTime;
    @BindView(R.id.text_coach_iphone)
    TextView textCoachIphone;
    @BindView(R.id.text_button)
    TextView textButton;
    @BindView(R.id.add_btn)
    FrameLayout addBtn;

    private    String coachId;
    private    String coachName;
    private    String startTime;
    private    String endTime;
    private    String timeDate;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_train_about_coach_details;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // Registers this activity as the presenter's view, so booking results arrive in toAbout or
        // showErrorMsg.
        presenter.onBindView(this);
        setTitle(getString(R.string.train_about_coach_appt));

        // A missing extra reads as null; coachId, startTime and endTime are later put into the
        // request map as they are.
        coachId=getIntent().getStringExtra("coachId");
        coachName=getIntent().getStringExtra("coachName");
        startTime=getIntent().getStringExtra("startTime");
        endTime=getIntent().getStringExtra("endTime");
        timeDate=getIntent().getStringExtra("timeDate");
        textCoachName.setText(coachName);
        textCoachTime.setText(timeDate);
        textCoachIphone.setText(UserPrefHelperUtils.getInstance().getUserMobile());

        progressDialog = new ProgressDialog(mContext);
        // Cancelable lets the user close the dialog with back while waiting for a result.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.train_load_data));

        initData();
    }

    @Override
    @OnClick({R.id.add_btn})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.add_btn:
                // An empty stored mobile number blocks booking: a hint is shown and no request is
                // made.
                if (UserPrefHelperUtils.getInstance().getUserMobile().equalsIgnoreCase("")){
                    ToastUtil.show(getString(R.string.train_iphone));

                }else {
                    // This dialog is dismissed only in showErrorMsg or toAbout.
                    progressDialog.show();
                    // The map keys coachId, startTime and endTime form the booking request sent
                    // with the injected service.
                    HashMap<String,String> params=new HashMap<String, String>();
                    params.put("coachId",coachId);
                    params.put("startTime",startTime);
                    params.put("endTime",endTime);
                    presenter.toAboutCoach(params,trainService);
                }

                break;
        }
    }

    @Override
    protected void onKeyBack() {
        finish();
    }

    /**
     * No message codes are handled, so every message falls through to the default case.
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
        // Hands the injected presenter to the base class through its mPresenter field.
        mPresenter = presenter;
    }


    private void initData() {

    }


    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Dismissed before the toast so the error text is not hidden behind the dialog.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toAboutTripView(AboutTripBean Bean) {

    }

    @Override
    public void toMyCoachView(AboutBean Bean) {

    }

    @Override
    public void toAbout(AboutCoachSuccess Bean) {
        progressDialog.dismiss();
        // A null result only dismisses the dialog and leaves the user on this screen with no
        // message.
        if (Bean!=null){
            ToastUtil.show(getString(R.string.train_about_coach_success));
            Intent intent=new Intent();
            intent.setClass(mContext, AboutCoachActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing AboutCoachActivity in the task, closing
            // the activities above it and passing this intent to its onNewIntent instead of
            // creating a new one. finish then closes this screen in case it was not cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void toCancelAbout(AboutCoachCancel Bean) {

    }

    @Override
    public void toCoachList(List<AboutCoachBean> Bean) {

    }

    @Override
    public void toAddSucceed(ResponseBody Bean) {

    }

    @Override
    public void toCoachInfo(CoachHomePageBean Bean) {

    }

    @Override
    public void showReserveTimerList(List<DayReserveTimer> mData) {

    }

    @Override
    public void showReserveSucceed() {

    }
}
