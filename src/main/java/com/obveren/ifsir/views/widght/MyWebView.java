/*
 * Wraps WebView with a one-call setup and a listener for page events. settingWeb must run before
 * loading for its settings and clients to apply. It enables JavaScript and DOM storage, fits wide
 * pages to the screen, keeps link clicks in this view, and forwards page start, page finish and
 * the title to the listener. The listener may be null or changed at any time, because each
 * callback reads the field when it fires.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页：settingWeb 打开脚本与本地存储，页面内链接在本控件内打开，
 * 加载开始、结束和标题通过 WebViewListener 报告。
 */
public class MyWebView extends WebView {

    public interface WebViewListener {
        void getWebTitle(String title);

        void onPreparLoad();

        void onLoadSuccess();
    }

    private WebViewListener listener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void settingWeb() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps navigation inside this view instead of
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPreparLoad();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onLoadSuccess();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) listener.getWebTitle(title);
            }
        });
    }
}
