/*
 * Shows a web page inside a fragment and sends later link taps to a separate activity.
 * onCreateView inflates the layout once and caches it. onViewCreated sets the title, hides the
 * back icon, configures the WebView and starts the first load through loadUrl. WebClient shares
 * the first flag with the fragment: until a page finishes, navigation stays inside the WebView,
 * and after that each URL the page tries to open goes to WebViewActivity. isCanBackForViewPager
 * and pagerGoBack let an owner query and step back through the WebView history; both need the view
 * to exist.
 */
package com.zt.garbage.cleanmaster.fragmnets

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zt.garbage.cleanmaster.R
import com.zt.garbage.cleanmaster.fragmnets.second.WebViewActivity

class SecondDfFragment : Fragment() {
    private var rootView: View? = null
    private lateinit var mWebView : WebView
    /**
     * While true, navigations load in place, so the first page and its redirects stay in this
     * WebView.
     */
    private var first = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_second, null)
        }
        return rootView
    }

    fun isCanBackForViewPager():Boolean{
        // requireView throws if called before the view is created or after it is destroyed.
        return requireView().findViewById<WebView>(R.id.msgwebview).canGoBack()
    }

    fun pagerGoBack(){
        requireView().findViewById<WebView>(R.id.msgwebview).goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title_name).text=getString(R.string.navigation_hot)
        // The icon is hidden, but it still gets a listener that reloads the page.
        requireView().findViewById<ImageView>(R.id.ps_back).visibility=View.GONE
        requireView().findViewById<ImageView>(R.id.ps_back).setOnClickListener {
            loadUrl()
        }

        mWebView = requireView().findViewById<WebView>(R.id.msgwebview)
        val webSetting = mWebView.settings
        // JavaScript and DOM storage are switched on so the page's scripts can run and keep local
        // data.
        webSetting.javaScriptEnabled = true
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        webSetting.domStorageEnabled = true
        // A wide viewport together with overview mode fits the page width to the screen.
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setBuiltInZoomControls(true)
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.setVerticalScrollbarOverlay(true)
        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // This must be set before loadUrl, so that the first load already goes through WebClient
        // and its first flag.
        mWebView.setWebViewClient(WebClient())
        loadUrl()
        requireView().findViewById<TextView>(R.id.nonote_click).setOnClickListener {
            loadUrl()
        }
    }


    /**
     * Hides the retry text, shows the web view and loads the hot page set in R.string.hot_url.
     * Both the back icon and the retry text call this.
     */
    fun loadUrl(){
        requireView().findViewById<TextView>(R.id.nonote_click).visibility = View.GONE
        mWebView.visibility = View.VISIBLE
        mWebView.loadUrl(getString(R.string.hot_url))
    }

    /**
     * 判断网络
     */
    private fun hasNetLinks(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager //获取网络服务
        val info = cm.activeNetworkInfo // 获取活动网络信息
        return if (info == null) {
            false
        } else  info.isAvailable
    }

    private inner class WebClient : WebViewClient() {
        /**
         * Returning true cancels the load here after passing the URL to WebViewActivity as the
         * "url" extra; returning false lets the WebView load it. Example: a link tapped after the
         * first page finished sees first = false, so an activity starts and true is returned.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!first){
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
            return !first
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // This is set after any page finishes, and nothing sets it back to true, so later
            // navigations, back steps included, are handed off.
            first = false
        }
    }
}
