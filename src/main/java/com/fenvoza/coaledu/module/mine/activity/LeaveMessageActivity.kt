/*
 * Shows a feedback form where the user enters a name, phone, email and description, with live
 * character counters for the name and the description. Text watchers limit the name to 20
 * characters and the description to 100. They trim any overflow and keep the caret in range. On
 * submit, the handler checks login and then each field in order, stopping at the first failure
 * with a toast. Otherwise it passes a request bean to the view model's skillLeaveMessage, whose
 * outcome arrives through skillMessageResult, observed in createObserver.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.request.LeaveMessageRequestBean
import com.fenvoza.coaledu.databinding.ActivitySkillLeaveMessageBinding
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.SkillVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.isEmail
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class LeaveMessageActivity : BaseVMActivity<SkillVModel>() {
    /**
     * initView still calls setContentView with the view binding's root, so the views reached
     * through binding are the ones on screen.
     */
    private val layoutId: Int = R.layout.activity_skill_leave_message

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySkillLeaveMessageBinding
    /**
     * Each limit is used twice: as the truncation length and as the right-hand number of the "n /
     * limit" counter.
     */
    val CONTENT_LIMIT_COUNT = 100
    val NAME_LIMIT_COUNT = 20

    override fun initView() {
        binding = ActivitySkillLeaveMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).apply {
            statusBarView(binding.statusBar)
            navigationBarColor(R.color.white)
            init()
        }

        binding.includeBlueHead.tvHeadTitle.text = "留言反馈"

        binding.etName.addWatch {
            onChange { charSequence, start, before, count ->
                val text = binding.etName.text
                // A null text counts as length 0, so the counter reads "0 / 20".
                val mTextCount = text?.length ?: 0
                if (mTextCount > NAME_LIMIT_COUNT) {
                    toast(UIUtils.getString(R.string.notice_limit_text_max_20))
                    val s: Editable? = text
                    // The caret is read before setText replaces the content, so it can be put back
                    // after trimming.
                    val selectionEnd = Selection.getSelectionEnd(s)
                    binding.etName.setText(s.toString().substring(0, NAME_LIMIT_COUNT))
                    // Example: 23 characters with the caret at 23 are trimmed to 20, and since 23
                    // > 20 the caret is clamped to 20; a caret at 5 stays at 5.
                    val newText = binding.etName.text
                    //设置新光标所在的位置
                    Selection.setSelection(
                        newText as Spannable,
                        if (selectionEnd > newText.length) newText.length else selectionEnd
                    )
                    // After trimming, the counter is pinned at the limit rather than showing the
                    // overflowing length.
                    binding.txtLimitTitle.setText("$NAME_LIMIT_COUNT / $NAME_LIMIT_COUNT")
                } else {
                    binding.txtLimitTitle.setText("$mTextCount / $NAME_LIMIT_COUNT")
                }
            }
        }

        binding.etDes.addWatch {
            onChange { charSequence, start, before, count ->
                val text = binding.etDes.text
                val mTextCount = text?.length ?: 0
                // Same rule as the name field, with the 100-character limit and its own counter.
                if (mTextCount > CONTENT_LIMIT_COUNT) {
                    toast(UIUtils.getString(R.string.notice_limit_text_max_100))
                    val s: Editable? = text
                    val selectionEnd = Selection.getSelectionEnd(s)
                    binding.etDes.setText(s.toString().substring(0, CONTENT_LIMIT_COUNT))
                    val newText = binding.etDes.text
                    //设置新光标所在的位置
                    Selection.setSelection(
                        newText as Spannable,
                        if (selectionEnd > newText.length) newText.length else selectionEnd
                    )
                    binding.txtLimitDes.setText("$CONTENT_LIMIT_COUNT / $CONTENT_LIMIT_COUNT")
                } else {
                    binding.txtLimitDes.setText("$mTextCount / $CONTENT_LIMIT_COUNT")
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.skillMessageResult.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    // The otherDeviceLogin check runs first, but the branch still continues
                    // afterwards to the BaseBean cast and toast.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // The success payload must be a BaseBean here, or the cast throws.
                    val data = it.data as BaseBean
                    toast(data.message)
                    // The status is compared as the string "1"; any other value only shows the
                    // message and keeps the form open.
                    if ("1" == data.status) {
                        finish()
                    }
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
                    // The message is shown before toLogin is called.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {
                }
            }
        })
    }

    override fun onClick() {
        binding.includeBlueHead.apply {
            llLeftBack.click {
                finish()
            }
        }

        binding.txtSubmit.click {
            // A user who is not logged in is sent to LoginActivity and no field is checked.
            if (!SPUtils.userLogined) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            // The checks run in form order and each failure returns, so only the first problem is
            // reported. Emptiness is tested before the isPhone and isEmail format checks.
            if (binding.etName.content().isNullOrEmpty()) {
                toast("请输入姓名")
                return@click
            }
            if (binding.etTel.content().isNullOrEmpty()) {
                toast("请输入联系电话")
                return@click
            }
            if (!binding.etTel.content().isPhone()) {
                toast("请输入正确的联系电话")
                return@click
            }
            if (binding.etEmail.content().isNullOrEmpty()) {
                toast("请输入邮箱地址")
                return@click
            }
            if (!binding.etEmail.content().isEmail()) {
                toast("请输入正确的邮箱地址")
                return@click
            }

            if (binding.etDes.content().isNullOrEmpty()) {
                toast("请输入问题描述")
                return@click
            }

            // The four field values go in form order, followed by the fixed string "android".
            mViewModel.skillLeaveMessage(
                LeaveMessageRequestBean(
                    binding.etName.content(),
                    binding.etTel.content(),
                    binding.etEmail.content(),
                    binding.etDes.content(),
                    "android"
                )
            )
        }
    }
}
