/*
 * Shows a server-supplied HTML document in a WebView and picks which document to request from an
 * intent extra. initView inflates the binding, sets the header title, starts one of two view-model
 * requests, then sets up the WebView. createObserver handles each state of mAboutUs. On success it
 * wraps the first item's content in an HTML page and loads it, while error states show a toast and
 * a token error sends the user to login. The success branch writes to binding, which only initView
 * assigns.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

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

class YszcActivity : BaseVMActivity<MineVModel>() {
    private lateinit var binding: ActivityMineAboutUsBinding
    override fun getLayoutId(): Int = R.layout.activity_mine_about_us
    /**
     * Holds the "type" extra; an empty string when the extra is absent.
     */
    var type = ""
    override fun createObserver() {
        mViewModel.mAboutUs.observe(this) { response ->
            when (response) {
                is ViewState.Success -> {
                    val userBean = response.data
                    // A UserBean payload with otherDeviceLogin equal to 1 sends the user to login;
                    // the list check below still runs, but the safe cast gives null for a
                    // UserBean, so nothing is rendered.
                    if (userBean is UserBean) {
                        if (userBean.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // A non-list payload casts to null, so isNullOrEmpty skips rendering for both
                    // null and empty results; only element 0's content is shown.
                    val data = (response.data as? List<UserInfoBean>)
                    if (!data.isNullOrEmpty()) {

                        // The wrapper fixes the viewport to device width with zoom locked at 1.0
                        // and caps images at 100% width so the content fits the screen; the
                        // content is inserted as raw HTML, not escaped.
                        val html =
                            "<!DOCTYPEhtml><html>            \n<head><meta charset=\"UTF-8\">           \n <meta name=\"viewport\"content=\"width=device-width,user-scalable=no,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0\">           \n  <title></title>           \n   <style type=\"text/css\">          \n    img{  max-width:100%!important;height:auto!important;}            \n</style>      \n      </head>\n      <body> <div  style=\"font-size: 16px;line-height:28px; text-align:justify;\"> " + data[0].content + "</body></html>"
                        // With a null base URL and null history URL, the string is loaded directly
                        // as UTF-8 text/html.
                        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                        }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(response.data.message)
                }
                is ViewState.Error -> {
                    toast(response.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error shows its message and then redirects to login, unlike Fail and
                    // Error, which only show a toast.
                    toast(response.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    override fun initView() {
        binding = ActivityMineAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra("type") ?: ""
        // Only the exact value "yszc" calls getYszc; any other value, including the empty default,
        // calls getFwxy.
        if (type == "yszc") {
            binding.includeBlueHead.tvHeadTitle.text = "隐私政策"
            mViewModel.getYszc()
        } else {
            binding.includeBlueHead.tvHeadTitle.text = "用户协议"
            mViewModel.getFwxy()
        }

        // The request is started before the WebView is configured; the result reaches the page
        // only later, through the observer.
        initWebView()
    }

    private fun initWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true//应用提供的Dom Storage API功能设置为可用
            // Together with clearCache(true) below, this stops resources referenced by the loaded
            // content from being served from cache.
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//用来表示网页应该如何布局的，这里表示网页自适应屏幕大小
            setSupportZoom(false)//是否支持缩放
        }
        binding.webView.apply {
            settings.databaseEnabled = true//应用提供的数据库存储API功能设置为可用
            clearCache(true)//清除缓存
            requestFocus()//触摸焦点起作用
            isHorizontalScrollBarEnabled = false//不显示水平滚动条
            isVerticalScrollBarEnabled = false//不显示竖直滚动条
        }
        // The custom client keeps link clicks inside this WebView and cancels loads that hit
        // certificate errors.
        binding.webView.webViewClient = webViewClient()
        binding.webView.webChromeClient = WebChromeClient()

    }

    inner class webViewClient : WebViewClient() {
        //在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }

        /**
         *处理https证书错误：取消加载
         * @param view
         * @param handler
         * @param error
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
            // The signature allows a null handler; when one is present, cancel stops the load
            // instead of proceeding.
            if (handler != null) {
                handler.cancel()
            }
        }

    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }
}
