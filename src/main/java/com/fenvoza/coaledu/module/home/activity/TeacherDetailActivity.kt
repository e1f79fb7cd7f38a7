/*
 * Shows a teacher's profile page: it requests the teacher's details, fills in the avatar, name,
 * specialty and an HTML introduction that can be expanded or collapsed, and hosts three fragments
 * for courses, live sessions and topics under a tab bar. The toolbar fades from transparent to
 * white as the app bar scrolls. initView reads the teacher id before building the tabs and
 * requesting data, because both the fragments and the request need it. Tab taps move the ViewPager
 * and page swipes select the matching tab.
 */
package com.fenvoza.coaledu.module.home.activity

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.databinding.LayoutTeacherDetailBinding
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.teacher.fragment.TeacherCourseFragment
import com.fenvoza.coaledu.module.teacher.fragment.TeacherLivingFragment
import com.fenvoza.coaledu.module.teacher.fragment.TeacherSpecialFragment
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.AppBarStateChangeListener
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.tintByColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import kotlin.math.abs

/**
 * 老师详情
 */
class TeacherDetailActivity : BaseVMActivity<CourseVModel>() {
    private lateinit var binding: LayoutTeacherDetailBinding
    /**
     * Tracks whether the full introduction is showing. It starts false, which matches the
     * collapsed state that setShowView(1) applies after data loads.
     */
    var isExpand = false
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Teacher id from the "id" intent extra, or empty if the extra is missing. It is passed to the
     * view model request and to each tab fragment.
     */
    var id = ""
    /**
     * The order of these titles sets the tab order, and initTabLayout adds fragments by the same
     * index, so titles and fragments must stay in the same sequence.
     */
    private var titleList: ArrayList<String> = arrayListOf("课程", "直播", "专题")
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    override fun getLayoutId(): Int = R.layout.layout_teacher_detail

