package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.AttentionStat
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MenuItemBean
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.bean.PersonDataBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.FragmentPersonCenterBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.adapter.PersonAttentionAdapter
import com.fenvoza.coaledu.module.mine.activity.AttentionActivity
import com.fenvoza.coaledu.module.mine.activity.MessageActivity
import com.fenvoza.coaledu.module.mine.activity.MySpecialActivity
import com.fenvoza.coaledu.module.mine.activity.SettingActivity
import com.fenvoza.coaledu.module.mine.activity.StatisticActivity
import com.fenvoza.coaledu.module.mine.adapter.MenuItemAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人中心 tab。未登录时显示登录提示，登录后显示姓名、头像、学习统计、签到积分排名与关注；
 * 菜单各项经 MenuItemRouter 打开（均需登录）。
 */
class PersonCenterFragment : BaseLazyLoadingVMFragment<MineVModel>() {

    private var _binding: FragmentPersonCenterBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView.
     */
    internal val binding get() = _binding!!

    private val menuList = ArrayList<MenuItemBean>()
    private lateinit var menuAdapter: MenuItemAdapter
    private val attentionList = ArrayList<AttentionStat>()
    private lateinit var attentionAdapter: PersonAttentionAdapter

    /** ID of the course shown in the last-study card; empty when there is none. */
    private var lastCourseId = ""
    private var hasSigned = false

    override fun getLayoutId() = R.layout.fragment_person_center

    override fun initViewBinding(view: View) {
        _binding = FragmentPersonCenterBinding.bind(view)
    }

