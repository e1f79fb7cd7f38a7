/*
 * Shows a bottom sheet where the user picks a catalog category and, optionally, a status, then
 * reports the choice to a listener. onCreate either loads the catalog tree or shows the empty
 * view, wires the cancel, reset and confirm buttons, and builds the status chips when useType is
 * not ALL. refreshSort fetches the tree on an IO coroutine and prepends "全部" entries. Back on the
 * main thread it marks the node matching tInnerCode and rebuilds the chips through initAssort.
 * sortType, tInnerCode and selectedCatalogName are the shared state that chip clicks write and
 * reset or confirm hand to the listener.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.PopCatalogBottomFilterBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.widget.pop.adapter.TabItemFilterAdapter
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.util.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 目录树面板
 */
class BottomCatalogFilterPop(
    context: Context,
    var sortType: String = "",//状态筛选值
    var tInnerCode: String = "",//目录层级码值
    var useType: Int = SkillFilterEnum.ALL.type,//状态筛选类型，ALL 时不显示状态筛选
    var examType: Int = -1,/*-1全部，0考试（上岗试题），1考点（知识点），2试卷，3题库，4技能教程目录树*/
    var enableNameEcho: Boolean = false,/*是否需要回显分类名称*/
    var moduleType: Int = -1,/*弹出层需要展示的模块*/
) : BottomPopupView(context) {
    /**
     * Assigned in onCreate, so updateModuleType and every click handler may only run after the
     * popup has been created.
     */
    private lateinit var binding: PopCatalogBottomFilterBinding
    /**
     * Set by listener(); while null, reset and confirm just dismiss without reporting anything.
     */
    private var mListener: ListenerBuilder? = null
    /**
     * When non-null it replaces the ratio-based height in getMaxHeight.
     */
    var maxHeightPx: Int? = null
    /**
     * Stays null when useType is ALL, so the safe calls on it in reset paths then do nothing.
     */
    private var tabAdapterSort: TabItemFilterAdapter? = null
    /**
     * Number of first-level chips per row, used to derive each chip's minimum width.
     */
    private var FIRST_MAX_ROW = 4
    /**
     * Marks second-level panel views so cleanMorePanel can tell them apart from chips and remove
     * them.
     */
    private val TAG_SEC = "tag_second"
    /**
     * initAssort adds one chip per entry in this order, so refreshState can map entry i to flexbox
     * child i.
     */
    private val filterArray = mutableListOf<SkillCatalogBean>()
    /**
     * Each refreshSort takes a new value; a result is applied only while its token is still the
     * latest, so a response to a request superseded by updateModuleType is dropped.
     */
    private var loadToken = 0
    /**
     * Reported to the listener on confirm only when enableNameEcho is true.
     */
    private var selectedCatalogName: String = ""
    /**
     * Fraction of the app height used as the max height when maxHeightPx is null.
     */
    var maxHeightRatio = 0.88f
    /************************* 问题状态 **************************/
    private val allQaStateArray = arrayListOf(FilterKVBean("0", "全部"), FilterKVBean("1", "已解决问题"), FilterKVBean("2", "等待回复"), FilterKVBean("3", "精品推荐"))
    /**
     * Same labels as allQaStateArray but with different keys and order; in both lists index 0
     * means all and is stored as an empty sortType.
     */
    private val qaStateArray = arrayListOf(FilterKVBean("-1", "全部"), FilterKVBean("3", "已解决问题"), FilterKVBean("4", "精品推荐"), FilterKVBean("2", "等待回复"))
    /***************************************************************/
    /************************* 直播状态 **************************/
    private val liveStateArray = arrayListOf(FilterKVBean("-1", "全部"), FilterKVBean("NoStart", "未开始"), FilterKVBean("Living", "直播中"), FilterKVBean("PlayBack", "可回放"))
    /***************************************************************/
    /************************* 专题状态 **************************/
    private val specialStateArray = arrayListOf(FilterKVBean("-1", "全部"), FilterKVBean("0", "未开始"), FilterKVBean("1", "报名中"), FilterKVBean("2", "已结束"))
    /***************************************************************/

    override fun onCreate() {
        super.onCreate()
        binding = PopCatalogBottomFilterBinding.bind(popupContentView)

        // With examType 4 and no moduleType no request is sent and the empty view shows; every
        // other examType loads the tree.
        when (examType) {
            4 -> {
                if (moduleType == -1) showEmptyView(true) else refreshSort()/*-1单独这一类的时候 或者不支持的时候不请求*/
            }
            else -> {/*全部，考试（上岗试题），考点（知识点），试卷，题库*/
                refreshSort()
            }
        }

        binding.ivCancel.click { dismiss() }
        // Clears all three selection values, moves the status chips back to index 0 when they
        // exist, and reports the empty values whatever enableNameEcho is.
        binding.txtReset.click {
            tInnerCode = ""//目录层级码值
            selectedCatalogName = ""
            sortType = ""//问答状态
            useType.takeIf { it != SkillFilterEnum.ALL.type }?.let {
                tabAdapterSort?.setClick(0)
            }
            dismiss()
            mListener?.mItemClickAction?.invoke(sortType, tInnerCode, selectedCatalogName)
        }
        // Reports the current selection; the catalog name is passed only when enableNameEcho is
        // true, otherwise an empty string.
        binding.txtEnter.click {
            dismiss()
            mListener?.let {
                val catalogName = if (enableNameEcho) selectedCatalogName else ""
                it.mItemClickAction?.invoke(sortType, tInnerCode, catalogName)
            }
        }
        if (useType != SkillFilterEnum.ALL.type) {//ALL 时不需要显示状态筛选
            binding.lQa.visible()
            initRecycle()
        } else {
            binding.lQa.gone()
        }
    }

    /**
     * Each branch sets the header, builds the adapter from one array's labels, and maps a tapped
     * index to that array's key, with index 0 stored as "". A non-empty sortType is then echoed by
     * finding its index. For example, with useType QA and sortType "4", index 2 (精品推荐) is
     * selected.
     */
    private fun initRecycle() {
        when {
            /********************** 所有问题状态 ****************************/
            useType == SkillFilterEnum.ALL_QA.type -> {
                binding.txtTypeDes.text = "问题检索"
                binding.recycleType?.let {
                    tabAdapterSort = TabItemFilterAdapter(context, allQaStateArray.map { it.value }).apply {
                        listener {
                            onItemClick {
                                // Tapping index 2 sets sortType to "2", but index 0 gives ""
                                // rather than the key "0".
                                sortType = if (it == 0) "" else allQaStateArray[it].key
                            }
                        }
                    }
                    it.vertical(3).adapter = tabAdapterSort
                }
                // An empty sortType leaves the adapter's default selection untouched.
                if (sortType.isNotEmpty()) {
                    tabAdapterSort?.setClick(allQaStateArray.indexOfFirst { it.key == sortType })/*问答状态回显*/
                }
            }
            /********************** 我的问题状态 ****************************/
            useType == SkillFilterEnum.QA.type -> {
                binding.txtTypeDes.text = "问题检索"
                binding.recycleType?.let {
                    tabAdapterSort = TabItemFilterAdapter(context, qaStateArray.map { it.value }).apply {
                        listener {
                            onItemClick {
                                sortType = if (it == 0) "" else qaStateArray[it].key
                            }
                        }
                    }
                    it.vertical(3).adapter = tabAdapterSort
                }
                if (sortType.isNotEmpty()) {
                    tabAdapterSort?.setClick(qaStateArray.indexOfFirst { it.key == sortType })/*问答状态回显*/
                }
            }
            /********************** 专题状态筛选 ****************************/
            useType == SkillFilterEnum.SPECIAL.type -> {/*专题模块*/
                binding.txtTypeDes.text = "专题状态"
                binding.recycleType?.let {
                    tabAdapterSort = TabItemFilterAdapter(context, specialStateArray.map { it.value }).apply {
                        listener {
                            onItemClick {
                                sortType = if (it == 0) "" else specialStateArray[it].key
                            }
                        }
                    }
                    it.vertical(3).adapter = tabAdapterSort
                }
                if (sortType.isNotEmpty()) {
                    tabAdapterSort?.setClick(specialStateArray.indexOfFirst { it.key == sortType })/*专题状态状态回显*/
                }
            }
            /********************** 直播状态筛选 ****************************/
            useType == SkillFilterEnum.LIVE.type -> {
                binding.txtTypeDes.text = "直播状态"
                binding.recycleType?.let {
                    tabAdapterSort = TabItemFilterAdapter(context, liveStateArray.map { it.value }).apply {
                        listener {
                            onItemClick {
                                sortType = if (it == 0) "" else liveStateArray[it].key
                            }
                        }
                    }
                    it.vertical(3).adapter = tabAdapterSort
                }
                if (sortType.isNotEmpty()) {
                    tabAdapterSort?.setClick(liveStateArray.indexOfFirst { it.key == sortType })/*直播状态状态回显*/
                }
            }
        }
    }

    /**
     * Builds the request parameters from examType and moduleType, fetches on IO, and posts the
     * result, then the selection echo, to the main thread. The two posts are queued in order, so
     * on success the echo sees the freshly filled filterArray. After a failure it works on
     * whatever filterArray already holds.
     */
    private fun refreshSort() {
        val token = ++loadToken
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // maxLevel and isTree go with every request; the when adds at most one key per
                // examType.
                val params = hashMapOf("maxLevel" to "2", "isTree" to "Y")
                when (examType) {
                    -1 -> params["isMasterSkill"] = "1"/*否需要显示技能三室分类*/
                    0 -> params["moduleType"] = "6"/*模块类型*/
                    1, 2, 3 -> params["isExamCenter"] = "1"/*是否需要显示（题库，知识点，试卷）*/
                    4 -> {/*技能教程*/
                        params["maxLevel"] = "2"/*获取两级目录树*/
                        if (moduleType != -1) params["moduleType"] = moduleType.toString()/*模块类型*/
                    }
                }
                // Any exception from here down to the hand-off is caught below and shows the empty
                // view.
                val bean = RetrofitClient.getInstance().service.skillCatalogParent(DeviceUtils.getDeviceUtils(BaseApp.context).toString(), params)
                if (bean.status == "1") {
                    // For examType 0 to 4 only treeLevel 1 nodes are kept, with their children
                    // still nested. For -1 every returned node is kept.
                    var tempData = when {
                        examType >= 0 -> {
                            /*只保留一级目录*/
                            bean.data?.filter { it.treeLevel == 1 } ?: mutableListOf()
                        }
                        else -> {
                            /*保留返回的全部层级*/
                            bean.data ?: mutableListOf()
                        }
                    }
                    tempData = exchangeTypeData(tempData.toMutableList())
                    launch(Dispatchers.Main) {
                        // A newer refreshSort has started since this one, so its result is
                        // discarded.
                        if (token != loadToken) return@launch
                        filterArray.clear()
                        filterArray.addAll(tempData)
                        // exchangeTypeData always prepends a top-level "全部" node, so after a
                        // success this list is never empty and the tree view is shown.
                        showEmptyView(filterArray.isEmpty())
                    }
                } else {
                    toast(bean.message)
                    launch(Dispatchers.Main) {
                        showEmptyView(true)
                    }
                }
            } catch (ex: Exception) {
                launch(Dispatchers.Main) {
                    showEmptyView(true)
                }
            }
            launch(Dispatchers.Main) {
                try {
                    // Echoes an externally passed code. The lookup checks a parent before its
                    // children, so a code shared by a parent and its added "全部" child resolves to
                    // the parent and takes the first-level branch. That branch selects the parent
                    // and its "全部" child, because that child copies the parent's innercode.
                    if (tInnerCode.isNotEmpty()) {/*外部传递目录代码回显*/
                        findFilterBeanByInnerCode(tInnerCode)?.apply {
                            when (treeLevel) {
                                // Selects the top node whose ID equals the found node's parentID,
                                // and inside each top node every child whose innercode equals the
                                // found node's.
                                2 -> {/*二级目录*/
                                    filterArray.forEach {
                                        it.selected = (it.ID == parentID)
                                        it.children?.let { dataArray ->
                                            it.children.forEach {
                                                it.selected = it.innercode == innercode
                                            }
                                        }
                                    }
                                }
                                3 -> {/*三级目录*/
                                    // Looks up the second-level parent by ID, then selects the top
                                    // node that owns it and, inside that node, the child whose ID
                                    // is the found node's parentID.
                                    findFilterBeanByInnerCode(parentID.toString())?.let { parentBean ->/*二级目录*/
                                        filterArray.forEach {
                                            if (it.ID == parentBean.parentID) {
                                                it.selected = true
                                                it.children?.let { dataArray ->
                                                    it.children.forEach {
                                                        it.selected = (it.ID == parentID)
                                                    }
                                                }
                                            } else {
                                                it.selected = false
                                            }
                                        }
                                    }
                                }
                                else -> {/*一级*/
                                    filterArray.forEach {
                                        val selected = it.innercode == innercode
                                        it.selected = selected
                                        it.children?.let { dataArray ->
                                            it.children.forEach { child ->
                                                child.selected = selected && child.innercode == it.innercode
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {/*没有回显，默认选中全部*/
                        // With no code to echo, only the top-level "全部" entry is marked selected.
                        filterArray.forEach {
                            it.selected = it.treeLevel == 1 && it.name == "全部"
                            it.children?.takeIf { dataArray -> dataArray.isNotEmpty() }?.forEach {
                                it.selected = false
                            }
                        }
                    }
                    // Rebuilds the chips and replays the clicks on selected nodes, which also sets
                    // tInnerCode to the deepest replayed node.
                    initAssort()
                } catch (ex: Exception) {
                    showEmptyView(true)
                }
            }

        }
    }

    /**更新需要显示的模块*/
    fun updateModuleType(newModuleType: Int) {
        // Clears the selection and the chips, then reloads; the new loadToken makes any in-flight
        // result stale.
        moduleType = newModuleType
        tInnerCode = ""
        selectedCatalogName = ""
        filterArray.clear()
        binding.flexbox.removeAllViews()
        showEmptyView(false)
        refreshSort()
    }


    /**
     * Toggles between the tree's scroll view and the empty view; exactly one of them is visible.
     */
    private fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            binding.scrollView.gone()
            binding.emptyView.root.visible()
        } else {
            binding.scrollView.visible()
            binding.emptyView.root.gone()
        }
    }

    /**
     * Recreates one first-level chip per filterArray entry, then replays the stored selection.
     */
    private fun initAssort() {
        binding.flexbox.removeAllViews()
        for (i in 0 until filterArray.size) {
            binding.flexbox.addView(createNewFlexItemTextView(i, filterArray[i]))
        }
        refreshState()
    }

    /**
     * 初始化一级目录的选中
     */
    private fun refreshState() {
        // performClick runs the same handler as a tap. That handler sets tInnerCode, highlights
        // the chip and opens its second-level panel, which in turn replays the child selection.
        for (i in 0 until filterArray.size) {
            if (filterArray[i].selected) {
                binding.flexbox.getChildAt(i)?.findViewById<TextView>(R.id.txtContent)?.performClick()
            }
        }
    }

    /*
    * 初始化二级目录的选中
    * */
    private fun refreshSecondState(itemArray: MutableList<SkillCatalogBean>, flexboxLayout: FlexboxLayout) {
        for (i in 0 until itemArray.size) {
            if (itemArray[i].selected) {
                flexboxLayout.getChildAt(i)?.findViewById<TextView>(R.id.txtContent)?.performClick()
            }
        }
    }


    /**
     * 创建一条一级条目
     */
    private fun createNewFlexItemTextView(i: Int, bean: SkillCatalogBean): View {
        // Inflated without a parent, so the layout params set below are the ones the flexbox uses.
        val view = LayoutInflater.from(context).inflate(R.layout.item_catalog_item, null)
        val txtContent = view.findViewById<TextView>(R.id.txtContent)
        txtContent.text = bean.name
        txtContent.click {
            tInnerCode = bean.innercode
            if (enableNameEcho) {/*需要回显分类名称*/
                selectedCatalogName = bean.name
            }
            cleanMorePanel(binding.flexbox)
            txtContent.textColor(R.color.color_4163FE)
            // Second-level panels are skipped for the top "全部" chip and for both QA useTypes, and
            // opened only when the node has children.
            if (!(bean.name == "全部" || useType == SkillFilterEnum.QA.type || useType == SkillFilterEnum.ALL_QA.type)) {/*只有问答分类不需要二级目录*/
                bean.children?.takeIf { it.isNotEmpty() }?.let {
                    // The panel's params set isWrapBefore, so inserting it after this chip puts it
                    // on its own row below.
                    val auditLayout = addSecondPanel(bean)
                    /*这里+1是因为addView是在目标View前面插入，而我们需要是在目标View的后面插入*/
                    if (i + 1 <= binding.flexbox.childCount) {
                        binding.flexbox.addView(auditLayout, i + 1)
                    } else {
                        binding.flexbox.addView(auditLayout)
                    }
                }
            }
        }
        // If dp2px(12) is 36 and dp2px(8) is 24, padding is 144px; on a 1080px screen the minimum
        // width is then (1080 - 144) / 4 = 234px.
        val padding = UIUtils.dp2px(12) * 2 + UIUtils.dp2px(8) * 3
        val itemWidth = (UIUtils.getScreenWidth() - padding) / FIRST_MAX_ROW.toFloat()
        txtContent.minWidth = itemWidth.toInt()

        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(UIUtils.dp2px(4), UIUtils.dp2px(8), UIUtils.dp2px(4), 0)
        view.layoutParams = layoutParams
        return view
    }

    /*二级目录*/
    private fun addSecondPanel(bean: SkillCatalogBean): View {
        // Builds one chip per child and replays the children's selection before the panel is
        // attached. It labels the panel with the parent's name and tags it so cleanMorePanel can
        // remove it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_catalog_detail_panel, null)
        val flexboxLayout = view.findViewById<FlexboxLayout>(R.id.flexbox)
        flexboxLayout.removeAllViews()

        for (i in 0 until bean.children.size) {
            flexboxLayout.addView(createSecondItemView(bean.children[i], flexboxLayout, bean.name))
        }
        refreshSecondState(bean.children, flexboxLayout)
        view.findViewById<TextView>(R.id.txtRoot).text = bean.name
        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.isWrapBefore = true
        view.tag = TAG_SEC
        layoutParams.setMargins(0, UIUtils.dp2px(8), 0, UIUtils.dp2px(8))
        view.layoutParams = layoutParams
        return view
    }

    /**
     * A tap here resets highlights only inside this panel, so the first-level chip stays
     * highlighted.
     */
    private fun createSecondItemView(bean: SkillCatalogBean, flexboxLayout: FlexboxLayout, parentName: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_catalog_item_second, null)
        val txtContent = view.findViewById<TextView>(R.id.txtContent)
        txtContent.text = bean.name
        txtContent.click {
            cleanMorePanel(flexboxLayout)
            txtContent.textColor(R.color.color_4163FE)
            tInnerCode = bean.innercode
            if (enableNameEcho) {/*需要回显分类名称 */
                // Picking the added "全部" child reports the parent's name, so a parent called 安全
                // with 全部 chosen echoes 安全.
                selectedCatalogName = if (bean.name == "全部") parentName else bean.name
            }
        }
        // With dp2px(8) at 24 on a 1080px screen, each second-level chip is (1080 - 240) / 3 =
        // 280px wide.
        val itemWidth = (UIUtils.getScreenWidth() - UIUtils.dp2px(8) * 10) / 3
        val layoutParams = FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(UIUtils.dp2px(4), UIUtils.dp2px(8), UIUtils.dp2px(4), 0)
        view.layoutParams = layoutParams
        return view
    }

    /**
     * 清空弹出的详情面板及选中状态
     */
    private fun cleanMorePanel(flexboxLayout: FlexboxLayout) {
        // Walks backwards so that removing a panel does not shift the indexes still to be visited.
        for (i in flexboxLayout.childCount - 1 downTo 0) {
            if (flexboxLayout.getChildAt(i) != null) {
                if (TAG_SEC == flexboxLayout.getChildAt(i).tag) {//清空弹出的详情面板
                    flexboxLayout.removeViewAt(i)
                    continue
                }
                //清空状态
                val txtContent = flexboxLayout.getChildAt(i).findViewById<TextView>(R.id.txtContent)
                txtContent.textColor(R.color.color_242424)
            }
        }
    }

    /**
     * Moves the status chips back to index 0, the all entry.
     */
    private fun reset() {/*重置*/
        tabAdapterSort?.setClick(0)
    }

    /**
     * 为后台的数据添加全部
     * 在头部添加一个全部数据 供其他选择使用
     */
    private fun exchangeTypeData(baseArray: MutableList<SkillCatalogBean>): MutableList<SkillCatalogBean> {
        // Gives a node a leading "全部" child only if it has at least one child not named 全部 and
        // none named 全部. That child copies the parent's innercode, so picking it selects the whole
        // parent. For example, children [A, B] become [全部, A, B], while [] or [全部] stay unchanged.
        // The children list is changed in place.
        baseArray.forEach {
            it.children.filter { currentBean -> currentBean.name != "全部" }.takeIf { dataArray -> dataArray.isNotEmpty() }?.let { dataArray ->
                val filterArray = it.children.filter { it.name == "全部" }
                if (filterArray.isEmpty()) {
                    val currentBean = SkillCatalogBean(-1, -1, "全部").apply { treeLevel = 2;selected = false;innercode = it.innercode }
                    it.children.add(0, currentBean)
                }
            }
        }
        /*一级目录头部添加全部*/
        val currentBean = SkillCatalogBean(-1, -1, "全部").apply { treeLevel = 1;selected = false }
        // A top-level "全部" is always added first, so the returned list has at least one entry.
        baseArray.add(0, currentBean)
        return baseArray
    }

    /**
     * 根据目录码值或ID在两级目录中查找
     */
    private fun findFilterBeanByInnerCode(innerCodeOrParentId: String): SkillCatalogBean? {
        // Searches only the top level and its direct children, matching either innercode or the ID
        // as text, and returns the first hit.
        for (it in filterArray) {
            if (it.innercode == innerCodeOrParentId || it.ID.toString() == innerCodeOrParentId) {
                return it
            } else {
                if (!it.children.isNullOrEmpty()) {
                    for (itt in it.children) {
                        if (itt.innercode == innerCodeOrParentId || itt.ID.toString() == innerCodeOrParentId) {
                            return itt
                        }
                    }
                }
            }
        }
        return null
    }

    override fun getImplLayoutId(): Int = R.layout.pop_catalog_bottom_filter

    /**
     * maxHeightPx wins; otherwise the app height times maxHeightRatio, e.g. 2000 * 0.88 = 1760px.
     */
    override fun getMaxHeight(): Int = maxHeightPx ?: (XPopupUtils.getAppHeight(context) * maxHeightRatio).toInt()

    // Returns the popup, since callers hand listener {...} straight to asCustom.
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) = apply {
        // Replaces any previously set builder instead of merging with it.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    /**
     * Collects the single callback that reset and confirm invoke with the status key, catalog code
     * and catalog name.
     */
    inner class ListenerBuilder {
        internal var mItemClickAction: ((sortType: String, innerCode: String, selectedCatalogName: String) -> Unit)? = null

        /**
         * A later call replaces the earlier action.
         */
        fun onItemClick(action: (sortType: String, innerCode: String, selectedCatalogName: String) -> Unit) {
            mItemClickAction = action
        }
    }
}
