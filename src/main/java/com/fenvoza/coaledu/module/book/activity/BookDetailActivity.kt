/*
 * Shows a book's detail page. initView reads the "url" extra and asks ArticleVModel for the
 * detail. When the articleDetail result succeeds, the observer fills the header fields, two
 * rich-text views and a list of recommended books, then requests the view count, which a second
 * observer turns into the viewer line. A collapsing app bar sets the toolbar's transparency and
 * icon tint as it scrolls. Tapping a recommended item either reloads this page with another detail
 * link or opens LinkActivity.
 */
package com.fenvoza.coaledu.module.book.activity

import android.content.Intent
import android.graphics.Color

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.ArticleBean
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityBookDetailBinding
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.main.adapter.CoalHomeBookAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.ArticleVModel
import com.fenvoza.coaledu.widget.AppBarStateChangeListener
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.tint
import com.fenvoza.module.ext.tintByColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.share.Share
import com.fenvoza.module.util.UIUtils

import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

class BookDetailActivity : BaseVMActivity<ArticleVModel>() {

    /**
     * Returned by getLayoutId, while initView sets the content view from its own inflated binding.
     */
    private val layoutId = R.layout.activity_book_detail
    private lateinit var binding: ActivityBookDetailBinding

    /**
     * Assigned in initRecycle, which initView runs before it requests the detail, so loadView can
     * refresh it.
     */
    private lateinit var mAdapter: CoalHomeBookAdapter
    /**
     * Holds the last successful detail and stays null until one arrives; the share click does
     * nothing while it is null.
     */
    private var bean: ArticleBean? = null
    private var url = ""
    /**
     * This same list object is handed to the adapter, and loadView clears and refills it in place
     * so the adapter picks up new items without being recreated.
     */
    private var mList = mutableListOf<BannerBean>()

    override fun getLayoutId() = layoutId

