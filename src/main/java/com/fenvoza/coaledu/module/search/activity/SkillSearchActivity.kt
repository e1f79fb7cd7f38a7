/*
 * Shows a search box above recent-search chips read from the LitePal SearchHistory table, and
 * opens SkillSearchResultActivity with the chosen keyword and a sourceType taken from the
 * launching intent. Pressing the keyboard's search action records the keyword through
 * searchHistory, which keeps at most ten rows, before launching the results screen. Tapping a chip
 * launches the results screen directly. searchHistoryList mirrors the table and is rebuilt by
 * loadKey on resume, after writes, after clearing, and when a sticky SearchEvent asks for a
 * refresh.
 */
package com.fenvoza.coaledu.module.search.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SearchEvent
import com.fenvoza.coaledu.bean.SearchHistory
import com.fenvoza.coaledu.databinding.ActivitySkillSearchBinding
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import org.litepal.extension.find

class SkillSearchActivity : BaseVMActivity<SearchVModel>() {
    private lateinit var binding: ActivitySkillSearchBinding
    private var searchWord = ""
    /**
     * Ordered by id descending, so index 0 is the newest entry; the trimming in searchHistory
     * depends on this order.
     */
    private val searchHistoryList = arrayListOf<SearchHistory>()

    //搜索结果来源
    private var sourceType = "course"

    override fun getLayoutId() = R.layout.activity_skill_search

    override fun initView() {
        binding = ActivitySkillSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        // The value stays "course" when the extra is absent.
        intent.getStringExtra("sourceType")?.let { sourceType = it }
        // The listener returns true for every action, so each editor action counts as handled;
        // only IME_ACTION_SEARCH runs search.
        binding.searchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            true
        }

        // The subscriber is sticky, so registering here also delivers a SearchEvent that was
        // posted before this screen opened.
        eventBusRegister()
    }

    /*
    装载搜索关键词
    */
    private fun loadKey() {
        // Existing chips are removed first so that a reload does not add a second set.
        binding.flexboxRecent.removeAllViews()
        getSearchHistoryWord()
        if (searchHistoryList.isEmpty()) binding.lHistory.gone() else {
            binding.lHistory.visible()
            for (i in searchHistoryList.indices)
                binding.flexboxRecent.addView(createItem(searchHistoryList[i].history))
        }
    }

    override fun onResume() {
        loadKey()
        super.onResume()
    }

    /*
    按id倒序读取搜索历史
    */
    private fun getSearchHistoryWord() {
        searchHistoryList.clear()
        searchHistoryList.addAll(LitePal.order("id desc").find<SearchHistory>())
    }

    private fun createItem(name: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_search_his_keyword, null)
        val txtContent = view.findViewById<TextView>(R.id.txtContent)
        txtContent.text = name
        txtContent.click {
            binding.searchKey.setText(name)
            binding.searchKey.setSelection(name.length)
            // On this path searchHistory is not called; the chip's word goes straight to the
            // results screen.
            searchWord = binding.searchKey.text.toString().trim()
            val bundle = arrayOf("searchWord" to searchWord, "sourceType" to sourceType).toBundle()
            val intent = Intent(this, SkillSearchResultActivity::class.java)
            intent.putExtras(bundle!!)
            startActivity(intent)
        }
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )

        // Each chip gets 3dp of margin on the left and right and 6dp above it.
        val vertical = UIUtils.dp2px(6)
        val horizontal = UIUtils.dp2px(3)
        params.setMargins(horizontal, vertical, horizontal, 0)
        view.layoutParams = params

        return view
    }


    private fun search() {
        //隐藏软键盘
        val imm =
            binding.searchKey.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        // An empty field only shows a toast and starts nothing.
        searchWord = binding.searchKey.text.toString()
        if (searchWord.isEmpty()) toast("搜索词不能为空") else {
            searchHistory(binding.searchKey.text.toString())
            val bundle = arrayOf("searchWord" to searchWord, "sourceType" to sourceType).toBundle()
            val intent = Intent(this, SkillSearchResultActivity::class.java)
            intent.putExtras(bundle!!)
            startActivity(intent)
        }
    }

    private fun searchHistory(keyword: String) {
        if (keyword.isEmpty()) return
        // A stored entry with the same text is deleted from both the table and the list, so
        // searching a word again moves it to the front instead of duplicating it.
        for (i in searchHistoryList.indices)
            if (searchHistoryList[i].history == keyword) {
                LitePal.delete(SearchHistory::class.java, searchHistoryList[i].id)
                searchHistoryList.removeAt(i)
                break
            }
        //  只保存前10条数据为历史搜索记录
        if (searchHistoryList.size >= 10) {
            // Newest first, index 9 is the oldest of ten kept entries. With ten stored words and a
            // new one, it is deleted, leaving nine, and the save brings the total back to ten.
            LitePal.delete(
                SearchHistory::class.java,
                searchHistoryList[9].id
            )
            searchHistoryList.removeAt(9)
        }

        // The new row receives a larger id, so the id-descending query lists it first.
        SearchHistory().apply {
            history = keyword
            save()
        }
        loadKey()
    }

    override fun onClick() {
        binding.tvCancel.click { finish() }

        binding.tvClearWord.click {
            // Deletes every stored keyword; loadKey then finds an empty list and hides the history
            // section.
            LitePal.deleteAll(SearchHistory::class.java)
            loadKey()
        }

    }

    /*
   监听搜索事件
   eventType为EventCode.REFRESH_LOCAL_SEARCHWORDS时重新装载历史并把最新一条填入搜索框
    */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: SearchEvent) {

        searchWord = baseEvent.searchWord

        if (baseEvent.eventType == EventCode.REFRESH_LOCAL_SEARCHWORDS) {
            loadKey()
            // After the reload, the first element is the newest keyword; it goes into the box with
            // the cursor at its end. If the table is empty, nothing is filled.
            searchHistoryList.firstOrNull()?.let {
                binding.searchKey.setText(it.history)
                binding.searchKey.setSelection(it.history.length)
            }
        }

    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        eventBusUnregister()
        super.onDestroy()
    }
}
