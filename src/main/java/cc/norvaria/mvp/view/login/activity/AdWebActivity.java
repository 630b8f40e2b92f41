/*
 * Shows a web page whose address comes from the launching intent's "webUrl" extra, keeps the
 * screen on, and copies the page title into the activity title. initView reads that address and
 * the launcher data extra, then LoadUrl configures the WebView and starts loading. Pressing back
 * opens HomeActivity, passes the launcher data on when there is any, and closes this screen.
 */
package cc.norvaria.mvp.view.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.widget.dialog.ProgressDialog;

/**
 * 广告页面
 */
public class AdWebActivity extends LoginBaseActivity implements View.OnClickListener {

    @BindView(R.id.webview)
    WebView webview;
    private String webUrl;
    private String trinIntentUrl; //启动时传入的外链数据，返回首页时继续传递
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag holds the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initInject() {
        mLoginComponent.inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ad_web;
    }

    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Either extra may be missing, which leaves its field null; onKeyBack checks trinIntentUrl
        // for that case before forwarding it.
        webUrl = getIntent().getStringExtra("webUrl");
        trinIntentUrl = getIntent().getStringExtra(SplashActivity.LAUNCHER_BROWSABLE_DATA);
        LoadUrl();
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi", "NewApi"})
    private void LoadUrl() {

        // JavaScript is turned on for the page, and wide viewport together with overview mode zoom
        // the page out to fit the screen width.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null); // 硬件加速一下
        webview.getSettings().setLoadWithOverviewMode(true);
        // Each title the page reports replaces the activity title before the default handling
        // runs.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                AdWebActivity.this.setTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
        webview.loadUrl(webUrl);
    }


    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The extra is added only when launch data arrived, so HomeActivity gets it just in the
        // case the launcher supplied it.
        if (trinIntentUrl != null) {
            intent.putExtra(SplashActivity.LAUNCHER_BROWSABLE_DATA, trinIntentUrl);
        }
        startActivity(intent);
        // finish takes this page off the back stack, so pressing back from home does not return to
        // it.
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
