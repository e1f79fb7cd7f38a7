package com.fenvoza.coaledu.module.main.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.databinding.FragmentNewHomeBinding
import com.fenvoza.coaledu.module.ai.activity.AiQaActivity
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.activity.MessageActivity
import com.fenvoza.coaledu.module.zxing.ScanCodeActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.module.base.BaseVMFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页 tab：顶部扫码/AI 问答/消息，下面「推荐」「资讯」两页（CoalRecommendFragment、CoalDiscoversFragment）。
 * 资讯各栏目的列表（CoalNewsFragment）由资讯页的「更多」打开的 CoalDiscoverHomeActivity 承载。
 */
class CoalHomeFragment : BaseVMFragment<HomeVModel>() {

    private val titleList = arrayListOf("推荐", "资讯")
    private val fragmentList = ArrayList<Fragment>()

    private var _binding: FragmentNewHomeBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getLayoutId() = R.layout.fragment_new_home

    override fun initViewBinding(view: View) {
        _binding = FragmentNewHomeBinding.bind(view)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        initViewPager()
        eventBusRegister(this)
    }

    private fun initViewPager() {
        // Cleared first so a recreated view does not append a second set of pages.
        fragmentList.clear()
        fragmentList.add(CoalRecommendFragment())
        fragmentList.add(CoalDiscoversFragment())
        binding.viewPager.adapter = ViewPageAdapter(childFragmentManager, fragmentList, titleList)

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titleList[index]
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                titleView.normalColor = Color.parseColor("#6C6D77")
                titleView.selectedColor = Color.parseColor("#000000")
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 12.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(Color.parseColor("#4162E9"))
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun createObserver() {
        //消息数量
        mViewModel.mUnReadMessage.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data.status == 1) {
                        showMessageCount(it.data.data.messageCount)
                        // The other tabs show the same count through MESSAGE_COUNT.
                        EventBus.getDefault().post(MessageCountEvent(EventCode.MESSAGE_COUNT, it.data.data.messageCount))
                    }
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        //企业信息：自建题库的企业显示扫码入口
        mViewModel.mCompanyInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data.hasSelfMade == "Y") {
                        binding.ivScan.visible()
                        SPUtils.setHasSelfMade(it.data.hasSelfMade)
                    } else {
                        binding.ivScan.gone()
                        SPUtils.setHasSelfMade("")
                    }
                }
                is ViewState.Empty, is ViewState.Fail, is ViewState.Error -> {
                    binding.ivScan.gone()
                    SPUtils.setHasSelfMade("")
                }
                else -> {}
            }
        }
    }

    private fun showMessageCount(count: Int) {
        if (count == 0) {
            binding.tvMessageCount.invisible()
        } else {
            binding.tvMessageCount.visible()
            binding.tvMessageCount.text = if (count > 99) "99+" else count.toString()
        }
    }

    /**
     * 设置未读消息数量；未登录时不请求
     */
    private fun setUnReadMessage() {
        if (SPUtils.userLogined) {
            mViewModel.getUnReadMessage()
            mViewModel.getCompanyInfo()
        } else {
            binding.tvMessageCount.invisible()
            binding.ivScan.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        if (_binding != null) setUnReadMessage()
    }

    override fun onClick() {
        binding.rlMessage.click {
            toNextPageNeedLogin {
                activity?.startActivity(Intent(activity, MessageActivity::class.java))
            }
        }
        binding.ivAiQa.click {
            activity?.startActivity(Intent(activity, AiQaActivity::class.java))
        }
        binding.ivScan.click {
            toNextPageNeedLogin {
                checkPermission(arrayOf(Manifest.permission.CAMERA)) {
                    activity?.startActivity(Intent(activity, ScanCodeActivity::class.java))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        if (_binding == null) return
        when (event.eventType) {
            // The home tab was selected, a message was read, or the login state changed.
            EventCode.FORCE_UPDATE_HOME, EventCode.UPDATE_MESSAGE_STATUS, EventCode.UPDATE_LOGIN_STATUS -> setUnReadMessage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(event: MessageCountEvent) {
        if (_binding != null && event.eventType == EventCode.MESSAGE_COUNT) showMessageCount(event.count)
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
