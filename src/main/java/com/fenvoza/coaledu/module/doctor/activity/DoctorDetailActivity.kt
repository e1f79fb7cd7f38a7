/*
 * Shows one doctor's profile screen. It reads the doctor id from the launching intent, asks
 * DoctorVModel for the detail and a first page of comments, and draws the screen when the detail
 * observer reports success. Each successful detail response refills the header through loadView
 * and rebuilds the five-tab pager through initTabLayout, so the tabs are recreated whenever the
 * detail is requested again. An app-bar offset listener fades the toolbar in and tints the back
 * icon as the header collapses. The follow button sends a toggle request, and its result observer
 * asks for the detail again so the label catches up.
 */
package com.fenvoza.coaledu.module.doctor.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SkillDoctorDetailBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityDoctorDetailBinding
import com.fenvoza.coaledu.module.doctor.fragment.DoctorDetailCourseFragment
import com.fenvoza.coaledu.module.doctor.fragment.DoctorDetailIntroFragment
import com.fenvoza.coaledu.module.doctor.fragment.DoctorDetailLiveFragment
import com.fenvoza.coaledu.module.doctor.fragment.DoctorDetailQaFragment
import com.fenvoza.coaledu.module.doctor.fragment.DoctorDetailSpecialFragment
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.coaledu.widget.AppBarStateChangeListener
import com.fenvoza.coaledu.widget.pop.BottomDoctorCommentListPop
import com.fenvoza.coaledu.widget.indicator.ColorFlipPagerTitleView
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.tint
import com.fenvoza.module.ext.tintByColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

/**
 * 医生详情
 */
