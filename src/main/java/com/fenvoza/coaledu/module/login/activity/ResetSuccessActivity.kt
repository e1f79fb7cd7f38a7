/*
 * Shows a password-reset confirmation with the shared blue header retitled and its share area
 * hidden. Both the back control and the go-to-login image just close the screen.
 */
package com.fenvoza.coaledu.module.login.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityResetSuccessBinding
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible

class ResetSuccessActivity : BaseActivity() {
    private val layoutId = R.layout.activity_reset_success
    private lateinit var binding: ActivityResetSuccessBinding

    override fun getLayoutId() = layoutId

    override fun initView() {
        binding = ActivityResetSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // invisible keeps the share area's layout space while hiding it.
        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.tvHeadTitle.text = "重置密码"
    }


    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click { finish() }
        binding.ivGotoLogin.click { finish() }
    }


}
