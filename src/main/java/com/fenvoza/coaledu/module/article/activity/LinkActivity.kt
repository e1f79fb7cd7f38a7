/*
 * Loads the URL passed in the "link" intent extra into a WebView that initWebView configures
 * before the first load. Navigations inside the page go through the inner webViewClient. It sends
 * URLs whose text after the last dot passes one of the MediaMimeType checks to an external
 * ACTION_VIEW app, and it loads every other URL in the same view. New-window requests get a hidden
 * temporary WebView, which forwards its first URL under the same rules. Back walks the WebView
 * history before closing.
 */
package com.fenvoza.coaledu.module.article.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityLinkBinding
import com.fenvoza.coaledu.utils.MediaMimeType
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.LogUtils

class LinkActivity : BaseActivity() {
    private val layoutId = R.layout.activity_link
    override fun getLayoutId() = layoutId
    var link = ""
    lateinit var binding: ActivityLinkBinding
    override fun initView() {
        binding = ActivityLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.c_F7F7F7)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init()

        // The extra is required, and a launch without "link" throws here.
        link = intent.getStringExtra("link")!!
        LogUtils.e(link)
        // The settings and clients must be in place before the first loadUrl.
        initWebView()

        binding.webView.loadUrl(link)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        //设置字符编码
        binding.webView.settings.defaultTextEncodingName = "utf-8"

        // 设置是否支持缩放
        binding.webView.settings.setSupportZoom(false)

        //setDomStorageEnabled为true，就能使键值对存储功能生效
        binding.webView.settings.domStorageEnabled = true

        // 设置缓存模式
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 设置布局方式 单列
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.databaseEnabled = true

        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //多窗口
        binding.webView.settings.setSupportMultipleWindows(true)

        //支持js
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            // The temporary WebView is never shown. It only catches the new window's first URL and
            // hands it to the main view, then is destroyed.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean,
                                        isUserGesture: Boolean,
                                        resultMsg: Message?): Boolean {
                val context = view!!.context
                val tmpWebView = WebView(context)
                tmpWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        LogUtils.e(url)
                        // The destroy is posted to the main view's queue, so it runs after this
                        // callback returns rather than while the view is still dispatching.
                        binding.webView.post { view.destroy() }
                        if (url.isEmpty()) {
                            return false
                        }
                        if (!url.contains(".")) {
                            binding.webView.loadUrl(url)
                            return true
                        } else {
                            var suffix = url.substring(url.lastIndexOf(".") + 1)
                            if (MediaMimeType.isZIP(suffix) || MediaMimeType.isDOC(suffix) || MediaMimeType.isPDF(suffix) || MediaMimeType.isPPT(suffix) || MediaMimeType.isXLS(suffix) || MediaMimeType.isSTbs(suffix)) {
                                try {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(url)
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    toast("手机还没有安装支持打开此网页的应用！")
                                }
                                return true
                            } else {
                                binding.webView.loadUrl(url)
                                return true
                            }
                        }
                    }
                }
                (resultMsg!!.obj as WebView.WebViewTransport).webView = tmpWebView
                resultMsg.sendToTarget()
                return true
            }
        }

        // The disk cache is also cleared, and with LOAD_NO_CACHE each page is fetched fresh.
        binding.webView.clearCache(true)
        binding.webView.requestFocus()
        binding.webView.isHorizontalScrollBarEnabled = false //水平不显示
        binding.webView.isVerticalScrollBarEnabled = false //垂直不显示
        binding.webView.webViewClient =webViewClient()
    }

    override fun onClick() {
        binding.ivBack.click { finish() }
    }

    /**
     * Returning true means the app took the URL. An empty URL returns false, so the WebView
     * handles it itself.
     */
    inner class webViewClient : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.e(url)
                if (url.isEmpty()) {
                    return false
                }
                // A URL with no dot cannot carry a file suffix, so it is loaded in place.
                if (!url.contains(".")) {
                    view.loadUrl(url)
                    return true
                } else {
                    var suffix = url.substring(url.lastIndexOf(".") + 1)
                    if (MediaMimeType.isZIP(suffix) || MediaMimeType.isDOC(suffix) || MediaMimeType.isPDF(suffix) || MediaMimeType.isPPT(suffix) || MediaMimeType.isXLS(suffix) || MediaMimeType.isSTbs(suffix)) {
                        // If no app can take the intent, a toast tells the user, and the URL still
                        // counts as handled.
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            toast("手机还没有安装支持打开此网页的应用！")
                        }

                        return true
                    } else {
                        view.loadUrl(url)
                        return true
                    }
                }
            }
        }

    /**
     * Back goes through the page history first and only closes the activity when the history is
     * exhausted.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    override fun onDestroy() {
        // The WebView is released before the activity's own teardown runs.
        binding.webView?.destroy()
        super.onDestroy()
    }
}
