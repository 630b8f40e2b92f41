package cc.norvaria.mvp.view.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.norvaria.App;
import cc.norvaria.net.Interceptor.ApplicationInterceptor;

/**
 * The Discover tab: the server's discovery web page, shown in a WebView that keeps its own
 * history, so back goes to the previous page first (see {@link #canBack()}). The page can read the
 * app's request headers through the "app" JavaScript object.
 */
public class FindFragmentH5 extends Fragment {

    private WebView webView;

    /** Main-frame URL of the page now loading or shown; the bridge answers only pages of the app's own server. */
    private volatile String pageUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        final String baseUrl = App.getBaseApiComponent().getRetrofit().baseUrl().toString();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getTokenJson() {
                String url = pageUrl;
                if (url == null || !url.startsWith(baseUrl)) {
                    return null;
                }
                return new ApplicationInterceptor().getTokenJson();
            }
        }, "app");
        webView.loadUrl(App.getBaseApiComponent().getRetrofit().baseUrl() + "discoveryWeb/index.html");
        return webView;
    }

    /** Goes back one page when the web view has history; returns whether it did. */
    public boolean canBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
