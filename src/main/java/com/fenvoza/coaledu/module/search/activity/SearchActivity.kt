/*
 * Search screen that shows locally stored search history as deletable chips and a list of hot
 * courses, and opens SearchResultActivity for a typed or tapped word. History is stored as LitePal
 * SearchHistory rows and mirrored, newest first, in searchHistoryList. Each change to the rows is
 * followed by the same change to the list and a call to setupFlowLayout, which rebuilds the chips.
 * initView loads and dedupes history, then builds the chips and the hot list, registers on
 * EventBus and requests hot courses, whose result arrives through the observer set in
 * createObserver.
 */
package com.fenvoza.coaledu.module.search.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.SearchHistory
import com.fenvoza.coaledu.databinding.ActivitySearchBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.search.adapter.HotCourseAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * 搜索界面
 */
class SearchActivity : BaseVMActivity<SearchVModel>() {
    private lateinit var binding: ActivitySearchBinding
    private var searchWord = ""
    /**
     * Holds the same rows as the database once getSearchHistoryWord has removed duplicates,
     * ordered by id descending.
     */
    private val searchHistoryList = ArrayList<SearchHistory>()//搜索历史（排序后）
    /**
     * Scratch copy used only by searchHistory to put the new row in front of the existing ones.
     */
    private val searchHistoryTempList = ArrayList<SearchHistory>()//搜索历史临时存放list
    /**
     * Forwarded unchanged to SearchResultActivity; when the intent has no "sourceType" extra it
     * stays "course".
     */
    private var sourceType: String = "course"//搜索类型，默认课程
    private val hotCourseAdapter by lazy { HotCourseAdapter() }//热门推荐

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initView() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_F7F8FA)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        sourceType = intent.getStringExtra("sourceType") ?: "course"
        val placeholder = intent.getStringExtra("placeholder")
        if (!placeholder.isNullOrEmpty()) {
            binding.includeSearchHead.searchKey.hint = placeholder
        }
        //监听软键盘搜索键
        binding.includeSearchHead.searchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning true for every action marks all editor actions as handled, but only the
            // search action starts a search.
            true
        }
        // History must be loaded before setupFlowLayout, because the chips are built from
        // searchHistoryList.
        getSearchHistoryWord()
        setupFlowLayout()
        initHotCourseList()
        eventBusRegister()
        mViewModel.getHotCourses()
    }

    private fun initHotCourseList() {
        binding.rvHotCourse.layoutManager = LinearLayoutManager(this)
        binding.rvHotCourse.adapter = hotCourseAdapter
        hotCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val recCourseBean = hotCourseAdapter.data[position] as RecCourseBean
            // The course ID is passed as a string under "courseid".
            val bundle = toBundle("courseid" to recCourseBean.ID.toString())!!
            val intent = Intent(this, CourseDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun setupFlowLayout() {
        // Clearing first lets every rebuild after an add or delete start from scratch instead of
        // appending duplicate chips.
        binding.flowLayout.removeAllViews()
        for (history in searchHistoryList) {
            val searchItem = LayoutInflater.from(this).inflate(
                R.layout.item_search_history_delete, binding.flowLayout, false
            )
            val tvName: TextView = searchItem.findViewById(R.id.tvName)
            val ivDelete: ImageView = searchItem.findViewById(R.id.ivDelete)
            tvName.text = history.history
            //点击搜索历史进入搜索结果
            tvName.click {
                // A tapped chip opens results without calling searchHistory, so the word keeps its
                // place in the history; unlike the keyboard path, the word is trimmed.
                binding.includeSearchHead.searchKey.setText(history.history)
                searchWord = binding.includeSearchHead.searchKey.text.toString().trim()
                val bundle =
                    toBundle("searchWord" to searchWord, "sourceType" to sourceType)!!
                val intent = Intent(this, SearchResultActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ivDelete.click {
                deleteSearchHistory(history)
            }
            val layoutParams = searchItem.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
            searchItem.layoutParams = layoutParams
            binding.flowLayout.addView(searchItem)
        }
    }

    /**
     * The same SearchHistory instance from searchHistoryList is passed in, so remove finds it by
     * reference.
     */
    private fun deleteSearchHistory(history: SearchHistory) {
        LitePal.delete(SearchHistory::class.java, history.id)
        searchHistoryList.remove(history)
        setupFlowLayout()
    }

    override fun createObserver() {
        mViewModel.hotCourseResult.observe(this) {
            if (it is ViewState.Success) {
                // At most ten hot courses are shown; null data gives an empty list.
                val list = it.data?.take(10) ?: emptyList()
                hotCourseAdapter.setNewData(list)
            }
        }
    }

    override fun onClick() {
        binding.includeSearchHead.tvCancel.click {
            finish()
        }
        binding.tvDeleteMode.click {
            // With no history the button only shows a toast and touches neither the database nor
            // the chips.
            if (searchHistoryList.isEmpty()) {
                "暂无搜索历史".toast()
            } else {
                LitePal.deleteAll(SearchHistory::class.java)
                searchHistoryList.clear()
                setupFlowLayout()
            }
        }
    }

    /**
     * 获取所有搜索历史记录（按id降序），并删除重复记录
     */
    private fun getSearchHistoryWord() {
        searchHistoryList.clear()
        // Ordering by id descending puts the newest rows first, so the dedupe below keeps the most
        // recent copy of each word.
        val localHistoryList =
            LitePal.order("id desc").find(SearchHistory::class.java)//按照id排序
        val uniqueHistoryList = ArrayList<SearchHistory>()
        val seenStrings = LinkedHashSet<String?>() // 用于跟踪已经出现过的字符串，并保持插入顺序
        for (item in localHistoryList) {
            // add returns false for a word already seen. With rows 5:"a", 4:"b", 3:"a", rows 5 and
            // 4 are kept and row 3 is deleted from the database.
            if (seenStrings.add(item.history)) {
                // 如果该字符串第一次出现在列表中，则添加到结果列表
                uniqueHistoryList.add(item)
            } else {
                LitePal.delete(SearchHistory::class.java, item.id)
            }
        }
        searchHistoryList.addAll(uniqueHistoryList)
   }

    /**
     * 点击软键盘搜索
     */
    private fun search() {
        //隐藏键盘
        val imm: InputMethodManager =
            binding.includeSearchHead.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
        // The text is not trimmed, so the empty check rejects only a box with no characters at
        // all.
        searchWord = binding.includeSearchHead.searchKey.text.toString()
        if (searchWord.isEmpty()) {
            "搜索词不能为空".toast()
            return
        }
        // History is saved and the chips rebuilt before the result screen starts.
        searchHistory(binding.includeSearchHead.searchKey.text.toString())//保证按顺序处理,即先完成存储，再实现页面跳转
        val bundle = toBundle("searchWord" to searchWord, "sourceType" to sourceType)!!
        val intent = Intent(this, SearchResultActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 保存搜索记录
     */
    private fun searchHistory(history: String) {
        // An earlier copy of the same word is deleted so that it moves to the front instead of
        // appearing twice.
        for (i in searchHistoryList.indices) {
            if (searchHistoryList[i].history == history) {
                LitePal.delete(SearchHistory::class.java, searchHistoryList[i].id)
                searchHistoryList.removeAt(i)
                break
            }
        }
        // Caps history at ten: with ten entries, index 9, the oldest, is deleted, so after the new
        // word is added the list again holds ten.
        if (searchHistoryList.size >= 10) {
            LitePal.delete(SearchHistory::class.java, searchHistoryList[9].id)
            searchHistoryList.removeAt(9)
        }
        val searchHistory = SearchHistory()
        searchHistory.history = history
        // save gives the row a new id, higher than the older rows, so it also sorts first when
        // history is reloaded by id descending.
        searchHistory.save()

        //临时存放
        searchHistoryTempList.clear()
        // Copy, clear and re-add place the new row at index 0 ahead of the rest.
        searchHistoryTempList.addAll(searchHistoryList)
        searchHistoryList.clear()
        searchHistoryList.add(searchHistory)
        searchHistoryList.addAll(searchHistoryTempList)

        setupFlowLayout()
    }

    /**
     * Because the subscription is sticky, an event posted before initView registers is still
     * delivered once registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(baseEvent: SearchEvent) {
        searchWord = baseEvent.searchWord
        // searchWord is updated for every event, but the history is reloaded only for
        // REFRESH_LOCAL_SEARCHWORDS.
        if (baseEvent.eventType == EventCode.REFRESH_LOCAL_SEARCHWORDS) {//重新读取数据库获得头部最新添加的搜索记录
            searchHistoryList.clear()
            getSearchHistoryWord()
            // Fills the search box with the newest stored word, if there is one.
            searchHistoryList.firstOrNull()?.let { binding.includeSearchHead.searchKey.setText(it.history) }
            setupFlowLayout()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that no further events reach this activity once it
        // is destroyed.
        eventBusUnregister()
        super.onDestroy()
    }
}
