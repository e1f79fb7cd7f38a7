/*
 * Shows the details of one duty record. initView reads the "id" extra, asks MineVModel for
 * skillDutyDetail and builds the doctor grid. The answer comes back through the observer set in
 * createObserver. That observer passes success data to loadView, and sends token errors and
 * other-device logins to the login screen. loadView fills in the title, status badge and time
 * range, refills mDoctorArray (the list the grid adapter shows), and rebuilds the category chips
 * in the flexbox.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySkillDutyDetailBinding
import com.fenvoza.coaledu.module.mine.adapter.DutyGridDoctorAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

//值班详情
class DutyDetailActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivitySkillDutyDetailBinding
    /**
     * Stays empty when the intent has no "id" extra, and the detail request is still sent with
     * that empty value.
     */
    private var id = ""

    /**
     * The same list instance is handed to the adapter, so loadView updates it in place instead of
     * creating a new adapter.
     */
    private val mDoctorArray = ArrayList<SkillDoctorBean>()
    /**
     * Set in initRecycle; loadView calls notifyDataSetChanged on it, so it must be assigned before
     * any result is shown.
     */
    private lateinit var doctorAdapter: DutyGridDoctorAdapter
    override fun getLayoutId() = R.layout.activity_skill_duty_detail

    override fun initView() {
        binding = ActivitySkillDutyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white).init()
        id = intent.getStringExtra("id") ?: ""
        binding.includeBlueHead.tvHeadTitle.text = "值班详情"
        mViewModel.skillDutyDetail(id)
        initRecycle()
    }

    private fun initRecycle() {
        binding.recycle?.apply {
            doctorAdapter = DutyGridDoctorAdapter(
                this@DutyDetailActivity, mDoctorArray
            )
            vertical(3).adapter = doctorAdapter
        }
    }

    override fun createObserver() {
        mViewModel.skillDutyDetailResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    // A UserBean with otherDeviceLogin == 1 means the account is logged in
                    // elsewhere. The screen goes to login and skips loadView.
                    if (state.data is UserBean && (state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }
                    loadView(state.data as DutyRoomDetailBean)
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

    }

    private fun loadView(detailBean: DutyRoomDetailBean) {

        binding.txtName.text = detailBean.title
        binding.txtState.text = detailBean.statusName ?: ""
        // Any statusName text is overwritten in both branches, so only two labels can appear. For
        // example, status "End" gives the finished background with grey text, while any other
        // value, null included, gives the in-progress style with white text.
        if ("End" == detailBean.status) {
            binding.txtState.setBackgroundResource(R.drawable.corner_skill_duty_finish_bg_text)
            binding.txtState.text = "已结束"
            binding.txtState.textColor(R.color.color_AFB0B9)
        } else {
            binding.txtState.setBackgroundResource(R.drawable.corner_skill_duty_going_bg_text)
            binding.txtState.text = "进行中"
            binding.txtState.textColor(R.color.white)
        }

        binding.txtDutyTime.text = "值班时间:${detailBean.startTime} - ${detailBean.endTime}"
        // Clearing first means a repeated result replaces the doctors instead of adding to them.
        mDoctorArray.clear()
        mDoctorArray.addAll(detailBean.masters)
        doctorAdapter.notifyDataSetChanged()

        //重新加载新数据
        binding.flexbox.removeAllViews()
        // The chips were just removed, so repeated results do not stack. A null or empty category
        // list hides the flexbox.
        if (detailBean.categories.isNullOrEmpty()) {
            binding.flexbox.gone()
        } else {
            binding.flexbox.visible()
            for (bean in detailBean.categories) {
                binding.flexbox.addView(createItem(bean.name))
            }
        }
    }


    private fun createItem(name: String): View {
        // Inflated with no parent, so the item's own root layout params are not kept. That is why
        // params are set below.
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_duty_doctor_catalog, null)
        inflate.findViewById<TextView>(R.id.txtContent).text = name
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // A 3dp margin on every side leaves 6dp between neighbouring chips.
        params.setMargins(UIUtils.dp2px(3), UIUtils.dp2px(3), UIUtils.dp2px(3), UIUtils.dp2px(3))
        inflate.layoutParams = params
        return inflate
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click { finish() }
    }
}
