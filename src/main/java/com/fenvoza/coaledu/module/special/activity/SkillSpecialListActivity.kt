/*
 * Shows a paged, sortable and filterable list of special training items, fetched through
 * SpecialVModel and shown by SkillSpecialListAdapter inside a pull-to-refresh layout. Every reload
 * goes through getSpecialList, which sends the current filter codes, sort field, sort order and
 * page to the view model. The result arrives later in the observer set up by createObserver.
 * pageIndex is the state shared by both halves: refresh, filter and sort actions reset it to 0,
 * load-more increments it, and the observer reads it to decide whether to replace or append rows.
 * The sort tabs and the filter popup only change fields and then call refreshList.
 */
package com.fenvoza.coaledu.module.special.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySkillSpecialListBinding
import com.fenvoza.coaledu.module.search.activity.SkillSearchActivity
import com.fenvoza.coaledu.module.skill.adapter.SkillSpecialListAdapter
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.coaledu.widget.pop.SkillFilterEnum
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class SkillSpecialListActivity : BaseVMActivity<SpecialVModel>() {
    lateinit var binding: ActivitySkillSpecialListBinding
    /**
     * The observer clears and appends to this list, then calls notifyDataSetChanged on the adapter
     * built from it.
     */
    private val mSpecialArray = arrayListOf<SpecialBean>()
    private lateinit var specialAdapter: SkillSpecialListAdapter
    /**
     * Zero-based page number sent as a string; page 0 replaces the list instead of appending to
     * it.
     */
    var pageIndex: Int = 0
    /**
     * Also the end-of-data threshold: a page shorter than 20 rows turns off further load-more.
     */
    var pageSize: Int = 20
    private var sort: String = ""
    /**
     * Shared by all four sort tabs; it stays empty until the first tab tap, then toggles between
     * "asc" and "desc" on every tap.
     */
    private var sortOrder: String = ""
    /**
     * Filter codes chosen in BottomCatalogFilterPop; when both are empty there is no filter, and
     * that also picks the filter icon colour.
     */
    var signStatusCode: String = ""
    var innerCode: String = ""
    override fun getLayoutId() = R.layout.activity_skill_special_list
    override fun initView() {
        binding = ActivitySkillSpecialListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        // Shows the right-hand title bar button, which opens search.
        binding.includeSkillTitleBar.lRight.visible()
        binding.includeSkillTitleBar.txtBarTitle.text = "专题培训"
        initRecycle()
        setRefresh()
        // The first request goes out with page 0, empty filter codes and empty sort values.
        getSpecialList()
        updateFilterTab()
    }

    private fun updateFilterTab() {
        binding.layoutSkillFilterCourse.txtCount.text = "报名人数"
    }

    private fun initRecycle() {
        // The adapter is built over mSpecialArray here; specialAdapter is lateinit, so the
        // observer must not read it before this runs.
        binding.recyclerView?.vertical()?.apply {
            specialAdapter = SkillSpecialListAdapter(
                this@SkillSpecialListActivity,
                mSpecialArray
            )
            adapter = specialAdapter
        }
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh starts over from the first page, so the observer replaces the rows.
            pageIndex = 0
            getSpecialList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more asks for the next page; if that request fails, onRequestFailed steps the
            // index back.
            pageIndex += 1
            getSpecialList()
        }
    }

    /**
     * Every list request goes through here, so the view model always gets the current filter, sort
     * and page values together, with the numbers converted to strings.
     */
    private fun getSpecialList() {
        getMViewModel().getSpecialList(
            signStatusCode,
            innerCode,
            sort,
            sortOrder,
            pageIndex.toString(),
            pageSize.toString()
        )
    }

    /**
     * Used by the sort tabs and the filter popup so that any change of criteria reloads from page
     * 0.
     */
    fun refreshList() {
        pageIndex = 0
        getSpecialList()
    }

    override fun createObserver() {
        // Every state except TokenError stops the refresh or load-more indicator, either directly
        // or through onRequestFailed.
        getMViewModel().mSpecialListResult.observe(this) { stateType ->
            when (stateType) {
                is ViewState.Success -> {
                    if (stateType.data is UserBean) {
                        val userBean = stateType.data as UserBean
                        if (userBean.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data: SpecialListBean = stateType.data
                    val isEmpty = data.data.isNullOrEmpty()
                    if (!isEmpty) {
                        // Page 0 replaces the rows and shows the list instead of the empty view;
                        // later pages append.
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.llEmptyData.root.gone()
                            mSpecialArray.clear()
                            mSpecialArray.addAll(data.data)
                            specialAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mSpecialArray.addAll(data.data)
                            specialAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 20 rows keeps load-more enabled, while a
                        // page of 7 marks the list as finished.
                        if (data.data.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page clears the old rows and shows the empty view. An
                        // empty later page leaves the loaded rows in place and does not change
                        // pageIndex.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            binding.llEmptyData.root.visible()
                            mSpecialArray.clear()
                            specialAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        // In both cases load-more is marked as having no more data after an empty
                        // response.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                is ViewState.Empty -> {
                    // Empty, Fail and Error share the same pageIndex rollback and indicator stop;
                    // only Fail and Error also show a message.
                    onRequestFailed()
                }

                is ViewState.Fail -> {
                    onRequestFailed()
                    toast(stateType.data.message)
                }

                is ViewState.Error -> {
                    onRequestFailed()
                    toast(stateType.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    // A token error shows its message and goes to login without changing pageIndex
                    // or stopping the refresh indicators.
                    toast(stateType.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onClick() {

        binding.layoutSkillFilterCourse.lFilter.click {
            val builder = XPopup.Builder(this@SkillSpecialListActivity)
            val pop = BottomCatalogFilterPop(
                this@SkillSpecialListActivity,
                signStatusCode,
                innerCode,
                SkillFilterEnum.SPECIAL.type
            )
            pop.listener {
                // The callback's first value becomes signStatusCode and the second becomes
                // innerCode; the third is ignored. The new filter reloads from page 0 and keeps
                // the current sort.
                onItemClick { orderType, code, _ ->
                    this@SkillSpecialListActivity.signStatusCode = orderType
                    this@SkillSpecialListActivity.innerCode = code
                    refreshList()
                    // The icon is purple while either code is set and goes back to the plain icon
                    // once both are empty.
                    if (this@SkillSpecialListActivity.innerCode.isEmpty() && this@SkillSpecialListActivity.signStatusCode.isEmpty()){
                        binding.layoutSkillFilterCourse.ivFilter.setImageResource(R.mipmap.ico_skill_filter)
                    }else{
                        binding.layoutSkillFilterCourse.ivFilter.setImageResource(R.mipmap.ico_skill_filter_purple)
                    }
                }
            }
            builder.asCustom(pop).show()
        }

        // Each sort tab first sets its sort field and resets the other tabs' icons, then flips the
        // shared sortOrder and reloads. Because sortOrder is shared, switching tabs continues the
        // toggle: tapping this tab first gives "asc", and tapping txtCount next gives "desc".
        binding.layoutSkillFilterCourse.tRate.click {
            resetFilter(0)
            // An empty sortOrder is treated like "desc", so the first tap on any tab requests
            // ascending order.
            if (sortOrder == "desc" || sortOrder.isEmpty()) {
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_dsc)
                sortOrder = "asc"

            } else {
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_asc)
                sortOrder = "desc"
            }
            refreshList()
        }

        binding.layoutSkillFilterCourse.txtCount.click {
            resetFilter(1)
            if (sortOrder == "desc" || sortOrder.isEmpty()) {
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_dsc)
                sortOrder = "asc"
            } else {
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_asc)
                sortOrder = "desc"
            }
            refreshList()
        }

        binding.layoutSkillFilterCourse.tView.click {
            resetFilter(2)
            if (sortOrder == "desc" || sortOrder.isEmpty()) {
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_dsc)
                sortOrder = "asc"
            } else {
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_asc)
                sortOrder = "desc"
            }
            refreshList()
        }

        binding.layoutSkillFilterCourse.txtTime.click {
            resetFilter(3)
            if (sortOrder == "desc" || sortOrder.isEmpty()) {
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_dsc)
                sortOrder = "asc"
            } else {
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_asc)
                sortOrder = "desc"
            }
            refreshList()
        }

        binding.includeSkillTitleBar.lRight.click {
            val intent = Intent(this@SkillSpecialListActivity, SkillSearchActivity::class.java)
            // Passes "Special" as the "sourceType" extra so the search screen knows which list
            // opened it.
            intent.putExtras(arrayOf<Pair<String, Any?>>("sourceType" to "Special").toBundle()!!)
            startActivity(intent)
        }

        binding.includeSkillTitleBar.llLeftBack.click {
            finish()
        }
    }

    /**
     * Maps a tab index to the sort field sent to the server and draws the default icon on the
     * other three tabs; the tapped tab's own icon is drawn by its click handler afterwards. Any
     * index other than 0, 1 or 2 selects PublishTime.
     */
    private fun resetFilter(index: Int) {
        when (index) {
            0 -> {
                sort = "PraiseCount"
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }

            1 -> {
                sort = "BuyPersonCount"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }

            2 -> {
                sort = "ViewCount"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }

            else -> {
                sort = "PublishTime"
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
            }
        }
    }

    /**
     * Shared failure path for Empty, Fail and Error; it stops both indicators, whichever one was
     * running.
     */
    private fun onRequestFailed() {
        // A failed later page steps pageIndex back, so the next load-more asks for it again.
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
}
