/*
 * Shows a duty-room screen with a horizontal strip of doctors, a flexbox of category chips and a
 * vertical list of Q&A replies. initView builds both lists, then asks DoctorVModel for the room
 * detail and the latest replies. Observers on skillDoctorDetailResult and skillDoctorLatestResult
 * either fill the matching ArrayList and notify its adapter, or show a toast and, on token
 * failure, route to login. An EventBus subscriber, registered in initView and removed in
 * onDestroy, reloads only the replies when a SKILL_QA_READ event arrives.
 */
package com.fenvoza.coaledu.module.doctor.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityDutyroomDetailBinding
import com.fenvoza.coaledu.module.doctor.adapter.DutyDoctorAdapter
import com.fenvoza.coaledu.module.doctor.adapter.SkillQaReplyAdapter
import com.fenvoza.coaledu.module.search.activity.SkillSearchActivity
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.horizontal
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 值班室
 */
class DutyRoomDetailActivity : LoadingVMActivity<DoctorVModel>() {

    private lateinit var binding: ActivityDutyroomDetailBinding
    private val layoutId = R.layout.activity_dutyroom_detail
    override fun getLayoutId() = layoutId
    /**
     * Backing list handed to DutyDoctorAdapter. It is cleared and refilled in place, never
     * reassigned, before notifyDataSetChanged.
     */
    private val mDoctorArray = ArrayList<SkillDoctorBean>()
    private lateinit var doctorAdapter: DutyDoctorAdapter
    /**
     * Holds the most recent successful detail payload for loadView. It stays null until the first
     * success, so loadView does nothing before then.
     */
    var detailBean : DutyRoomDetailBean?= null

    private val mQaArray = ArrayList<QaReplyBean>()
    private lateinit var replyAdapter: SkillQaReplyAdapter
    override fun initView() {
        binding = ActivityDutyroomDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarDarkFont(true,0.2f)
            .navigationBarColor(R.color.white).init()
        binding.txtBarTitle.text = "大师值班室"
        // initRecycle runs before requestDetail, so both lateinit adapters are assigned before any
        // result handler calls notifyDataSetChanged on them.
        initRecycle()
        requestDetail()
        eventBusRegister(this)
    }

    /**
     * Fires two independent requests. Their results come back through separate observers with no
     * ordering between them.
     */
    private fun requestDetail(){
        mViewModel.skillDutyRoomDetail()
        mViewModel.skillDutyRoomLatest()
    }

    private fun initRecycle(){
        binding.rvDoctor?.apply {
            // The adapter is given mDoctorArray itself, which is why loadView mutates that list
            // rather than building a new one.
            doctorAdapter = DutyDoctorAdapter(this@DutyRoomDetailActivity,mDoctorArray)
            horizontal().adapter = doctorAdapter
        }
        binding.recycle?.apply {
            replyAdapter = SkillQaReplyAdapter(this@DutyRoomDetailActivity,mQaArray)
            vertical().adapter = replyAdapter
        }
    }

    override fun createObserver() {
        with(mViewModel){
            skillDoctorDetailResult.observe(this@DutyRoomDetailActivity){ it ->
                when (it) {
                    is ViewState.Success -> {
                        (it.data as? UserBean)?.let { user ->
                            if (user.otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        // Stores the payload before rendering, because loadView reads detailBean
                        // rather than taking a parameter.
                        detailBean = it.data as DutyRoomDetailBean
                        loadView()
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        // Fail carries a server message, while Error below carries an errorMsg
                        // from the error object. Both only toast and leave the current view
                        // untouched.
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        // A token error is reported and then sends the user to login, the same
                        // routing used when otherDeviceLogin is 1.
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
            skillDoctorLatestResult.observe(this@DutyRoomDetailActivity) { it ->
                when (it) {
                    is ViewState.Success -> {
                        (it.data as? UserBean)?.let { user ->
                            if (user.otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        // Replaces the reply list wholesale, so a reload after SKILL_QA_READ does
                        // not append duplicates.
                        val data = it.data as List<QaReplyBean>
                        mQaArray.clear()
                        mQaArray.addAll(data)
                        replyAdapter.notifyDataSetChanged()
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }


    private fun loadView() {
        detailBean?.let {
            // Joins the two times with " 至 ", e.g. startTime "A" and endTime "B" give "A 至 B".
            binding.txtDutyTime.text = it.startTime+" 至 "+it.endTime
            // A null or empty masters list hides the whole doctor section. Otherwise the section
            // is shown and its list is replaced.
            if(it.masters == null || it.masters.isEmpty()){
                binding.lDutyDoctor.gone()
            }else{
                binding.lDutyDoctor.visible()
                mDoctorArray.clear()
                mDoctorArray.addAll(it.masters)
                doctorAdapter.notifyDataSetChanged()
            }
            // Old chips are removed first, even when the flexbox is about to be hidden, so a
            // repeated detail result never stacks duplicate chips.
            binding.flexbox.removeAllViews()
            if(it.categories == null || it.categories.isEmpty()){
                binding.flexbox.gone()
            }else{
                binding.flexbox.visible()
                it.categories.forEachIndexed { index, bean ->
                    binding.flexbox.addView(createItem(bean.name))
                }
            }
        }
    }

    private fun createItem(name: String): View {
        // Inflated with a null parent, so the root's XML layout params are dropped. That is why
        // explicit params are set below.
        val view: View = LayoutInflater.from(this).inflate(R.layout.item_duty_doctor_catalog, null)
        view.findViewById<TextView>(R.id.txtContent).text = name
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are 3dp left and right, 6dp top and 0 bottom, converted to pixels through
        // UIUtils.dp2px.
        layoutParams.setMargins(UIUtils.dp2px(3), UIUtils.dp2px(6), UIUtils.dp2px(3), 0)
        view.layoutParams = layoutParams
        return view
    }

    override fun onClick() {
        binding.lRight.click {
            val intent = Intent(this@DutyRoomDetailActivity, SkillSearchActivity::class.java)
            // toBundle returns a nullable bundle that is asserted non-null here. It passes
            // sourceType "Problem" to the search screen.
            val bundle = toBundle("sourceType" to "Problem" )!!
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.lAllQa.click {
            val intent = Intent(this@DutyRoomDetailActivity, SkillAllQaListActivity::class.java)
            startActivity(intent)
        }
        binding.lOnlineAsk.click {
            // Only the online-ask entry is wrapped in toNextPageNeedLogin. The search and all-Q&A
            // entries open without that check.
            toNextPageNeedLogin {
                val intent =
                    Intent(this@DutyRoomDetailActivity, SkillOnlineAskActivity::class.java)
                startActivity(intent)
            }
        }
        binding.llLeftBack.click {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // Only SKILL_QA_READ is handled, and it refreshes the latest replies but not the room
        // detail. Any other event type is ignored.
        when(event.eventType) {
            EventCode.SKILL_QA_READ ->
                mViewModel.skillDutyRoomLatest()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that no further EventBus events reach this
        // activity once it is torn down.
        eventBusUnregister(this)
        super.onDestroy()
    }
}
