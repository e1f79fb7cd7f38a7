/*
 * Shows an article's header in a FrameLayout: source and date, title, the HTML body in a WebView,
 * and a list of related items below it. initView must run first, because it inflates the binding
 * and creates the adapter that setDetail later uses. setDetail wraps the content in a styled HTML
 * page and loads it. When the page finishes, injected scripts call back through a JsRelation
 * registered under NICK, which passes image lists, image taps and the content height on to the
 * LoadWebListener. The host forwards its own onPause, onResume and onDestroy here so that page
 * media stops and the WebView is released.
 */
package com.fenvoza.coaledu.module.article.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ArticleBean
import com.fenvoza.coaledu.bean.Data
import com.fenvoza.coaledu.databinding.HeadArticleDetailBinding
import com.fenvoza.coaledu.module.home.adapter.CatalogNewsAdapter
import com.fenvoza.coaledu.utils.MediaMimeType
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.util.LogUtils

class ArticleHeaderView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private lateinit var binding: HeadArticleDetailBinding

    /**
     * Holds the article last passed to setDetail; it stays null until then.
     */
    var bean: ArticleBean? = null

    /**
     * This list is handed to the adapter in initRecycle, and setDetail clears and refills it in
     * place rather than replacing it.
     */
    private val newsList = ArrayList<Data>()

    fun initView() {
        binding = HeadArticleDetailBinding.inflate(LayoutInflater.from(context), this, true)
        initRecycle()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setDetail(bean: ArticleBean, listener: LoadWebListener) {
        // With an empty source only the publish date is shown; otherwise five spaces separate the
        // source from the date.
        if (bean.source.isNotEmpty()) {
            binding.tvSource.text = "${bean.source}     ${bean.publishDate}"
        } else {
            binding.tvSource.text = bean.publishDate
        }
        this.bean = bean
        mWebListener = listener
        binding.tvTitle.text = bean.title
        // JavaScript and the bridge are set up before loading, so the scripts injected in
        // onPageFinished can reach window.nativeAndJs.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(JsRelation(mContext, listener), NICK)
        // Every "font-size" in the content becomes "f", so inline font sizes no longer apply and
        // the wrapper div's 16px governs. Uppercase "<VIDEO" tags also get
        // controlsList="nodownload".
        var html = "<!DOCTYPEhtml><html>            \n<head><meta charset=\"UTF-8\">           \n <meta name=\"viewport\"content=\"width=device-width,user-scalable=no,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0\">           \n  <title></title>           \n   <style type=\"text/css\">          \n    img{  max-width:100%!important;height:auto!important;}            \n    video{ width:100%!important;height:auto!important;}         \n    video::-webkit-media-controls-fullscreen-button{ display:none;}         \n    table{ table-layout:fixed;width: 100%}      \n    body{   color:#262626;font-family:'Source Han Sans CN';}    \n</style>      \n      </head>\n      <body> <div  style=\"font-size: 16px;line-height:28px; text-align:justify;\"> ${if (bean.content.contains(
                "font-size"
            )
        ) bean.content.replace(
            "font-size",
            "f"
        ) else bean.content}".replace(
            "<VIDEO",
            "<VIDEO controlsList=\"nodownload\""
        )
        html += "</body></html>"
        // The page has a null base URL, so any relative links in the content have no origin to
        // resolve against.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Falls back to the default poster if decoding the launcher drawable throws.
            override fun getDefaultVideoPoster(): Bitmap {
                return try {
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_launcher_background
                    )
                } catch (e: Exception) {
                    super.getDefaultVideoPoster()
                }
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // The image and height scripts are injected only after load, because they read the
            // finished DOM.
            override fun onPageFinished(view: WebView, url: String) {
                addJs(view)
                mWebListener?.onLoadFinished()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.e(url)
                if (url.isEmpty()) return false
                if (url.contains(".")) {
                    val type = url.substring(url.lastIndexOf(".") + 1)
                    if (MediaMimeType.isImage(type)) {
                        return true
                    }
                }
                try {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = Uri.parse(url)
                    intent.component = null
                    intent.selector = null
                    mContext.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    "手机还没有安装支持打开此网页的应用！".toast()
                }
                // Returning true keeps the WebView itself from navigating away from the article.
                return true
            }
        }

        // The related list is rebuilt on each call; a null related field leaves it empty.
        newsList.clear()
        bean.related?.let {
            newsList.addAll(it)
        }
        newsAdapter.notifyDataSetChanged()
    }

    private fun initRecycle() {
        binding.rvRelated.vertical()
        newsAdapter = CatalogNewsAdapter(context, newsList)
        binding.rvRelated.adapter = newsAdapter
    }

    private var mWebListener: LoadWebListener? = null

    private lateinit var newsAdapter: CatalogNewsAdapter

    /**
     * 注入Js监听图片点击事件
     */
    private fun addJs(wv: WebView) {
        // Joins every img src into one ";"-terminated string for getImgArray and makes each image
        // call openImg with its own src when tapped.
        wv.loadUrl(
            "javascript:(function  pic(){var imgList = \"\";" +
                    "var imgs = document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<imgs.length;i++){var img = imgs[i];" +
                    "imgList = imgList + img.src +\";\";" +
                    "img.onclick = function(){window.nativeAndJs.openImg(this.src);}}" +
                    "window.nativeAndJs.getImgArray(imgList);})()"
        )
        // Reports the body's scroll height in CSS pixels; JsRelation.resize scales it to device
        // pixels.
        wv.loadUrl("javascript:nativeAndJs.resize(document.body.scrollHeight)")
    }

    /**
     * 判断视频播放时是否暂停
     */
    private var isOnPause: Boolean = false

    /**
     * 如果视频正在播放，页面暂停的同时视频也被暂停，页面继续时视频也跟着继续
     */
    fun onResume() {
        try {
            // Only acts after onPause has run, so a resume without a prior pause does not restart
            // playback.
            if (isOnPause) {
                if (null != binding.webView) {
                    binding.webView.onResume()
                    binding.webView.loadUrl("javascript:playAudio()")
                }
                isOnPause = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 界面不显示时，暂停音频和视频的播放
     */
    fun onPause() {
        try {
            if (null != binding.webView) {
                binding.webView.loadUrl("javascript:closeAudio()")
                binding.webView.onPause()
            }
            // The flag is set even if the page has no closeAudio function, because the JS call
            // does not throw here.
            isOnPause = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 如果要退出页面的时候，注意在onDestroy()中释放掉Webview的内存。否则会一直在后台播放.
     */
    fun onDestroy() {
        // The WebView is detached from its parent before being cleared and destroyed, so it must
        // not be used after this call.
        binding.webView?.let {
            if (it.parent != null) {
                (binding.webView.parent as ViewGroup).removeView(binding.webView)
            }
            it.clearCache(true)
            it.clearHistory()
            it.destroy()
        }
    }

    companion object {
        /**
         * The name under which JsRelation is exposed to page JavaScript; it must match the
         * window.nativeAndJs calls in addJs.
         */
        private const val NICK = "nativeAndJs"
    }

    /**
     * WebView加载监听
     */
    interface LoadWebListener {
        fun onLoadFinished()

        //其他选中（分享，评论，列表）
        fun onOtherSelected(position: Int, type: String)

        /** js传送高度  */
        fun onHeight(height: Int)
    }
}
