/*
 * Edits one text value handed in by the caller and returns it through the activity result.
 * initView reads the "content", "type" and "position" extras, fills the input, and picks the
 * header title and hint from the type. The save handler trims the input, checks it for some types,
 * puts "content" and "position" into a RESULT_OK intent and finishes. createObserver watches the
 * view model's user info and sends the user to login when the data reports a login on another
 * device or the token fails.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineChangeInfoBinding
import com.fenvoza.coaledu.databinding.IncludeBlueHeadBinding
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.isEmail
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ChangeUserInfoActivity : BaseVMActivity<MineVModel>() {

    private val layoutId: Int = R.layout.activity_mine_change_info
    /**
     * Starts as the extra passed in and is overwritten with the trimmed input on save.
     */
    private var content: String? = null
    /**
     * Chooses both the header text in initView and the check run on save; an unknown or missing
     * value changes no title and gets no check.
     */
    private var type = ("")
    /**
     * Not changed here but echoed back unchanged, so the caller can tell which of its items the
     * returned text belongs to; it is 0 when the extra is absent.
     */
    var position = 0
    private lateinit var binding: ActivityMineChangeInfoBinding
    private lateinit var bindingIncludeBlueHead: IncludeBlueHeadBinding
    override fun createObserver() {
        // Only the otherDeviceLogin flag of a UserBean is acted on; Fail, Error and TokenError
        // messages are shown as toasts, and a token error also forces login.
        mViewModel.mUserInfo.observe(this, {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val userBean = it.data as UserBean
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
        })
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // binding is lateinit, so any use of it before this assignment throws.
        binding = ActivityMineChangeInfoBinding.inflate(layoutInflater)
        bindingIncludeBlueHead = binding.includeBlueHead
        setContentView(binding.root)
        visible(bindingIncludeBlueHead.tvSave)//显示保存
        gone(bindingIncludeBlueHead.llRightShare)//隐藏分享
        content = intent.getStringExtra("content")
        type = intent.getStringExtra("type") ?: ""
        position = intent.getIntExtra("position", 0)
        binding.etContent.setText(content)
        binding.etContent.requestFocus()
        // 定位光标位置
        if (!content.isNullOrEmpty()) {
            // Puts the cursor after the existing text, for example after the 5th character of a
            // 5-character value; skipped for null or empty content.
            binding.etContent.setSelection(content!!.length)
        }
        when (type) {
            "realname" -> {
                //姓名
                binding.includeBlueHead.tvHeadTitle.text = "修改姓名"
                binding.etContent.hint = "请输入姓名"
            }
            "grade" -> {
                //岗位等级
                binding.includeBlueHead.tvHeadTitle.text = "编辑岗位等级"
                binding.etContent.hint = "请输入岗位等级"
            }
            "cName" -> {
                //证书名称
                binding.includeBlueHead.tvHeadTitle.text = "编辑证书名称"
                binding.etContent.hint = "请输入证书名称"
            }
            "phone" -> {
                //手机号
                binding.includeBlueHead.tvHeadTitle.text = "编辑手机号码"
                binding.etContent.hint = "请输入手机号码"
            }
            "idcard" -> {
                //身份证
                binding.includeBlueHead.tvHeadTitle.text = "编辑身份证号"
                binding.etContent.hint = "请输入身份证号"
            }
            "email" -> {
                //邮箱
                binding.includeBlueHead.tvHeadTitle.text = "编辑邮箱"
                binding.etContent.hint = "请输入邮箱"
            }
            "diplomaSkill" -> {
                //职业工种
                binding.includeBlueHead.tvHeadTitle.text = "编辑职业工种"
                binding.etContent.hint = "请输入职业工种"
            }
            "position" -> {
                //职务
                binding.includeBlueHead.tvHeadTitle.text = "编辑职务"
                binding.etContent.hint = "请输入职务"
            }
            "address" -> {
                //详细地址
                binding.includeBlueHead.tvHeadTitle.text = "编辑详细地址"
                binding.etContent.hint = "请输入详细地址"
            }
            else -> {
            }
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
        binding.ivClear.click {
            binding.etContent.setText("")
        }
        binding.includeBlueHead.tvSave.click {
            // The lambda trims every character whose code is at or below a space, so "  abc \n"
            // becomes "abc".
            content = binding.etContent.text.toString().trim { it <= ' ' }
            when (type) {
                "phone" -> {
                    // Empty input skips the format check, so saving a blank value is allowed and
                    // returns an empty string.
                    if (!content.isNullOrEmpty() && !content!!.isPhone()) {
                        toast("请输入正确手机号码")
                        return@click
                    }
                }
                "email" -> {
                    if (!content.isNullOrEmpty() && !content!!.isEmail()) {
                        toast("请输入正确邮箱")
                        return@click
                    }
                }
                "grade", "skill" -> {
                    // Parses as (length or 0) > 20, so 20 characters pass and 21 are rejected with
                    // a toast.
                    if (!content.isNullOrEmpty() && content?.length ?: 0 > 20) {
                        toast("最多输入20个字！")
                        return@click
                    }
                }
                else -> {

                }
            }
            // Only reached when no check returned early; the caller reads "content" and "position"
            // from this intent.
            val intent = Intent()
            intent.putExtra("content", content)
            intent.putExtra("position", position)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
