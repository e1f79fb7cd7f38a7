/*
 * Shows a paged list of books from the search request in SearchVModel, with pull-to-refresh,
 * load-more, a publish-time filter and a sort choice. Every request goes through getListData,
 * which builds the query from pageIndex, pageSize, the sort fields and publishStartDate. The
 * mSearch observer receives each reply: it replaces the list on page 0, appends on later pages and
 * switches between the list and the empty view. The two drop-down pops change the filter or sort
 * fields, reset pageIndex to 0 and reload. Failures step pageIndex back, so the next load-more
 * asks for the same page again.
 */
package com.fenvoza.coaledu.module.book.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCoalBookListBinding
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.book.adapter.CoalBookAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.CoalDropFilterPop
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import java.util.Calendar

class BookListActivity : LoadingVMActivity<SearchVModel>() {

    lateinit var binding: ActivityCoalBookListBinding

    /**
     * Wraps refreshLayout so a loading placeholder can cover it until the first reply arrives; its
     * retry callback restarts from page 0.
     */
    private lateinit var loadService: LoadService<*>

    override fun getLayoutId(): Int = R.layout.activity_coal_book_list

    private lateinit var mAdapter: CoalBookAdapter
    /**
     * Zero-based page number sent to the server. 0 means the reply replaces mList and anything
     * above 0 means it is appended; load-more raises it before the request and onListLoadFailed
     * lowers it again.
     */
    var pageIndex = 0
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than swapped for a new list.
     */
    private var mList = arrayListOf<Hit>()

    /**
     * Also serves as the end-of-data test: a page shorter than this turns load-more off.
     */
    var pageSize = 20
    private var sort = "publishDate"
    private var sortOrder = "desc"
    var publishStartDate = ""   // 对应接口 issueBeginTime
    var publishLabel = ""       // 发布时间 筛选标签：全部/本年度/2年内/3年内/4年内/5年内

    override fun initView() {

        binding = ActivityCoalBookListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        binding.includeWhiteHead.tvHeadTitle.setText("图书中心")

        binding.includeWhiteHead.ivRight.gone()

        // Retry from the placeholder resets to page 0 so the reply replaces the list instead of
        // appending to it.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            getListData()
        }
        loadService.showCallback(LoadingCallback::class.java)

        // Both views stay hidden until the first reply decides whether rows or the empty view are
        // shown.
        binding.recyclerView.gone()
        binding.layoutEmptyData.root.gone()

        initRecycler()

        setRefresh()

