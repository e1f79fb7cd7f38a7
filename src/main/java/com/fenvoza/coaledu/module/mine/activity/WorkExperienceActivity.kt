/*
 * This Android screen adds, edits or deletes one work-experience record of the user. initView
 * reads an optional WorkExperienceBean from the launching intent. When one is present, the form is
 * filled from it, the delete button is shown, and the save request also carries the bean's
 * userName and id. Start and end months are chosen in a bottom-anchored year/month picker whose
 * callback writes the text fields and warns about bad dates. Save and delete go through
 * MineVModel, whose mAddResult and mDelResult are observed in createObserver. A success with
 * status "1" posts UPDATE_USERINFO over EventBus and closes the screen.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.WorkExperienceBean
import com.fenvoza.coaledu.databinding.ActivityWorkExperienceBinding
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.coaledu.utils.datepicker.DateFormatUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class WorkExperienceActivity : BaseVMActivity<MineVModel>() {
    /**
     * Assigned in initView and used by every other method, so initView must run before
     * createObserver, onClick or either picker touches it.
     */
    private lateinit var binding: ActivityWorkExperienceBinding
    override fun getLayoutId(): Int = R.layout.activity_work_experience
    /**
     * Null means a new record is being created; non-null means an existing record is being edited.
     * It decides whether the delete button appears, which request map is sent and whether delete
     * does anything.
     */
    var bean: WorkExperienceBean? = null

    override fun initView() {
        binding = ActivityWorkExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Casting to a nullable type lets a missing extra become null instead of throwing; an
        // extra of another type would still throw ClassCastException.
        bean = intent.getSerializableExtra("bean") as WorkExperienceBean?
        bean?.apply {
            binding.txtRight.text = "保存"
            binding.txtDel.visible()
            loadInfo(this)
        }
    }

    private fun loadInfo(bean: WorkExperienceBean) {
        binding.etCompanyName.setText(bean.company)
        binding.etDgreeName.setText(bean.jobTitle)
        // Stored dates use "." as separator and the form shows "-", so "2019.07" is displayed as
        // "2019-07"; onClick swaps them back before sending.
        binding.txtStartTime.text = bean.startingTime.replace(".", "-")
        binding.txtEndTime.text = bean.endTime.replace(".", "-")
        binding.etOther.setText(bean.other)
        binding.etWorkDes.setText(bean.description)
    }

    override fun createObserver() {
        // Handles the save request. The loading indicator shown in onClick is dismissed in the
        // Success, Fail, Error and TokenError branches, but Empty leaves it visible.
        mViewModel.mAddResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        (it.data as UserBean).apply {
                            // Redirects to login when the account was signed in elsewhere, but the
                            // branch then carries on to the BaseBean handling below.
                            if (otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                    }
                    val data = it.data as BaseBean
                    dismissLoading()
                    toast(data.message)
                    // The literal is on the left, so a null status compares false instead of
                    // throwing; only "1" counts as accepted.
                    if ("1" == data.status) {
                        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_USERINFO))
                        finish()
                    }
                }

                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    dismissLoading()
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    dismissLoading()
                    toast(it.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    dismissLoading()
                    toast(it.message)
                    // A token error shows its message and always sends the user to the login flow.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        // Handles the delete request. onClick does not call showLoading before delWork, so these
        // branches only toast and never call dismissLoading.
        mViewModel.mDelResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        (it.data as UserBean).apply {
                            if (otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                    }
                    val data = it.data as BaseBean
                    toast(data.message)
                    if ("1" == data.status) {
                        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_USERINFO))
                        finish()
                    }
                }

                is ViewState.Empty -> {}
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

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        binding.txtRight.click {
            // Required fields are checked in this order, and the first empty one shows its own
            // toast and ends the handler; the "other" field is optional and never checked.
            if (binding.etCompanyName.content().isEmpty()) {
                toast("请输入公司名称")
                return@click
            }
            if (binding.etDgreeName.content().isEmpty()) {
                toast("请输入职位名称")
                return@click
            }
            if (binding.txtStartTime.text.toString().isEmpty()) {
                toast("请选择入职日期")
                return@click
            }
            if (binding.txtEndTime.text.toString().isEmpty()) {
                toast("请选择离职日期")
                return@click
            }

            if (binding.etWorkDes.content().isEmpty()) {
                toast("请输入工作描述")
                return@click
            }

            val startTime = binding.txtStartTime.text.toString()
            val currentTime = TimeUtils.getTime3(TimeUtils.getCurrentTimeInLong())
            // Uses the same diffToDate(first, second) call as the start/end check below, where a
            // true result is reported as the first date being later than the second; here the
            // second date is the current time formatted by getTime3.
            val startAfterNow: Boolean = DateUtil.diffToDate(startTime, currentTime)
            if (startAfterNow) {
                toast("入职时间不符合规则，请重新选择！")
            }

            val endTime = binding.txtEndTime.text.toString()
            val currentTime2 = TimeUtils.getTime3(TimeUtils.getCurrentTimeInLong())
            val endAfterNow: Boolean = DateUtil.diffToDate(endTime, currentTime2)
            if (endAfterNow) {
                toast("离职时间不符合规则，请重新选择！")
            }

            // Of the three date comparisons, only this one returns before a request is sent; a
            // start later than the end blocks saving.
            val startAfterEnd: Boolean =
                DateUtil.diffToDate(binding.txtStartTime.text.toString(), binding.txtEndTime.text.toString())
            if (startAfterEnd) {
                toast("入职时间大于离职时间，请重新选择！")
                return@click
            }

            // Shown before either request is made; the mAddResult observer dismisses it.
            showLoading()

            // Edit mode sends the same fields as a new record plus the bean's userName and its id
            // turned into a string by concatenation. Both maps send isToDate as "0".
            bean?.apply {
                mViewModel.addWorkExperience(
                    hashMapOf(
                        "company" to binding.etCompanyName.content(),
                        "jobTitle" to binding.etDgreeName.content(),
                        "other" to binding.etOther.content(),
                        "startingTime" to binding.txtStartTime.text.toString().replace("-", "."),
                        "endTime" to binding.txtEndTime.text.toString().replace("-", "."),
                        "description" to binding.etWorkDes.content(),
                        "isToDate" to "0",
                        "userName" to userName,
                        "id" to "" + id
                    )
                )
            } ?: run {
                // New-record mode sends the form fields without userName or id.
                mViewModel.addWorkExperience(
                    hashMapOf(
                        "company" to binding.etCompanyName.content(),
                        "jobTitle" to binding.etDgreeName.content(),
                        "other" to binding.etOther.content(),
                        "startingTime" to binding.txtStartTime.text.toString().replace("-", "."),
                        "endTime" to binding.txtEndTime.text.toString().replace("-", "."),
                        "description" to binding.etWorkDes.content(),
                        "isToDate" to "0"
                    )
                )
            }
        }

        // Only acts in edit mode. The confirm callback passes the record id as a string to
        // delWork, and its result reaches the mDelResult observer.
        binding.txtDel.click {
            bean?.apply {
                XPopup.Builder(this@WorkExperienceActivity)
                    .asConfirm("提示", UIUtils.getString(R.string.del_work_experience), "取消", "确定",
                        {
                            mViewModel.delWork("" + id)
                        }, null, false, R.layout.pop_normal_center_confirm)
                    .show()
            }
        }

        // Both date fields share showPicker: type 0 writes the start field and any other value
        // writes the end field.
        binding.txtStartTime.click {
            showPicker(0)
        }

        binding.txtEndTime.click {
            showPicker(1)
        }
    }

    /**
     * Builds a platform DatePickerDialog that opens on today. Only year and month go into the
     * text, and the chosen day is discarded. After writing a field it runs the same warning checks
     * as showPicker.
     */
    private fun showDatePicker(type: Int) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->

                if (type == 0) {
                    // DatePickerDialog months are zero-based, so picking July gives monthOfYear 6,
                    // and 7 is passed to handleDateFormatter.
                    binding.txtStartTime.text = "$year-" + DateUtil.handleDateFormatter(monthOfYear + 1)

                    val currentTime = TimeUtils.getTime3(TimeUtils.getCurrentTimeInLong())
                    val res: Boolean =
                        DateUtil.diffToDate(binding.txtStartTime.text.toString(), currentTime)
                    if (res) {
                        toast("入职时间不符合规则，请重新选择！")
                    }

                    // The start/end order is checked only once the other field already holds a
                    // value, so the first of the two picks never triggers this toast.
                    if (binding.txtEndTime.text.isNotEmpty()) {
                        val res: Boolean =
                            DateUtil.diffToDate(
                                binding.txtStartTime.text.toString(),
                                binding.txtEndTime.text.toString()
                            )
                        if (res) {
                            toast("入职时间大于离职时间，请重新选择！")
                        }
                    }
                } else {
                    binding.txtEndTime.text = "$year-" + DateUtil.handleDateFormatter(monthOfYear + 1)

                    val currentTime = TimeUtils.getTime3(TimeUtils.getCurrentTimeInLong())
                    val res: Boolean =
                        DateUtil.diffToDate(binding.txtEndTime.text.toString(), currentTime)
                    if (res) {
                        toast("离职时间不符合规则，请重新选择！")
                    }

                    if (binding.txtStartTime.text.isNotEmpty()) {
                        val res: Boolean =
                            DateUtil.diffToDate(
                                binding.txtStartTime.text.toString(),
                                binding.txtEndTime.text.toString()
                            )
                        if (res) {
                            toast("入职时间大于离职时间，请重新选择！")
                        }
                    }
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    /**
     * Builds a TimePickerView with the pickerview library. setType shows only the year and month
     * wheels. The range runs from 80 years ago up to the current moment, and the picker opens on
     * the current date.
     */
    private fun showPicker(type: Int) {
        val selectedDate = Calendar.getInstance()
        val currentTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        // Takes the first four characters of the formatted current time as the year, so a current
        // year Y gives a lower bound in year Y − 80.
        var currentYear = currentTime.substring(0, 4).toInt()
        currentYear -= 80
        val startDate = Calendar.getInstance()
        // Kotlin turns this into Calendar.set(year, 1, 1). Calendar months are zero-based, so the
        // range starts on 1 February of that year.
        startDate[currentYear, 1] = 1

        //时间选择器
        val pvTime: TimePickerView = TimePickerBuilder(
            this
        ) { date, _ ->
            if (type == 0) {
                // Fills the field with getTime3 of the selected date, the same formatter used for
                // "now" in the comparisons. The warnings below are toasts only and do not clear
                // the field.
                binding.txtStartTime.text = TimeUtils.getTime3(date.time)

                val currentTime = TimeUtils.getTime3(TimeUtils.getCurrentTimeInLong())
                val res: Boolean =
                    DateUtil.diffToDate(binding.txtStartTime.text.toString(), currentTime)
                if (res) {
                    toast("入职时间不符合规则，请重新选择！")
                }

                if (binding.txtEndTime.text.isNotEmpty()) {
                    val res: Boolean =
                        DateUtil.diffToDate(
                            binding.txtStartTime.text.toString(),
                            binding.txtEndTime.text.toString()
                        )
                    if (res) {
                        toast("入职时间大于离职时间，请重新选择！")
                    }
                }
            } else {
                binding.txtEndTime.text = TimeUtils.getTime3(date.time)

                val currentTime = TimeUtils.getTime3(TimeUtils.getCurrentTimeInLong())
                val res: Boolean =
                    DateUtil.diffToDate(binding.txtEndTime.text.toString(), currentTime)
                if (res) {
                    toast("离职时间不符合规则，请重新选择！")
                }

                if (binding.txtStartTime.text.isNotEmpty()) {
                    val res: Boolean =
                        DateUtil.diffToDate(
                            binding.txtStartTime.text.toString(),
                            binding.txtEndTime.text.toString()
                        )
                    if (res) {
                        toast("入职时间大于离职时间，请重新选择！")
                    }
                }
            }
        }
            .setTitleText("请选择时间")
            .setTitleColor(UIUtils.getColor(R.color._xpopup_title_color))
            .setSubmitColor(UIUtils.getColor(R.color.color_6D80ED))
            .setCancelColor(UIUtils.getColor(R.color.c_7D7D7D))
            .setTextColorCenter(UIUtils.getColor(R.color.color_6D80ED))
            .setTextColorOut(UIUtils.getColor(R.color.color_323232))
            .setBgColor(UIUtils.getColor(R.color.white))
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setRangDate(  startDate, Calendar.getInstance())
            .setDate(selectedDate)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .isCenterLabel(true)
            .isDialog(true)
            .build()
        // In dialog mode the picker's container is stretched to full width and anchored to the
        // bottom, so it behaves like a bottom sheet.
        val mDialog: Dialog? = pvTime.dialog
        mDialog?.apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = window
            dialogWindow?.apply {
                // Slides in with the picker animation and dims what is behind it to 30 percent.
                this.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                this.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                this.setDimAmount(0.3f)
            }
        }
        // Shown only after the dialog layout and window settings above are applied.
        pvTime.show()
    }
}
