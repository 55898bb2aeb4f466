/*
 * Shows a web page in a WebView with JavaScript, DOM storage and zoom enabled. The toolbar back
 * button and the hardware back key both step back through page history before leaving. Subclasses
 * choose the page by overriding pageUrl.
 */
package com.zt.garbage.cleanmaster.applistabout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zt.garbage.cleanmaster.R;

public class MessageWebView extends BaseActivity {
    private WebView mWebView;
    /**
     * Default page address, returned by pageUrl unless a subclass overrides it.
     */
    private String mainUrl = "https://cpu.baidu.com/1033/YOUR_APP_ID?scid=YOUR_SCID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_webview);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mWebView is assigned further down, but this listener runs only on a click, after
                // onCreate has finished.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        mWebView = findViewById(R.id.msgwebview);

        WebSettings settings = mWebView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置DOM存储API权限(默认禁用)
        settings.setDomStorageEnabled(true);

        //设置网页整体缩放模式
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        // Together with setUseWideViewPort, zooms out so the page width fits the view on first
        // load.
        settings.setLoadWithOverviewMode(true);
        //支持手动缩放(如部分网站禁止缩放，则该配置不生效)
        settings.setBuiltInZoomControls(true);

        //网页渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //隐藏横向滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //竖向滚动条覆盖在内容上
        mWebView.setVerticalScrollbarOverlay(true);
        // Draws scrollbars over the content at the view's edge, so they take no layout space.
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app. Both overrides only call super.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Read through pageUrl, so a subclass's override takes effect here.
        mWebView.loadUrl(pageUrl());
    }

    /** The page to show; the video feed page overrides it with its own setting. */
    protected String pageUrl() {
        return mainUrl;
    }

    //    返回键退回到上一个网页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only when there is history. Otherwise super handles it, and the activity
        // closes as usual.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // go back
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
