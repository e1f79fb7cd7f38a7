/*
 * Shows one paged exam list, chosen by the examType intent extra (0 to 3). Each kind has its own
 * adapter, backing list, request and LiveData observer on ExamVModel. requestData builds the page,
 * sort, range, catalog and search parameters for the active kind. The matching observer then
 * replaces the list on page 0 or appends later pages, stores total, and tells the refresh layout
 * whether more pages exist. pageIndex, total and the filter fields are shared state: every reload
 * path resets pageIndex to 0 before calling requestData, load-more increments it, and a failed or
 * errored response rolls it back. LoadSir covers the list until the first response, when
 * showContent fades it in.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivityCoalBrushCaseListBinding
import com.fenvoza.coaledu.databinding.LayoutEmptyDataBinding
import com.fenvoza.coaledu.module.main.adapter.CoalExamBrushItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalExamItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalPractiseItemAdapter
import com.fenvoza.coaledu.module.main.adapter.CoalSpecialExamItemAdapter
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.coaledu.widget.loading.LoadingCallback
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.coaledu.widget.pop.CoalDropFilterPop
import com.fenvoza.coaledu.widget.pop.SkillFilterEnum
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.showEmptyData
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION", "SameParameterValue")
class BrushCaseListActivity : BaseVMActivity<ExamVModel>() {
    /**
     * initView also inflates ActivityCoalBrushCaseListBinding and passes its root to
     * setContentView, so the visible hierarchy comes from the binding.
     */
    override fun getLayoutId(): Int = R.layout.activity_coal_brush_case_list

    /**
     * Assigned first thing in initView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCoalBrushCaseListBinding
    /**
     * Included empty-data layout. The observers show it through showEmptyData when page 0 has no
     * rows, and hide it again when rows arrive.
     */
    private var _emptyBinding: LayoutEmptyDataBinding? = null

    /**
     * Only assigned when examType is 0. The examQuestionList and ownerExamQuestionList observers
     * use it without a check, so they rely on only kind 0 issuing those requests.
     */
    private lateinit var brushAdapter: CoalExamBrushItemAdapter

    /**
     * Read once from the intent in initView. It fixes the title, which toolbar controls appear,
     * which adapter is built, which request requestData sends and which list load-more measures.
     */
    private var examType = 0 // 0 刷题策略 1 正式考试 2 专题考试 3 专项训练
    /**
     * Each backing list is the same instance its adapter was built with, so observers mutate it in
     * place and then notify the adapter.
     */
    private val brushItemArray = ArrayList<BrushRuleBean>()
    private var formAdapter: CoalExamItemAdapter? = null
    val formArray = ArrayList<FormalExamData>()
    private var specialExamAdapter: CoalSpecialExamItemAdapter? = null
    val specialExamArray = ArrayList<SpecialExamBean>()
    private var practiseAdapter: CoalPractiseItemAdapter? = null
    private val practiseArray = ArrayList<ExamData>()
    /**
     * Zero-based page index. 0 means replace the list; any higher value means append.
     */
    var pageIndex = 0
    /**
     * Sent as pageSize on every request; the load-more check uses total rather than this value.
     */
    private var pageSize = 15
    /**
     * Set from the latest Success payload. One field serves all four kinds, which is enough
     * because an instance only ever shows one kind.
     */
    private var total = 0
    /**
     * Mapped differently per kind in requestData. Kind 0 uses a column name plus desc; kinds 1 to
     * 3 use orderType or orderCountType flags. With -1, no ordering is requested.
     */
    var sortType: Int = -1 // -1:不限;0:发布时间优先;1:参与人数优先
    /**
     * Only kinds 1 and 2 send it, as isAuthorized.
     */
    var rangeType: Int = 0     // 0:全部;1:企业自建;2:平台授权
    /**
     * Catalog filter value. It is sent as innerCode for kind 0 and as catalogInnercode for kinds 2
     * and 3, and it is handed to the catalog popup as the current selection.
     */
    var innerCode = ""
    /**
     * Label shown by updateCatalogText; while empty, the default filter label is shown instead.
     */
    var catalogName = ""
    /**
     * "my_exam" switches kind 0 to the owned-list request and turns on the adapter's owner
     * display; any other value keeps the general list.
     */
    private var originPage: String = "exam_center" // 来源页面
    /**
     * Only kind 3 sends it. It is set by performSearch and cleared by collapseSearchBar and the
     * clear-text event.
     */
    private var searchName: String = "" // 专项训练搜索名称
    /**
     * Set by handleBuyClick before leaving for the order page, and consumed once by onResume.
     */
    var shouldRefreshOnResume = false
    /**
     * Wraps refreshLayout so a loading cover can replace the list until showContent switches to
     * SuccessCallback.
     */
    lateinit var loadService: LoadService<*>
    /**
     * Makes the fade-in in showContent happen only on the first switch to content.
     */
    private var hasFirstShown = false

    override fun initView() {
        binding = ActivityCoalBrushCaseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        _emptyBinding = binding.llEmptyData
        // LoadSir wraps the view it registers, so the content view must already be set. The lambda
        // is the reload action and restarts from page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout) {
            pageIndex = 0
            requestData()
        }
        // The loading cover plus alpha 0 keep the list hidden until the first observer branch
        // calls showContent.
        loadService.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        // Defaults to 0 when the extra is absent.
        examType = intent.getIntExtra("examType", 0)
        originPage = intent.getStringExtra("origin") ?: "exam_center"
        // 状态栏设置
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, .2f)
            .navigationBarColor(R.color.white)
            .init()
        // Any examType outside 0 to 3 gets the kind 0 title, but initRecycle and requestData have
        // no branch for it, so no adapter is built and no request is sent.
        binding.tvHeadTitle.text = when (examType) {
            0 -> "刷题策略"
            1 -> "正式考试"
            2 -> "专题考试"
            3 -> "专项训练"
            else -> "刷题策略"
        }

        // 专项训练特殊处理：只显示搜索按钮
        if (examType == 3) {
            // Only kind 3 shows the right-hand button, reused here as a search trigger with a
            // search icon.
            binding.llRightShare.visible()
            binding.ivRight.setImageResource(R.drawable.ico_search_gray_333) // 搜索icon
            binding.searchKey.hint = "请输入训练名称"

            // 搜索按钮点击事件
            binding.llRightShare.click { expandSearchBar() }
            // 取消搜索
            binding.tvCancelSearch.click { collapseSearchBar() }

            // 软键盘搜索键触发搜索
            binding.searchKey.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                }
                // Returns true for every IME action, not only search, so the editor's default
                // handling of all actions is consumed.
                true
            }

            // 清除文本事件
            binding.searchKey.setClearTextEvent {
                // Clearing empties searchName. performSearch then reads the now-empty field again
                // and reloads page 0 without a name filter.
                searchName = ""
                performSearch()
            }
        } else {
            // 非专项训练：隐藏搜索按钮
            binding.llRightShare.invisible()
            // 确保搜索框容器也是隐藏的
            binding.llSearchContainer.gone()
        }

        // 选择范围
        when (examType) {
            // Kinds 1 and 2 get the range dropdown. The others hide it with invisible, so it still
            // takes up its space in the filter row.
            1, 2 -> {
                binding.txtRange.click { showRangeFilter() }
            }

            else -> {
                binding.txtRange.invisible()
            }
        }
        // 正式考试
        if (examType == 1) {
            // 分类筛选
            binding.txtCatalog.gone()
            // 左间距为0
            binding.txtRange.apply {
                // With the catalog filter gone in kind 1, the range filter becomes the leftmost
                // item, so its left margin is set to 0. Reassigning layoutParams makes the view
                // lay itself out again.
                val mlp = layoutParams as ViewGroup.MarginLayoutParams
                mlp.leftMargin = 0
                layoutParams = mlp
            }
        }

        loadCatalogTree()
        // Adapters must exist before the first request, because the observers notify them as soon
        // as data arrives.
        initRecycle()
        requestData()
        // Registered after the first request is sent. It is unregistered in onDestroy before the
        // superclass call.
        eventBusRegister(this)
    }

    /**
     * 更新范围文本
     */
    fun updateRangeText() {
        // rangeType 1 and 2 show their own labels; 0 or any other value shows the default prompt.
        val txt = when (rangeType) {
            1 -> "企业自建"
            2 -> "平台授权"
            else -> "选择范围"
        }
        binding.txtRange.text = txt
    }

    /**
     * 更新分类筛选文本
     */
    fun updateCatalogText() {
        val txt = if (catalogName.isNotEmpty()) catalogName else "分类筛选"
        binding.txtCatalog.text = txt
    }

    private fun loadCatalogTree() {
    }

    /**
     * 按类型请求列表数据
     */
    fun requestData() {
        // All values are strings. The first two keys are common to every kind, and the when below
        // adds the kind-specific keys.
        val parames = HashMap<String, String>()
        parames["pageIndex"] = pageIndex.toString()
        parames["pageSize"] = pageSize.toString()
        when (examType) {
            0 -> {
                // Kind 0 sends a fixed moduleType. Sorting uses orderColumn plus orderType "desc",
                // and when sortType is -1 neither key is present.
                parames["moduleType"] = "6"
                when (sortType) {
                    0 -> { // 发布时间优先 beginDate DESC
                        parames["orderColumn"] = "beginDate"
                        parames["orderType"] = "desc"
                    }

                    1 -> { // 参与人数优先 studyCount DESC
                        parames["orderColumn"] = "studyCount"
                        parames["orderType"] = "desc"
                    }
                }
                // innerCode is omitted entirely while empty, rather than sent blank as in kinds 2
                // and 3.
                if (innerCode.isNotEmpty()) parames["innerCode"] = innerCode
                // Both kind 0 requests end up in brushItemArray, because the examQuestionList and
                // ownerExamQuestionList observers both fill it.
                if (originPage == "my_exam") {
                    getMViewModel().getOwnerExamQuestionList(parames)
                } else {
                    getMViewModel().getExamQuestionList(parames)
                }
            }

            1 -> { // 正式考试

                // Kind 1 has no search box, so searchName is always sent empty.
                parames["searchName"] = ""
                // 排序: 0 发布时间优先 => orderType=1 ; 1 参与人数优先 => orderCountType=1 ; 其他不排序
                when (sortType) {
                    // Both flags are always sent, empty when unused. For example, sortType 1 gives
                    // orderType "" and orderCountType "1", sortType 0 gives "1" and "", and -1
                    // gives both empty.
                    1 -> {
                        parames["orderType"] = ""
                        parames["orderCountType"] = "1"
                    }

                    0 -> {
                        parames["orderType"] = "1"
                        parames["orderCountType"] = ""
                    }

                    else -> {
                        parames["orderType"] = ""
                        parames["orderCountType"] = ""
                    }
                }
                // 是否为授权：全部/自建/授权
                val isAuth = when (rangeType) {
                    1 -> "N"   // 企业自建：未授权
                    2 -> "Y"   // 平台授权：已授权
                    else -> "" // 全部
                }
                // Always present. rangeType 1 gives "N", 2 gives "Y", and 0 gives an empty string,
                // which asks for every item.
                parames["isAuthorized"] = isAuth
                getMViewModel().getFormalExamList(parames)
            }

            2 -> { // 专题考试
                // 目录：innerCode
                if (innerCode.isNotEmpty()) parames["catalogInnercode"] = innerCode else parames["catalogInnercode"] =
                    ""
                // Kind 2 always sends catalogInnercode (blank when no catalog is chosen), an empty
                // searchName and a fixed specialType. Its sort and range keys follow the same
                // rules as kind 1.
                parames["searchName"] = ""
                parames["specialType"] = "99"
                // 排序: 0 发布时间优先 => orderType=1 ; 1 参与人数优先 => orderCountType=1 ; 其他不排序
                when (sortType) {
                    1 -> {
                        parames["orderType"] = ""
                        parames["orderCountType"] = "1"
                    }

                    0 -> {
                        parames["orderType"] = "1"
                        parames["orderCountType"] = ""
                    }

                    else -> {
                        parames["orderType"] = ""
                        parames["orderCountType"] = ""
                    }
                }
                // 是否为授权：全部/自建/授权
                val isAuth = when (rangeType) {
                    1 -> "N"   // 企业自建：未授权
                    2 -> "Y"   // 平台授权：已授权
                    else -> "" // 全部
                }
                parames["isAuthorized"] = isAuth
                getMViewModel().getSpecialExamList(parames)
            }

            3 -> { // 专项训练
                if (innerCode.isNotEmpty()) parames["catalogInnercode"] = innerCode else parames["catalogInnercode"] =
                    ""
                // Kind 3 is the only kind that sends the typed search name. It shares the catalog
                // and sort rules of kind 2 but sends no range key.
                parames["searchName"] = searchName
                // 排序字段: 0 发布时间优先 => orderType=1 ; 1 参与人数优先 => orderCountType=1 ; 其他不排序
                when (sortType) {
                    1 -> {
                        parames["orderType"] = ""
                        parames["orderCountType"] = "1"
                    }
                    0 -> {
                        parames["orderType"] = "1"
                        parames["orderCountType"] = ""
                    }
                    else -> {
                        parames["orderType"] = ""
                        parames["orderCountType"] = ""
                    }
                }
                getMViewModel().getExamCategoriesList(parames)
            }
        }
        println(" $parames")
    }

    private fun initRecycle() {
        // Exactly one branch runs, so only the active kind's adapter is created; the others stay
        // null or uninitialized.
        binding.recyclerView?.apply {
            when (examType) {
                0 -> {
                    // The brush adapter also receives examType. It is the only adapter here that
                    // registers a buy-click listener, so handleBuyClick only ever runs for kind 0.
                    brushAdapter = CoalExamBrushItemAdapter(
                        brushItemArray,
                        examType,
                    )
                    brushAdapter.setOnBuyClickListener { item, _ ->
                        handleBuyClick(item)
                    }
                    // 来自我的考试时按已拥有展示
                    if (originPage == "my_exam") {
                        brushAdapter.setOwnerDisplay(true)
                    }
                    // vertical() returns the list itself, which lets the adapter be assigned in
                    // the same expression.
                    vertical().adapter = brushAdapter
                }

                1 -> {
                    formAdapter = CoalExamItemAdapter(this@BrushCaseListActivity, formArray)
                    formAdapter?.listener { start(FormalExamItemClick(this@BrushCaseListActivity)) }
                    vertical().adapter = formAdapter
                }

                2 -> {
                    specialExamAdapter = CoalSpecialExamItemAdapter(this@BrushCaseListActivity, specialExamArray)
                    specialExamAdapter?.listener {
                        start(SpecialExamItemClick(this@BrushCaseListActivity))
                    }
                    vertical().adapter = specialExamAdapter
                }

                3 -> {
                    practiseAdapter = CoalPractiseItemAdapter(this@BrushCaseListActivity, practiseArray)
                    vertical().adapter = practiseAdapter
                }
            }
        }
        // 刷新
        binding.refreshLayout?.setOnRefreshListener {
            // Pull-to-refresh always restarts at page 0, so the observer replaces the list instead
            // of appending.
            pageIndex = 0
            requestData()
        }
        // 加载更多
        binding.refreshLayout?.setOnLoadMoreListener {
            // Measures the list of the active kind. The else value 0 only applies to an unknown
            // examType.
            val currentSize = when (examType) {
                0 -> brushItemArray.size
                1 -> formArray.size
                2 -> specialExamArray.size
                3 -> practiseArray.size
                else -> 0
            }
            // With total 40 and pageSize 15, pages 0 and 1 give 30 items, and 30 < 40 loads page
            // 2. Its 10 rows bring the count to 40, and the observer then marks no more data.
            if (currentSize < total) { // 如果当前已加载数量小于总数，继续加载
                pageIndex++
                requestData()
            } else {
                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }


    /**
     * All five observers follow the same state handling and differ only in which list and adapter
     * they touch. Each relies on pageIndex still holding the value used by the request that
     * produced the state.
     */
    override fun createObserver() {
        // 刷题策略列表
        getMViewModel().examQuestionList.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                    if (pageIndex == 0) {

                    }
                }

                is ViewState.Success -> {
                    // Every branch calls showContent first, so the loading cover is removed
                    // whatever the outcome.
                    showContent()
                    val bean = it.data
                    println(" $bean")
                    if (pageIndex == 0) {
                        // A null or empty first page clears the list, shows the empty view and
                        // disables load-more. It returns early so the code below does not show the
                        // RecyclerView again.
                        if (bean.data.isNullOrEmpty()) {
                            brushItemArray.clear()
                            brushAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            return@observe
                        }
                    }
                    // 显示RecyclerView
                    _emptyBinding?.root?.gone()
                    binding.recyclerView.visible()
                    // Page 0 replaces the whole list. Later pages append and only announce the new
                    // range.
                    if (pageIndex == 0) {
                        brushItemArray.clear()
                        brushItemArray.addAll(bean.data)
                        brushAdapter.notifyDataSetChanged()
                    } else {
                        // The start index is taken before addAll. With 15 rows and 15 new ones,
                        // the insertion is reported at 15 with a count of 15.
                        val lastIndex = brushItemArray.size
                        brushItemArray.addAll(bean.data)
                        brushAdapter.notifyItemRangeInserted(lastIndex, bean.data.size)
                    }
                    total = bean.total
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    // Once the loaded count reaches total, further load-more gestures are blocked
                    // until a refresh resets the footer.
                    if (brushItemArray.size >= total) {
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Error -> {
                    showContent()
                    // Load-more raised pageIndex before the request. Stepping back (3 to 2, for
                    // example) makes the next load-more request the same page again; page 0 stays
                    // 0.
                    if (pageIndex > 0) pageIndex--
                    // 刷新失败
                    binding.refreshLayout?.finishRefresh()
                    // 加载更多失败
                    binding.refreshLayout?.finishLoadMore()
                }

                is ViewState.Empty -> {
                    // Empty clears the list only on page 0. On any page it disables further
                    // loading, and on page 0 it also swaps in the empty view.
                    showContent()
                    if (pageIndex == 0) {
                        brushItemArray.clear()
                        brushAdapter.notifyDataSetChanged()
                        binding.refreshLayout?.finishRefresh()
                    }
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    if (pageIndex == 0) {
                        binding.recyclerView.gone()
                        _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                    }
                }

                is ViewState.Fail -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    // Fail carries a payload whose message is shown; pageIndex is rolled back just
                    // as for Error.
                    toast(it.data.message)
                }

                is ViewState.TokenError -> {
                    showContent()
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.message)
                    // TokenError does not roll back pageIndex. It toasts the message and hands
                    // navigation to ActivityManager's login route.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Owned items for kind 0 go into the same brushItemArray. This Success branch replaces or
        // appends without the empty-first-page check that the examQuestionList observer uses.
        getMViewModel().ownerExamQuestionList.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                    if (pageIndex == 0) {

                    }
                }

                is ViewState.Success -> {
                    showContent()
                    val bean = it.data
                    println(" $bean")
                    // 显示RecyclerView
                    _emptyBinding?.root?.gone()
                    binding.recyclerView.visible()
                    if (pageIndex == 0) {
                        brushItemArray.clear()
                        brushItemArray.addAll(bean.data)
                        brushAdapter.notifyDataSetChanged()
                    } else {
                        val lastIndex = brushItemArray.size
                        brushItemArray.addAll(bean.data)
                        brushAdapter.notifyItemRangeInserted(lastIndex, bean.data.size)
                    }
                    total = bean.total
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (brushItemArray.size >= total) {
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Error -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    // 刷新失败
                    binding.refreshLayout?.finishRefresh()
                    // 加载更多失败
                    binding.refreshLayout?.finishLoadMore()
                }

                is ViewState.Empty -> {
                    showContent()
                    if (pageIndex == 0) {
                        brushItemArray.clear()
                        brushAdapter.notifyDataSetChanged()
                        binding.refreshLayout?.finishRefresh()
                    }
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    if (pageIndex == 0) {
                        binding.recyclerView.gone()
                        _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                    }
                }

                is ViewState.Fail -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.data.message)
                }

                is ViewState.TokenError -> {
                    showContent()
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Formal exam results for kind 1 go into formArray. The adapter is nullable, so every
        // notify uses a safe call.
        getMViewModel().formalExamList.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                    if (pageIndex == 0) {
                    }
                }

                is ViewState.Success -> {
                    showContent()
                    val bean = it.data
                    println(" $bean")
                    if (pageIndex == 0) {
                        if (bean.data.isNullOrEmpty()) {
                            formArray.clear()
                            formAdapter?.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            return@observe
                        }
                    }
                    // 显示RecyclerView
                    _emptyBinding?.root?.gone()
                    binding.recyclerView.visible()
                    if (pageIndex == 0) {
                        formArray.clear()
                        formArray.addAll(bean.data)
                        formAdapter?.notifyDataSetChanged()
                    } else {
                        val lastIndex = formArray.size
                        formArray.addAll(bean.data)
                        formAdapter?.notifyItemRangeInserted(lastIndex, bean.data.size)
                    }
                    total = bean.total
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (formArray.size >= total) {
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Error -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    // 刷新失败
                    binding.refreshLayout?.finishRefresh()
                    // 加载更多失败
                    binding.refreshLayout?.finishLoadMore()
                }

                is ViewState.Empty -> {
                    showContent()
                    if (pageIndex == 0) {
                        formArray.clear()
                        formAdapter?.notifyDataSetChanged()
                        binding.refreshLayout?.finishRefresh()
                    }
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    if (pageIndex == 0) {
                        binding.recyclerView.gone()
                        _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                    }
                }

                is ViewState.Fail -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.data.message)
                }

                is ViewState.TokenError -> {
                    showContent()
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Special exam results for kind 2 go into specialExamArray, with the same page-0 replace,
        // append and total logic as the other observers.
        getMViewModel().mSpecialExamList.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                    if (pageIndex == 0) {
                    }
                }

                is ViewState.Success -> {
                    showContent()
                    val bean = it.data
                    println(" $bean")

                    if (pageIndex == 0) {
                        if (bean.data.isNullOrEmpty()) {
                            specialExamArray.clear()
                            specialExamAdapter?.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            return@observe
                        }
                    }
                    // 显示RecyclerView
                    _emptyBinding?.root?.gone()
                    binding.recyclerView.visible()
                    if (pageIndex == 0) {
                        specialExamArray.clear()
                        specialExamArray.addAll(bean.data)
                        specialExamAdapter?.notifyDataSetChanged()
                    } else {
                        val lastIndex = specialExamArray.size
                        specialExamArray.addAll(bean.data)
                        specialExamAdapter?.notifyItemRangeInserted(lastIndex, bean.data.size)
                    }
                    total = bean.total
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (specialExamArray.size >= total) {
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Error -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    // 刷新失败
                    binding.refreshLayout?.finishRefresh()
                    // 加载更多失败
                    binding.refreshLayout?.finishLoadMore()
                }

                is ViewState.Empty -> {
                    showContent()
                    if (pageIndex == 0) {
                        specialExamArray.clear()
                        specialExamAdapter?.notifyDataSetChanged()
                        binding.refreshLayout?.finishRefresh()
                    }
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    if (pageIndex == 0) {
                        binding.recyclerView.gone()
                        _emptyBinding?.root?.let { emptyView -> showEmptyData(emptyView, "暂无数据") }
                    }
                }

                is ViewState.Fail -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.data.message)
                }

                is ViewState.TokenError -> {
                    showContent()
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // These results fill practiseArray, the list that the kind 3 adapter displays.
        getMViewModel().examList.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                    if (pageIndex == 0) { }
                }

                is ViewState.Success -> {
                    showContent()
                    val examList = it.data
                    println(" $examList")

                    if (pageIndex == 0) {
                        if (examList.data.isNullOrEmpty()) {
                            practiseArray.clear()
                            practiseAdapter?.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                            binding.recyclerView.gone()
                            _emptyBinding?.root?.let { showEmptyData(it, "暂无数据") }
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            return@observe
                        }
                    }
                    _emptyBinding?.root?.gone()
                    binding.recyclerView.visible()
                    if (pageIndex == 0) {
                        practiseArray.clear()
                        practiseArray.addAll(examList.data)
                        practiseAdapter?.notifyDataSetChanged()
                    } else {
                        val lastIndex = practiseArray.size
                        practiseArray.addAll(examList.data)
                        practiseAdapter?.notifyItemRangeInserted(lastIndex, examList.data.size)
                    }
                    total = examList.total
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (practiseArray.size >= total) {
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Error -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                }

                is ViewState.Empty -> {
                    showContent()
                    if (pageIndex == 0) {
                        practiseArray.clear()
                        practiseAdapter?.notifyDataSetChanged()
                        binding.refreshLayout?.finishRefresh()
                    }
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    if (pageIndex == 0) {
                        binding.recyclerView.gone()
                        _emptyBinding?.root?.let { showEmptyData(it, "暂无数据") }
                    }
                }

                is ViewState.Fail -> {
                    showContent()
                    if (pageIndex > 0) pageIndex--
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.data.message)
                }

                is ViewState.TokenError -> {
                    showContent()
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * 将 LoadService 显示为 SuccessCallback 并在第一次切换时做淡入动画
     */
    private fun showContent() {
        // The guard lets showContent run safely even if a state arrives before loadService is
        // assigned.
        if (::loadService.isInitialized) {
            loadService.showCallback(SuccessCallback::class.java)
        }
        // Only the first reveal fades in over 180 ms. performSearch and collapseSearchBar set
        // alpha to 0 again, and later reveals jump straight to 1.
        if (!hasFirstShown) {
            hasFirstShown = true
            // 平滑显示内容
            binding.refreshLayout.animate().alpha(1f).setDuration(180).start()
        } else {
            binding.refreshLayout.alpha = 1f
        }
    }

    /**
     * 展开搜索框
     */
    private fun expandSearchBar() {
        // 先隐藏标题和搜索按钮
        binding.tvHeadTitle.visibility = View.GONE
        // The title and search button are removed so the search container can take their place in
        // the toolbar.
        binding.llRightShare.visibility = View.GONE

        // 然后显示搜索框
        binding.llSearchContainer.visibility = View.VISIBLE

        // 聚焦并在下一帧显示软键盘
        binding.searchKey.requestFocus()
        // The soft keyboard is requested in a posted runnable, after the focus change and layout
        // have run, with an implicit show request.
        binding.searchKey.post {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchKey, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * 收起搜索框
     */
    private fun collapseSearchBar() {
        // 先隐藏搜索框
        binding.llSearchContainer.visibility = View.GONE

        // 然后显示标题和搜索按钮
        binding.tvHeadTitle.visibility = View.VISIBLE
        // Restores the toolbar state that expandSearchBar hid.
        binding.llRightShare.visibility = View.VISIBLE

        // 隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchKey.windowToken, 0)
        binding.searchKey.clearFocus()

        // 清除搜索内容并刷新列表
        val needRefresh = searchName.isNotEmpty()
        // needRefresh is computed before searchName is cleared. Closing the bar without an active
        // search therefore skips the reload and leaves the current list in place.
        binding.searchKey.setText("")
        searchName = ""

        if (needRefresh) {
            // A reload after clearing the search shows the loading cover again and starts from
            // page 0.
            pageIndex = 0
            loadService.showCallback(LoadingCallback::class.java)
            binding.refreshLayout.alpha = 0f
            requestData()
        }
    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        // 隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchKey.windowToken, 0)

        // 设置搜索关键词并刷新
        searchName = binding.searchKey.content()
        // Empty input searches with an empty name, which reloads the full list. The cover and
        // alpha reset hide the stale rows until the response arrives.
        pageIndex = 0
        loadService.showCallback(LoadingCallback::class.java)
        binding.refreshLayout.alpha = 0f
        requestData()
    }

    override fun onClick() {
        // While the search bar is open, back first collapses it, which may reload the list; only a
        // second press finishes the activity.
        binding.llLeftBack.click {
            // 如果搜索框正在显示，则收起搜索框而不是返回
            if (binding.llSearchContainer.visibility == View.VISIBLE) {
                collapseSearchBar()
            } else {
                finish()
            }
        }

        // 分类筛选（类型=正式考试时禁用）
        binding.txtCatalog.click {
            // Kind 1 already hides this view in initView; this guard also stops the popup if the
            // click is ever delivered.
            if (examType == 1) return@click // 正式考试：不弹出
            // The popup starts from the current innerCode. Its result is handled by
            // CatalogFilterBuilderAction, which receives this activity.
            val pop = BottomCatalogFilterPop(
                context = this,
                tInnerCode = innerCode,
                useType = SkillFilterEnum.ALL.type,
                examType = examType,
                enableNameEcho = true
            )
            pop.listener(CatalogFilterBuilderAction(this))
            XPopup.Builder(this).asCustom(pop).show()
        }

        // 排序筛选
        binding.txtSort.click {
            // Option ids 0 and 1 match the sortType values, and the current one is marked
            // selected. With sortType -1, neither option is marked.
            val sortList = mutableListOf<SkillCatalogBean>().apply {
                add(
                    SkillCatalogBean(0, -1, "发布时间优先").apply {
                        selected = sortType == 0
                    })
                add(SkillCatalogBean(1, -1, "参与人数优先").apply { selected = sortType == 1 })
            }
            val pop = CoalDropFilterPop(this, sortList)
            pop.listener(SortFilterBuilderAction(this, pop))
            // The dropdown is anchored below lFilter and shifted up by 10; PopupSortCallback,
            // built with this activity, reacts to its show and dismiss.
            XPopup.Builder(this)
                .offsetY(-10)
                .setPopupCallback(PopupSortCallback(this))
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.lFilter) // 绑定到 lFilter 下方
                .asCustom(pop)
                .show()
        }
    }


    /**
     * 兼容设置 TextView 颜色（优先使用 AppCompatResources）
     */
    fun setTextColorCompat(textView: TextView, @ColorRes colorRes: Int) {
        // Prefers AppCompat's ColorStateList, which keeps state-based colors. A null result or an
        // exception falls through to a single color from ContextCompat.
        try {
            val csl = AppCompatResources.getColorStateList(textView.context, colorRes)
            if (csl != null) {
                textView.setTextColor(csl)
                return
            }
        } catch (_: Exception) {
        }
        // 回退到 ContextCompat
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    /**
     * 兼容设置 TextView 右侧 Drawable
     */
    fun setRightDrawableCompat(textView: TextView, @DrawableRes drawableRes: Int) {
        // If AppCompat loading throws, ContextCompat tries again. A null drawable clears the end
        // drawable, and the relative end slot follows layout direction.
        val drawable: Drawable? = try {
            AppCompatResources.getDrawable(textView.context, drawableRes)
        } catch (_: Exception) {
            ContextCompat.getDrawable(textView.context, drawableRes)
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * 显示选择范围菜单
     */
    private fun showRangeFilter() {
        // Option ids 0 to 2 match the rangeType values, so exactly one option is preselected for
        // any rangeType in that range.
        val rangeList = mutableListOf<SkillCatalogBean>().apply {
            add(
                SkillCatalogBean(0, -1, "全部").apply {
                    selected = rangeType == 0
                })
            add(
                SkillCatalogBean(1, -1, "企业自建").apply {
                    selected = rangeType == 1
                })
            add(
                SkillCatalogBean(2, -1, "平台授权").apply {
                    selected = rangeType == 2
                })
        }
        val pop = CoalDropFilterPop(this, rangeList)
        pop.listener {
            // The chosen item is handled by RangeTypeSelected, built from this activity and the
            // popup.
            itemChoose(RangeTypeSelected(this@BrushCaseListActivity, pop))
        }
        XPopup.Builder(this)
            .offsetY(-10)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView) {}
                // While the dropdown is open, the range label shows an up arrow in the highlight
                // color; onDismiss restores the down arrow and the grey text.
                override fun onShow(popupView: BasePopupView) {
                    setRightDrawableCompat(binding.txtRange, R.mipmap.ic_arraw_blue_up)
                    setTextColorCompat(binding.txtRange, R.color.color_4162E9)
                }
                override fun beforeShow(popupView: BasePopupView) {}
                override fun onDismiss(popupView: BasePopupView) {
                    setRightDrawableCompat(binding.txtRange, R.mipmap.ic_arrow_down)
                    setTextColorCompat(binding.txtRange, R.color.color_6C6D77)
                }
                override fun beforeDismiss(popupView: BasePopupView) {}
                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {}
                // Returning false leaves the back key to XPopup's default handling of the popup.
                override fun onBackPressed(popupView: BasePopupView): Boolean = false
                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}
                override fun onClickOutside(popupView: BasePopupView) {}
            })
            .popupPosition(PopupPosition.Bottom)
            .atView(binding.lFilter)
            .asCustom(pop)
            .show()
    }

    /**
     * 处理购买按钮点击 - 跳转到订单确认页面
     */
    private fun handleBuyClick(item: BrushRuleBean) {
        // Maps the list kind to the order type string. Because only the kind 0 adapter registers
        // buy clicks, this resolves to "ExamQuestion" along that path.
        val examTypeStr = when (examType) {
            0 -> "ExamQuestion"  // 刷题策略
            1, 2 -> "EXAM"       // 正式考试、专题考试
            3 -> "EXAMRULE"      // 专项训练
            else -> "ExamQuestion"
        }
        // Set before launching, so returning to this screen reloads page 0 and shows the new
        // purchase state.
        shouldRefreshOnResume = true
        val intent = Intent(this, OrderEnterActivity::class.java)
        // The item ID is sent as a string. The !! throws a NullPointerException if toBundle
        // returns null.
        intent.putExtras(
            arrayOf(
                "type" to examTypeStr,
                "id" to item.ID.toString()
            ).toBundle()!!
        )
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume, so this does not repeat the request already made
        // in initView.
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            pageIndex = 0
            requestData()
        }
    }

    /**
     * Any RefreshExamListEvent, delivered on the main thread, reloads page 0 of the active kind;
     * the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionSubmit(@Suppress("UNUSED_PARAMETER") event: RefreshExamListEvent) {
        pageIndex = 0
        requestData()
    }

    /**
     * 支付成功事件：刷新列表以更新购买状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: BaseEvent) {
        // Only PAY_SUCCESS reloads page 0; every other BaseEvent type is ignored.
        if (event.eventType == EventCode.PAY_SUCCESS) { // 支付成功
            pageIndex = 0
            requestData()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being destroyed.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
