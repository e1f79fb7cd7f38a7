/*
 * Shows a two-tab screen that lists the user's taught courses and live sessions. initView binds
 * the layout, styles the system bars and calls initViewPager. initViewPager builds one fragment
 * per entry in titleList, puts them in a ViewPager and links a MagicIndicator tab strip to that
 * pager. onClick uses binding, so it depends on initView having assigned it first.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityTeachingCourseBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.fragment.TeachingCourseListFragment
import com.fenvoza.coaledu.module.mine.fragment.TeachingLiveListFragment
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.indicator.ColorFlipPagerTitleView
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 我教授的课程
 *
 */
class MyTeachingCoursesActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivityTeachingCourseBinding
    /**
     * Tab order here must match the fragment order in fragmentList, because the tab count and each
     * tab's label are read from this list by index.
     */
    private var titleList = arrayListOf("课程", "直播")
    private val fragmentList = ArrayList<Fragment>()
    private lateinit var viewPageAdapter: ViewPageAdapter

    /**
     * 界面
     */
    override fun initView() {
        // Binds to the first child of the window's content frame, so the root of the layout from
        // getLayoutId must be that child.
        binding = ActivityTeachingCourseBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init()
        binding.txtBarTitle.text = "我的授课"
        initViewPager()
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        // Clearing first stops a second call from adding duplicate fragments behind the same two
        // titles.
        fragmentList.clear()
        fragmentList.add(TeachingCourseListFragment.newInstance("0"))
        fragmentList.add(TeachingLiveListFragment.newInstance("1"))
        viewPageAdapter = ViewPageAdapter(
            supportFragmentManager,
            fragmentList,
            titleList
        )
        binding.viewPager.adapter = viewPageAdapter

        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the titles share the strip's width equally. Turning off
        // reselect-on-layout keeps a relayout from re-running the selection animation.
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titleList.size
            override fun getIndicator(context: Context): IPagerIndicator? {
                val timeIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 10dp width set below, not at the width
                // of each title.
                timeIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                timeIndicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                timeIndicator.setLineWidth(UIUtil.dip2px(context, 10.0).toFloat())
                timeIndicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
                // When the line moves between tabs, its leading edge accelerates and its trailing
                // edge decelerates, which makes it stretch and then shrink.
                timeIndicator.startInterpolator = AccelerateInterpolator()
                timeIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                timeIndicator.setColors(Color.parseColor("#5975FF"))
                return timeIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = ColorFlipPagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                simplePagerTitleView.normalColor = Color.parseColor("#4c4c4c")
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                // Tapping a title moves the pager. The bind call below carries pager scrolls back
                // to the strip, so the tabs and pages stay in step both ways.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
    }

    /**
     * Left empty, so this screen observes nothing from MineVModel.
     */
    override fun createObserver() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teaching_course
    }
}