    override fun initView() {
        menuList.clear()
        menuList.addAll(getMenuItems())
        menuAdapter = MenuItemAdapter(requireContext(), menuList).apply {
            listener { item(MenuItemRouter(this@PersonCenterFragment)) }
        }
        binding.recycleMenu.vertical(4).adapter = menuAdapter

        attentionAdapter = PersonAttentionAdapter(requireContext(), attentionList)
        binding.recycleAttention.vertical().adapter = attentionAdapter

        // The small avatar in the toolbar shows once the header has scrolled away.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            if (-offset >= appBar.totalScrollRange && appBar.totalScrollRange > 0) {
                binding.ivSmallAvatar.visible()
            } else {
                binding.ivSmallAvatar.invisible()
            }
        })
        eventBusRegister(this)
        refreshPage()
    }

    private fun getMenuItems(): List<MenuItemBean> {
        return arrayListOf(
            MenuItemBean(R.mipmap.ico_personcenter_order, "我的订单", 0),
            MenuItemBean(R.mipmap.ico_personcenter_record, "学习记录", 1),
            MenuItemBean(R.mipmap.ico_personcenter_error, "错题本", 2),
            MenuItemBean(R.mipmap.ico_personcenter_note, "课程笔记", 3),
            MenuItemBean(R.mipmap.ico_personcenter_question, "我的提问", 4),
            MenuItemBean(R.mipmap.ico_personcenter_local, "本地课程", 5),
            MenuItemBean(R.mipmap.ico_personcenter_interaction, "我的互动", 6),
            MenuItemBean(R.mipmap.ico_personcenter_view_note, "浏览记录", 7),
            MenuItemBean(R.mipmap.ico_personcenter_qa, "我的问答", 8)
        )
    }

    /**
     * Shows the logged-in or logged-out state; the figures come from the backend only when logged
     * in.
     */
    private fun refreshPage() {
        if (_binding == null) return
        if (SPUtils.userLogined) {
            showUser()
            mViewModel.getStatis()
        } else {
            showLoggedOut()
        }
        // The brush entry follows the enterprise's own question bank, the teaching entries the
        // skill (expert) role.
        if (SPUtils.getHasSelfMade() == "Y") menuAdapter.addBrushItem() else menuAdapter.removeBrushItem()
        // Nothing stored the skill role: it is the logged-in user's isMaster (an expert).
        SPUtils.setSkillRole(SPUtils.userLogined && SPUtils.isMaster() == 1)
        if (SPUtils.isSkillRole) menuAdapter.addDoctorMenuItems() else menuAdapter.removeDoctorMenu()
    }

    private fun showUser() {
        val user = try {
            Gson().fromJson(SPUtils.userInfo, UserInfoBean::class.java)
        } catch (e: Exception) {
            null
        }
        binding.txtNoLogin.gone()
        binding.txtBigName.visible()
        binding.txtBigName.text = user?.realName?.takeIf { it.isNotEmpty() } ?: user?.userName ?: ""
        val avatar = user?.avatarSrc?.takeIf { it.isNotEmpty() } ?: user?.avatar ?: ""
        if (avatar.isEmpty()) {
            binding.ivBigAvatarDefault.visible()
            binding.ivBigAvatar.gone()
        } else {
            binding.ivBigAvatarDefault.gone()
            binding.ivBigAvatar.visible()
            binding.ivBigAvatar.loadCircleWithHolder(avatar, R.mipmap.default_avatar)
        }
        binding.ivSmallAvatar.loadCircleWithHolder(avatar, R.mipmap.default_avatar)
    }

    private fun showLoggedOut() {
        binding.txtNoLogin.visible()
        binding.txtBigName.gone()
        binding.ivBigAvatarDefault.visible()
        binding.ivBigAvatar.gone()
        binding.ivSmallAvatar.loadCircleWithHolder("", R.mipmap.default_avatar)
        binding.tvMessageCount.invisible()
        binding.txtScore.text = "0"
        binding.txtSignDay.text = "0"
        binding.txtSkillRank.text = "--"
        binding.txtSign.text = "签到"
        hasSigned = false
        binding.itemPersonCenterStudyData.apply {
            txtTime.text = "0"
            txtCount.text = "0"
            txtYear.text = "0"
            txtMonth.text = "0"
        }
        showLastCourse(null, 0.0, null)
        attentionList.clear()
        attentionAdapter.notifyDataSetChanged()
        binding.txtEmpty.visible()
    }

    private fun showLastCourse(name: String?, percent: Double, lastTime: String?) {
        binding.itemPersonCenterOriginalData.apply {
            if (name.isNullOrEmpty()) {
                root.gone()
            } else {
                root.visible()
                txtCourseName.text = name
                txtFinishPercent.text = "已学 ${percent.toInt()}%"
                txtLastTime.text = lastTime ?: ""
            }
        }
    }

    private fun showPersonData(data: PersonDataBean) {
        data.studyStat?.let {
            binding.itemPersonCenterStudyData.apply {
                txtTime.text = it.studyLength ?: "0"
                txtCount.text = it.studyCount ?: "0"
                txtYear.text = it.year ?: "0"
                txtMonth.text = it.month ?: "0"
            }
        }
        val situation = data.studySituation
        lastCourseId = situation?.ID ?: ""
        showLastCourse(situation?.name, situation?.finishPercent ?: 0.0, situation?.lastTime)

        data.signed2PointsRankInfo?.let {
            binding.txtScore.text = it.accumulatedPoints.toString()
            binding.txtSignDay.text = it.cumulativeSignedDays.toString()
            binding.txtSkillRank.text = if (it.ovreallRanking > 0) it.ovreallRanking.toString() else "--"
            hasSigned = it.hasSigned == 1
            binding.txtSign.text = if (hasSigned) "已签到" else "签到"
        }

        // Each attention entry carries its kind in type, which the adapter routes on.
        attentionList.clear()
        listOf(
            "course" to data.course, "live" to data.live, "special" to data.special,
            "news" to data.news, "master" to data.master
        ).forEach { (type, stat) ->
            if (stat != null && !stat.name.isNullOrEmpty()) {
                stat.type = type
                attentionList.add(stat)
            }
        }
        attentionAdapter.notifyDataSetChanged()
        if (attentionList.isEmpty()) binding.txtEmpty.visible() else binding.txtEmpty.gone()
    }

    override fun createObserver() {
        mViewModel.mPersonData.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> showPersonData(it.data)
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        mViewModel.mDaySignResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data.status == BaseBean.STATUS_SUCCESS) {
                        toast("签到成功")
                        mViewModel.getStatis()
                    } else {
                        toast(it.data.message)
                    }
                }
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
    }

    override fun onClick() {
        binding.txtNoLogin.click { startActivity(Intent(activity, LoginActivity::class.java)) }
        binding.lLogin.click { toNextPageNeedLogin(OpenUserInfo(this)) }
        binding.rlPerson.click { toNextPageNeedLogin(OpenUserInfo(this)) }
        binding.ivSetting.click { startActivity(Intent(activity, SettingActivity::class.java)) }
        binding.rlMessage.click {
            toNextPageNeedLogin { startActivity(Intent(activity, MessageActivity::class.java)) }
        }
        binding.txtNotice.click {
            toNextPageNeedLogin { startActivity(Intent(activity, MessageActivity::class.java)) }
        }
        binding.lSign.click {
            toNextPageNeedLogin {
                if (hasSigned) toast("今日已签到") else mViewModel.daySign()
            }
        }
        binding.txtScore.click { toNextPageNeedLogin(OpenPoints(this)) }
        binding.txtLive.click { toNextPageNeedLogin(OpenMyLive(this)) }
        binding.txtTrain.click { toNextPageNeedLogin(OpenTrainList(this)) }
        binding.txtMenuStudy.click { toNextPageNeedLogin(OpenMyStudy(this)) }
        binding.txtSpecial.click {
            toNextPageNeedLogin { startActivity(Intent(activity, MySpecialActivity::class.java)) }
        }
        binding.txtAttention.click {
            toNextPageNeedLogin { startActivity(Intent(activity, AttentionActivity::class.java)) }
        }
        binding.itemPersonCenterStudyData.txtCount.click { toNextPageNeedLogin(OpenCourseList(this)) }
        binding.itemPersonCenterStudyData.ivTotalMore.click {
            toNextPageNeedLogin { startActivity(Intent(activity, StatisticActivity::class.java)) }
        }
        binding.itemPersonCenterOriginalData.root.click {
            if (lastCourseId.isNotEmpty()) {
                val intent = Intent(activity, CourseDetailActivity::class.java)
                intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to lastCourseId).toBundle()!!)
                startActivity(intent)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The first show runs initView (which refreshes); every later show refreshes for a login
        // made elsewhere.
        val loaded = ::menuAdapter.isInitialized
        super.onHiddenChanged(hidden)
        if (!hidden && loaded) refreshPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // A message was read, or the login state changed.
        if (event.eventType == EventCode.UPDATE_MESSAGE_STATUS || event.eventType == EventCode.UPDATE_LOGIN_STATUS) refreshPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(event: MessageCountEvent) {
        if (_binding == null || event.eventType != EventCode.MESSAGE_COUNT) return
        if (event.count == 0 || !SPUtils.userLogined) {
            binding.tvMessageCount.invisible()
        } else {
            binding.tvMessageCount.visible()
            binding.tvMessageCount.text = if (event.count > 99) "99+" else event.count.toString()
        }
    }

    override fun onDestroy() {
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
