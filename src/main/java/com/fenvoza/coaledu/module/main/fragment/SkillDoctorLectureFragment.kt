/*
 * Shows a paged, two-column list of skill courses fetched through LectureVModel, filtered by a
 * category code and sorted by a chosen field and direction. initView sets up the title bar,
 * requests page 0 and wires pull-to-refresh and load-more, which reset or advance pageIndex before
 * calling getListData. createObserver takes each result and either replaces or appends to
 * mCourseArray, switches between the list and the empty view, and tells the refresh layout whether
 * more pages exist. The sort headers and the category popup change innerCode, sortProp and
 * sortOrder first and then call refreshFragment, so every reload uses the new values from page 0.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.view.View
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.FragmentDoctorLectureBinding
import com.fenvoza.coaledu.module.search.activity.SkillSearchActivity
import com.fenvoza.coaledu.module.skill.adapter.SkillCourseListAdapter
import com.fenvoza.coaledu.viewmodel.LectureVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class SkillDoctorLectureFragment : BaseLazyLoadingVMFragment<LectureVModel>() {
    /**
     * Page number sent with each request. At 0 the observer replaces the list, and at any other
     * value it appends. A failed load-more steps it back by one.
     */
    var pageIndex = 0
    override fun getLayoutId() = R.layout.fragment_doctor_lecture
    private val mCourseArray = ArrayList<RecCourseBean>()
    private lateinit var courseAdapter: SkillCourseListAdapter
    /**
     * Sent as the page size and also used to find the last page: a page with fewer items than this
     * ends load-more.
     */
    var pageSize = 20
    /**
     * Category code sent with every request and set from the filter popup. The filter icon turns
     * purple while it is non-empty.
     */
    var innerCode = ""

    /**
     * Throws if read before initViewBinding or after onDestroyView has cleared _binding.
     */
    internal val binding: FragmentDoctorLectureBinding get() = _binding!!
    private var _binding: FragmentDoctorLectureBinding? = null
    override fun initViewBinding(view: View) {
        _binding = FragmentDoctorLectureBinding.bind(view)
    }

    override fun initView() {

        binding.lBar.txtBarTitle.text = "技能课堂"
        // The right bar button opens course search (see onClick); the back button is hidden.
        binding.lBar.lRight.visible()
        binding.lBar.llLeftBack.gone()
        requestCatalog()
        // courseAdapter is lateinit and the observer touches it, so the adapter must exist before
        // any result is delivered.
        initRecycle()
        setRefresh()
    }

    private fun requestCatalog() {
        getListData()
    }

    //innerCode:分类;
    // sortProp:排序字段，
    // sortorder:asc,desc;
    private fun getListData() {
        // Every value is sent as a string and type is fixed to "1". For example, the third page
        // sorted by study count ascending sends pageIndex "2", sortProp "StudyCount", sortOrder
        // "asc".
        mViewModel.skillCourses(
            hashMapOf(
                "innerCode" to innerCode,
                "sortProp" to sortProp,
                "sortOrder" to sortOrder,
                "type" to "1",
                "pageIndex" to pageIndex.toString(),
                "pageSize" to pageSize.toString()
            )
        )
    }

    private fun setRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the observer replace the list instead of appending to it.
            pageIndex = 0
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. If the request fails, the observer
            // decrements it again.
            pageIndex = pageIndex.plus(1)
            getListData()
        }
    }

    /**
     * Sort field and direction, changed together by resetFilter and the header clicks. A third
     * click on the same header clears both.
     */
    private var sortProp = ""
    private var sortOrder = ""

    private fun initRecycle() {
        binding.recyclerView?.apply {
            courseAdapter = SkillCourseListAdapter(requireContext(), mCourseArray)
            vertical(2).apply {
                adapter = courseAdapter
            }
        }
    }

    override fun createObserver() {
        mViewModel.skillCoursesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    val title = it.data as CourseListDataBean
                    // Both branches test for no items, so dataFlag is true when data is null or
                    // empty.
                    val dataFlag = if (title.data.isNullOrEmpty()) {
                        true
                    } else {
                        title.data.isEmpty()
                    }
                    if (!dataFlag) {
                        // First page: show the list, hide the empty view and replace the old items
                        // with the new ones.
                        if (pageIndex == 0) {
                            binding.recyclerView.visible()
                            binding.llEmptyData.root.gone()
                            mCourseArray.clear()
                            mCourseArray.addAll(title.data)
                            courseAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        } else {
                            mCourseArray.addAll(title.data)
                            courseAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishLoadMore()
                        }
                        // A short page, e.g. 12 items with pageSize 20, ends load-more. A full
                        // page calls setNoMoreData(false), which reopens load-more after an
                        // earlier end.
                        if (title.data!!.size < pageSize) {
                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout?.setNoMoreData(false)
                        }
                    } else {
                        // An empty first page shows the empty view and clears the list. An empty
                        // later page keeps the loaded items and only ends load-more.
                        if (pageIndex == 0) {
                            binding.recyclerView.gone()
                            binding.llEmptyData.root.visible()
                            mCourseArray.clear()
                            courseAdapter.notifyDataSetChanged()
                            binding.refreshLayout?.finishRefresh()
                        }
                        binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> run {
                    toast(it.data.message)
                    it.data.message
                    // On a later page the index is rolled back, so the next load-more asks for the
                    // same page again. For example, a failure at 3 sets it to 2, and the next
                    // swipe requests 3.
                    if (pageIndex == 0) {
                        binding.refreshLayout?.finishRefresh()
                    } else {
                        pageIndex = pageIndex.minus(1)
                        binding.refreshLayout?.finishLoadMore()
                    }
                }
                is ViewState.Error -> run {
                    toast(it.error.errorMsg!!)
                    it.error.errorMsg!!
                    // Same handling as Fail: finish the refresh on page 0, otherwise roll the page
                    // back and finish load-more.
                    if (pageIndex == 0) {
                        binding.refreshLayout?.finishRefresh()
                    } else {
                        pageIndex = pageIndex.minus(1)
                        binding.refreshLayout?.finishLoadMore()
                    }
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // Sends the user to login. The refresh layout is not finished here.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        }
    }

    override fun onClick() {
        // Opens the category popup with the current innerCode. A selection stores the new code and
        // reloads from page 0, and the icon shows whether a code is set. orderType and name are
        // not used.
        binding.layoutSkillFilterCourse.lFilter.click {
            XPopup.Builder(requireContext())
                .asCustom(
                    BottomCatalogFilterPop(
                        requireContext(),
                        "", // an empty sortType means no status filter
                        innerCode
                    ).apply {
                        listener {
                            onItemClick { orderType, code, name ->
                                innerCode = code
                                refreshFragment()
                                if (innerCode.isNullOrEmpty()) {
                                    binding.layoutSkillFilterCourse.ivFilter.setImageResource(R.mipmap.ico_skill_filter)
                                } else {
                                    binding.layoutSkillFilterCourse.ivFilter.setImageResource(R.mipmap.ico_skill_filter_purple)
                                }

                            }
                        }
                    }).show()
        }

        binding.lBar.lRight.click {
            // The search screen receives sourceType "Course" in its extras.
            val pairs = arrayOf<Pair<String, Any?>>("sourceType" to "Course")
            val intent = Intent(activity, SkillSearchActivity::class.java)
            intent.putExtras(pairs.toBundle()!!)
            startActivity(intent)
        }

        //综合排序
        binding.layoutSkillFilterCourse.tRate.click {
            // resetFilter runs first. When a different header was active, it clears sortOrder, so
            // the cycle restarts. Each click steps through asc, then desc, then clears both fields
            // and restores the default icon, and every step reloads page 0.
            resetFilter(0)
            if (sortOrder.isEmpty()) {
                sortOrder = "asc"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
            }

            refreshFragment()
        }
        //学习人数
        binding.layoutSkillFilterCourse.txtCount.click {
            // Same three-step cycle as tRate, on StudyCount.
            resetFilter(1)
            if (sortOrder.isEmpty()) {
                sortOrder = "asc"
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
            }

            refreshFragment()
        }
        //浏览量
        binding.layoutSkillFilterCourse.tView.click {
            // Same three-step cycle as tRate, on ViewCount.
            resetFilter(2)
            if (sortOrder.isEmpty()) {
                sortOrder = "asc"
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)
            }

            refreshFragment()
        }
        //发布时间
        binding.layoutSkillFilterCourse.txtTime.click {
            // Same three-step cycle as tRate, on PublishTime.
            resetFilter(3)

            if (sortOrder.isEmpty()) {
                sortOrder = "asc"
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)
            }

            refreshFragment()
        }

    }

    /**
     * Maps header 0, 1 and 2 to PraiseCount, StudyCount and ViewCount, and any other position to
     * PublishTime. It keeps sortOrder only when that field is already active and resets the other
     * three header icons. For example, ViewCount "desc" followed by a click on txtCount gives
     * sortProp "StudyCount" with sortOrder "", which the click handler then sets to "asc".
     */
    private fun resetFilter(position: Int) {
        when (position) {
            0 -> {
                if (sortProp != "PraiseCount") {
                    sortOrder = ""
                }
                sortProp = "PraiseCount"
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)

            }
            1 -> {
                if (sortProp != "StudyCount") {
                    sortOrder = ""
                }
                sortProp = "StudyCount"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)

            }
            2 -> {
                if (sortProp != "ViewCount") {
                    sortOrder = ""
                }
                sortProp = "ViewCount"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtTime.drawRight(R.mipmap.ico_skill_sort_default)

            }
            else -> {
                if (sortProp != "PublishTime") {
                    sortOrder = ""
                }
                sortProp = "PublishTime"
                binding.layoutSkillFilterCourse.tRate.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.txtCount.drawRight(R.mipmap.ico_skill_sort_default)
                binding.layoutSkillFilterCourse.tView.drawRight(R.mipmap.ico_skill_sort_default)

            }
        }
    }

    //从第一页重新加载列表
    fun refreshFragment() {
        // Resetting to 0 makes the observer replace the list and reset the empty view.
        pageIndex = 0
        getListData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy referenced. binding
        // must not be read after this.
        _binding = null
    }
}
