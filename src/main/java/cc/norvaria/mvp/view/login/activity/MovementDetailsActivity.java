/*
 * Hosts one WebView through the BaseActivity hooks. initView sets it up and loads the page,
 * onKeyBack steps back through its history before leaving, and onDestroy releases it. A missing
 * "title" keeps the default title, and a missing "webUrl" leaves the page blank.
 */
package cc.norvaria.mvp.view.login.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;

/**
 * In-app web page (agreement, shop, outdoor tips): shows the "webUrl" extra under the "title"
 * extra. Back goes back in the page's history first.
 */
public class MovementDetailsActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_movement_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setAllowFullScreenLinearLayout();
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("webUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onKeyBack() {
        // The base back handling runs only once the WebView has no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onKeyBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base teardown. The null check covers the case where the
        // field was never assigned.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * This page has no presenter, no click targets and no messages, so these hooks stay empty.
     */
    @Override
    protected void setPresenter() {
    }

    @Override
    protected void onClickView(View v) {
    }

    @Override
    protected void onHandle(Message msg) {
    }
}
