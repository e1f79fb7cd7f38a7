/*
 * Builds the skill discover screen: it fires seven view-model requests, fills each section from
 * its result, and routes taps to live playback, login, search and other screens. initView binds
 * the included live card, issues the requests, then builds the banner and the RecyclerView
 * adapters. createObserver holds one LiveData observer per request, and most of them refill a
 * backing ArrayList in place before calling notifyDataSetChanged. Pull-to-refresh runs every
 * request again, but only the special-area observer ends the refresh spinner. An EventBus
 * subscription lives from initView to onDestroy and reloads the hot-reply list when an event asks
 * for it.
 */
package com.fenvoza.coaledu.module.skill.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.FragmentSkillDoctorDiscoverBinding
import com.fenvoza.coaledu.databinding.ItemSkillLiveBigBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorListActivity
import com.fenvoza.coaledu.module.doctor.activity.DutyRoomDetailActivity
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.main.fragment.SkillHomeFragment
import com.fenvoza.coaledu.module.mine.activity.LeaveMessageActivity
import com.fenvoza.coaledu.module.search.activity.SkillSearchResultActivity
import com.fenvoza.coaledu.module.skill.adapter.SkillBannerAdapter
import com.fenvoza.coaledu.module.skill.adapter.SkillCourseListAdapter
import com.fenvoza.coaledu.module.skill.adapter.SkillDoctorAdapter
import com.fenvoza.coaledu.module.skill.adapter.SkillHLivingListAdapter
import com.fenvoza.coaledu.module.skill.adapter.SkillSimpleQaReplyAdapter
import com.fenvoza.coaledu.module.skill.adapter.SkillSpecialListAdapter
import com.fenvoza.coaledu.module.special.activity.SkillSpecialListActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mViewModel is a HomeVModel. Its request methods start each load, and its LiveData fields carry
 * the ViewState results that the observers below turn into UI.
 */