    override fun initView() {
        binding = ActivityBookDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        // Both callbacks write to the same two image views: onStateChanged sets black icons when
        // collapsed and plain icons otherwise, and onOffsetChanged re-tints them while scrolling.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state === State.COLLAPSED) {
                    binding.ivMore.setImageDrawable(tint(R.mipmap.ico_coal_bar_more_white, R.color.black))
                    binding.ivBack.setImageDrawable(tint(R.mipmap.iv_back_white, R.color.black))
                } else {
                    binding.ivMore.setImageResource(R.mipmap.ico_coal_bar_more_white)
                    binding.ivBack.setImageResource(R.mipmap.iv_back_white)
                }
            }

            override fun onOffsetChanged(verticalOffset: Int) {
                val bottom = binding.llParent.bottom
                // Distance from the toolbar's bottom to the bottom of llParent; the fade formula
                // below uses it as the scale.
                val scrollRange = bottom - binding.toolbar.bottom
                // abs(verticalOffset) is zero only when the bar is fully expanded, so the toolbar
                // background is fully transparent there.
                if (abs(verticalOffset) <= 0) {
                    binding.toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (1 <= abs(verticalOffset) && abs(verticalOffset) <= scrollRange + abs(verticalOffset)) {
                    // Alpha grows with scroll distance: with verticalOffset = -100 and scrollRange = 300,
                    // fraction = 100 / 400 = 0.25 and alpha = 63.
                    val fraction = abs(verticalOffset).toFloat() / (scrollRange + abs(verticalOffset))
                    val alpha = (fraction * 255).toInt()
                    binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    // Icons are dark gray with their alpha raised to at least 150. At alpha 63
                    // they still draw at 150, so they stay visible over a nearly transparent
                    // toolbar.
                    val drawable by lazy { tintByColor(R.mipmap.ico_coal_bar_more_white, Color.argb(if (alpha < 150) 150 else alpha, 58, 59, 63)) }
                    val drawableBack by lazy { tintByColor(R.mipmap.iv_back_white, Color.argb(if (alpha < 150) 150 else alpha, 58, 59, 63)) }
                    binding.ivMore.setImageDrawable(drawable)
                    binding.ivBack.setImageDrawable(drawableBack)
                } else {
                    // Reached only when scrollRange is negative, because the middle branch's upper
                    // bound reduces to scrollRange >= 0.
                    binding.toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                }
            }

        })

        // Falls back to an empty string when the extra is missing, and that empty string is still
        // passed to getArticleDetail.
        url = intent.getStringExtra("url") ?: ""

        // Both rich-text views are initialised here, before loadView calls setDetail on them.
        binding.txtDes.initView()
        binding.txtContent.initView()
        initRecycle()
        // The result arrives through articleDetail, observed in createObserver.
        getMViewModel().getArticleDetail(url)
    }

    private fun initRecycle() {
        binding.recyclerView?.run {
            mAdapter = CoalHomeBookAdapter(this@BookDetailActivity, mList).apply {
                listener {
                    itemClick {
                        val link = it.link ?: ""
                        if (link.isNullOrEmpty()) return@itemClick
                        // A link ending in ".json" with no html marker is treated as another book:
                        // it is reloaded in this activity, and the observer replaces bean and the
                        // list. For example, "x/123.json" reloads here, while "x/a.html" opens
                        // LinkActivity.
                        if (link.endsWith(".json") && !link.contains(".shtml") && !link.contains(".html") && !link.contains(".htm")) {
                            //是书籍详情
                            getMViewModel().getArticleDetail(link)
                        } else {
                            val intent = Intent(this@BookDetailActivity, LinkActivity::class.java)
                            // LinkActivity receives the address under the key "link".
                            intent.putExtras(arrayOf("link" to link).toBundle()!!)
                            this@BookDetailActivity.startActivity(intent)
                        }
                    }
                }
            }
            vertical(3).adapter = mAdapter
        }
    }

    override fun createObserver() {
        getMViewModel().articleDetail.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A login on another device sends the user to login, and the page is not
                    // populated from this response.
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }
                    // Any other successful payload is cast to ArticleBean before the page is
                    // filled.
                    bean = it.data as ArticleBean?
                    loadView()
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    // A token error shows its message and then sends the user to login.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        getMViewModel().newsViewCountResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // Unlike the detail observer, this one does not return after toLogin, so the
                    // count is still parsed and shown.
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    // The inner data field may be a number or a string; parseCountToInt turns
                    // either into a non-negative Int.
                    val viewCount = parseCountToInt((it.data as BaseBean).data)
                    binding.txtViewer.text = "${viewCount}人浏览"
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun loadView() {
        // Nothing is updated when bean is null.
        bean?.run {
            binding.txtName.text = title ?: ""
            binding.txtPublishDate.text = issueDate ?: ""
            binding.txtPublish.text = issue ?: ""
            binding.txtISBN.text = isbn ?: ""
            binding.txtAuthor.text = (chief ?: "") + " 编著"

            val loadWebListener = richTextListener()
            // Empty or tag-only introductions and contents show a placeholder instead.
            val desRaw = resolveHtmlOrPlaceholder(introduction, "暂无简介")
            binding.txtDes.setDetail(desRaw, loadWebListener, "#454545")
            val bookRaw = resolveHtmlOrPlaceholder(content, "暂无摘要")
            binding.txtContent.setDetail(bookRaw, loadWebListener, "#454545")
            binding.ivLogo.loadSetRoundWithHolder(logoFile ?: "", UIUtils.dp2px(6), R.mipmap.ic_course_detail_cover)
            // Needs the book's ID, with an empty string when it is missing; the count comes back
            // through newsViewCountResult.
            getMViewModel().newsViewCount(ID ?: "")

            mList.clear()
            mList.addAll(recommend ?: arrayListOf())
            mAdapter.notifyDataSetChanged()
            // The related section is hidden when there are no recommendations, so an empty list
            // never shows.
            if (recommend.isNullOrEmpty()) {
                binding.lRelate.gone()
            } else {
                binding.lRelate.visible()
            }
        }
    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
        binding.ivMore.click {
            bean?.let {
                // Shares the content with its HTML tags removed by CommonUtil.delHTMLTag, together
                // with pclink and title.
                Share.shareWithUI(this, null, CommonUtil.delHTMLTag(it.content) ?: "", it.pclink, it.title)
            }
        }
    }

    private fun richTextListener(): CoalRichTextView.LoadWebListener {
        return object : CoalRichTextView.LoadWebListener {
            /**
             * Both callbacks are empty, so loading and height events are ignored.
             */
            override fun onLoadFinished() {
            }

            override fun onHeight(height: Int) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The rich-text views follow the activity's lifecycle. They pause and are destroyed before
        // super runs, and resume after it.
        binding.txtDes.onResume()
        binding.txtContent.onResume()
    }

    override fun onPause() {
        binding.txtDes.onPause()
        binding.txtContent.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.txtDes.onDestroy()
        binding.txtContent.onDestroy()
        super.onDestroy()
    }

    /** 将浏览量(数字或字符串，字符串可含小数)转换为非负整数 */
    private fun parseCountToInt(data: Any?): Int {
        val raw: Int = when (data) {
            null -> 0
            is Int -> data
            is Long -> data.toInt()
            is Double -> data.toInt()
            is Float -> data.toInt()
            is Short -> data.toInt()
            is Byte -> data.toInt()
            is String -> {
                val trimmed = data.trim()
                if (trimmed.isEmpty()) {
                    0
                } else {
                    // The Long step catches integers too large for Int before the Double step
                    // handles decimals.
                    trimmed.toIntOrNull() ?: trimmed.toLongOrNull()?.toInt() ?: trimmed.toDoubleOrNull()?.toInt() ?: 0
                }
            }
            else -> 0
        }
        return raw.coerceAtLeast(0)
    }

    /** 无有效文字、无图片等媒体时返回占位文案 */
    private fun resolveHtmlOrPlaceholder(source: String?, placeholder: String): String {
        val trimmed = source?.trim() ?: ""
        if (trimmed.isEmpty()) return placeholder
        val lower = trimmed.lowercase()
        if (lower == "<br>" || lower == "<br/>" || lower == "<br />") return placeholder
        if (trimmed.length == 1 && trimmed[0] == '\n') return placeholder
        val hasMedia = lower.contains("<img") || lower.contains("<video") || lower.contains("<iframe")
        if (hasMedia) return trimmed
        val plain = CommonUtil.delHTMLTag(trimmed)?.trim() ?: ""
        if (plain.isEmpty()) return placeholder
        return trimmed
    }
}
