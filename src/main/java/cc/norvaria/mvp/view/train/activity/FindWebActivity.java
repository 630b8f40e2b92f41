/*
 * Shows one web page whose address and starting title come in as intent extras, in a full-screen
 * activity with a visible back button. initView does the setup in order: it binds the presenter,
 * builds a cancelable progress dialog, reads "title" and "webUrl", and then configures the WebView
 * and loads the address. Once the WebView reports the page's own title, that title replaces the
 * one from the intent. Most presenter callbacks do nothing here; showErrorMsg is the only one that
 * acts, by toasting the error and dismissing the dialog.
 */
package cc.norvaria.mvp.view.train.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.mvp.view.train.view.InformationView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.ProgressDialog;

import javax.inject.Inject;

public class FindWebActivity extends TrainBaseActivity implements View.OnClickListener, InformationView {

    @BindView(R.id.frag_chart)
    FrameLayout frame_layout_web;
    @BindView(R.id.webview)
    WebView webview;
    private String title;
    private String webUrl;
    private ProgressDialog progressDialog;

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
        // Fills presenter and trainService through the train component; initView dereferences
        // presenter, so this injection has to have run first.
        mTrainComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_train_find_view;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        presenter.onBindView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在加载...");

        // getStringExtra yields null for a missing extra, and that null is what reaches setTitle
        // and loadUrl.
        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("webUrl");

        setTitle(title);

        LoadUrl();
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi", "NewApi"})
    private void LoadUrl() {

        // JavaScript and DOM storage let scripted pages and pages that use localStorage run; wide
        // viewport together with overview mode zooms out to fit the page width on first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setBlockNetworkImage(false);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
        // Mixed-content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webview .getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebViewClient(new MyWebViewClient());

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled instead of proceeding, so such a
                // page shows nothing.
                handler.cancel();
            }
        });
        //调用loadUrl方法为WebView加入链接
        webview.loadUrl(webUrl);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onClickView(View v) {
        int i = v.getId();
    }

    @Override
    protected void onKeyBack() {
        // Back finishes the activity directly instead of stepping back through the WebView's
        // history.
        finish();
    }

    @Override
    protected void onHandle(Message msg) {
        switch (msg.what) {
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

    }

    @Override
    protected void setPresenter() {
        // Hands the injected presenter to the base class through its mPresenter field.
        mPresenter = presenter;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        // destroy releases the WebView, so nothing may call into webview after this point;
        // super.onDestroy runs last.
        webview.destroy();
        super.onDestroy();
    }

    public void destroyWebView() {

    }
}
