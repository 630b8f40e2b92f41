/*
 * Shows one information article in a WebView under a transparent status bar, with actions to
 * collect or uncollect the article and to share it. The article arrives as a serialized
 * InformationListBean under the "data" extra; its URL, id and collect flag seed the fields, and
 * message 1 brings the collect icon in line with isCollect. A tap on collect sends the toggled
 * flag to the presenter but only stores it in pendingCollect. toInformationCollectionView then
 * commits it to isCollect, refreshes the icon and shows a toast, so a request that never succeeds
 * leaves the icon unchanged.
 */
package cc.norvaria.mvp.view.train.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.module.analyze.config.ShareInfo;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.module.train.entity.InformationListBean;
import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.mvp.view.train.view.InformationView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.ProgressDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;

public class InformationDetailsActivity extends TrainBaseActivity implements View.OnClickListener, InformationView {


    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.base_title_left)
    RelativeLayout baseTitleLeft;
    @BindView(R.id.image_collection)
    ImageView imageCollection;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.base_title_view_top)
    RelativeLayout baseTitleViewTop;

    /**
     * These defaults stay in place when no "data" extra is given: an empty URL and id, and the
     * collected state "1".
     */
    private String webUrl = "";
    private String articleId = "";
    /**
     * Flags are compared with equalsIgnoreCase against "1"; any other value counts as not
     * collected.
     */
    private String isCollect = "1";
    private String pendingCollect = "1";

    private ProgressDialog progressDialog;
    private InformationListBean iBean;

    @Inject
    InformationPresenterImpl presenter;
    @Inject
    TrainService trainService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_information_details;
    }

    @Override
    protected void initView() {
        // Status-bar setup comes first and uses baseTitleViewTop, so the views must already be
        // bound when initView runs.
        setSystemBarTransparentPlan();
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.loading));

        // getSerializableExtra returns null when the extra is missing; in that case the defaults
        // remain and an empty URL is loaded.
        iBean = (InformationListBean) getIntent().getSerializableExtra("data");

        if (iBean != null) {
            webUrl = iBean.getWebUrl();
            articleId = iBean.getArticleId();
            isCollect = iBean.getIsCollect();
            // Message 1 is the case onHandle uses to set the collect icon from isCollect; if
            // mHandler is null, nothing is sent and the icon keeps its layout default.
            if(mHandler != null){
                mHandler.sendEmptyMessage(1);
            }
        }
        LoadUrl();
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi", "NewApi"})
    private void LoadUrl() {

        // Turns on JavaScript and fits the page width on first load through wide viewport plus
        // overview mode; no WebView or Chrome client is set here.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.getSettings().setLoadWithOverviewMode(true);
        //调用loadUrl方法为WebView加入链接
        webview.loadUrl(webUrl);
    }

    @Override
    @OnClick({R.id.image_share, R.id.image_collection, R.id.base_title_left})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.base_title_left:
                finish();
                break;
            case R.id.image_collection:
                // The new state is kept pending until the request succeeds. The params carry the new value,
                // "1" to collect and "0" to cancel.
                if(isCollect.equalsIgnoreCase("1")) {
                    pendingCollect = "0";
                }else{
                    pendingCollect = "1";
                }
                // With isCollect "1", a tap sends articleId and isCollect "0"; isCollect stays "1"
                // until the reply arrives, so a second tap before then sends "0" again.
                HashMap<String,String> params = new HashMap<>();
                params.put("articleId",articleId);
                params.put("isCollect",pendingCollect);
                presenter.toInformationCollection(params,trainService);
                break;
            case R.id.image_share:
                // Shares the article's title, summary, image and URL, then logs an "information"
                // event to Umeng analytics.
                showShare(iBean.getTitle(), iBean.getSummary(), iBean.getImage(), webUrl, mContext);
                MobclickAgent.onEvent(mContext, "information");
                break;
        }
    }

    public void showShare(String title, String content, String ImageUrl, String Url, Context mContext) {
        ShareInfo.showShareUrl(title, content, ImageUrl, Url);
    }


    @Override
    protected void onKeyBack() {
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
            case 1:
                // The icon is selected exactly when isCollect equals "1", ignoring case.
                if (isCollect.equalsIgnoreCase("1")) {
                    imageCollection.setSelected(true);
                } else {
                    imageCollection.setSelected(false);
                }
                break;
            default:
                break;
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
        ToastUtil.show(errorMsg);
        progressDialog.dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void toInformationView(InformationBean Bean) {

    }

    @Override
    public void toInformationCollectionView(InformationCollectBean Bean) {
        // Only a non-null reply commits the pending flag; a null reply leaves isCollect and the
        // icon as they were, and shows no toast.
        if(Bean != null) {
            isCollect = pendingCollect;
            if(mHandler != null){
                mHandler.sendEmptyMessage(1);
            }
            // The toast reports the new state: collected after "1", cancelled otherwise.
            if(isCollect.equalsIgnoreCase("1")) {
                ToastUtil.show(getString(R.string.train_collection));
            }else{
                ToastUtil.show(getString(R.string.train_collection_cancel));
            }
        }
    }

    @Override
    protected void setPresenter() {
        mPresenter = presenter;
    }


    protected void setSystemBarTransparentPlan() {
        // Runs only on API 23 and later, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists, and only
        // when the title bar's parent is a LinearLayout, which makes the layout-params cast below
        // valid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewParent vp = baseTitleViewTop.getParent();
            if (vp instanceof LinearLayout) {
                Window window = getWindow();
                // Content is laid out under the status bar; the bar is drawn transparent, and the
                // light flag requests dark status icons.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setAttributes(attributes);

                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) baseTitleViewTop.getLayoutParams();
                // Pushes the title bar down by the status-bar height so it is not drawn under the
                // transparent bar; for example, a 72 px status bar gives a top margin of 72.
                linearLayout.setMargins(0, UIutils.getStatusBarHeight(this), 0, 0);
            }
        }
    }
}
