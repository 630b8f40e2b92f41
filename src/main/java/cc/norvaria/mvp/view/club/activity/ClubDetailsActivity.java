/*
 * Shows a club's page in a WebView, with a button whose label and clickability follow the club's
 * status code. initView binds the presenter, prepares a cancelable progress dialog and reads the
 * ClubListBean passed under the "data" extra to get the status, the club id and the title. It then
 * sets the button and loads the page. A tap on the button, or a Message with what 2, shows the
 * dialog and hands a join request carrying the club id to the presenter together with
 * trainService. A Message with what 1 redraws the button from the current status.
 */
package cc.norvaria.mvp.view.club.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.presenter.club.ClubPresenterImpl;
import cc.norvaria.mvp.view.club.view.ClubView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ClubDetailsActivity extends ClubBaseActivity implements View.OnClickListener, ClubView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_button)
    TextView textButton;
    @Inject
    ClubPresenterImpl presenter;
    @Inject
    TrainService trainService;
    @BindView(R.id.add_btn)
    FrameLayout addBtn;
    /**
     * Club membership status kept as a string code. It defaults to "0", so the button offers
     * joining when no ClubListBean is passed.
     */
    private String style = "0";
    private String webUrl = "";
    /**
     * Sent as the clubId request parameter. It stays empty when the intent carries no bean.
     */
    private String clubId = "";
    private cc.norvaria.widget.dialog.ProgressDialog progressDialog;
    private ClubListBean clubBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_club_details;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.train_find_club));
        setAllowFullScreenLinearLayout();

        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        presenter.onBindView(this);
        progressDialog = new cc.norvaria.widget.dialog.ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage( getString(R.string.loading));

        // When the "data" extra is missing this cast yields null, and style, clubId and the
        // generic title set above stay as they are.
        clubBean = (ClubListBean) getIntent().getSerializableExtra("data");
        if (clubBean != null) {
            style = clubBean.getStatus();
            clubId = clubBean.getClubId();
            setTitle(clubBean.getClubName());
        }

        // Only the codes "0" to "3" match. Any other status leaves the button's text and clickable
        // state as the layout defines them.
        if (style.equalsIgnoreCase("0")) {
            //0，申请加入
            textButton.setText( getString(R.string.train_club_jin));
            textButton.setClickable(true);
        } else if (style.equalsIgnoreCase("1")) {
            //1，已提交申请
            textButton.setText( getString(R.string.train_club_status1));
            textButton.setClickable(false);
        } else if (style.equalsIgnoreCase("2")) {
            //2，已加入
            textButton.setText( getString(R.string.club_join));
            textButton.setClickable(false);
        } else if (style.equalsIgnoreCase("3")) {
            //3，已拒绝（重新申请）
            textButton.setText( getString(R.string.club_reapply));
            textButton.setClickable(true);
        }

        LoadUrl();
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi", "NewApi"})
    private void LoadUrl() {
        //允许java script
        webview.getSettings().setJavaScriptEnabled(true);
        //设置页面自适应
        webview.getSettings().setUseWideViewPort(true);
        // Draws the page on a hardware layer. Wide viewport together with overview mode zooms the
        // page out to fit the screen width.
        webview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.loadUrl(webUrl);
    }

    /**
     * Reached through the debouncing listener set up by the binder. text_button is the only view
     * wired here, so the default branch never does anything.
     */
    @OnClick({ R.id.text_button})
    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.text_button:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        this.finish();
    }

    @Override
    protected void onHandle(Message msg) {

        // what 1 repeats the status-to-button mapping from initView, and what 2 sends the join
        // request again. Other codes are ignored. For example, after toAddClubView sets style to
        // "1", a what-1 message turns the button into the non-clickable "submitted" label.
        switch (msg.what) {
            case 1:
                if (style.equalsIgnoreCase("0")) {
                    //0，申请加入
                    textButton.setText( getString(R.string.train_club_jin));
                    textButton.setClickable(true);
                } else if (style.equalsIgnoreCase("1")) {
                    //1，已提交申请
                    textButton.setText( getString(R.string.train_club_status1));
                    textButton.setClickable(false);
                } else if (style.equalsIgnoreCase("2")) {
                    //2，已加入
                    textButton.setText( getString(R.string.club_join));
                    textButton.setClickable(false);
                } else if (style.equalsIgnoreCase("3")) {
                    //3，已拒绝（重新申请）
                    textButton.setText( getString(R.string.club_reapply));
                    textButton.setClickable(true);
                }
                break;
            case 2:
                initData();
                break;


        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }

    private void initData() {
        // Closed again by toAddClubView on any reply or by showErrorMsg on a failed request.
        progressDialog.show();

        // The map holds only the club id. When no bean was passed it holds an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("clubId", clubId);
        presenter.toAddClub(params, trainService);
    }

    @Override
    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Closes the spinner and shows the error text.
        progressDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toClubInfoJoinedView(ClubBean clubBean) {

    }

    @Override
    public void toClubCoachDetailsView(ClubCoachDetailsBean Bean) {

    }

    @Override
    public void toAddClubView(ResponseBody Bean) {
        // Dismissed before the body is parsed, so the dialog closes on every outcome, including a
        // body that is not JSON.
        progressDialog.dismiss();
        // A refused join comes back with a status other than 200: its msg is shown, not success.
        try {
            // string() reads the whole body. A read failure or invalid JSON goes to the catch
            // block, which shows the exception message. optInt returns 0 when "status" is absent,
            // so such a reply counts as refused. {"status":200} passes, while
            // {"status":500,"msg":"full"} shows "full".
            JSONObject reply = new JSONObject(Bean.string());
            if (reply.optInt("status") != 200) {
                ToastUtil.show(reply.optString("msg"));
                return;
            }
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
            return;
        }
        // Records the "application submitted" state. The button text only changes when a what-1
        // message reaches onHandle.
        style = "1";
        ToastUtil.show(getString(R.string.club_success));
    }

    @Override
    public void toDefaultClubView(ResponseBody Bean) {

    }
}
