/*
 * Shows a paged, sortable list of search results requested with type "Master", backed by
 * SearchVModel. initView builds the views, wires pull-to-refresh and load-more, and fires the
 * first request. Every request goes through getListData, which reads the shared pageIndex,
 * sortProp and sortOrder fields. The mSearch observer fills or appends to mList, which the adapter
 * also holds. Failures roll pageIndex back so that the next load-more asks for the same page
 * again.
 */
package com.fenvoza.coaledu.module.doctor.activity

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityDoctorLectureListBinding
import com.fenvoza.coaledu.databinding.IncludeSkillTitleBarBinding
import com.fenvoza.coaledu.databinding.LayoutFilterDoctorListBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.module.search.activity.SkillSearchActivity
import com.fenvoza.coaledu.module.search.adapter.SkillSearchMasterAdapter
import com.fenvoza.coaledu.viewmodel.SearchVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.net.state.ViewState

@Suppress("DEPRECATION")
class DoctorListActivity : LoadingVMActivity<SearchVModel>() {
    private lateinit var titleBarBinding: IncludeSkillTitleBarBinding
    private lateinit var filterBinding: LayoutFilterDoctorListBinding
    private lateinit var emptyDataBinding: LayoutSkillEmptyDataBinding
    private lateinit var binding: ActivityDoctorLectureListBinding
    private lateinit var mAdapter: SkillSearchMasterAdapter
    /**
     * pageIndex is zero-based and starts at the first page. A page shorter than pageSize means the
     * server has nothing more to return.
     */
    var pageSize = 20
    var pageIndex = 0
    /**
     * The adapter gets this same list instance, so the list is only ever cleared and refilled in
     * place, never reassigned.
     */
    private var mList = ArrayList<Hit>()
    /**
     * An empty sortProp and sortOrder are sent as-is, which leaves the request unsorted.
     */
    private var sortProp = ""
    private var sortOrder = ""
    override fun createObserver() {
        mViewModel.mSearch.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // The same LiveData can also deliver a UserBean. That value never touches the
                    // list; it can only send the user to login when otherDeviceLogin is 1.
                    if (it.data is UserBean) {
                        val bean = it.data as UserBean
                        if (bean.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        return@observe
                    }
                    val data = it.data as ToutiaoBean
                    if (!data.hits.isNullOrEmpty()) {
                        binding.recyclerView.visible()
                        emptyDataBinding.llEmptyData.gone()
                        // Page 0 comes from a refresh or a sort change, so it replaces the list.
                        // Any later page is appended.
                        if (pageIndex == 0) {
                            mList.clear()
                            mList.addAll(data.hits!!)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        } else {
                            mList.addAll(data.hits!!)
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // With pageSize 20, a page of 13 hits turns load-more off. A full page of
                        // 20 turns it back on, since the next page may still hold results.
                        if (data.hits!!.size < pageSize) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page shows the empty-data view. An empty later page
                        // leaves the current list as it is and only stops further load-more.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            emptyDataBinding.llEmptyData.visible()
                            mList.clear()
                            mAdapter.notifyDataSetChanged()
                            binding.refreshLayout.finishRefresh()
                        }
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    toast(it.data.message)
                    finishLoadOnFailure()
                }
                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    finishLoadOnFailure()
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_lecture_list
    }

    override fun initView() {

        binding = ActivityDoctorLectureListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarBinding = binding.includeTitleBar
        filterBinding = binding.layoutFilter
        emptyDataBinding = binding.layoutEmptyData
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        binding.includeTitleBar.lRight.visible()
        setRefresh()
        initRecycler()
        getListData()
        titleBarBinding.txtBarTitle.text = "大师风采"
    }

    private fun setRefresh() {
        // A refresh always restarts from the first page. The observer then replaces mList instead
        // of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The increment happens before the request. finishLoadOnFailure undoes it if the
            // request fails.
            pageIndex++
            getListData()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = SkillSearchMasterAdapter(this, mList)
        binding.recyclerView.adapter = mAdapter
    }

    private fun getListData() {
        // The query is always blank and the filter fields are fixed. Only the sort fields and the
        // paging values change between calls.
        val map: HashMap<String, String> = hashMapOf("q" to "", "sortOrder" to sortOrder, "sort" to sortProp, "type" to "Master", "isSkillMaster" to "1", "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString())
        mViewModel.getSearchResult(map)
    }

    /**
     * Sets which field to sort by and resets the other header's icon to the default. It clears
     * sortOrder when the field changes, so the new field's cycle starts again at "asc".
     */
    private fun resetFilter(index: Int) {
        if (index == 0) {
            if (sortProp != "courseCount") {
                sortOrder = ""
            }
            sortProp = "courseCount"
            filterBinding.txtFilterRight.drawRight(R.mipmap.ico_skill_sort_default)
        } else {
            if (sortProp != "answerCount") {
                sortOrder = ""
            }
            sortProp = "answerCount"
            filterBinding.txtFilterLeft.drawRight(R.mipmap.ico_skill_sort_default)
        }
    }

    private fun refreshList() {
        pageIndex = 0
        getListData()
    }

    /**
     * Stops both spinners, since either a refresh or a load-more may be the one that failed. The
     * guard keeps pageIndex from going below 0.
     */
    private fun finishLoadOnFailure() {
        if (pageIndex > 0) pageIndex--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onClick() {
        binding.includeTitleBar.lRight.click {
            // Opens SkillSearchActivity with sourceType "Master" passed in the extras.
            val params = arrayOf("sourceType" to "Master")
            val intent = Intent(this, SkillSearchActivity::class.java)
            val bundle = params.toBundle()
            intent.putExtras(bundle!!)
            startActivity(intent)
        }
        titleBarBinding.llLeftBack.click {
            finish()
        }
        filterBinding.lFilterLeft.click {
            resetFilter(0)
            // Each tap moves through the cycle empty → "asc" → "desc" → cleared. For example, on
            // the first tap resetFilter(0) sets sortProp to "courseCount" and sortOrder becomes
            // "asc". The second tap gives "desc". The third clears both fields, so a fourth tap
            // starts at "asc" again.
            if (sortOrder.isEmpty()) {
                sortOrder = "asc"
                filterBinding.txtFilterLeft.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                filterBinding.txtFilterLeft.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                filterBinding.txtFilterLeft.drawRight(R.mipmap.ico_skill_sort_default)
            }
            // Any sort change reloads from the first page.
            refreshList()
        }
        // Same cycle as the left header, but resetFilter(1) sets sortProp to "answerCount".
        filterBinding.lFilterRight.click {
            resetFilter(1)
            if (sortOrder.isEmpty()) {
                sortOrder = "asc"
                filterBinding.txtFilterRight.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                filterBinding.txtFilterRight.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                filterBinding.txtFilterRight.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshList()
        }
    }

}
