/*
 * Shows search results in eight category tabs, each a fragment in a ViewPager that is reached
 * through the SearchRequestable interface. The intent extras pick the starting tab and a module
 * filter. After that, the search box, tab clicks, page swipes and the sort filter row all lead to
 * applySort and executeSearch on whichever fragment is current. titleList, tabList and
 * fragmentList are filled in the same order, so one position indexes all three, and the fixed
 * positions in updateFilterForCurrentTab and initialPage depend on that order. Searches submitted
 * from the keyboard are saved with LitePal as a history of at most ten entries and announced over
 * EventBus.
 */
package com.fenvoza.coaledu.module.search.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.SearchFilterBean
import com.fenvoza.coaledu.bean.SearchHistory
import com.fenvoza.coaledu.bean.SearchTabBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivitySearchResultBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.search.adapter.SearchFilterAdapter
import com.fenvoza.coaledu.module.search.adapter.SearchTabAdapter
import com.fenvoza.coaledu.module.search.fragment.SearchBookFragment
import com.fenvoza.coaledu.module.search.fragment.SearchCourseFragment
import com.fenvoza.coaledu.module.search.fragment.SearchExamQuestionFragment
import com.fenvoza.coaledu.module.search.fragment.SearchFaceTrainFragment
import com.fenvoza.coaledu.module.search.fragment.SearchLivingFragment
import com.fenvoza.coaledu.module.search.fragment.SearchNewsFragment
import com.fenvoza.coaledu.module.search.fragment.SearchRequestable
import com.fenvoza.coaledu.module.search.fragment.SearchSpecialFragment
import com.fenvoza.coaledu.module.search.fragment.SearchTeacherFragment
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.pageChange
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class SearchResultActivity : BaseVMActivity<SearchVModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    /**
     * Bound in initView from the first child of the content view, so it must not be used before
     * initView runs.
     */
    private lateinit var binding: ActivitySearchResultBinding

    // ViewPager相关
    private lateinit var viewPageAdapter: ViewPageAdapter
    /**
     * The next four lists share positions with fragmentList: index 0 is the course tab and index 7
     * is the news tab.
     */
    private val titleList = arrayListOf<String>()
    private val tabList = arrayListOf<SearchTabBean>()
    private val filterList = arrayListOf<SearchFilterBean>()
    lateinit var searchTabAdapter: SearchTabAdapter
    private lateinit var searchFilterAdapter: SearchFilterAdapter
    /**
     * Holds the fragment instances that getCurrentSearchRequestable casts. A tab whose fragment
     * does not implement SearchRequestable is silently skipped.
     */
    private val fragmentList = arrayListOf<Fragment>()

    // 搜索相关
    var searchWord = ""       // 搜索词
    /**
     * Only used to choose the starting page. Values other than the capitalised tab keys, including
     * the default "course", fall back to page 0.
     */
    private var sourceType = "course"  // 搜索Tab来源类型
    /**
     * Passed to every fragment when it is created. Changing it later does not reach fragments that
     * already exist.
     */
    private var moduleType = ""      // 模块分类
    var sortType = "publishDate"  // 排序方式：publishDate=最新，viewCount=最热，signStatusCode=报名中

    // 历史搜索记录
    private val searchHistoryList = arrayListOf<SearchHistory>()

    override fun initView() {
        binding = ActivitySearchResultBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_F7F8FA)
            .navigationBarColor(R.color.color_F7F8FA)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // 接收传入参数
        val rawSourceType = intent.getStringExtra("sourceType")
        // The match is case-insensitive. A missing value, "public", "publishDate" and "viewCount"
        // are all treated as the course tab. For example, "Public" becomes "course" and then page
        // 0.
        sourceType = when {
            rawSourceType == null -> "course"
            rawSourceType.equals("public", ignoreCase = true) -> "course"
            rawSourceType.equals("publishDate", ignoreCase = true) -> "course"
            rawSourceType.equals("viewCount", ignoreCase = true) -> "course"
            else -> rawSourceType
        }
        searchWord = intent.getStringExtra("searchWord") ?: ""
        moduleType = intent.getStringExtra("moduleType") ?: ""
        // A "public" source also narrows the search to the "Publish" module, which overrides any
        // moduleType extra.
        if (rawSourceType != null && rawSourceType.equals("public", ignoreCase = true)) {
            moduleType = "Publish"
        }

        // The text is set before the TextWatcher is attached, so filling the box here does not
        // start a search.
        binding.includeSearchHead.searchKey.setText(searchWord)

        // initFilter must run before initViewPager, because the ViewPager setup calls
        // updateFilterForCurrentTab, and that uses searchFilterAdapter.
        initFilter()
        initViewPager()

        // 搜索输入框事件
        binding.includeSearchHead.searchKey.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returns true for every editor action, not only search, so the box consumes all of
            // them.
            true
        }
        // Any non-empty edit searches the current fragment and posts a SearchEvent. History is
        // saved and the keyboard hidden only from the IME search action.
        binding.includeSearchHead.searchKey.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box searches with an empty word but posts no SearchEvent. Non-empty
                // text does both on every keystroke.
                if (s.isNullOrEmpty()) {
                    searchWord = ""
                    // 搜索框清空后以空关键词重新搜索
                    getCurrentSearchRequestable()?.executeSearch("")
                } else {
                    searchWord = s.toString()
                    getCurrentSearchRequestable()?.executeSearch(searchWord)
                    EventBus.getDefault().post(SearchEvent(EventCode.REFRESH_LOCAL_SEARCHWORDS, searchWord))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Reloads history before the base onResume, so the list matches storage each time the screen
     * returns.
     */
    override fun onResume() {
        getSearchHistoryWord()
        super.onResume()
    }

    // 获得搜索历史记录
    private fun getSearchHistoryWord() {
        searchHistoryList.clear()
        // Newest first, because the query sorts by id descending. searchHistory relies on index 9
        // being the oldest kept entry.
        searchHistoryList.addAll(LitePal.order("id desc").find(SearchHistory::class.java))
    }

    // 初始化筛选器（第二排：最新/最热/报名中等）
    private fun initFilter() {
        binding.rvSearchFilter.horizontal()
        searchFilterAdapter = SearchFilterAdapter(this, filterList)
        binding.rvSearchFilter.adapter = searchFilterAdapter

        // The chosen value is stored in sortType, so later tab changes and keyword searches reuse
        // it unless updateFilterForCurrentTab replaces it.
        searchFilterAdapter.setOnFilterClickListener { filterBean, _ ->
            sortType = filterBean.filterValue
            getCurrentSearchRequestable()?.applySort(sortType)
            getCurrentSearchRequestable()?.executeSearch(searchWord)
        }
    }

    // 切换当前 Tab 时，更新第二排筛选器的显示内容
    internal fun updateFilterForCurrentTab(position: Int) {
        // Position 1 gets three sort options, positions 5 and 6 get none, and every other tab gets
        // two.
        filterList.clear()
        when (position) {
            1 -> { // 线上专题
                binding.rvSearchFilter.visibility = View.VISIBLE
                filterList.add(SearchFilterBean("最新", "publishDate"))
                filterList.add(SearchFilterBean("最热", "viewCount"))
                filterList.add(SearchFilterBean("报名中", "signStatusCode"))
            }
            5 -> { // 刷题策略（不需要筛选）
                binding.rvSearchFilter.visibility = View.GONE
            }
            6 -> { // 讲师（不需要筛选）
                binding.rvSearchFilter.visibility = View.GONE
            }
            else -> {
                binding.rvSearchFilter.visibility = View.VISIBLE
                filterList.add(SearchFilterBean("最新", "publishDate"))
                filterList.add(SearchFilterBean("最热", "viewCount"))
            }
        }
        searchFilterAdapter.notifyDataSetChanged()
        // The first option is selected and its value becomes sortType. On tabs 5 and 6 the list is
        // empty, so sortType keeps the previous tab's value. For example, switching from
        // "viewCount" on tab 0 to tab 5 still sorts by viewCount.
        if (filterList.isNotEmpty()) {
            searchFilterAdapter.setSelectedPosition(0)
            sortType = filterList[0].filterValue
        }
    }

    private fun initViewPager() {
        titleList.addAll(arrayListOf(
            "课程",
            "线上专题",
            "面授培训",
            "图书",
            "直播",
            "刷题策略",
            "讲师",
            "新闻"
        ))
        tabList.add(SearchTabBean("课程", "Course"))
        tabList.add(SearchTabBean("线上专题", "Special"))
        tabList.add(SearchTabBean("面授培训", "FaceTrain"))
        tabList.add(SearchTabBean("图书", "Book"))
        tabList.add(SearchTabBean("直播", "Live"))
        tabList.add(SearchTabBean("刷题策略", "ExamQuestion"))
        tabList.add(SearchTabBean("讲师", "Teacher"))
        tabList.add(SearchTabBean("新闻", "News"))
        // The fragments are created with the searchWord and moduleType known at this point, which
        // come from the intent.
        fragmentList.add(
            SearchCourseFragment.newInstance("Course", searchWord, moduleType)
        )
        fragmentList.add(
            SearchSpecialFragment.newInstance("Special", searchWord, moduleType)
        )
        fragmentList.add(
            SearchFaceTrainFragment.newInstance("FaceTrain", searchWord, moduleType)
        )
        fragmentList.add(
            SearchBookFragment.newInstance("Book", searchWord, moduleType)
        )
        fragmentList.add(
            SearchLivingFragment.newInstance("Live", searchWord, moduleType)
        )
        fragmentList.add(
            SearchExamQuestionFragment.newInstance("ExamQuestion", searchWord, moduleType)
        )
        fragmentList.add(
            SearchTeacherFragment.newInstance("Teacher", searchWord, moduleType)
        )
        fragmentList.add(SearchNewsFragment.newInstance("News", searchWord, moduleType))

        // 初始化Tab
        binding.rvSearchTab.horizontal()
        searchTabAdapter = SearchTabAdapter(this, tabList)
        binding.rvSearchTab.adapter = searchTabAdapter

        // Tab clicks move the pager without animation and then search directly.
        searchTabAdapter.setOnTabClickListener { _, position ->
            binding.viewPager.setCurrentItem(position, false)
            updateFilterForCurrentTab(position)
            searchFilterAdapter.setSelectedPosition(0)
            // 切换 Tab 时自动触发当前 Fragment 的搜索
            getCurrentSearchRequestable()?.executeSearch(searchWord)
        }
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        // Swiping or calling setCurrentItem lands here. The new tab's filters reset sortType
        // before the current fragment is sorted and searched.
        binding.viewPager.pageChange {
            onPageSelected {
                searchTabAdapter.setSelectedPosition(it)
                updateFilterForCurrentTab(it)
                // Stays false until the posted first search runs, so a page change during setup
                // does not search before the fragments exist.
                if (hasInitialRefresh) {
                    getCurrentSearchRequestable()?.applySort(sortType)
                    getCurrentSearchRequestable()?.executeSearch(searchWord)
                }
            }
        }
        // Case-sensitive match on the capitalised tab keys used in tabList.
        val initialPage = when (sourceType) {
            "Special" -> 1
            "FaceTrain" -> 2
            "Book" -> 3
            "Live" -> 4
            "ExamQuestion" -> 5
            "Teacher" -> 6
            "News" -> 7
            else -> 0
        }
        binding.viewPager.setCurrentItem(initialPage)
        searchTabAdapter.setSelectedPosition(initialPage)
        updateFilterForCurrentTab(initialPage)
        // 延迟执行首次搜索，等Fragment创建完成后
        binding.viewPager.post {
            hasInitialRefresh = true
            getCurrentSearchRequestable()?.applySort(sortType)
            getCurrentSearchRequestable()?.executeSearch(searchWord)
        }
    }

    // 首次加载标志，防止 ViewPager 初始化时触发 onPageSelected 导致双重调用
    private var hasInitialRefresh = false

    private fun search() {
        // Hides the keyboard using the window token of the focused view. If nothing has focus, the
        // token is null.
        val imm = binding.includeSearchHead.searchKey.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        // The word is read again from the box instead of trusting searchWord, although the
        // TextWatcher normally keeps the two the same.
        searchWord = binding.includeSearchHead.searchKey.text.toString()

        // Saved before the search runs. An empty word is ignored there.
        searchHistory(searchWord)

        // 通知当前 Fragment 执行搜索
        getCurrentSearchRequestable()?.executeSearch(searchWord)
        EventBus.getDefault().post(SearchEvent(EventCode.REFRESH_LOCAL_SEARCHWORDS, searchWord))
    }

    /**
     * The cancel button closes the screen.
     */
    override fun onClick() {
        binding.tvCancel.click { finish() }
    }

    override fun createObserver() {}

    // 获取当前Fragment中的 SearchRequestable 接口实现
    // 用于 SearchResultActivity ↔ Fragment 之间的搜索通信
    internal fun getCurrentSearchRequestable(): SearchRequestable? {
        // Returns null if the position is out of range or the fragment does not implement
        // SearchRequestable. This is why callers use ?.
        val position = binding.viewPager.currentItem
        return fragmentList.getOrNull(position) as? SearchRequestable
    }

    // 刷新当前Tab的数据
    private fun refreshCurrentFragment() {
        getCurrentSearchRequestable()?.executeSearch(searchWord)
    }

    /**
     * The in-memory list mirrors storage with the newest entry first. A repeated word is moved to
     * the top instead of being duplicated.
     */
    private fun searchHistory(history: String) {
        if (history.isEmpty()) return

        // Only the first match is removed, and the loop breaks right after removeAt so the changed
        // indices are never read.
        for (i in searchHistoryList.indices) {
            if (searchHistoryList[i].history == history) {
                LitePal.delete(SearchHistory::class.java, searchHistoryList[i].id)
                searchHistoryList.removeAt(i)
                break
            }
        }

        // The dedup step runs first, so a repeated word never triggers this trim. For example,
        // with ten stored entries and a new word, index 9 (the oldest) is deleted, and saving the
        // new word brings the count back to ten.
        if (searchHistoryList.size >= 10) {
            LitePal.delete(SearchHistory::class.java, searchHistoryList[9].id)
            searchHistoryList.removeAt(9)
        }

        // The new row gets a higher id, so the descending reload puts it at index 0.
        val searchHistory = SearchHistory()
        searchHistory.history = history
        searchHistory.save()
        // This posts a BaseEvent with the same code, while the search paths post a SearchEvent
        // that carries the word.
        EventBus.getDefault().post(BaseEvent(EventCode.REFRESH_LOCAL_SEARCHWORDS))
        getSearchHistoryWord()
    }
}
