package com.fenvoza.coaledu.module.live.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityLiveDetailBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.checkLive
import com.fenvoza.coaledu.viewmodel.LivingVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import kotlinx.coroutines.launch

/**
 * 直播详情: opened from a banner's live link with the extra "liveCourseID". Shows the live's name,
 * teacher, start time and state; the enter button goes into the room as the live list does (login
 * first, then the permissions, then the live lock check).
 */
class LiveDetailActivity : BaseVMActivity<LivingVModel>() {

    private lateinit var binding: ActivityLiveDetailBinding

    private var liveCourseID = ""

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = ActivityLiveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        liveCourseID = intent.getStringExtra("liveCourseID") ?: ""
        if (liveCourseID.isNotEmpty()) {
            mViewModel.getLivingIntro(liveCourseID)
        }
    }

    override fun createObserver() {
        mViewModel.mLivingIntroResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val live = it.data
                    binding.txtName.text = live.name
                    binding.txtTeacher.text = "讲师：${live.speaker ?: ""}"
                    binding.txtTime.text = "开始时间：${live.startTime ?: ""}"
                    binding.txtState.text = live.liveStatusName
                }
                is ViewState.Fail -> it.data.message.toast()
                is ViewState.Error -> it.error.errorMsg.toast()
                is ViewState.TokenError -> it.message.toast()
                else -> {}
            }
        }
    }

    override fun onClick() {
        binding.txtEnter.click {
            if (SPUtils.userToken.isNullOrEmpty()) {
                startActivity(Intent(this@LiveDetailActivity, LoginActivity::class.java))
                return@click
            }
            checkPermission(
                arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.MANAGE_EXTERNAL_STORAGE",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_PHONE_STATE"
                )
            ) {
                // The live lock check of CommonUtil.handleCheckLive, run in this screen's scope.
                lifecycleScope.launch { checkLive(liveCourseID) {
                    // The room also lists a finished live's replays and opens ReplayPlayActivity.
                    startActivity(Intent(this@LiveDetailActivity, LivePlayActivity::class.java).apply {
                        putExtra("isVideoMain", false)
                        putExtra("livingId", liveCourseID)
                    })
                } }
            }
        }
    }
}
