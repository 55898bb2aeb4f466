/*
 * Shows a web page in a WebView, taking its address from the "url" intent extra, with close and
 * back buttons. The back key and the back button both step back through the WebView's history.
 * They leave the activity only when no earlier page remains. The inner WebClient records in
 * startUrl each page that starts loading, and checks it when deciding whether to take over a
 * navigation.
 */
package com.zt.garbage.cleanmaster.fragmnets.second

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModel

import com.zt.garbage.cleanmaster.databinding.ActivityWebviewSecondBinding
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.base.BaseBindActivity

class WebViewActivity : BaseBindActivity<ActivityWebviewSecondBinding, ViewModel>() {
    /**
     * Address of the page that most recently began loading, set by onPageStarted; it stays empty
     * until the first page starts.
     */
    private var startUrl: String? = ""

    /**
     * The back key is always reported as handled. When there is no page to go back to, the key is
     * passed to the base activity, but its return value is dropped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding?.webView?.canGoBack() == true) {
                if (binding?.webView?.copyBackForwardList()?.size!! < 2) {
                    super.onKeyDown(keyCode, event)
                } else {
                    binding?.webView?.goBack()
                }
            } else {
                super.onKeyDown(keyCode, event)
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun initData() {
        var url = intent.getStringExtra("url")
        binding?.apply {
            close.setOnClickListener { finish() }
            // Uses the same history test as onKeyDown, but finishes the activity directly instead
            // of passing the key on.
            back.setOnClickListener {
                if (webView.canGoBack()) {
                    if (webView.copyBackForwardList()?.size!! < 2) {
                        finish()
                    } else {
                        webView.goBack()
                    }
                } else {
                    finish()
                }
            }
            webView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true //设置webview加载的页面的模式，也设置为true
                //支持缩放(适配到当前屏幕)
                builtInZoomControls = true
                setRenderPriority(WebSettings.RenderPriority.HIGH) //提高网页渲染的优先级
            }
            //去除滚动条
            webView.setHorizontalScrollBarEnabled(false)
            binding!!.webView.setVerticalScrollbarOverlay(true)
            binding!!.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            // Installs the client that keeps startUrl up to date for every page the WebView
            // starts.
            webView.setWebViewClient(WebClient())
            binding!!.webView.loadUrl(url)
        }
    }

    private inner class WebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A navigation to that address is loaded here and reported as handled, so the WebView
            // does not load it a second time; any other one is left to the WebView.
            if (startUrl != null && startUrl == request?.url.toString()) {
                view?.loadUrl(request?.url.toString())
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Example: after page A starts, startUrl is A, so a later navigation to A is loaded by
         * this client itself, while a navigation to B gets the default handling.
         */
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            startUrl = url
        }
    }
}
