/*
 * Shows one special's detail screen. The id comes from the launching intent, SpecialVModel is
 * asked for the detail, and each successful result rebuilds the header, the price and buy bar, the
 * attention icon and five content tabs. Three LiveData streams drive the screen: the detail
 * result, the attention toggle result and the share reward result. sBean and nowAttention hold the
 * last loaded state that the click handlers read. After a successful toggle, nowAttention is
 * flipped locally instead of being reloaded. Payment and new-comment events request the detail
 * again, so every rebuilding step must be safe to run more than once.
 */
package com.fenvoza.coaledu.module.special.activity

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.SpecialDetailBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivitySpecialDetailBinding
import com.fenvoza.coaledu.databinding.IncludeSpecialDetailBottomBinding
import com.fenvoza.coaledu.databinding.IncludeSpecialDetailTopBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.home.adapter.ViewPageAdapter
import com.fenvoza.coaledu.module.living.activity.PublishCommentActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.module.special.fragment.SpecialCourseListFragment
import com.fenvoza.coaledu.module.special.fragment.SpecialIntroFragment
import com.fenvoza.coaledu.module.special.fragment.SpecialLivingListFragment
import com.fenvoza.coaledu.module.special.fragment.SpecialPracticeListFragment
import com.fenvoza.coaledu.module.special.fragment.SpecialTeacherListFragment
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.coaledu.widget.pop.BottomSpecialCommentListPop
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.share.LoginData
import com.fenvoza.module.share.Share
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpecialDetailActivity : LoadingVMActivity<SpecialVModel>() {
    lateinit var binding: ActivitySpecialDetailBinding
    private lateinit var topBinding: IncludeSpecialDetailTopBinding
    private lateinit var bottomBinding: IncludeSpecialDetailBottomBinding
    /**
     * Assigned in initView only when the id is non-empty. It is passed to parseState on every
     * detail result, and its retry callback requests the detail again.
     */
    lateinit var loadService: LoadService<*>
    /**
     * Null until the first successful detail result. While it is null, the buy and share handlers
     * do nothing and the comment handler falls through to its off-shelf toast.
     */
    var sBean: SpecialDetailBean? = null

    /**
     * Five titles whose indices match the order of fragments built in initTabLayout. Only the
     * label shown for index 4 can change, and only when the special's type is "1".
     */
    private var titleList: ArrayList<String> = arrayListOf("简介", "课程", "直播", "试卷", "讲师")
    private lateinit var viewPageAdapter: ViewPageAdapter
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Taken from the "specialId" extra, or "" when the extra is absent. Every detail, attention,
     * comment and order request uses it.
     */
    var specialId = ""
    /**
     * "Y" means followed. It is copied from isCollected on each successful load and flipped after
     * a successful toggle. It stays "" before the first load, so an early click sends "N".
     */
    private var nowAttention = ""
    /**
     * Guards the share reward request. It is set true when a share completes and a request goes
     * out. The reward observer resets it to false on a non-1 status or an error, so only a failed
     * attempt lets a later share request again.
     */
    var isShareComplete = false

    override fun getLayoutId() = R.layout.activity_special_detail


    override fun initView() {
        binding = ActivitySpecialDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomBinding = binding.layoutBottom
        topBinding = binding.includeSpecialDetailTop
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        binding.tvHeadTitle.text = "专题"

        specialId = intent.getStringExtra("specialId") ?: ""

        // With no id, the method returns before requesting the detail, registering the load
        // service, building the tab strip, logging the browse or registering for events.
        if (specialId.isNullOrEmpty()) {
            return
        }
        // The first detail request. Every later request comes from the retry callback below or
        // from onMessageEvent.
        mViewModel.specialDetail(specialId)
        loadService = LoadSir.getDefault().register(binding.cLayout) {
            mViewModel.specialDetail(specialId)
        }
        // Builds one custom tab view per title. TabLayout selects the first tab it is given before
        // any listener exists, so index 0 is styled as selected here: darker colour, larger text
        // and a visible indicator.
        for (index in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val inflate = View.inflate(this, R.layout.layout_course_play_tab_item, null)
            val pItemBinding = LayoutCoursePlayTabItemBinding.bind(inflate)
            pItemBinding.tv.text = titleList[index]
            pItemBinding.tv.textColor(R.color.color_818181)
            pItemBinding.tv.size(R.dimen.txt_14)
            if (index == 0) {
                pItemBinding.tv.textColor(R.color.c_2C2D31)
                pItemBinding.tv.size(R.dimen.txt_16)
                pItemBinding.iv.visible()
            }
            tab.customView = inflate
            binding.tabLayout.addTab(tab)
        }
        // Browse records are sent only when a user token is stored.
        if(!SPUtils.getUserToken().isNullOrEmpty()){
            addBrowserLog(specialId)
        }
        eventBusRegister(this)
    }

    /**
     * Sends a string map of the resource id and the fixed resource type that the shown code
     * passes. It is called only from initView.
     */
    private fun addBrowserLog(resourceId:String){
        val parameter = hashMapOf<String, String>()
        parameter.put("resourceID",resourceId)
        parameter.put("resourceType","2")
        mViewModel.addBrowseLog(parameter)
    }

    private fun initTabLayout(sBean: SpecialDetailBean) {
        // This runs on every successful detail load, including reloads from PAY_SUCCESS and
        // COMMENT_PUBLISH and the retry callback, so the list is cleared first to keep exactly five
        // fragments matching titleList.
        fragmentList.clear()

        for (index in titleList.indices) {
            when (index) {
                0 -> {
                    fragmentList.add(SpecialIntroFragment.newInstance(sBean.description ?: ""))
                }
                1 -> {
                    fragmentList.add(SpecialCourseListFragment.newInstance(sBean))
                }
                2 -> {
                    fragmentList.add(SpecialLivingListFragment.newInstance(sBean))
                }
                3 -> {
                    fragmentList.add(SpecialPracticeListFragment.newInstance(sBean))
                }
                else -> {
                    // The teacher list receives the special's ID converted to a string by
                    // concatenation.
                    fragmentList.add(SpecialTeacherListFragment.newInstance("" + sBean.ID))
                }
            }
        }
        // A new adapter is built on supportFragmentManager for every load, backed by the list just
        // refilled.
        viewPageAdapter = ViewPageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = viewPageAdapter

        // Clearing first stops reloads from stacking duplicate tab listeners. The pager listeners
        // are cleared the same way below.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps without animation. The pager listener below then calls select() on this
                // same tab, which TabLayout reports as a reselection. onTabReselected is empty, so
                // the back-and-forth stops there.
                binding.viewPager.setCurrentItem(tab.position, false)
                val inflate = tab.customView
                if (null != inflate) {
                    val pItemBinding = LayoutCoursePlayTabItemBinding.bind(inflate)
                    pItemBinding.iv.visible()
                    pItemBinding.tv.textColor(R.color.c_2C2D31)
                    pItemBinding.tv.size(R.dimen.txt_16)
                }
            }

            // Restores the unselected style so that only one tab looks selected at a time.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val inflate = tab.customView
                if (null != inflate) {
                    val pItemBinding = LayoutCoursePlayTabItemBinding.bind(inflate)
                    pItemBinding.iv.invisible()
                    pItemBinding.tv.textColor(R.color.color_818181)
                    pItemBinding.tv.size(R.dimen.txt_14)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.pageChange {
            onPageSelected {
                // Keeps the tab strip in step when the user swipes the pager.
                binding.tabLayout.setScrollPosition(it, 0f, true)
                binding.tabLayout.getTabAt(it)?.select()
            }
        }
        // Every load returns to the first page. Example: the user is on tab index 3 when
        // PAY_SUCCESS reloads. select() on tab 0 runs onTabUnselected for tab 3 and onTabSelected
        // for tab 0, restyling both. On the first load tab 0 is already selected, so select() only
        // reaches onTabReselected and the styling from initView stays.
        binding.viewPager.setCurrentItem(0)
        binding.tabLayout.setScrollPosition(0, 0f, true)
        binding.tabLayout.getTabAt(0)?.select()
        // A null type counts as "0". For type "1", only the fifth tab's label text changes; its
        // fragment is still the teacher list.
        if ("1" == (sBean.type ?: "0")){
            if (null != binding.tabLayout.getTabAt(4)) {
                binding.tabLayout.getTabAt(4)?.customView?.let {
                    val pItemBinding = LayoutCoursePlayTabItemBinding.bind(it)
                    pItemBinding.tv.text="大师"
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.mDetailResult.observe(this) { state ->
            parseState(state, loadService)
            when (state) {
                is ViewState.Success -> {
                    val bean = state.data
                    topBinding.lDetailContent.visible()
                    // Order matters: nowAttention must be set before loadInfo, which picks the
                    // attention icon from it. initTabLayout runs after the header is filled.
                    sBean = bean
                    nowAttention = bean.isCollected
                    loadInfo(bean)
                    initTabLayout(bean)
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    state.data.message.toast()
                }
                is ViewState.Error -> {
                    (state.error.errorMsg ?: "").toast()
                }
                is ViewState.TokenError -> {
                    // A token error sends the user to login without showing a message.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mSpecialAttentionResult.observe(this) { status ->
            when (status) {
                is ViewState.Success -> {
                    // A UserBean result with otherDeviceLogin 1 opens login but still falls
                    // through to the status check below.
                    if (status.data is UserBean) {
                        if ((status.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // Any value other than "N" counts as followed and flips to "N". EventCode.ATTENTION_STATE_UPDATE is
                    // posted only after a successful toggle.
                    if ("1"== (status.data as BaseBean).status) {
                        // Example: nowAttention is "N", so the click sent "Y". A status of "1"
                        // flips the state to "Y", shows the red icon and posts the update event.
                        if (nowAttention.equals("N")) {
                            nowAttention = "Y"
                            binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_red)
                            ToastUtils.show("关注成功")
                        } else {
                            nowAttention = "N"
                            binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_black)
                            ToastUtils.show("取消关注")
                        }
                        EventBus.getDefault().post(BaseEvent(EventCode.ATTENTION_STATE_UPDATE))
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    status.data.message.toast()
                }
                is ViewState.Error -> {
                    status.error.errorMsg.toast()
                }
                is ViewState.TokenError -> {
                    status.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.mShareIntegral.observe(this) { status ->
            when (status) {
                is ViewState.Success -> {
                    // Only a status other than 1 clears the flag, which lets a later share request
                    // again. With status 1 the flag stays true, so further shares on this screen
                    // send nothing.
                    if (1 != status.data.status) {
                        isShareComplete = false
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    status.data.message.toast()
                }
                is ViewState.Error -> {
                    status.error.errorMsg.toast()
                    status.error.errorMsg!!
                    // An error also clears the flag, so the next completed share retries the
                    // request.
                    isShareComplete = false
                }
                is ViewState.TokenError -> {
                    status.message.toast()
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    private fun loadInfo(bean: SpecialDetailBean) {
        topBinding.tvTitle.text = bean.name
        val speaker = bean.speaker
        // Comma-separated names are spaced out. Null or empty shows the placeholder text.
        topBinding.tvSpeaker.text =
            if (speaker.isNullOrEmpty()) "暂无" else handleSpeaker(speaker)
        topBinding.txtViewCount.text = bean.viewCount.toString() + " 次"
        // A null signup count is shown as 0.
        topBinding.txtBuyCount.text = if (bean.numberSign == null) 0.toString() + " 人"
            else bean.numberSign.toString() + " 人"
        topBinding.tvStartTime.text = bean.signStartTime
        topBinding.txtEndTime.text = bean.signEndTime

        // Type "1" (null counts as "0") never shows the price block. On shelf, only hasPermission
        // decides whether the buy button shows. Off shelf, only the label and background change,
        // so visibility is whatever the layout or the previous load left.
        if ("1" == (bean.type?:"0")){
            topBinding.lPrice.gone()
            //2上架 其余下架
            if (2 == bean.syncShopStatus) {
                if ("Y"==bean.hasPermission){
                    bottomBinding.txtBuy.gone()
                }else{
                    bottomBinding.txtBuy.visible()
                    bottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                    bottomBinding.txtBuy.text="无权限"
                }
            } else {
                bottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                bottomBinding.txtBuy.text="已下架"
            }
        }else{
            // Free specials of other types: logged-out users see the free label with the old price
            // hidden, logged-in users see no price, and the buy button is hidden either way.
            if ("1" == bean.isFree) {
                if (!SPUtils.getUserLogined()) {
                    topBinding.lPrice.visible()
                    topBinding.lOldPrice.gone()
                    topBinding.txtSellPrice.text = "免费"
                    topBinding.txtSellPrice.textColor(R.color.color_4FC7AC)
                }else{
                    topBinding.lPrice.gone()
                }
                bottomBinding.txtBuy.gone()
            } else {
                if ("Y"==bean.hasPermission){
                    topBinding.lPrice.gone()
                    bottomBinding.txtBuy.gone()
                }else{
                    // Paid without permission: price and buy button are both shown. The integral
                    // line appears only when isIntegral is "Y", and the old price is drawn struck
                    // through.
                    topBinding.lPrice.visible()
                    bottomBinding.txtBuy.visible()
                    if ("Y"==bean.isIntegral){
                        topBinding.txtIntegral.visible()
                        topBinding.txtIntegral.text = bean.integralPrice.toString() + " 积分"
                    }else{
                        topBinding.txtIntegral.gone()
                    }
                    topBinding.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
                    topBinding.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(bean.fixedPrice)
                    topBinding.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }

            //2上架 其余下架
            if (2 == bean.syncShopStatus) {
                bottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_bg)
                bottomBinding.txtBuy.text="立即购买"
            } else {
                bottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                bottomBinding.txtBuy.text="已下架"
            }
        }

        // The cover is as wide as the screen, and its height is that width divided by 1.82,
        // truncated. A 1080 px screen gives 593.
        val layoutParams = topBinding.ivVideoCover.layoutParams
        layoutParams.width = UIUtils.getScreenWidth()
        layoutParams.height = (layoutParams.width / 1.82).toInt()
        topBinding.ivVideoCover.layoutParams = layoutParams
        topBinding.ivVideoCover.loadWithHolder(
            bean.logoFile,
            R.mipmap.ic_course_detail_cover
        )

        // The icon comes from nowAttention, which the detail observer set just before calling this
        // method.
        if (("Y").equals(nowAttention)) {
            binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_red)
        } else {
            binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_black)
        }

        // The badge is hidden below 1, with its space kept. Above 99 it reads "99+". So 150 shows
        // "99+" and 42 shows "42".
        if (bean.accessTotal < 1) {
            bottomBinding.tvBottomCommentNum.invisible()
        } else {
            bottomBinding.tvBottomCommentNum.visible()
            if (bean.accessTotal > 99) {
                bottomBinding.tvBottomCommentNum.text = "99+"
            } else {
                bottomBinding.tvBottomCommentNum.text = bean.accessTotal.toString()
            }
        }
    }

    /**
     * Each comma becomes two spaces, so "A,B" becomes "A  B".
     */
    private fun handleSpeaker(teachers: String): String {
        return teachers.replace(",", "  ")
    }

    /**
     * Delivered on the main thread while the activity is registered, which is from initView until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // PAY_SUCCESS reloads the detail and then posts PERMISSION_STATE_UPDATE; COMMENT_PUBLISH only reloads.
        if (event.eventType == EventCode.PAY_SUCCESS) {
            LogUtils.e("更新权限")
            mViewModel.specialDetail(specialId)
            // Posted right after the request is made, without waiting for the reload's result.
            EventBus.getDefault().post(BaseEvent(EventCode.PERMISSION_STATE_UPDATE))
        }  else if (event.eventType == EventCode.COMMENT_PUBLISH) {
            // The reload also refreshes the bottom count badge, because loadInfo sets it from
            // accessTotal.
            mViewModel.specialDetail(specialId)
        }
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        bottomBinding.llComment.click {
            // The comment list popup is opened for this specialId. Its write button goes through
            // toNextPageNeedLogin, so only logged-in users reach the checks below.
            val builder = XPopup.Builder(this)
            val pop = BottomSpecialCommentListPop(
                this,
                specialId
            )
            pop.setListener(object : BottomSpecialCommentListPop.OnWriteClickListener {
                override fun onWrite(view: View) {
                    toNextPageNeedLogin {
                        // With permission, the comment editor opens with the special's id, name
                        // and the type "special".
                        if ("Y" == sBean?.hasPermission){
                            val commentIntent = Intent(this@SpecialDetailActivity, PublishCommentActivity::class.java)
                            commentIntent.putExtras(
                                arrayOf<Pair<String, Any?>>(
                                    "id" to "${sBean?.ID}",
                                    "name" to sBean?.name,
                                    "type" to "special",
                                ).toBundle()!!
                            )
                            startActivity(commentIntent)
                        }else{
                            // Checks run in order. First, off shelf shows a toast and stops; a
                            // null sBean or null status counts as 3, which is off shelf. Next,
                            // type "1" shows a toast and stops. Otherwise a confirm dialog offers
                            // purchase.
                            if (2!=(sBean?.syncShopStatus?:3)){
                                UIUtils.getString(R.string.special_no_play).toast()
                                return@toNextPageNeedLogin
                            }
                            if ("1"== (sBean?.type ?: "0")){
                                UIUtils.getString(R.string.skill_no_res_permission).toast()
                                return@toNextPageNeedLogin
                            }
                            // Arguments: title, message, cancel text, confirm text, a confirm
                            // action that opens order entry for this special, no cancel action,
                            // cancel button not hidden, and a custom layout.
                            XPopup.Builder(this@SpecialDetailActivity).asConfirm(
                                "提示", UIUtils.getString(R.string.no_using_permission_special), "取消", "购买", {
                                    val orderIntent = Intent(this@SpecialDetailActivity, OrderEnterActivity::class.java)
                                    orderIntent.putExtras(
                                        arrayOf<Pair<String, Any?>>("type" to "SPECIAL", "id" to specialId).toBundle()!!
                                    )
                                    startActivity(orderIntent)
                                }, null, false, R.layout.pop_normal_center_confirm
                            ).show()
                        }
                    }
                }
            })
            builder.asCustom(pop).show()
        }
        bottomBinding.txtBuy.click {
            // Logged-out users go to login. With no loaded sBean, nothing happens.
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                //购买
                sBean?.let {
                    if (2 == it.syncShopStatus) {
                        // An on-shelf type "1" special never opens an order. It shows the server's
                        // noPermissionHint, or a default string when the hint is empty.
                        if ("1" == (it.type ?: "0")){
                            if (it.noPermissionHint.isNullOrEmpty()){
                                UIUtils.getString(R.string.skill_no_res_permission_contact).toast()
                            }else{
                                (it.noPermissionHint ?: "").toast()
                            }
                        }else{
                            // Other types open order entry with type "SPECIAL" and this id.
                            val orderIntent = Intent(this, OrderEnterActivity::class.java)
                            orderIntent.putExtras(
                                arrayOf<Pair<String, Any?>>("type" to "SPECIAL", "id" to specialId).toBundle()!!
                            )
                            startActivity(orderIntent)
                        }
                    } else {
                        "专题已下架".toast()
                    }
                }
            }
        }
        binding.ivAttention.click {
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                // Requests the opposite state: "N" sends "Y", and anything else sends "N",
                // including "" before the first load. The icon changes only when the attention
                // observer sees status "1".
                mViewModel.specialAttention(specialId, if (nowAttention.equals("N")) "Y" else "N")
            }
        }
        binding.ivShare.click {
            sBean?.let {
                // The description is shared with HTML tags stripped; a null description or null
                // result becomes "".
                Share.shareWithUI(
                    this@SpecialDetailActivity,
                    it.logoFile,
                    CommonUtil.delHTMLTag(it.description ?: "") ?: "",
                    it.detailURL,
                    it.name,

                    object : Share.ShareCallback {
                        override fun onComplete(platform: SHARE_MEDIA, loginData: LoginData?) {
                            LogUtils.e("oncomplete")
                            //只有未分享完成过才会给接口传递分享完成
                            if (!isShareComplete && !SPUtils.getUserToken().isNullOrEmpty()) {
                                // Set before the request is sent, so repeated onComplete calls
                                // send at most one request until the reward observer clears the
                                // flag after a failure.
                                isShareComplete = true
                                mViewModel.getSpecialsShareIntegral(it.ID.toString())
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        // Unregisters from EventBus before the base class tears down.
        eventBusUnregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UMShareAPI, the share library's entry point for
        // results from the platform screens it launches.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
