/*
 * Hosts a web points mall in a WebView and exchanges messages with the page through a JavaScript
 * bridge. Starting the activity with a CompanyInfoBean extra loads its mall URL while a loading
 * overlay covers the WebView. The first bridge event from the page removes the overlay and hands
 * back presses to the page. An "init" event answers the page with the user token, mall enterprise
 * codes and device info as JSON, and "refreshToken" or "exit" close the activity.
 */
package com.fenvoza.coaledu.module.score

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.ScoreParamBean
import com.fenvoza.coaledu.databinding.ActivityScoreShopBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.util.LogUtils

class ScoreShopActivity : BaseActivity() {

    private lateinit var binding: ActivityScoreShopBinding

    private val layoutId = R.layout.activity_score_shop
    override fun getLayoutId(): Int = layoutId

    /**
     * Read from the intent in initView; when it is null, no WebView setup or page load takes
     * place.
     */
    var mCompanyInfoBean: CompanyInfoBean? = null

    /**
     * 需要返回
     */
    private var needBack = true
    /**
     * 挡箭板
     */
    lateinit var loadService: LoadService<*>

    override fun initView() {
        binding = ActivityScoreShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initWebView dereferences this bean with !!, so it is only called after this null check.
        mCompanyInfoBean = intent.getSerializableExtra("bean") as CompanyInfoBean?
        if (mCompanyInfoBean != null) {
            initWebView()
            binding.webView.loadUrl(mCompanyInfoBean!!.integralMallUrl)
        }
        // The overlay registered here stays until a bridge event from the page switches it to
        // SuccessCallback, so a page that never calls the bridge stays covered.
        loadService = LoadSir.getDefault().register(
                binding.webView
        ) { }
        loadService.showCallback(LoadingCallback::class.java)
    }

    private fun initWebView() {
         binding.webView.settings.defaultTextEncodingName = "utf-8"
         binding.webView.settings.domStorageEnabled = true// 打开本地缓存提供JS调用
        //设置 缓存模式
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN//适应HTML的排版
        binding.webView.settings.setSupportZoom(false)

        //启用数据库
        binding.webView.settings.databaseEnabled = true//开启 database storage API 功能

        binding.webView.settings.mixedContentMode =WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //开启 window.open()执行时，是否打开新窗口
        binding.webView.settings.setSupportMultipleWindows(true)
        //开启 JavaScript 支持
        binding.webView.settings.javaScriptEnabled = true

        // The bridge object is exposed to page scripts under BRIDGE_NAME, which needs JavaScript
        // enabled above.
        binding.webView.addJavascriptInterface(JSActionRelation(this, binding.webView, mCompanyInfoBean!!), BRIDGE_NAME)

        binding.webView.webChromeClient = object : WebChromeClient() {

            // Alerts are only logged; the default handling still decides the result.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                LogUtils.e(message ?: "")
                return super.onJsAlert(view, url, message, result)
            }
        }

        // Together with LOAD_NO_CACHE, each visit fetches the mall pages from the network.
        binding.webView.clearCache(true)
        binding.webView.requestFocus()
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.webViewClient = webViewClient()

    }

    inner class webViewClient : WebViewClient() {
        /**
         * Every navigation, including links clicked in the page, is loaded in this same WebView
         * instead of being handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        /**
         * Cancelling aborts the load of any page whose certificate fails validation.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()

        }

    }

    /**
     * Methods annotated with JavascriptInterface run on a WebView background thread, not the main
     * thread, so UI work here is posted with runOnUiThread.
     */
    inner class JSActionRelation(var mContext: Activity, var webview: WebView, var mCompanyInfoBean: CompanyInfoBean) {
        @JavascriptInterface
        fun EmitCoaleduPointsMallBridgeEvent(type: String) {
            LogUtils.e("EmitCoaleduPointsMallBridgeEvent$type")
            // Any event type, including unknown ones, marks the page as ready: the overlay is
            // hidden and back presses go to the page from then on.
            mContext.runOnUiThread(Runnable {
                needBack = false
                loadService.showCallback(SuccessCallback::class.java)
            })
            when (type) {
                "init" -> {
                    // For an "init" event, the page's onCoaleduPointsMallBridgeEvent is called
                    // with this bean serialized as a JSON object literal as its argument.
                    val bean = ScoreParamBean(
                            SPUtils.getUserToken(),
                            mCompanyInfoBean.mallEnterpriseInnerCode,
                            mCompanyInfoBean.mallEnterpriseID,
                            DeviceUtils.getDeviceUtils(mContext).toString()
                    )
                    LogUtils.e(Gson().toJson(bean))
                    callJs(Gson().toJson(bean))
                }
                "refreshToken", "exit"->{
                    // Both types close the screen; other types only have the ready-state effect
                    // above.
                    this@ScoreShopActivity.finish()
                }

            }
        }

        /**
         * Compares scheme and host ignoring case and ports exactly. A page on another path of the
         * mall's scheme, host and port passes; a page on another host fails. A URL naming the
         * default port explicitly differs from one that omits it, since Uri.getPort gives -1 when
         * no port is given.
         */
        private fun isMallPage(url: String?): Boolean {
            if (url == null) return false
            val mallUrl = mCompanyInfoBean.integralMallUrl ?: return false
            val current = Uri.parse(url)
            val mall = Uri.parse(mallUrl)
            return current.scheme.equals(mall.scheme, ignoreCase = true) &&
                    current.host.equals(mall.host, ignoreCase = true) &&
                    current.port == mall.port
        }

        private fun callJs(param: String) {
            mContext.runOnUiThread {
                // The WebView URL is read on the main thread; if the page has navigated off the
                // mall's scheme, host and port, the token payload is dropped rather than sent.
                if (!isMallPage(webview.url)) return@runOnUiThread
                webview.evaluateJavascript("javascript:onCoaleduPointsMallBridgeEvent($param)"
                ) { value -> LogUtils.e("onCoaleduPointsMallBridgeEvent$value") }
            }
        }
    }

    /**
     * Before the first bridge event, back closes the activity as usual. Afterwards the page
     * receives onCoaleduPointsMallPageBack and decides, and the activity closes only when the page
     * emits "exit" or "refreshToken".
     */
    override fun onBackPressed() {
        if (needBack) {
            super.onBackPressed()
        } else {
            // 网页已就绪时，返回事件交给网页处理
            runOnUiThread {
                binding.webView.evaluateJavascript("javascript:onCoaleduPointsMallPageBack()"
                ) { value -> LogUtils.e("onCoaleduPointsMallPageBack$value") }
            }
        }

    }

    companion object {
        /**
         * Name under which page scripts find the bridge object on window.
         */
        private const val BRIDGE_NAME = "Coaledu_Platform_Bridge"
    }

    override fun onDestroy() {
        // The WebView is detached from its parent first; then its cache and history are cleared
        // and it is destroyed before the activity itself.
        binding.webView.apply {
            parent?.apply {
                (this as ViewGroup).removeView(binding.webView)
            }
            clearCache(true)
            clearHistory()
            destroy()
        }
        super.onDestroy()

    }

    override fun onClick() {

    }
}