class SkillDiscoverFragment :
    BaseLazyLoadingVMFragment<HomeVModel>() {

    /**
     * Set in initViewBinding and cleared in onDestroyView. Between those points the binding getter
     * throws NullPointerException, because of its !!.
     */
    private var _binding: FragmentSkillDoctorDiscoverBinding? = null
    private val binding get() = _binding!!

    /**
     * Runs block with the binding as receiver only while _binding is non-null. Otherwise it does
     * nothing.
     */
    private fun safeBinding(block: FragmentSkillDoctorDiscoverBinding.() -> Unit) {
        _binding?.let { binding -> block(binding) }
    }

    /**
     * Typed view over the included lLiving layout. Every use goes through ?. so that nothing runs
     * after onDestroyView has nulled it.
     */
    private var _liveBigBinding: ItemSkillLiveBigBinding? = null

    /**
     * All five adapters are assigned in initRecycle. The observers call notifyDataSetChanged on
     * them, so a Success handled before initRecycle has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var doctorAdapter: SkillDoctorAdapter
    private lateinit var courseAdapter: SkillCourseListAdapter
    private lateinit var livingAdapter: SkillHLivingListAdapter
    private lateinit var specialAdapter: SkillSpecialListAdapter
    private lateinit var replyAdapter: SkillSimpleQaReplyAdapter

    /**
     * Each list is handed to its adapter in initRecycle. Later it is refilled in place with clear
     * and addAll, and the adapter is then notified.
     */
    private val mSpecialArray = arrayListOf<SpecialBean>()
    private val mDoctorArray = arrayListOf<RecCourseBean>()
    private val mCourseArray = arrayListOf<RecCourseBean>()
    private val mLivingArray = arrayListOf<LivingSimpleBean>()
    private val mQaArray = arrayListOf<QaReplyBean>()
    /**
     * Holds the same banners passed to refreshData, so the page-click handler can index it by the
     * clicked position.
     */
    private val bannerList = arrayListOf<BannerBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_skill_doctor_discover
    }

    override fun initViewBinding(view: View) {
        _binding = FragmentSkillDoctorDiscoverBinding.bind(view)
    }

    override fun initView() {
        // lLiving is an included layout, so its root is bound separately here. This needs the
        // binding from initViewBinding to exist already.
        _liveBigBinding = ItemSkillLiveBigBinding.bind(binding.root.findViewById(R.id.lLiving))

        // Requests start before the adapters are created. Results arrive later through the
        // observers in createObserver.
        requestData()
        initRecycle()
        eventBusRegister()
    }

    /**
     * Fires seven independent loads, and their results arrive in no fixed order. The refresh
     * listener calls this again to reload everything at once.
     */
    private fun requestData() {
        mViewModel.getSkillHomeBanner()
        mViewModel.skillHomeDutyQa()
        mViewModel.skillHomeRecommendCourse()
        mViewModel.skillHomeRecommendCourseLiveLiving()
        mViewModel.skillHomeRecommendCourseLiveNotStart()
        mViewModel.skillHomeRecommendSpecial()
        mViewModel.skillHomeHotReply()
    }

    private fun initRecycle() {
        // banner设置 banner
        binding.bannerView.apply {
            val layoutParams = layoutParams
            // Width is the screen minus 15dp on each side, and height keeps a 2.4:1 ratio. For
            // example, a 1080px screen where 15dp is 45px gives a width of 990 and a height of 412
            // (412.5 truncated).
            layoutParams.width = UIUtils.getScreenWidth() - UIUtils.dp2px(15) * 2
            layoutParams.height = (layoutParams.width / 2.4).toInt()
            // Assigning the params back is what makes the view apply the new size.
            this.layoutParams = layoutParams
            // 设置数据
            adapter = SkillBannerAdapter()
            setRoundCorner(resources.getDimensionPixelOffset(R.dimen.dp_10))
            // 设置指示器
            setIndicatorVisibility(View.GONE)
            setIndicatorStyle(2)
            setIndicatorSlideMode(2)
            setIndicatorSliderGap(0)
            setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.dp_3))
            setIndicatorSliderWidth(resources.getDimensionPixelOffset(R.dimen.dp_20))
            setIndicatorSliderColor(UIUtils.getColor(R.color.c_EFEFEF), UIUtils.getColor(R.color.black))
            setIndicatorView(binding.indicatorView)
            setLifecycleRegistry(lifecycle)
            setOnPageClickListener { _, position ->
                //点击事件
                if (bannerList.isNotEmpty()) {
                    CommonUtil.bannerJumpTo(requireContext(), bannerList[position])
                }
            }
            create()
        }

        // Reloads every section. The spinner is stopped only in the mSkillRecommendSpecialResult
        // observer, so it can close while other loads are still running.
        binding.refreshLayout.setOnRefreshListener {
            requestData()
        }

        specialAdapter = SkillSpecialListAdapter(requireContext(), mSpecialArray)
        binding.rvSpecial.vertical().adapter = specialAdapter

        doctorAdapter = SkillDoctorAdapter(requireContext(), mDoctorArray)
        binding.rvDoctor.horizontal().adapter = doctorAdapter

        courseAdapter = SkillCourseListAdapter(requireContext(), mCourseArray)
        binding.rvRecCourse.vertical(2).adapter = courseAdapter

        // A tapped item opens live playback. The same flow appears for the lLiving card and for
        // itemLiveNotStart, so a change here must be repeated in all three places.
        livingAdapter = SkillHLivingListAdapter(requireContext(), mLivingArray).apply {
            listener {
                item { pos ->
                    val bean = this@apply.data[pos]
                    // A non-empty user token counts as logged in. Without one, the user is sent to
                    // LoginActivity instead.
                    if (!SPUtils.getUserToken().isNullOrEmpty()) {
                        // The live screen opens only after these permissions pass the check and
                        // CommonUtil.handleCheckLive calls back for this live ID.
                        checkPermission(
                            arrayOf(
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            CommonUtil.handleCheckLive(bean.ID.toString()) {
                                val intent = Intent(activity, LivePlayActivity::class.java)
                                // isVideoMain=false and livingId are the extras LivePlayActivity
                                // receives. The !! throws if toBundle returns null.
                                intent.putExtras(
                                    arrayOf(
                                        "isVideoMain" to false,
                                        "livingId" to bean.ID.toString(),
                                    ).toBundle()!!
                                )
                                startActivity(intent)
                            }
                        }
                    } else {
                        // activity?.let skips the navigation when the fragment is no longer
                        // attached.
                        activity?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
                    }
                }
            }
        }
        binding.rvLiveNotStart.horizontal().adapter = livingAdapter

        replyAdapter = SkillSimpleQaReplyAdapter(requireContext(), mQaArray)
        binding.rvQa.horizontal().adapter = replyAdapter

    }

    //------------------------接口请求结果 start---------------------
    override fun createObserver() {
        //热门回复
        mViewModel.mSkillHotReplyResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    // Replaces the reply list contents and redraws. The llQa section is shown only
                    // when the new list has items.
                    val dataList = state.data
                    mQaArray.clear()
                    mQaArray.addAll(dataList)
                    replyAdapter.notifyDataSetChanged()
                    if (dataList.isNullOrEmpty()) {
                        binding.llQa.gone()
                    } else {
                        binding.llQa.visible()
                    }
                }
                is ViewState.Empty -> {
                    //数据空
                }
                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    // After the toast, the user is sent to the login flow.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //直播中
        mViewModel.mSkillRecommendCourseLiveLivingResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    val dataList = state.data
                    // Only the first item of this result is shown, in the single large card. An
                    // empty or null result hides the card.
                    if (dataList.isNullOrEmpty()) {
                        binding.lLiving.root.gone()
                    } else {
                        _liveBigBinding?.apply {
                            ivLiveLoge.loadWithHolder(
                                dataList[0].logoFile ?: "",
                                R.mipmap.ic_course_detail_cover
                            )
                            txtLiveViewCount.text = "${dataList[0].viewCount}人观看"
                            txtLiveTitle.text = dataList[0].name
                            // A frontLiveStatus of exactly "PlayBack" gets the replay background
                            // and label. Any other value, including null, is shown as live now.
                            if (dataList[0].frontLiveStatus == "PlayBack") {
                                lLiveState.background = UIUtils.getDrawable(R.drawable.corner_rect_live_reback_bg)
                                txtLiveState.text = "可回放"
                            } else {
                                lLiveState.background = UIUtils.getDrawable(R.drawable.corner_rect_living_bg)
                                txtLiveState.text = "直播中"
                            }
                            lLiveState.visible()
                        }
                        binding.lLiving.root.visible()
                        // The click handler is installed on each Success and reads dataList[0]
                        // from that result. This is the same login, permission and live-check flow
                        // used by the list items.
                        binding.lLiving.root.click {
                            val bean = dataList[0]
                            if (!SPUtils.getUserToken().isNullOrEmpty()) {
                                checkPermission(
                                    arrayOf(
                                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                ) {
                                    CommonUtil.handleCheckLive(bean.ID.toString()) {
                                        val intent = Intent(activity, LivePlayActivity::class.java)
                                        intent.putExtras(
                                            arrayOf(
                                                "isVideoMain" to false,
                                                "livingId" to bean.ID.toString()
                                            ).toBundle()!!
                                        )
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                activity?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
                            }
                        }
                    }
                }
                is ViewState.Empty -> {
                    //数据空
                }
                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //推荐直播-未开始
        mViewModel.mSkillRecommendCourseLiveNotStartResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    val dataList = state.data
                    if (dataList.isNullOrEmpty()) {
                        // An empty result hides the section but leaves mLivingArray and the
                        // adapter as they were.
                        binding.lLiveNotStart.gone()
                    } else {
                        binding.lLiveNotStart.visible()
                        mLivingArray.clear()
                        mLivingArray.addAll(dataList)
                        livingAdapter.notifyDataSetChanged()
                        // The first item fills the header card (time, cover, title, host). The
                        // full list, including that item, also fills the horizontal rvLiveNotStart
                        // list.
                        var bean = mLivingArray[0]
                        binding.txtTime.text = "直播时间:" + TimeUtils.subStr16(bean.startTime)
                        binding.txtPlayImage.loadSetRoundWithHolder(
                            bean.logoFile ?: "", UIUtils.dp2px(6),
                            R.mipmap.ic_course_detail_cover
                        )
                        binding.tvTitle.text = bean.name
                        // The host label prefers realName and falls back to name, or an empty
                        // string, with " 主讲" appended. If master is null or empty, txtMaster keeps
                        // its previous text.
                        if (!bean.master.isNullOrEmpty()) {
                            binding.txtMaster.text =
                                if (bean.master!![0].realName.isNullOrEmpty()) {
                                    (bean.master!![0].name ?: "") + " 主讲"
                                } else {
                                    (bean.master!![0].realName ?: "") + " 主讲"
                                }
                        }
                    }
                }
                is ViewState.Empty -> {
                    //数据空
                }
                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //获取banner数据
        mViewModel.homeBanner.observe(viewLifecycleOwner) { state ->
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    val dataList = state.data
                    bannerList.clear()
                    // Only the jncy list of the response is shown. A null jncy becomes an empty
                    // list, so the banner is cleared rather than left stale.
                    bannerList.addAll(dataList.jncy ?: arrayListOf())
                    // bannerList now matches the banner pages, which the page-click handler relies
                    // on.
                    binding.bannerView.refreshData(bannerList)
                }
                is ViewState.Empty -> {
                    //数据空
                }
                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //----------获取推荐课程列表数据
        mViewModel.mSkillRecommendCourseResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    val dataList = state.data
                    // Same refill-then-notify pattern as the reply list. llRecCourse is shown only
                    // when courses exist.
                    mCourseArray.clear()
                    mCourseArray.addAll(dataList)
                    courseAdapter.notifyDataSetChanged()
                    if (dataList.isNullOrEmpty()) {
                        binding.llRecCourse.gone()
                    } else {
                        binding.llRecCourse.visible()
                    }
                }

                is ViewState.Empty -> {
                    //数据空
                }

                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //获取值班信息和值班内容
        mViewModel.mSkillDutyQaResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    val data = state.data
                    // The duty section is hidden when there are no masters or when ID is the
                    // string "0". Either condition alone is enough.
                    if (data.masters.isNullOrEmpty() || data.ID == "0") {
                        binding.lDuty.gone()
                    } else {
                        binding.lDuty.visible()
                        mDoctorArray.clear()
                        // The doctor list is refilled only in the visible branch. When the section
                        // is hidden, mDoctorArray keeps its old items.
                        data.masters?.let { mDoctorArray.addAll(it) }
                        // Shows the duty start and end times, each formatted by
                        // DateUtil.formatterTime, in one label.
                        binding.txtDutyTime.text =
                            "值班时间: ${
                                DateUtil.formatterTime(data.startTime)
                            } 至 ${DateUtil.formatterTime(data.endTime)}"
                        doctorAdapter.notifyDataSetChanged()
                    }


                }

                is ViewState.Empty -> {
                    //数据空
                }

                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        //推荐专区
        mViewModel.mSkillRecommendSpecialResult.observe(viewLifecycleOwner) { state ->
            if (state !is ViewState.Loading) {
                binding.refreshLayout.finishRefresh()
            }
            when (state) {
                //-----------------请求成功-------------------
                is ViewState.Success -> {
                    val dataList = state.data
                    // Same refill-then-notify pattern. llSpecial is shown only when special areas
                    // exist.
                    mSpecialArray.clear()
                    mSpecialArray.addAll(dataList)
                    specialAdapter.notifyDataSetChanged()
                    if (dataList.isNullOrEmpty()) {
                        binding.llSpecial.gone()
                    } else {
                        binding.llSpecial.visible()
                    }
                }

                is ViewState.Empty -> {
                    //数据空
                }

                //-----------------请求失败-------------------
                is ViewState.Fail -> {
                    toast(state.data.message)
                }
                //网络等错误 加载失败
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }
    //------------------------接口请求结果 end---------------------

    //----------------------- 点击事件  start -----------------------
    override fun onClick() {
        // The header card opens the first not-started live, the same item shown in it. The tap
        // does nothing when mLivingArray is empty.
        binding.itemLiveNotStart.click {
            if (mLivingArray.isNotEmpty()) {
                val bean = mLivingArray[0]
                if (!SPUtils.getUserToken().isNullOrEmpty()) {
                    checkPermission(
                        arrayOf(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    ) {
                        CommonUtil.handleCheckLive(bean.ID.toString()) {
                            val intent = Intent(activity, LivePlayActivity::class.java)
                            intent.putExtras(
                                arrayOf(
                                    "isVideoMain" to false,
                                    "livingId" to bean.ID.toString(),
                                ).toBundle()!!
                            )
                            startActivity(intent)
                        }
                    }
                } else {
                    activity?.let { it.startActivity(Intent(it, LoginActivity::class.java)) }
                }
            }
        }

        binding.txtQaMore.click {
            val intent = Intent(activity, SkillSearchResultActivity::class.java)
            // Opens search results with sourceType "Problem" and an empty searchWord.
            intent.putExtras(arrayOf("sourceType" to "Problem", "searchWord" to "").toBundle()!!)
            startActivity(intent)
        }

        binding.txtDutyRoom.click {
            activity?.let { it.startActivity(Intent(it, DutyRoomDetailActivity::class.java)) }
        }

        binding.txtLeaveMessage.click {
            activity?.let { it.startActivity(Intent(it, LeaveMessageActivity::class.java)) }
        }

        // Nothing happens if the host activity is not a MainActivity.
        binding.txtCourseMore.click {
            (activity as? MainActivity)?.toDoctorSpeak()
        }

        // Asks the parent SkillHomeFragment to switch to its live tab. Nothing happens under any
        // other parent.
        binding.txtClassMateMore.click {
            (parentFragment as? SkillHomeFragment)?.toLiveFragment()
        }

        binding.txtSpecialMore.click {
            activity?.let { it.startActivity(Intent(it, SkillSpecialListActivity::class.java)) }
        }

        // Calls MainActivity.changeBottomMenu(false). Nothing happens under another host.
        binding.lTurnCoal.click {
            (activity as? MainActivity)?.changeBottomMenu(false)
        }

        // Opens the same special-list screen as txtSpecialMore.
        binding.txtSpecial.click {
            activity?.let { it.startActivity(Intent(it, SkillSpecialListActivity::class.java)) }
        }

        binding.txtLeaveMessage.click {
            activity?.let { it.startActivity(Intent(it, LeaveMessageActivity::class.java)) }
        }

        // Opens the doctor list screen.
        binding.txtDoctorShow.click {
            activity?.let { it.startActivity(Intent(it, DoctorListActivity::class.java)) }
        }

    }
    //----------------------- 点击事件 end -----------------------

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings are dropped with the view. The EventBus subscription stays until onDestroy,
        // so events can still arrive while there is no view.
        _binding = null
        _liveBigBinding = null
    }

    /**
     * Delivered on the main thread. SKILL_QA_ZAN reloads only the hot-reply list; all other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Handling only calls the view model and never touches the view, so it works with or
        // without one. The reloaded replies reach the UI through the mSkillHotReplyResult observer
        // once a view lifecycle is active.
        when (event.eventType) {
            //刷新医生问答-热门问答
            EventCode.SKILL_QA_ZAN -> {
                mViewModel.skillHomeHotReply()
            }
        }
    }

    override fun onDestroy() {
        // Pairs with eventBusRegister in initView. The subscription ends with the fragment
        // instance, not with its view.
        eventBusUnregister()
        super.onDestroy()
    }
}
