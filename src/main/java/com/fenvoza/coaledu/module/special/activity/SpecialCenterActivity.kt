/*
 * Hosts one special-topic list page under a filter bar whose module, category, state and sort
 * buttons each open a bottom-anchored XPopup. A choice in any pop is written into the activity's
 * `now*` fields, and then `refreshFragment` passes the whole filter state to the single
 * `SpecialListFragment`. The category button is shown only while a module other than -1 is chosen.
 * `updateFilterLayoutForCategoryVisibility` moves two guidelines so the remaining buttons fill the
 * bar. `binding` is assigned in `initView` and every click handler reads it, so `initView` must
 * run before `onClick` registers them.
 */
package com.fenvoza.coaledu.module.special.activity

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivitySpecialListBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.search.activity.SearchActivity
import com.fenvoza.coaledu.module.special.fragment.SpecialListFragment
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.coaledu.widget.pop.BottomModuleFilterPop
import com.fenvoza.coaledu.widget.pop.SkillFilterEnum
import com.fenvoza.coaledu.widget.pop.SpecialFilterStatePop
import com.fenvoza.coaledu.widget.pop.SpecialSortFilterPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.tint
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SpecialCenterActivity : BaseVMActivity<SpecialVModel>() {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivitySpecialListBinding
    /**
     * Holds exactly one fragment, added by initViewPager; refreshFragment only looks at index 0.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()  //fragment集合
    private lateinit var viewPageAdapter: ViewPageAdapter
    private var nowTabIndex: Int = 0

    // 筛选状态
    internal var nowPayState: String = ""
    /**
     * Special-state code sent to the list: "" for no filter, or "0", "1" or "2", mapped from
     * state-pop indices 0 to 3. The pay state and the two times are only read in this class and
     * passed through unchanged on every refresh.
     */
    internal var nowSpecialState: String = ""
    internal var nowSTime: String = ""
    internal var nowETime: String = ""

    // 分类筛选状态
    internal var nowModuleType: Int = -1
    internal var nowModuleName: String = ""
    /**
     * Cleared to "" whenever the module becomes -1 or changes, so a catalog from the previous
     * module is never sent along with a new module.
     */
    internal var nowCatalogCode: String = ""
    internal var nowCatalogName: String = ""

    // 筛选pop实例（保持引用以便更新）
    internal var catalogFilterPop: BottomCatalogFilterPop? = null

    //排序类型
    internal var nowSortType: Int = 0

    private var innerCode: String = ""
    private var catalogName: String = ""
    /**
     * Passed unchanged as examType to every category pop; nothing in this class changes it.
     */
    private var examType: Int = 4
    private var isFirstChange = false
    override fun getLayoutId() = R.layout.activity_special_list

    /**
     * Inflates the binding, sets it as the content view, styles the status and navigation bars,
     * and then prepares the filter bar and the pager.
     */
    override fun initView() {
        binding = ActivitySpecialListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding.statusBar is used as the status-bar placeholder view, with light status-bar text
        // on a white navigation bar.
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(false, 0.2F)
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .init()
        binding.tvHeadTitle.text = "线上专题"
        binding.llRightSearch.gone()
        // The category button starts hidden because nowModuleType starts at -1, and the next call
        // lays out the bar to match.
        binding.tSpecialCategory.gone()
        updateFilterLayoutForCategoryVisibility(false)
        initViewPager()
    }

    private fun initViewPager() {
        // The "1" here is the same first argument that refreshFragment later passes to
        // refreshList.
        fragmentList.add(SpecialListFragment.newInstance("1"))
        // One fragment and one empty title, so the pager has a single page and no visible tab
        // text.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, arrayListOf(""))
        binding.viewPager.adapter = viewPageAdapter
        binding.viewPager.currentItem = 0
    }

    /**
     * 更新列表fragment的筛选状态
     */
    internal fun refreshFragment(isFree: String, signStatus: String, sTime: String, eTime: String, sortType: Int) {
        // If the list is empty or index 0 is not a SpecialListFragment, the filter change is
        // dropped without any error.
        if (fragmentList.isNotEmpty()) {
            val fragment = fragmentList[0]
            if (fragment is SpecialListFragment) {
                // Module type and catalog code come from the fields rather than from parameters,
                // so callers pass only the other filter values, and every refresh carries the full
                // current state.
                fragment.refreshList("1", isFree, signStatus, sTime, eTime, nowModuleType, nowCatalogCode, sortType)
            }
        }
    }

    /**
     * 重置所有筛选按钮高亮状态
     */
    private fun resetAllFilterHighlights() {
        // 模块按钮
        binding.tSpecialModule.textColor(R.color.color_818181)
        // Module, category and state share a down-arrow icon and grey color; the sort button below
        // uses its own grey and a filter icon.
        setRightIcon(binding.tSpecialModule, R.mipmap.ic_arrow_down, R.color.color_818181)

        // 分类按钮
        binding.tSpecialCategory.textColor(R.color.color_818181)
        setRightIcon(binding.tSpecialCategory, R.mipmap.ic_arrow_down, R.color.color_818181)

        // 状态按钮
        binding.tSpecialState.textColor(R.color.color_818181)
        setRightIcon(binding.tSpecialState, R.mipmap.ic_arrow_down, R.color.color_818181)

        // 排序按钮
        binding.txtSort.textColor(R.color.color_6C6D77)
        setRightIcon(binding.txtSort, R.mipmap.ico_coal_filter_gray, R.color.color_6C6D77)
    }

    /**
     * 设置右侧图标（按颜色着色）
     *
     * @param tv      目标 TextView
     * @param resId   图标资源
     * @param colorId 着色颜色资源
     */
    private fun setRightIcon(tv: TextView, resId: Int, colorId: Int) {
        // The start, top and bottom drawables are passed as null, so any drawable previously set
        // on those sides is removed.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, tint(resId, colorId), null)
    }

    /**
     * 高亮选中的筛选按钮
     */
    private fun highlightFilter(selected: TextView) {
        // Resetting first leaves only the selected button blue; the when then picks the icon shape
        // that matches the button type.
        resetAllFilterHighlights()
        selected.textColor(R.color.color_4162E9)
        when (selected.id) {
            R.id.tSpecialModule,
            R.id.tSpecialCategory,
            R.id.tSpecialState -> {
                setRightIcon(selected, R.mipmap.ic_arrow_down, R.color.color_4162E9)
            }
            R.id.txtSort -> {
                setRightIcon(selected, R.mipmap.ico_coal_filter_gray, R.color.color_4162E9)
            }
        }
    }

    /**
     * Registers all filter handlers. In each pop callback, onShow turns its button blue, and
     * onDismiss and onClickOutside both reset every button to grey.
     */
    override fun onClick() {
        // 返回按钮
        binding.llLeftBack.click {
            finish()
        }

        // 搜索按钮
        binding.llRightSearch.click {
            // toBundle has a nullable result; the !! below throws a NullPointerException if it is
            // null.
            val bundle = arrayOf("sourceType" to "special").toBundle()
            Intent(this, SearchActivity::class.java).apply {
                this.putExtras(bundle!!)
            }.let {
                startActivity(it)
            }
        }

        // 模块筛选 - BottomModuleFilterPop
        binding.tSpecialModule.click {

            // Highlights before the pop opens; onShow then swaps in the up-arrow icon once the pop
            // is visible.
            highlightFilter(binding.tSpecialModule)
            XPopup.Builder(this)
                .offsetY(0)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                        setRightIcon(binding.tSpecialModule, R.mipmap.ic_arrow_up_black, R.color.color_4162E9)
                        binding.tSpecialModule.textColor(R.color.color_4162E9)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?) = false

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }

                    override fun onClickOutside(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }
                })
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.tSpecialModule)
                .asCustom(
                    BottomModuleFilterPop(this, nowModuleType).apply {
                        maxHeightRatio = 0.8F
                        listener {
                            onItemClick { moduleType, moduleName ->
                                val moduleChanged = moduleType != nowModuleType
                                nowModuleType = moduleType
                                nowModuleName = moduleName
                                // An empty module name puts the default label back.
                                binding.tSpecialModule.text = if (moduleName.isNotEmpty()) moduleName else "模块筛选"
                                
                                // 当moduleType等于-1时，不显示分类按钮，并更新布局约束
                                if (moduleType == -1) {
                                    // Choosing -1 clears the catalog whether or not the module
                                    // changed, and moves the state button into the freed middle
                                    // slot.
                                    binding.tSpecialCategory.gone()
                                    // 重置分类筛选状态
                                    nowCatalogCode = ""
                                    nowCatalogName = ""
                                    binding.tSpecialCategory.text = "分类筛选"
                                    updateFilterLayoutForCategoryVisibility(false)
                                } else {
                                    if (moduleChanged) {
                                        // 切换模块时重置分类筛选状态
                                        nowCatalogCode = ""
                                        nowCatalogName = ""
                                        binding.tSpecialCategory.text = "分类筛选"
                                    }
                                    // A visible category button needs the three-slot layout, which
                                    // is applied immediately rather than posted.
                                    binding.tSpecialCategory.visible()
                                    updateFilterLayoutForCategoryVisibility(true)
                                }
                                // 如果分类筛选弹窗正在显示，同步更新；否则下次打开时会使用最新的模块类型
                                catalogFilterPop?.let { pop ->
                                    if (pop.isShow) {
                                        // Only an open category pop is updated; once dismissed its
                                        // reference is null, and the next category click builds a
                                        // new pop from nowModuleType.
                                        pop.updateModuleType(moduleType)
                                    }
                                }
                                // 刷新列表
                                refreshFragment(nowPayState, nowSpecialState, nowSTime, nowETime, nowSortType)
                            }
                        }
                    },
                )
                .show()
        }

        // 分类筛选（从左到右第二个）- BottomCatalogFilterPop
        binding.tSpecialCategory.click {
            highlightFilter(binding.tSpecialCategory)
            XPopup.Builder(this)
                .offsetY(0)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                        setRightIcon(binding.tSpecialCategory, R.mipmap.ic_arrow_up_black, R.color.color_4162E9)
                        binding.tSpecialCategory.textColor(R.color.color_4162E9)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                        // Dropping the reference keeps later module choices from updating a pop
                        // that is no longer shown.
                        catalogFilterPop = null
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?) = false

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }

                    override fun onClickOutside(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }
                })
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.tSpecialCategory)
                .asCustom(
                    BottomCatalogFilterPop(
                        this,
                        tInnerCode = nowCatalogCode,
                        useType = SkillFilterEnum.ALL.type,
                        examType = examType,
                        // The pop-up lists the catalog of the module chosen here (examType 4 with a moduleType).
                        moduleType = nowModuleType // 使用当前选中的moduleType
                    ).apply {
                        maxHeightRatio = 0.8F
                        // Stored inside apply, before show, so a module change can reach this pop
                        // as soon as it exists.
                        catalogFilterPop = this  // 保持引用以便更新
                        listener {
                            // orderType is ignored. The code is stored as given, even when empty,
                            // and an empty name resets the label to the default.
                            onItemClick { orderType, code, name ->
                                nowCatalogCode = code
                                nowCatalogName = name
                                // 未选择（空 name）时按钮显示“分类筛选”
                                binding.tSpecialCategory.text =
                                    if (name.isNotEmpty()) name else "分类筛选"
                                refreshFragment(nowPayState, nowSpecialState, nowSTime, nowETime, nowSortType)
                            }
                        }
                    },
                )
                .show()
        }

        // 专题状态筛选（从左到右第三个）- SpecialFilterStatePop
        binding.tSpecialState.click {

            // Inverse of the mapping in itemChoose: for example, nowSpecialState "1" opens the pop
            // at index 2, and any unknown value opens it at index 0.
            val initialPos = when (nowSpecialState) {
                "0" -> 1
                "1" -> 2
                "2" -> 3
                else -> 0
            }
            // This button does not call highlightFilter on click; it turns blue only through
            // onShow.
            XPopup.Builder(this)
                .offsetY(-10)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                        setRightIcon(binding.tSpecialState, R.mipmap.ic_arrow_up_black, R.color.color_4162E9)
                        binding.tSpecialState.textColor(R.color.color_4162E9)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?) = false

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }

                    override fun onClickOutside(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }
                })
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.tSpecialState)
                .asCustom(
                    SpecialFilterStatePop(this, initialPos).apply {
                        listener {
                            itemChoose { index, name ->
                                binding.tSpecialState.text = name
                                // 将index映射到specialState，其他index保持当前状态
                                when (index) {
                                    0 -> nowSpecialState = ""
                                    1 -> nowSpecialState = "0"
                                    2 -> nowSpecialState = "1"
                                    3 -> nowSpecialState = "2"
                                }
                                refreshFragment(nowPayState, nowSpecialState, nowSTime, nowETime, nowSortType)
                            }
                        }
                    },
                )
                .show()
        }

        // 排序筛选（从左到右最后一个）- SpecialSortFilterPop
        binding.txtSort.click {
            highlightFilter(binding.txtSort)
            // The sort type current at click time is captured for the pop's initial selection.
            val currentSort = nowSortType
            XPopup.Builder(this)
                .offsetY(-10)
                .setPopupCallback(object : XPopupCallback {
                    override fun onShow(popupView: BasePopupView?) {
                        setRightIcon(binding.txtSort, R.mipmap.ico_coal_filter_gray, R.color.color_4162E9)
                        binding.txtSort.textColor(R.color.color_4162E9)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?) = false

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }

                    override fun onClickOutside(popupView: BasePopupView?) {
                        resetAllFilterHighlights()
                    }
                })
                .popupPosition(PopupPosition.Bottom)
                .atView(binding.txtSort)
                .asCustom(
                    SpecialSortFilterPop(this, currentSort).apply {
                        listener {
                            itemChoose { sortType, text ->
                                nowSortType = sortType
                                binding.txtSort.text = text
                                refreshFragment(nowPayState, nowSpecialState, nowSTime, nowETime, nowSortType)
                            }
                        }
                    },
                )
                .show()
        }
    }

    /**
     * 根据是否显示分类按钮来调整布局约束
     */
    private fun updateFilterLayoutForCategoryVisibility(showCategory: Boolean) {
        // Cloned from the current constraints of llFilter, so only the guidelines and the state
        // button's two anchors change when it is applied.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.llFilter)
        
        if (showCategory) {
            // 显示分类按钮时：gModuleEnd在1/3处，gCategoryEnd在2/3处
            constraintSet.setGuidelinePercent(R.id.gModuleEnd, 0.33333334f)
            constraintSet.setGuidelinePercent(R.id.gCategoryEnd, 0.6666667f)
            constraintSet.connect(R.id.tSpecialState, ConstraintSet.START, R.id.gCategoryEnd, ConstraintSet.START)
            constraintSet.connect(R.id.tSpecialState, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.applyTo(binding.llFilter)
        } else {
            // 不显示分类按钮时，tSpecialState放在gModuleEnd与gCategoryEnd之间
            // 延迟执行，确保布局已经完成，可以获取到准确的宽度
            binding.llFilter.post {
                val width = binding.llFilter.width
                if (width > 0) {
                    // 第一个分隔点在宽度1/3处再加15px，第二个分隔点为其两倍（最大0.98）
                    val divisionPoint1 = (width / 3f + 15f) / width
                    var divisionPoint2 = divisionPoint1 + divisionPoint1
                    if (divisionPoint2 > 0.98f) {
                        divisionPoint2 = 0.98f
                    }
                    
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.llFilter)
                    constraintSet.setGuidelinePercent(R.id.gModuleEnd, divisionPoint1)
                    constraintSet.setGuidelinePercent(R.id.gCategoryEnd, divisionPoint2)
                    // tSpecialState的START=gModuleEnd，END=gCategoryEnd
                    constraintSet.connect(R.id.tSpecialState, ConstraintSet.START, R.id.gModuleEnd, ConstraintSet.START)
                    constraintSet.connect(R.id.tSpecialState, ConstraintSet.END, R.id.gCategoryEnd, ConstraintSet.START)
                    constraintSet.applyTo(binding.llFilter)
                } else {
                    // 如果宽度无法获取，使用1/3和2/3的分隔点
                    constraintSet.setGuidelinePercent(R.id.gModuleEnd, 0.33333334f)
                    constraintSet.setGuidelinePercent(R.id.gCategoryEnd, 0.6666667f)
                    constraintSet.connect(R.id.tSpecialState, ConstraintSet.START, R.id.gModuleEnd, ConstraintSet.START)
                    constraintSet.connect(R.id.tSpecialState, ConstraintSet.END, R.id.gCategoryEnd, ConstraintSet.START)
                    constraintSet.applyTo(binding.llFilter)
                }
            }
        }
    }

    /**
     * No observers are registered on SpecialVModel here.
     */
    override fun createObserver() {

    }

}