        getListData()

    }

    override fun createObserver() {

        mViewModel.mSearch.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {

                    val result: Any? = state.data
                    // A UserBean whose otherDeviceLogin is 1 means the session was taken over on
                    // another device, so the user is sent to log in and the list is left as it is.
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }

                    // The cast expects every other successful reply to be a ToutiaoBean; any other
                    // data type would throw here.
                    val dataBean = result as ToutiaoBean

                    loadService.showCallback(SuccessCallback::class.java)

                    if (!dataBean.hits.isNullOrEmpty()) {

                        binding.recyclerView.visible()

                        if (pageIndex == 0) {
                            // 首页数据淡入显示
                            binding.recyclerView.alpha = 0f
                            binding.recyclerView.animate().alpha(1f).setDuration(180).start()
                        }

                        binding.layoutEmptyData.root.gone()

                        if (pageIndex == 0) {

                            mList.clear()
                            mList.addAll(dataBean.hits)

                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(dataBean.hits)

                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }

                        // With pageSize 20, a page of 13 hits ends paging, while exactly 20 hits
                        // re-enables load-more even if nothing follows. In that case the next,
                        // empty page reaches the else branch below and ends paging there.
                        if (dataBean.hits.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }

                    } else {

                        // An empty later page leaves the rows already shown untouched and only
                        // stops further load-more; pageIndex stays on that empty page.
                        if (pageIndex == 0) {

                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()

                            binding.recyclerView.gone()

                            binding.layoutEmptyData.root.alpha = 0f
                            binding.layoutEmptyData.root.visible()
                            binding.layoutEmptyData.root.animate().alpha(1f).setDuration(180).start()
                        }

                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    onListLoadFailed()
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    onListLoadFailed()
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    /**
     * Shows the success state so rows already loaded stay visible. Stepping back makes a failed
     * page 3 leave pageIndex at 2, so the next load-more asks for 3 again. Both finish calls run
     * because this method cannot tell whether a refresh or a load-more started the request.
     */
    private fun onListLoadFailed() {
        loadService.showCallback(SuccessCallback::class.java)
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getListData()
        }
    }


    private fun initRecycler() {
        mAdapter = CoalBookAdapter(this, mList).apply {
            listener {
                itemClick { item ->

                    // 优先使用 jsonDetailPath，为空时使用 detailPath
                    var link = ""

                    // An empty or null jsonDetailPath falls back to detailPath, and the elvis
                    // turns a null detailPath into an empty string, so the click does nothing.
                    link = if (item.source.jsonDetailPath.isNullOrEmpty()) {
                        item.source.detailPath
                    } else {
                        item.source.jsonDetailPath
                    } ?: ""

                    if(link.isNotEmpty()){

                        // Only a link ending in ".json" with no html-style suffix anywhere opens
                        // BookDetailActivity under the key "url". For example, "a/b.json" goes
                        // there, while "a/b.shtml" or "a/b.json?x=1" opens LinkActivity under the
                        // key "link".
                        if(link.endsWith(".json") && !link.contains(".shtml") && !link.contains(".html") && !link.contains(".htm")) {
                            val intent = Intent(this@BookListActivity, BookDetailActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>("url" to link).toBundle()!!)
                            this@BookListActivity.startActivity(intent)
                        }else {
                            val intent = Intent(this@BookListActivity, LinkActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>("link" to link).toBundle()!!)
                            this@BookListActivity.startActivity(intent)
                        }
                    }
                }
            }
        }
        binding.recyclerView.vertical(3).adapter = mAdapter
    }


    override fun onClick() {

        binding.includeWhiteHead.llLeftBack.click {
            finish()
        }

        // 发布时间筛选
        binding.tvPublishTime.click {
            val options = buildPublishOptions()
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.tvPublishTime)
                .asCustom(
                    CoalDropFilterPop(this, options).apply {
                        listener {
                            itemChoose { _, label ->
                                publishLabel = if (label == "全部") "" else label
                                publishStartDate = computeStartDate(label)
                                binding.tvPublishTime.text = if (label == "全部") "出版时间" else label
                                // Resetting to page 0 makes the filtered reply replace the list
                                // rather than append to the old results.
                                pageIndex = 0
                                getListData()
                                dismiss()
                            }
                        }
                    }
                )
                .show()
        }

        // 综合排序
        binding.txtSort.click {
            val options = buildSortOptions()
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.txtSort)
                .asCustom(
                    CoalDropFilterPop(this, options).apply {
                        listener {
                            itemChoose { _, label ->
                                updateSortParams(label)
                                binding.txtSort.text = label
                                pageIndex = 0
                                getListData()
                                dismiss()
                            }
                        }
                    }
                )
                .show()
        }
    }

    // --- 辅助方法 ---
    private fun buildPublishOptions(): List<SkillCatalogBean> {
        // These labels must match the cases in computeStartDate exactly, or the chosen option
        // yields an empty start date. The list index becomes the bean's first argument.
        return listOf("全部", "本年度", "2年内", "3年内", "4年内", "5年内")
            .mapIndexed { i, s ->
                SkillCatalogBean(i, 0, s).apply {
                    // An empty publishLabel marks "全部" as selected, so the first opening
                    // highlights it.
                    selected = (publishLabel.isEmpty() && s == "全部") || publishLabel == s
                }
            }
    }
    private fun buildSortOptions(): List<SkillCatalogBean> {
        return listOf("发布时间优先", "浏览量优先")
            .mapIndexed { i, s ->
                SkillCatalogBean(i, 0, s).apply {
                    // Selection follows the current sort field rather than the header text. With
                    // the initial "publishDate", the first option starts selected.
                    selected = (s == "发布时间优先" && sort == "publishDate") ||
                            (s == "浏览量优先" && sort == "viewCount")
                }
            }
    }
    /**
     * A label matching neither case leaves sort and sortOrder unchanged; both known options sort
     * descending.
     */
    fun updateSortParams(label: String) {
        when (label) {
            "发布时间优先" -> { sort = "publishDate"; sortOrder = "desc" }
            "浏览量优先" -> { sort = "viewCount"; sortOrder = "desc" }
        }
    }
    /**
     * "N年内" starts on January 1 of the year N−1 years back, so the range covers the current year
     * plus N−1 earlier full years. For a current year Y, "3年内" gives (Y−2)-01-01 and "本年度" gives
     * Y-01-01.
     */
    fun computeStartDate(label: String): String {
        if (label == "全部") return ""
        // Uses the device's default time zone, so the year is the local calendar year at the
        // moment of choosing; it is not recomputed on later pages.
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        return when (label) {
            "本年度" -> formatDate(year, 1, 1)
            "2年内" -> formatDate(year - 1, 1, 1)
            "3年内" -> formatDate(year - 2, 1, 1)
            "4年内" -> formatDate(year - 3, 1, 1)
            "5年内" -> formatDate(year - 4, 1, 1)
            else -> ""
        }
    }
    /**
     * Pads month and day to two digits, so (Y, 1, 1) becomes "Y-01-01"; the year is written as is.
     */
    private fun formatDate(y: Int, m: Int, d: Int): String {
        val mm = if (m < 10) "0$m" else m.toString()
        val dd = if (d < 10) "0$d" else d.toString()
        return "$y-$mm-$dd"
    }

    fun getListData() {

        // The sort field is sent twice, as both "sort" and "sortProp", with the same value.
        val requestMap: MutableMap<String, String> = hashMapOf(
            "type" to "Book",
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString(),
            "sort" to sort,
            "sortOrder" to sortOrder,
            "sortProp" to sort
        )
        // With "全部" chosen, the start date is empty and issueBeginTime is left out, so the search
        // has no lower date bound.
        if (publishStartDate.isNotEmpty()) {
            requestMap["issueBeginTime"] = publishStartDate
        }
        // The result is not returned here; it arrives later through the mSearch observer set up in
        // createObserver.
        mViewModel.getSearchResult(requestMap)

    }

}
