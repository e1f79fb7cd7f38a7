/*
 * Shows two exam pages in a ViewPager under a MagicIndicator tab strip, all inside a
 * pull-to-refresh layout. initView sets up the status bar, builds the pages and tabs, then
 * configures the refresh header. Swiping to page 1 or tapping its tab is blocked behind a login
 * check that opens LoginActivity. Otherwise each page selection swaps the container background and
 * calls that page's refreshData. A pull sets isRefreshing and refreshes the current page, and
 * finishRefresh later clears the flag and stops the header.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.ClassicsHeader
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.FragmentCoalExamBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.coaledu.widget.drawable.FitWidthBitmapDrawable
import com.fenvoza.coaledu.widget.indicator.ScaleTransitionPagerTitleView
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.pageChange
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CoalExamFragment : BaseVMFragment<ExamVModel>() {

    /**
     * Titles by index must line up with fragmentList: index 0 is the exam center and index 1 is my
     * exams. getCount sizes the tab strip from this list.
     */
    private var titleList = arrayListOf("考试中心","我的考试")
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Filled by initTabLayout. The refresh paths treat index 0 and index 1 as the two page types.
     */
    internal val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId() = R.layout.fragment_coal_exam

    private var _binding: FragmentCoalExamBinding? = null
    /**
     * Throws if read before initViewBinding runs or after onDestroyView clears _binding.
     */
    internal val binding: FragmentCoalExamBinding
        get() = _binding!!

    /**
     * True only from a pull in onSwipeRefresh until finishRefresh runs, so finishRefresh skips
     * calls made when no pull is active.
     */
    private var isRefreshing = false
    private var hasRefreshedOnEnter = false

    override fun createObserver() {}

    override fun onClick() {}

    override fun initViewBinding(view: View) {
        _binding = FragmentCoalExamBinding.bind(view)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        initTabLayout()

        // Pull-down refresh only, with no load-more footer.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setOnRefreshListener { onSwipeRefresh() }

        val header = ClassicsHeader(requireContext())
        // A colour of 0 is fully transparent, so the container background shows through the
        // header.
        header.setBackgroundColor(0)
        binding.refreshLayout.setRefreshHeader(header)
    }

    private fun initTabLayout() {
        // Clearing first keeps a repeat call from appending a second pair of pages.
        fragmentList.clear()
        fragmentList.add(CoalExamCenterFragment())
        fragmentList.add(CoalMyExamFragment())

        viewPageAdapter = ViewPageAdapter(childFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        binding.viewPager.pageChange {
            onPageSelected { position ->
                if (1 == position && !SPUtils.getUserLogined()) {
                    activity?.let {
                        it.startActivity(Intent(it, LoginActivity::class.java))
                    }
                    binding.viewPager.setCurrentItem(0)
                    return@onPageSelected
                }
                binding.viewPager.setCurrentItem(position)
                applyTabBackground(position)
                // The selected page reloads every time it is selected. The type checks keep a
                // reordered list from calling the wrong page.
                val page = fragmentList[position]

                if (0 == position && page is CoalExamCenterFragment) {
                    page.refreshData()
                }
                if (1 == position && page is CoalMyExamFragment) {
                    page.refreshData()
                }
            }
        }

        //创建指示器
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titleList[index]
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                // Both colours are the same black, so colour does not mark the selected tab.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#000000")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#000000")
                // A tab tap never moved the pager, so the logged-out case only opens login and
                // needs no snap back.
                colorTransitionPagerTitleView.setOnClickListener {
                    if (1 == index && !SPUtils.getUserLogined()) {
                        activity?.let {
                            it.startActivity(Intent(it, LoginActivity::class.java))
                        }
                        return@setOnClickListener
                    }
                    binding.viewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                    // MODE_EXACTLY draws the line at the fixed 10dp lineWidth instead of the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(Color.parseColor("#000000"))
                }

                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Binding forwards pager scrolls and selections to the indicator. The background call
        // after it covers the starting page, which gets no onPageSelected.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        applyTabBackground(binding.viewPager.currentItem)
    }

    /**
     * Reloads the visible page on request. For example, with currentItem 1 and that page's view
     * created, CoalMyExamFragment.refreshData runs.
     */
    fun refreshOnEnterExam() {
        val currentIndex = binding.viewPager.currentItem
        // Guards against an index with no page, such as an empty list before initTabLayout.
        if (currentIndex !in fragmentList.indices) return
        // On the tab's first show the pager has not made its pages yet (their view model is
        // unset); a page loads itself when it first shows.
        if (fragmentList[currentIndex].view == null) return

        if (currentIndex == 0) {
            (fragmentList[currentIndex] as? CoalExamCenterFragment)?.refreshData()
        } else if (currentIndex == 1) {
            (fragmentList[currentIndex] as? CoalMyExamFragment)?.refreshData()
        }
    }

    fun resetEnterRefreshFlag() {
        hasRefreshedOnEnter = false
    }

    private fun onSwipeRefresh() {
        isRefreshing = true
        val currentIndex = binding.viewPager.currentItem
        // With no page to refresh, the header is stopped here. Otherwise it would keep spinning
        // after the login screen opens.
        if (currentIndex == 1 && !SPUtils.getUserLogined()) {
            activity?.let {
                it.startActivity(Intent(it, LoginActivity::class.java))
            }
            finishRefresh()
            return
        }

        // For any other index nothing refreshes, and isRefreshing stays true until finishRefresh
        // is called.
        when (currentIndex) {
            0 -> (fragmentList.getOrNull(currentIndex) as? CoalExamCenterFragment)?.refreshData()
            1 -> (fragmentList.getOrNull(currentIndex) as? CoalMyExamFragment)?.refreshData()
        }
    }

    /**
     * Can be called more than once. Only the first call after a pull stops the header.
     */
    fun finishRefresh() {
        if (isRefreshing) {
            isRefreshing = false
            binding.refreshLayout.finishRefresh()
        }
    }

    fun isRefreshingNow() = isRefreshing

    /**
     * Turns the pull gesture on or off without touching isRefreshing or any refresh already
     * running.
     */
    fun setParentRefreshEnabled(enabled: Boolean) {
        binding.refreshLayout.setEnableRefresh(enabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed. After this the binding getter
        // throws.
        _binding = null
    }

    private fun applyTabBackground(position: Int) {
        when (position) {
            0 -> {
                // The bitmap is decoded from resources again on every selection of page 0.
                val originalBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ico_coal_exam_center_bg
                )
                binding.container.background = FitWidthBitmapDrawable(originalBitmap)
            }

            // Page 1 gets a gradient. Any other position falls back to plain white.
            1 -> binding.container.setBackgroundResource(R.drawable.gradient_coal_news_top_bar)
            else -> binding.container.setBackgroundColor(Color.WHITE)
        }
    }

}
