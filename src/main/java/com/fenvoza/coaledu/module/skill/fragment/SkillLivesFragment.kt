/*
 * Shows a skill page of live sessions: one highlighted card built from the first item of one
 * result, and a paged list of sessions below it, both loaded through HomeVModel. initViewBinding
 * binds the root layout, initView binds the card, empty-state and filter sub-layouts and fires
 * both requests, and createObserver renders the two results back into those views. Paging state
 * and the query fields liveStat, innerCode, sortProp and sortOrder are shared by the request
 * builder, the refresh handlers, the filter and sort clicks and the list observer, which uses
 * pageIndex to decide whether a page replaces or extends mLivingArray. Every filter or sort change
 * goes through refreshFragment, which resets to the first page and reloads both parts. Opening a
 * session requires a non-empty user token; otherwise the login screen is started instead.
 */
package com.fenvoza.coaledu.module.skill.fragment

import android.Manifest
import android.content.Intent
import android.view.View

import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.databinding.FragmentSkillDoctorLivesBinding
import com.fenvoza.coaledu.databinding.ItemSkillLiveBigBinding
import com.fenvoza.coaledu.databinding.LayoutSkillEmptyDataBinding
import com.fenvoza.coaledu.databinding.LayoutSkillFilterCourseBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.skill.adapter.SkillLivingListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.coaledu.widget.pop.BottomCatalogFilterPop
import com.fenvoza.coaledu.widget.pop.SkillFilterEnum
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawRight
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class SkillLivesFragment : BaseLazyLoadingVMFragment<HomeVModel>() {

    /**
     * Holds the root binding only between initViewBinding and onDestroyView; it is nulled there so
     * the fragment stops referencing the destroyed view hierarchy.
     */
    private var _binding: FragmentSkillDoctorLivesBinding? = null

    /**
     * Reading this before initViewBinding or after onDestroyView throws a NullPointerException
     * through the !! assertion.
     */
    private val binding: FragmentSkillDoctorLivesBinding
        get() = _binding!!

    /**
     * lateinit: touching it before initRecycle has run throws
     * UninitializedPropertyAccessException; the list observer calls notifyDataSetChanged on it.
     */
    private lateinit var livingAdapter: SkillLivingListAdapter

    /**
     * Bound in initView to the included lLiving layout; the living observer fills it from the
     * first item of its result.
     */
    private var _liveBigBinding: ItemSkillLiveBigBinding? = null  //正在直播的视频

    /**
     * Shown when the first page comes back empty and hidden again when the first page has rows.
     */
    private var _emptyBinding: LayoutSkillEmptyDataBinding? = null  //列表空置

    /**
     * Bound to layoutSkillFilterCourse; its filter icon and four sort headers are wired in onClick
     * and their arrows reset in resetFilter.
     */
    var _filterBinding: LayoutSkillFilterCourseBinding? = null  //筛选

    /**
     * Rows for the list: a page 0 result replaces the contents and later pages append, each
     * followed by notifyDataSetChanged.
     */
    private var mLivingArray = arrayListOf<LivingSimpleBean>()  //直播回放数据

    /**
     * Zero-based page sent as pageIndex; refresh and filter changes set it to 0, load-more adds
     * one, and a failed request subtracts one when it is above 0. Example: two load-mores give 2,
     * and a failed third request goes to 3 and then back to 2.
     */
    var pageIndex: Int = 0

    /**
     * Sent as pageSize and compared with each returned page's size: fewer than 20 rows marks the
     * end of the list.
     */
    var pageSize: Int = 20

    /**
     * Set from the filter pop's second value; an empty value together with an empty liveStat
     * restores the default filter icon.
     */
    var innerCode = ""  //直播专业

    /**
     * Set by resetFilter to PraiseCount, StudyCount, ViewCount or PublishTime; cleared on the
     * third click of the same header.
     */
    private var sortProp = ""   //排序字段

    /**
     * Cycles empty, asc, desc, empty on repeated clicks of one header; resetFilter clears it first
     * when a different header is clicked, so the new column starts at asc.
     */
    private var sortOrder = ""  //排序方式  asc，desc

    /**
     * Set from the filter pop's first value and sent as liveStatus.
     */
    var liveStat = ""  //直播状态

    private inline fun safeBinding(block: FragmentSkillDoctorLivesBinding.() -> Unit) {
        _binding?.let(block)
    }

    /**
     * Clears every view binding once the view is gone, because the fragment instance can outlive
     * its view; all later UI access goes through these nullable fields or the throwing getter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _liveBigBinding = null
        _emptyBinding = null
        _filterBinding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_skill_doctor_lives
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentSkillDoctorLivesBinding.bind(view)
    }

    /**
     * Looks the three included layouts up under binding.root, so initViewBinding must already have
     * run; the requests are sent before the adapter and refresh listeners are set up.
     */
    override fun initView() {
        _liveBigBinding = ItemSkillLiveBigBinding.bind(binding.root.findViewById(R.id.lLiving))
        _emptyBinding = LayoutSkillEmptyDataBinding.bind(binding.root.findViewById(R.id.llEmptyData))
        _filterBinding = LayoutSkillFilterCourseBinding.bind(binding.root.findViewById(R.id.layoutSkillFilterCourse))

        requestData()
        initRecycle()
    }

    /**
     * Reloads both parts: the single living card and the current page of the list.
     */
    private fun requestData() {//正在直播
        mViewModel.skillHomeRecommendCourseLiveLiving()
        getList()
    }

    /**
     * Builds the query from the current filter, sort and paging fields; each value is sent as a
     * string, type is always 1, and empty sort fields are sent as empty strings. Example: clicking
     * the view-count header twice sends sortProp ViewCount, sortOrder desc and pageIndex 0.
     */
    private fun getList() {//直播回放
        mViewModel.skillLives(
            hashMapOf(
                "liveStatus" to liveStat, "innerCode" to innerCode,
                "type" to "1", "sortProp" to sortProp, "sortOrder" to sortOrder,
                "pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString(),
            )
        )
    }

    /**
     * Creates the adapter over mLivingArray and attaches the refresh and load-more handlers that
     * drive pageIndex.
     */
    private fun initRecycle() {
        binding.rvLive?.apply {
            livingAdapter = SkillLivingListAdapter(requireContext(), mLivingArray).apply {
                listener {
                    // Row click: a non-empty stored token counts as logged in; without one, only
                    // LoginActivity is started.
                    item { position ->
                        val item = data[position]
                        if (!SPUtils.getUserToken().isNullOrEmpty()) {
                            checkPermission(
                                arrayOf(
                                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_PHONE_STATE,
                                )
                            ) {//申请权限
                                // Reached from the block passed to checkPermission;
                                // handleCheckLive gets the row's id, and its own block opens
                                // LivePlayActivity with isVideoMain false and that id as livingId.
                                CommonUtil.handleCheckLive(item.iD.toString()) {
                                    startActivity(
                                        Intent(
                                            activity,
                                            LivePlayActivity::class.java
                                        ).apply {
                                            putExtras(
                                                arrayOf(
                                                    "isVideoMain" to false,
                                                    "livingId" to item.iD.toString(),
                                                ).toBundle()!!
                                            )
                                        })
                                }
                            }
                        } else {
                            activity?.let {
                                it.startActivity(
                                    Intent(it, LoginActivity::class.java)
                                )
                            }
                        }
                    }
                }
            }

            vertical(2).adapter = livingAdapter
        }
        binding.refreshLayout?.apply {
            // Pull-to-refresh reloads only the list from page 0, not the living card as
            // refreshFragment does.
            setOnRefreshListener {
                pageIndex = 0
                getList()
            }
            // Asks for the next page; the observer appends it, and an Error or Fail result undoes
            // this increment.
            setOnLoadMoreListener {
                pageIndex++
                getList()
            }
        }

    }

    /**
     * Observers are tied to viewLifecycleOwner, so results stop reaching these views once the view
     * is destroyed.
     */
    override fun createObserver() {
        mViewModel.mSkillRecommendCourseLiveLivingResult.observe(viewLifecycleOwner) {
            // Living card: only the first item of a non-empty list is shown; a null or empty list
            // falls through to the elvis and hides the card.
            when (it) {
                is ViewState.Success<*> -> {
                    (it.data as List<LivingSimpleBean>?)?.takeIf { livings ->
                        livings.isNotEmpty()
                    }?.let { livings ->
                        _liveBigBinding?.ivLiveLoge?.loadWithHolder(
                            livings[0].logoFile.orEmpty(),
                            R.mipmap.ic_course_detail_cover
                        )//封面
                        _liveBigBinding?.txtLiveViewCount?.text =
                            "${livings[0].viewCount}人观看"//观看人数

                        _liveBigBinding?.txtLiveTitle?.text = livings[0].name//直播介绍

                        // A status of PlayBack shows the replay badge; any other value, including
                        // a missing one turned into an empty string by orEmpty, shows the live
                        // badge.
                        livings[0].frontLiveStatus.orEmpty().let { livingStatus ->
                            if ("PlayBack" == livingStatus) {//直播状态
                                _liveBigBinding?.lLiveState?.background =
                                    UIUtils.getDrawable(R.drawable.corner_rect_live_reback_bg)
                                _liveBigBinding?.txtLiveState?.text = "可回放"
                            } else {
                                _liveBigBinding?.lLiveState?.background =
                                    UIUtils.getDrawable(R.drawable.corner_rect_living_bg)
                                _liveBigBinding?.txtLiveState?.text = "直播中"
                            }

                            _liveBigBinding?.lLiveState?.visible()
                        }

                        binding.lLiving.root.visible()
                        // The handler is set again on each successful result and reads livings[0]
                        // from that result, so it opens the session the card currently shows.
                        binding.lLiving.root.click {
                            // Same login check and permission path as a list row click, using the
                            // card item's id.
                            if (!SPUtils.getUserToken().isNullOrEmpty()) {
                                checkPermission(
                                    arrayOf(
                                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_PHONE_STATE,
                                    )
                                ) {//申请权限
                                    CommonUtil.handleCheckLive(livings[0].iD.toString()) {
                                        startActivity(
                                            Intent(
                                                activity,
                                                LivePlayActivity::class.java
                                            ).apply {
                                                putExtras(
                                                    arrayOf(
                                                        "isVideoMain" to false,
                                                        "livingId" to livings[0].iD.toString(),
                                                    ).toBundle()!!
                                                )
                                            })

                                    }
                                }
                            } else {
                                activity?.let { activity ->
                                    activity.startActivity(
                                        Intent(activity, LoginActivity::class.java)
                                    )
                                }
                            }
                        }

                    } ?: binding.lLiving.root.gone()
                }

                is ViewState.Empty -> {

                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }

                is ViewState.Fail<*> -> {
                    toast(it.data.message)
                }

                is ViewState.TokenError -> {
                    // A token error shows the message and hands off to ActivityManager's login
                    // routing.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

            }
        }

        // List results: the value of pageIndex when a result arrives decides whether the rows
        // replace or extend the list.
        mViewModel.skillLivesResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success<*> -> {
                    (it.data as LivingSimpleListBean).apply {
                        // An empty or null page at pageIndex 0 switches to the empty view and
                        // clears old rows; at any page it also marks no more data so load-more
                        // stops.
                        if (data.isNullOrEmpty()) {//为空

                            if (pageIndex == 0) {
                                binding.rvLive.gone()
                                _emptyBinding?.root?.visible()
                                mLivingArray.clear()
                                livingAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            }

                            binding.refreshLayout?.finishLoadMoreWithNoMoreData()

                        } else {
                            // Example: after a refresh returns 20 rows the list holds 20; a
                            // load-more returning 20 more goes to the else branch and the list
                            // holds 40.
                            if (pageIndex == 0) {//只有下拉刷新了  上拉刷新不需要清除
                                binding.rvLive.visible()
                                _emptyBinding?.root?.gone()
                                mLivingArray.clear()
                                mLivingArray.addAll(data)
                                livingAdapter.notifyDataSetChanged()
                                binding.refreshLayout?.finishRefresh()
                            } else {
                                mLivingArray.addAll(data)
                                livingAdapter.notifyDataSetChanged()//没有刷新 需要刷新list
                                binding.refreshLayout?.finishLoadMore()
                            }

                            // Example: with pageSize 20, a page of 13 rows ends loading; a full
                            // page of 20 calls setNoMoreData(false), re-enabling load-more after
                            // an earlier no-more state such as an empty filtered result.
                            if (data.size < pageSize) {//没用更多数据
                                binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout?.setNoMoreData(false)
                            }

                        }
                    }

                }

                is ViewState.Empty -> {

                }

                is ViewState.Error -> {
                    // Both indicators are finished because the failed request may have been a
                    // refresh or a load-more; stepping pageIndex back makes the next load-more ask
                    // for the same page again.
                    toast(it.error.errorMsg)
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (pageIndex > 0) pageIndex--
                }

                is ViewState.Fail<*> -> {
                    // Handled like Error, using the message carried in the failure's data.
                    toast(it.data.message)
                    binding.refreshLayout?.finishRefresh()
                    binding.refreshLayout?.finishLoadMore()
                    if (pageIndex > 0) pageIndex--
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

            }
        }
    }

    /**
     * Wires the filter pop and the four sort headers; each ends in refreshFragment, so the card
     * and list reload from page 0.
     */
    override fun onClick() {
        _filterBinding?.lFilter?.click { //筛选
            // The pop is built with the current liveStat and innerCode and the LIVE filter type.
            XPopup.Builder(requireContext())
                .asCustom(
                    BottomCatalogFilterPop(
                        requireContext(),
                        liveStat,
                        innerCode,
                        SkillFilterEnum.LIVE.type
                    ).apply {
                        listener {
                            // The chosen status and major replace the current ones and the third
                            // value is not stored; the icon turns purple when either is set and
                            // returns to the default when both are empty.
                            onItemClick { liveType, liveMajor, liveName ->
                                liveStat = liveType
                                innerCode = liveMajor
                                refreshFragment()
                                if (innerCode.isEmpty() && liveStat.isEmpty()) {//无状态
                                    _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter)
                                } else {
                                    _filterBinding?.ivFilter?.setImageResource(R.mipmap.ico_skill_filter_purple)
                                }
                            }

                        }
                    }
                ).show()
        }

        // Rating header. Example from an unsorted list: the first click gives PraiseCount asc, the
        // second PraiseCount desc, the third clears both fields and restores the default arrow.
        _filterBinding?.tRate?.click { //好评
            resetFilter(0)
            if (sortOrder.isEmpty()) {//如果为空
                sortOrder = "asc"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshFragment()
        }
        // Same three-step cycle for the StudyCount column.
        _filterBinding?.txtCount?.click { //热度
            resetFilter(1)
            if (sortOrder.isEmpty()) {//如果为空
                sortOrder = "asc"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshFragment()
        }

        // Same three-step cycle for the ViewCount column.
        _filterBinding?.tView?.click { //观看数
            resetFilter(2)
            if (sortOrder.isEmpty()) {//如果为空
                sortOrder = "asc"
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshFragment()
        }

        // Same three-step cycle for the PublishTime column.
        _filterBinding?.txtTime?.click { //发布时间
            resetFilter(3)
            if (sortOrder.isEmpty()) {//如果为空
                sortOrder = "asc"
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_dsc)
            } else if (sortOrder == "asc") {
                sortOrder = "desc"
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_asc)
            } else {
                sortOrder = ""
                sortProp = ""
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }
            refreshFragment()
        }

    }

    /**
     * @param index 0 好评  1 热度 2 观看数  3 发布时间
     */
    private fun resetFilter(index: Int) {
        // Sets sortProp for the clicked header and resets the other three arrows; sortOrder is
        // cleared only when the column changes, so repeated clicks on one header keep advancing
        // its cycle. Example: with tRate at desc, a txtCount click switches to StudyCount with an
        // empty sortOrder, and the click handler then sets asc.
        when (index) {
            0 -> {
                if (sortProp != "PraiseCount") sortOrder = ""
                sortProp = "PraiseCount"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }

            1 -> {
                if (sortProp != "StudyCount") sortOrder = ""
                sortProp = "StudyCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }

            2 -> {
                if (sortProp != "ViewCount") sortOrder = ""
                sortProp = "ViewCount"
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.txtTime?.drawRight(R.mipmap.ico_skill_sort_default)
            }

            else -> {
                // Any index other than 0, 1 or 2 selects PublishTime.
                if (sortProp != "PublishTime") sortOrder = ""
                sortProp = "PublishTime"
                _filterBinding?.txtCount?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tView?.drawRight(R.mipmap.ico_skill_sort_default)
                _filterBinding?.tRate?.drawRight(R.mipmap.ico_skill_sort_default)
            }
        }
    }

    /**
     * Called by the filter and sort handlers; pageIndex is reset before the request so the list
     * observer replaces rows rather than appending them.
     */
    fun refreshFragment() {
        pageIndex = 0
        requestData()
    }
}
