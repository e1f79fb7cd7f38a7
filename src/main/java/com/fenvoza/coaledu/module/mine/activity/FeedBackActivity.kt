/*
 * Shows the feedback screen. initView inflates the layout and sets the header title, and onClick
 * makes the header back button finish the activity. createObserver watches MineVModel's user-info
 * state. A successful UserBean with otherDeviceLogin equal to 1 opens the login screen. Failures
 * and errors are shown as toasts, and a token error shows its message before going to login.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineFeedbackBinding
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

class FeedBackActivity : BaseVMActivity<MineVModel>() {


    private lateinit var binding: ActivityMineFeedbackBinding

    /**
     * Returned by getLayoutId, while initView separately inflates the view binding and sets it as
     * content.
     */
    private val layoutId = R.layout.activity_mine_feedback

    override fun createObserver() {
        mViewModel.mUserInfo.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1){
                        ActivityManager.getInstance().toLogin()
                    }

                    val user: UserBean = it.data as UserBean
                }

                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.Empty -> {}
                is ViewState.TokenError ->{
                    // The message is shown before navigating to the login screen.
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        binding = ActivityMineFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The shared blue header layout gets its title set here.
        binding.includeBlueHead.tvHeadTitle.text = "意见反馈"
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }

    }
}