class DoctorDetailActivity : LoadingVMActivity<DoctorVModel>() {
    override fun getLayoutId(): Int = layoutId
    private val layoutId = R.layout.activity_doctor_detail
    private lateinit var binding: ActivityDoctorDetailBinding
    /**
     * Holds the last detail that loaded. It stays null until the first successful response, and
     * while it is null loadView draws nothing and the follow button does nothing.
     */
    private var doctorBean: SkillDoctorDetailBean? = null
    /**
     * Tab titles, in the same order as the fragments added in initTabLayout. The navigator takes
     * its tab count from this list, so it must stay five entries long and aligned with
     * fragmentList.
     */
    private var titleList: ArrayList<String> = arrayListOf("简介", "课程", "直播", "专题", "解答")
    private val fragmentList = ArrayList<Fragment>()
    private lateinit var viewPageAdapter: ViewPageAdapter
    override fun initView() {
        // The binding is inflated and set as content here, and binding is lateinit. Any method
        // that touches binding before initView has run throws.
        binding = ActivityDoctorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)     //导航栏颜色
            .init()
        // A missing extra gives an empty id, and that empty id is still sent to both requests
        // below.
        doctorId = intent.getStringExtra("id") ?: ""
        requestDetail()
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                when (state) {
                    // When collapsed, the back icon is tinted black and txtNotice shows the
                    // doctor's name, which loadView sets. Every other state restores the untinted
                    // icon and hides the name. onOffsetChanged also sets ivBack's drawable, so
                    // whichever callback runs last decides the icon.
                    State.COLLAPSED -> {
                        //折叠状态
                         binding.ivBack.setImageDrawable(tint(R.mipmap.ico_skill_back_white,R.color.black))
                         visible(binding.txtNotice)
                        binding.txtNotice.setTextColor(UIUtils.getColor(R.color.black))
                    }
                    else -> {
                        binding.ivBack.setImageResource(R.mipmap.ico_skill_back_white)
                        gone(binding.txtNotice)
                    }
                }
            }

            override fun onOffsetChanged(verticalOffset: Int) {
                val offset = Math.abs(verticalOffset)
                // The distance from the toolbar's bottom down to llParent's bottom.
                val scrollRange = binding.llParent.bottom - binding.toolbar.bottom
                // An offset of 0 means the bar is fully expanded, so the toolbar is made
                // transparent. The middle test reduces to scrollRange >= 0, so the final opaque
                // branch is reached only when scrollRange is negative.
                if (offset <= 0) {
                    binding.toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } else if (offset >= 1 && offset <= scrollRange + offset) {
                    // Fades the toolbar in as the bar scrolls: alpha = 255 * offset / (scrollRange +
                    // offset). With scrollRange = 300 and offset = 100 this gives 255 * 100 / 400 =
                    // 63. It nears 255 only as offset grows large against scrollRange.
                    val alpha = (255 * (offset * 1.0f / (scrollRange + offset))).toInt()
                    binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    // The back icon's alpha never drops below 150, so it stays visible over the
                    // header. An alpha of 63 becomes 150, while 200 stays 200.
                    val iconAlpha= when{
                        alpha<150-> 150
                        else-> alpha
                    }
                    binding.ivBack.setImageDrawable(tintByColor(R.mipmap.ico_skill_back_white,Color.argb(iconAlpha,58,59,63)))
                } else {
                    //显示
                    binding.toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                }
            }
        })

    }
    /**
     * Sends both requests at once, the doctor detail and one comment page. Their results come back
     * through the view model's LiveData fields observed in createObserver.
     */
    private fun requestDetail() {
        mViewModel.skillDoctorDetail(doctorId)
        mViewModel.skillDoctorDetailComments(
            doctorId, hashMapOf("pageIndex" to pageIndex.toString(), "pageSize" to pageSize.toString())
        )
    }
    private var doctorId = ""
    /**
     * Always the first page of 20 comments; nothing in this class changes these values.
     */
    var pageIndex = 0
    var pageSize = 20
    /**
     * This runs on every successful detail response, including the reload after a follow toggle.
     * That is why the list is cleared and a new adapter is built, which avoids stacking duplicate
     * fragments. The intro tab gets the description text, and the other four tabs get the bean's
     * ID rather than doctorId.
     */
    private fun initTabLayout(bean: SkillDoctorDetailBean) {
        // 设置标题
        fragmentList.clear()
        fragmentList.add(DoctorDetailIntroFragment.newInstance(bean.description?:""))
        fragmentList.add(DoctorDetailCourseFragment.newInstance(bean.ID?:""))
        fragmentList.add(DoctorDetailLiveFragment.newInstance(bean.ID?:""))
        fragmentList.add(DoctorDetailSpecialFragment.newInstance(bean.ID?:""))
        fragmentList.add(DoctorDetailQaFragment.newInstance(bean.ID?:""))
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter
        // 创建磁性指示器
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(this)
        // Keeps the indicator from reselecting a tab when it lays out again. With adjust mode on,
        // the five titles share the bar's width instead of scrolling.
        commonNavigator.isReselectWhenLayout = false
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorFlipPagerTitleView = ColorFlipPagerTitleView(context)
                colorFlipPagerTitleView.text = titleList[index]
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                colorFlipPagerTitleView.normalColor = Color.parseColor("#4c4c4c")
                colorFlipPagerTitleView.selectedColor = Color.parseColor("#000000")
                // A tap only moves the pager. The highlighted title then follows through the
                // ViewPagerHelper binding set up below.
                colorFlipPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return colorFlipPagerTitleView
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 10dp instead of matching
                // each title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#5975FF"))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager's scroll and page-change events, so swiping and tapping
        // stay in step.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)
    }
    override fun createObserver() {
        mViewModel.skillDoctorDetailsResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean here means the session response came back instead of the detail.
                    // A value of 1 for otherDeviceLogin sends the user to login. Either way,
                    // nothing is drawn.
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                        return@observe
                    }
                    // loadView runs before initTabLayout, so the header text is in place before
                    // the pager is rebuilt.
                    doctorBean = it.data as SkillDoctorDetailBean
                    loadView()
                    initTabLayout(it.data as SkillDoctorDetailBean)
                }
                is ViewState.Empty ->{  }
                is ViewState.Fail ->{  toast(it.data.message) }
                is ViewState.Error ->{  toast(it.error.errorMsg) }
                is ViewState.TokenError ->{
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // Handles the follow and unfollow toggle sent from the txtAttention click. Every outcome
        // shows a toast with the server's message or the error text.
        mViewModel.skillDoctorAttentionResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val result = it.data as BaseBean
                    toast(result.message)
                    // Only status "1" counts as success. The detail is re-requested so isCollected
                    // and the follow label reflect the new state, and EventBus subscribers receive
                    // EventCode.ATTENTION_STATE_UPDATE.
                    if (result.status == "1") {
                        requestDetail()
                        EventBus.getDefault().post(
                            BaseEvent(EventCode.ATTENTION_STATE_UPDATE)
                        )
                    }
                }
                is ViewState.Empty ->{  }
                is ViewState.Fail ->{ toast(it.data.message) }
                is ViewState.Error ->{ toast(it.error.errorMsg) }
                is ViewState.TokenError ->{
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun loadView() {
        doctorBean?.let {
            // A null count shows as "0". A null or empty titleName hides the rank view, and a
            // non-empty one shows it.
            binding.ivBigAvatar.loadCircleWithHolder(it.avatarSrc,R.mipmap.default_avatar)
            binding.txtTACount.text = it.answerCount ?:"0"
            binding.txtTHCount.text = it.highCommentCount ?:"0"
            binding.txtTPSCount.text = it.specialCount ?:"0"
            binding.txtTPCCount.text = it.courseCount ?:"0"
            binding.txtTPLCount.text = it.liveCount ?:"0"
            binding.txtName.text = it.realName
            binding.txtArea.text = it.categories.toString()
            if(it.titleName.isNullOrEmpty()){
                gone(binding.txtRank)
            }else{
                visible(binding.txtRank)
                binding.txtRank.text = it.titleName
            }
            binding.txtNotice.text = it.realName
            // A null isCollected counts as "N" and shows "关注". Any other value shows "已关注".
            when(it.isCollected?:"N"){
                "N"-> binding.txtAttention.text="关注"
                else-> binding.txtAttention.text="已关注"
            }
        }
    }

    override fun onClick() {
        // Opens a bottom popup listing this doctor's comments. Its write button goes through
        // toNextPageNeedLogin before opening DoctorPublishCommentActivity with the same "id" extra
        // that this screen reads.
        binding.flRate.click {
            XPopup.Builder(this).also {
                it.asCustom(BottomDoctorCommentListPop(this,doctorId).also {
                    it.setListener(object : BottomDoctorCommentListPop.OnWriteClickListener {
                        override fun onWrite(view: View) {
                            this@DoctorDetailActivity.toNextPageNeedLogin {
                                val intent = Intent(this@DoctorDetailActivity, DoctorPublishCommentActivity::class.java)
                                intent.putExtras(arrayOf("id" to doctorId).toBundle()!!)
                                startActivity(intent)
                            }
                        }
                    })
                }).show()
            }
        }
        // The whole title row acts as the back button and closes this screen.
        binding.rlTitle.click {
            finish()
        }
        // A logged-out user is sent to LoginActivity and no request is made.
        binding.txtAttention.click {
            if(!SPUtils.getUserLogined()){
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            // Sends the opposite of the current state. "N" or null sends "Y" to follow, and any
            // other value sends "N". The label changes only after the observer asks for the detail
            // again.
            doctorBean?.apply {
                when(this.isCollected?:"N"){
                    "N"-> mViewModel.skillDoctorAttention(this@DoctorDetailActivity.doctorId, "Y")
                    else-> mViewModel.skillDoctorAttention(this@DoctorDetailActivity.doctorId, "N")
                }
            }
        }
    }
}
