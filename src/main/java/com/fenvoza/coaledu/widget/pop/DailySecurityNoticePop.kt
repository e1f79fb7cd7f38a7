/*
 * Shows an HTML notice in a centered popup, inside a WebView with JavaScript, file access and
 * content access turned off, and with navigation blocked. When the page finishes loading, the
 * WebView is resized to the height of its content, capped so that the popup fits inside the app
 * height minus margins. Content taller than the cap scrolls. Dismissing the popup tears down the
 * WebView. onClose runs only when the close icon caused the dismissal.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopDailySecurityNoticeBinding
import com.fenvoza.module.ext.click
import kotlin.math.ceil

class DailySecurityNoticePop(
    context: Context,
    private val htmlContent: String,
    private val onClose: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: PopDailySecurityNoticeBinding
    /**
     * Only the close icon sets this, so onDismiss can tell a user close apart from any other
     * dismissal.
     */
    private var closedByUser = false

    override fun getImplLayoutId(): Int = R.layout.pop_daily_security_notice

    override fun onCreate() {
        super.onCreate()
        binding = PopDailySecurityNoticeBinding.bind(popupImplView)

        binding.webContent.apply {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = false
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    resizeWebContentToFit(view)
                }

                // Returning true cancels every navigation, so tapped links never load inside the
                // popup.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = true
            }
            loadDataWithBaseURL(
                "https://www.portal.example/",
                wrapHtml(htmlContent),
                "text/html",
                "UTF-8",
                null
            )
        }
        binding.ivClose.click {
            closedByUser = true
            smartDismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The WebView is emptied and destroyed, so it must not be used again after dismissal.
        binding.webContent.apply {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            removeAllViews()
            destroy()
        }
        if (closedByUser) {
            // The flag is reset before the callback runs, so a later dismissal does not fire
            // onClose again.
            closedByUser = false
            onClose()
        }
    }

    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 0.91f).toInt()

    override fun getMaxHeight(): Int = availablePopupHeight()

    private fun availablePopupHeight(): Int {
        // For example, 40dp twice is 80dp, which is 240px at density 3. With an app height of
        // 2000px this returns 1760.
        val verticalMargin = XPopupUtils.dp2px(context, MIN_VERTICAL_MARGIN_DP * 2)
        return (XPopupUtils.getAppHeight(context) - verticalMargin).coerceAtLeast(0)
    }

    private fun resizeWebContentToFit(webView: WebView, retryCount: Int = 0) {
        // Posting defers the measurement until after the current layout pass, so tvTitle.bottom is
        // laid out.
        binding.root.post {
            val density = webView.resources.displayMetrics.density
            // contentHeight is in CSS pixels, so it is scaled by density; for example, 300 × 2.75
            // gives 825px. Rounding up avoids clipping the last line.
            val contentHeight = ceil(webView.contentHeight * density).toInt()
            // Content height may not be measured yet right after loading; retry a few times
            if (contentHeight <= 0 && retryCount < CONTENT_MEASURE_RETRY_COUNT) {
                webView.postDelayed(
                    { resizeWebContentToFit(webView, retryCount + 1) },
                    CONTENT_MEASURE_RETRY_DELAY_MS
                )
                return@post
            }

            // Once the retries run out, a zero height still falls through and is raised to 1px
            // below.
            val webLayoutParams = webView.layoutParams as? ViewGroup.MarginLayoutParams
            // This is the vertical space the title and the WebView margins take up, which the
            // WebView cannot use.
            val contentOffset = binding.tvTitle.bottom +
                (webLayoutParams?.topMargin ?: 0) +
                (webLayoutParams?.bottomMargin ?: 0)
            val maxContentHeight = (availablePopupHeight() - contentOffset).coerceAtLeast(1)
            val targetHeight = contentHeight.coerceAtLeast(1).coerceAtMost(maxContentHeight)
            val layoutParams: ViewGroup.LayoutParams = webView.layoutParams
            layoutParams.height = targetHeight
            webView.layoutParams = layoutParams
            webView.isVerticalScrollBarEnabled = contentHeight.coerceAtLeast(1) > maxContentHeight
            binding.root.requestLayout()
        }
    }

    /**
     * The content is inserted into the body without escaping. The transparent background matches
     * the WebView background set in onCreate.
     */
    private fun wrapHtml(content: String): String = """
        <!doctype html>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                html, body { margin: 0; padding: 0; background: transparent; }
                body { color: #333333; font-size: 10px; line-height: 1.75; word-break: break-word; }
                p { margin: 0 0 14px; }
                img, video { max-width: 100%; height: auto; }
                table { max-width: 100%; border-collapse: collapse; }
            </style>
        </head>
        <body>$content</body>
        </html>
    """.trimIndent()

    private companion object {
        const val MIN_VERTICAL_MARGIN_DP = 40f
        const val CONTENT_MEASURE_RETRY_DELAY_MS = 50L
        // With a count of 2, there are at most three measurement attempts, spaced 50ms apart.
        const val CONTENT_MEASURE_RETRY_COUNT = 2
    }
}
