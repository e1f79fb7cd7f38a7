/*
 * Shows an about-us screen: initView inflates the layout, sets the header title, requests the
 * content from the view model and configures the web view, while createObserver reacts to each
 * resulting state. On success the first item's content is wrapped in a mobile-sized HTML page and
 * loaded into the web view. Failures show a toast, and a token error or a flagged user result
 * sends the user to login. The inner client cancels pages with certificate errors and keeps link
 * navigation inside the same web view.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityMineAboutUsBinding
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

/**
 * 关于我们
 */
class AboutUsActivity : BaseVMActivity<MineVModel>() {

    /**
     * Declared lateinit, so any read before initView assigns it throws.
     */
    private lateinit var binding: ActivityMineAboutUsBinding
    override fun getLayoutId() = R.layout.activity_mine_about_us

    override fun createObserver() {
        // Empty and any unlisted state fall through with no action.
        mViewModel.mAboutUs.observe(this, Observer { status ->
            when (status) {
                is ViewState.Empty -> {
                }
                is ViewState.Success -> {
                    // A UserBean whose otherDeviceLogin equals 1 redirects to login; such data is
                    // not a List, so the safe cast below gives null and nothing loads.
                    if (status.data is UserBean) {
                        if ((status.data as UserBean).otherDeviceLogin == 1) ActivityManager.getInstance().toLogin()
                    }
                    // The safe cast yields null for non-list data, and isNullOrEmpty skips both
                    // null and an empty list; a three-item list renders only item 0's content.
                    val dataList = status.data as? List<UserInfoBean>
                    if (!dataList.isNullOrEmpty()) {
                        // The content is inserted as raw markup into a 16px, 28px-line-height
                        // justified block, and images are capped at the screen width with their
                        // aspect ratio kept.
                        val strContent = "<!DOCTYPEhtml><html>            \n" +
                                "<head><meta charset=\"UTF-8\">           \n" +
                                " <meta name=\"viewport\"content=\"width=device-width,user-scalable=no,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0\">           \n" +
                                "  <title></title>           \n" +
                                "   <style type=\"text/css\">          \n" +
                                "    img{  max-width:100%!important;height:auto!important;}            \n" +
                                "</style>      \n" +
                                "      </head>\n" +
                                "      <body> " +
                                "<div  style=\"font-size: 16px;line-height:28px; text-align:justify;\"> " +

                                dataList[0].content +
                                "</body></html>"
                        // With a null base URL, the string loads as a standalone document decoded
                        // as UTF-8.
                        binding.webView.loadDataWithBaseURL(null, strContent, "text/html", "UTF-8", null)
                    }
                }

                is ViewState.Fail -> {
                    toast(status.data.message)
                }
                is ViewState.Error -> {
                    toast(status.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(status.message)
                    // The message is shown first, then the login screen opens.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        })
    }

    override fun initView() {
        binding = ActivityMineAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeBlueHead.tvHeadTitle.text = "关于我们"
        mViewModel.getAboutUs()
        initWebView()
    }

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"

        binding.webView.settings.domStorageEnabled = true
        // Together with clearCache(true) below, this fetches from the network rather than from
        // stored copies.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.databaseEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.clearCache(true)
        binding.webView.requestFocus()
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.webViewClient = webViewClient()
    }

    inner class webViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (handler != null) {
                // Cancelling stops loading a page whose certificate check failed.
                handler.cancel()
            }
        }

        /**
         * Returning true after loadUrl keeps the link in this web view instead of handing it to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onClick() {
        // The back arrow in the header closes this screen.
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }


}
