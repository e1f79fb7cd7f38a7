package com.fenvoza.coaledu.module.main.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.BaseLazyLoadingVMFragment
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.databinding.FragmentSkillDoctorHomeBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.mine.activity.MessageActivity
import com.fenvoza.coaledu.module.search.activity.SkillSearchActivity
import com.fenvoza.coaledu.module.skill.fragment.SkillDiscoverFragment
import com.fenvoza.coaledu.module.skill.fragment.SkillLivesFragment
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 技能版首页 tab（底部技能菜单的第一项）：「发现」「直播」两页，顶部搜索与消息。
 */
class SkillHomeFragment : BaseLazyLoadingVMFragment<HomeVModel>() {

    private val titleList = arrayListOf("发现", "直播")
    private val fragmentList = ArrayList<Fragment>()

    private var _binding: FragmentSkillDoctorHomeBinding? = null
    /**
     * Valid only between initViewBinding and onDestroyView.
     */
    internal val binding get() = _binding!!

    override fun getLayoutId() = R.layout.fragment_skill_doctor_home

    override fun initViewBinding(view: View) {
        _binding = FragmentSkillDoctorHomeBinding.bind(view)
    }

    override fun initView() {
        fragmentList.clear()
        fragmentList.add(SkillDiscoverFragment())
        fragmentList.add(SkillLivesFragment())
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
                    setColors(Color.parseColor("#623CE2"))
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        eventBusRegister(this)
        if (SPUtils.userLogined) mViewModel.getUnReadMessage()
    }

    /**
     * 切到「直播」页（发现页的「更多」调用）
     */
    fun toLiveFragment() {
        binding.viewPager.currentItem = 1
    }

    override fun createObserver() {
        mViewModel.mUnReadMessage.observe(viewLifecycleOwner) {
            if (it is ViewState.Success && it.data.status == 1) {
                showMessageCount(it.data.data.messageCount)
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(event: MessageCountEvent) {
        if (_binding != null && event.eventType == EventCode.MESSAGE_COUNT) showMessageCount(event.count)
    }

    override fun onClick() {
        binding.ivSearch.click {
            val intent = Intent(activity, SkillSearchActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("sourceType" to "Course").toBundle()!!)
            startActivity(intent)
        }
        binding.rlMessage.click {
            toNextPageNeedLogin {
                activity?.startActivity(Intent(activity, MessageActivity::class.java))
            }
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
