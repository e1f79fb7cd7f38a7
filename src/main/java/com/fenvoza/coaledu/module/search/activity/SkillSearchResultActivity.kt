/*
 * Shows search results for one keyword across five tabs (courses, live, masters, specials,
 * questions), each a fragment built with the keyword from the intent. A MagicIndicator navigator
 * is bound to the ViewPager so tab titles and pages move together. A search runs from the
 * keyboard's search action or on any page change. It reads the edit box, records the keyword in a
 * LitePal history table capped at ten rows, and broadcasts it over EventBus. The in-memory history
 * list is reloaded from the table on each resume and after each save, so it tracks the table
 * newest first.
 */
package com.fenvoza.coaledu.module.search.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.SearchHistory
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivitySkillSearchResultBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.search.fragment.SkillSearchCourseFragment
import com.fenvoza.coaledu.module.search.fragment.SkillSearchDoctorFragment
import com.fenvoza.coaledu.module.search.fragment.SkillSearchLivingFragment
import com.fenvoza.coaledu.module.search.fragment.SkillSearchQAFragment
import com.fenvoza.coaledu.module.search.fragment.SkillSearchSpecialFragment
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.indicator.ColorFlipPagerTitleView
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.pageChange
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class SkillSearchResultActivity : BaseVMActivity<SearchVModel>() {

    private lateinit var binding: ActivitySkillSearchResultBinding
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * Tab titles; index i must match the fragment at index i in fragmentList, since both go to the
     * same adapter and the sourceType switch selects pages by index.
     */
    private val titleList = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()//fragment集合

    /**
     * Starts as the intent keyword and is replaced by the edit-box text on each search.
     */
    private var searchWord = ""
    /**
     * Selects the starting tab; any value other than the five page keys, this lowercase default
     * included, opens tab 0.
     */
    private var sourceType = "course"
    /**
     * Mirror of the SearchHistory table ordered by id descending, so index 0 is the newest row and
     * index 9 the tenth newest.
     */
    private val searchHistoryList = arrayListOf<SearchHistory>()//搜索历史记录
    override fun getLayoutId(): Int = R.layout.activity_skill_search_result

    override fun initView() {
        binding = ActivitySkillSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        // Missing extras fall back to defaults, so the screen still opens on the first tab with an
        // empty keyword.
        sourceType = intent.getStringExtra("sourceType") ?: "course"
        searchWord = intent.getStringExtra("searchWord") ?: ""
        binding.searchKey.setText(searchWord)
        initViewPager()
        // The listener returns true for every editor action, so all actions are consumed even when
        // they are not a search.
        binding.searchKey.setOnEditorActionListener { v, actionId, event -> if (actionId == EditorInfo.IME_ACTION_SEARCH) search() ; true }
    }

    override fun onResume() {
        // Reloaded before each resume so rows saved while this screen was hidden are seen before
        // the next save deduplicates or trims.
        getSearchHistoryWord()
        super.onResume()
    }

    //搜索关键字
    private fun getSearchHistoryWord() {
        searchHistoryList.clear()
        // Ordering by id desc puts the newest rows first, which the ten-row cap in searchHistory
        // relies on.
        val searchList = LitePal.order("id desc").find(SearchHistory::class.java)
        searchHistoryList.addAll(searchList)
    }

    private fun initViewPager() {
        titleList.addAll(arrayListOf("课程", "直播", "大师", "专题", "问题"))

        // The keys passed to the fragments are the same strings the sourceType switch below maps
        // to page indices.
        fragmentList.add(SkillSearchCourseFragment.newInstance("Course", searchWord))
        fragmentList.add(SkillSearchLivingFragment.newInstance("Live", searchWord))
        fragmentList.add(SkillSearchDoctorFragment.newInstance("Master", searchWord))
        fragmentList.add(SkillSearchSpecialFragment.newInstance("Special", searchWord))
        fragmentList.add(SkillSearchQAFragment.newInstance("Problem", searchWord))

        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isReselectWhenLayout = false
        // Adjust mode spreads the five titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY keeps the underline at the fixed 10dp width set below rather than
                // the width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#5975FF"))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorFlipPagerTitleView = ColorFlipPagerTitleView(context)
                colorFlipPagerTitleView.text = titleList[index]
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                colorFlipPagerTitleView.normalColor = Color.parseColor("#4c4c4c")
                colorFlipPagerTitleView.selectedColor = Color.parseColor("#000000")
                // Tapping a title selects its page, which fires the page listener below and runs a
                // new search.
                colorFlipPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return colorFlipPagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // The page is chosen before the listener is attached, so the initial tab does not start a
        // search; for example "Live" opens tab 1.
        when (sourceType) {
            "Course" -> binding.viewPager.currentItem = 0
            "Live" -> binding.viewPager.currentItem = 1
            "Master" -> binding.viewPager.currentItem = 2
            "Special" -> binding.viewPager.currentItem = 3
            "Problem" -> binding.viewPager.currentItem = 4
            else -> binding.viewPager.currentItem = 0
        }
        // Each page change re-runs search with the current box text, so a keyword edited on one
        // tab is searched again when another tab is shown.
        binding.viewPager.pageChange { onPageSelected {
                    search()
            }
        }
    }

    //搜索
    fun search() {
        // Hides the keyboard before the text is read and events are posted.
        val imm = binding.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        searchWord = binding.searchKey.text.toString()
        searchHistory(searchWord)
        // Both events carry the keyword; for a non-empty keyword searchHistory has already posted
        // a BaseEvent with the REFRESH_LOCAL_SEARCHWORDS code.
        EventBus.getDefault().post(SearchEvent(EventCode.SEARCH, searchWord))
        EventBus.getDefault().post(SearchEvent(EventCode.REFRESH_LOCAL_SEARCHWORDS, searchWord))
    }

    override fun onClick() {
        // The cancel button closes the screen without saving anything.
        binding.tvCancel.click { finish() }
    }

    override fun createObserver() { }

    //保存最新搜索记录
    private fun searchHistory(keyword: String) {
        // An empty keyword is not stored and does not post the refresh event.
        if (keyword.isEmpty()) return
        // Iterates from the end so removeAt does not shift indices still to be checked; every row
        // equal to the keyword is deleted from both the table and the list.
        for (i in searchHistoryList.size - 1 downTo 0) {
            if (searchHistoryList[i].history == keyword) {
                LitePal.delete(
                    SearchHistory::class.java,
                    searchHistoryList[i].id.toLong()
                )
                searchHistoryList.removeAt(i)
            }
        }
        // With ten or more rows, the tenth newest (index 9) is dropped before saving. Example: ten
        // stored and a new keyword "x" leaves nine, and saving "x" makes ten; if "x" was already
        // stored, the duplicate removal leaves nine and nothing is trimmed.
        if (searchHistoryList.size >= 10) {
            LitePal.delete(
                SearchHistory::class.java,
                searchHistoryList[9].id.toLong()
            )
            searchHistoryList.removeAt(9)
        }
        val searchHistory = SearchHistory()
        searchHistory.history = keyword
        // Saved only after the removals, so the reload below reflects both the deletions and the
        // new row.
        searchHistory.save()
        EventBus.getDefault().post(BaseEvent(EventCode.REFRESH_LOCAL_SEARCHWORDS))
        // Refreshes the mirror list so the next search deduplicates and trims against the stored
        // rows.
        getSearchHistoryWord()
    }
}
