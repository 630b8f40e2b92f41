/*
 * Offers two choices on a full-screen transparent page: scan a code with CaptureActivity, or skip
 * to HomeActivity. initView publishes this instance through the static activity field. onDestroy
 * clears that field only if it still points here, so a newer instance is not wiped out. Going
 * home, by button or by the back key, starts HomeActivity with the current task cleared.
 */
package cc.norvaria.mvp.view.login.activity;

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
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.widget.dialog.ProgressDialog;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

public class GuideClubActivity extends LoginBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.tv_no_jin)
    TextView tv_no_jin;
    /**
     * Holds the live instance for other code to use. It is null before initView runs and after
     * onDestroy.
     */
    public static GuideClubActivity activity;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // The identity check matters when a newer instance has already replaced this one in the
        // field.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guide_club;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout_transparent();
        getTitleLeftImageButton().setVisibility(View.GONE);
        activity=this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getResources().getString(R.string.loading));
    }


    @OnClick({R.id.tv_scan,R.id.tv_no_jin})
    @Override
    protected void onClickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_no_jin:
                intent.setClass(mContext, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included, so pressing back from home cannot reach this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                break;
            case R.id.tv_scan:
                // Scanning leaves this screen on the back stack, so coming back from the scanner
                // returns here.
                intent.setClass(mContext, CaptureActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void setPresenter() {
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }


}