    override fun initView() {
        binding = LayoutTeacherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        // This must run before initTabLayout, which passes id into each fragment's newInstance.
        id = intent.getStringExtra("id") ?: ""
        binding.appBar.setBackgroundColor(UIUtils.getColor(R.color.white))
        binding.flBg.setBackgroundColor(UIUtils.getColor(R.color.white))

        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state === State.COLLAPSED) {
                    //收缩时
                    binding.toolbar.setBackgroundColor(UIUtils.getColor(R.color.white))
                    binding.ivBack.setImageResource(R.mipmap.ic_gray_back)
                } else {
                    //未收缩时
                    binding.toolbar.setBackgroundColor(UIUtils.getColor(R.color.transparent))
                    binding.ivBack.setImageResource(R.mipmap.ic_white_back)

                }
            }

            override fun onOffsetChanged(verticalOffset: Int) {
                // The remaining distance the header can scroll before its bottom meets the
                // toolbar's bottom.
                val offsetMax = binding.llParent.bottom - binding.toolbar.bottom
                // At zero offset the header is fully expanded, so the toolbar is fully
                // transparent.
                if (abs(verticalOffset) <= 0) {
                    binding.toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (abs(verticalOffset) in 1..(offsetMax + abs(verticalOffset))) {
                    // Alpha rises with the scrolled distance. For example, with offsetMax 300 and
                    // offset -100, alpha is 100 / 400 * 255 = 63.75, which becomes 63.
                    val alpha = (abs(verticalOffset).toFloat() / (offsetMax + abs(verticalOffset)) * 255)
                    binding.toolbar.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                    // The back icon is tinted opaque dark grey, so it stays visible
                    // against the toolbar as the toolbar turns white.
                    val iconColor = Color.argb(255, 58, 59, 63)
                    binding.ivBack.setImageDrawable(tintByColor(R.mipmap.ic_white_back, iconColor))
                } else {
                    // Reached only when offsetMax is negative enough to fall outside the range
                    // above; the toolbar is then opaque white.
                    binding.toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                }
            }
        })
        //获取老师资料
        mViewModel.getTeacherDetail(id)
        initTabLayout()
    }

    /*根据老师介绍展开或者收起*/
    private fun setShowView(type: Int) {
        when (type) {
            1 -> {  //收起
                binding.tvInfo.visible()
                binding.tvInfoMore.gone()
                binding.tvExpandOrCollapse.text = "展开全部"
                binding.ivExpandOrCollapse.setImageResource(R.mipmap.ic_arraw_blue_down)
            }
            2 -> {  //显示全部
                binding.tvInfo.gone()
                binding.tvInfoMore.visible()
                binding.tvExpandOrCollapse.text = "收起"
                binding.ivExpandOrCollapse.setImageResource(R.mipmap.ic_arraw_blue_up)
            }
        }
    }

    private fun initTabLayout() {
        // Each tab gets a custom view with a title and an indicator image. Only index 0 starts in
        // the selected style, matching the ViewPager's initial page 0.
        titleList.forEachIndexed { index, _ ->
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.layout_course_play_tab_item, null)
            val tabBinding = LayoutCoursePlayTabItemBinding.bind(view)
            tabBinding.tv.text = titleList[index]
            tabBinding.tv.textColor(R.color.color_818181)

            if (index == 0) {
                tabBinding.tv.textColor(R.color.c_2C2D31)
                tabBinding.tv.size(R.dimen.txt_16)
                tabBinding.iv.visible()
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
            // The fragment list is filled in the same index order as the tabs, so tab position N
            // maps to page N. Indexes beyond 2 add no fragment.
            when (index) {
                0 -> fragmentList.add(TeacherCourseFragment.newInstance(id)) //课程
                1 -> fragmentList.add(TeacherLivingFragment.newInstance(id)) //直播
                2 ->fragmentList.add(TeacherSpecialFragment.newInstance(id)) //专题
            }
        }
        viewPageAdapter = ViewPageAdapter(
            supportFragmentManager,
            fragmentList,
            titleList
        )
        binding.viewPager.adapter = viewPageAdapter

        /*TabLayout点击切换*/
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches pages without animation. When the page change comes back through
                // onPageSelected, it selects a tab that is already selected, which lands in the
                // empty onTabReselected, so the two listeners do not loop.
                binding.viewPager.setCurrentItem(tab.position, false)
                // The non-null assertion holds because every tab created above was given a custom
                // view.
                val tabBinding = LayoutCoursePlayTabItemBinding.bind(tab.customView!!)
                tabBinding.iv.visible()
                tabBinding.tv.textColor(R.color.c_2C2D31)
                tabBinding.tv.size(R.dimen.txt_16)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabBinding = LayoutCoursePlayTabItemBinding.bind(tab.customView!!)
                tabBinding.iv.invisible()
                tabBinding.tv.textColor(R.color.color_818181)
                // The unselected style reverses the selected one: hidden indicator, grey colour
                // and 14-size text.
                tabBinding.tv.size(R.dimen.txt_14)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewPager.pageChange {
            onPageSelected {
                // Keeps the tab indicator and selection in step when the user swipes pages.
                binding.tabLayout.setScrollPosition(it, 0F, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }
    }

    override fun createObserver() {
        mViewModel.mCourseDetail.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean with otherDeviceLogin equal to 1 sends the user to login.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            //被挤掉
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val bean = it.data as CourseDetailBean
                    binding.apply {
                        ivAvatar.loadWithHolder(bean.logoFile, R.mipmap.default_avatar)
                        tvName.text = bean.name
                        // A null or empty description shows the same placeholder in both the short
                        // and full views. Otherwise the HTML is rendered into both views and their
                        // links are made clickable.
                        if (bean.description.isNullOrEmpty()) {
                            tvInfo.text = "暂无简介"
                            tvInfoMore.text = "暂无简介"
                        } else {
                            tvInfo.html(bean.description)
                            tvInfoMore.html(bean.description)
                            enableHtmlLinks(tvInfo)
                            enableHtmlLinks(tvInfoMore)
                        }
                        // The expand/collapse control is shown only when the full introduction
                        // reports more than seven lines.
                        if (binding.tvInfoMore.lineCount > 7) {
                           llExpandOrCollapse.visible()
                        } else {
                           llExpandOrCollapse.gone()
                        }
                        txtType.text = bean.specialtyName ?: ""
                    }
                    // Each successful load resets the view to the collapsed introduction.
                    setShowView(1)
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
        })
    }

    override fun onClick() {
        binding.rlLeftBack.click {
            finish()
        }
        // Flips between the two states of setShowView and then records the new state in isExpand.
        binding.llExpandOrCollapse.click {
            if (isExpand) {
                setShowView(1)
            } else {
                setShowView(2)
            }
            isExpand = !isExpand
        }
    }

    /**
     * Replaces every URLSpan in the rendered HTML with a ClickableSpan that opens LinkActivity and
     * passes the URL as the "link" extra. This routes links to an in-app screen instead of the
     * default URL handling.
     */
    private fun enableHtmlLinks(textView: TextView) {
        val text = textView.text
        if (text is Spanned) {
            // Span positions are read from the original text and applied to this copy, so start
            // and end stay valid while spans are swapped.
            val ssb = SpannableString(text)
            val spans = text.getSpans(0, text.length, URLSpan::class.java)
            for (urlSpan in spans) {
                val start = text.getSpanStart(urlSpan)
                val end = text.getSpanEnd(urlSpan)
                ssb.removeSpan(urlSpan)
                val clickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = Intent(this@TeacherDetailActivity, LinkActivity::class.java)
                        intent.putExtra("link", urlSpan.url)
                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true // 给链接添加下划线
                    }
                }
                ssb.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = ssb
        }
        // LinkMovementMethod is what sends taps to the ClickableSpans. It is set even when the
        // text has no spans, in which case nothing is clickable.
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
