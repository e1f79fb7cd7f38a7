/*
 * Shows the user's current and accumulated points and renders the points rules as HTML. initView
 * sends both requests on PointsVModel, and the two observers in createObserver fill the counters
 * and the web view when the answers arrive. A token error on the points request sends the user to
 * login.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.databinding.ActivityMinePointsBinding
import com.fenvoza.coaledu.viewmodel.PointsVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState

/**
 * 积分中心: current and accumulated points, the points rules, and the way to the points record.
 */
class PointsActivity : BaseVMActivity<PointsVModel>() {

    private lateinit var binding: ActivityMinePointsBinding
    override fun getLayoutId() = R.layout.activity_mine_points

    override fun initView() {
        binding = ActivityMinePointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeBlueHead.tvHeadTitle.text = "积分中心"
        // Both requests go out together; their answers come back on separate LiveData, so the
        // order they arrive in does not matter.
        mViewModel.getPoints()
        mViewModel.getScoreDetail()
    }

    override fun createObserver() {
        mViewModel.mPointsResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // integration is the current balance and accumulatedPoints the running total;
                    // both are shown as plain numbers.
                    binding.txtNow.text = it.data.integration.toString()
                    binding.txtTotal.text = it.data.accumulatedPoints.toString()
                }
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    // After the toast, a token error hands control to ActivityManager's login
                    // navigation; this screen is not finished here.
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        // The rules page shows the first rule's content, as AboutUsActivity does.
        mViewModel.mScoresResult.observe(this) {
            if (it is ViewState.Success && it.data.isNotEmpty()) {
                // The content is passed as raw HTML with a null base URL. An empty or failed
                // answer leaves the web view blank, with no toast.
                binding.webView.loadDataWithBaseURL(null, it.data[0].content, "text/html", "UTF-8", null)
            }
        }
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click { finish() }
        binding.txtRecord.click { startActivity(Intent(this, PointListActivity::class.java)) }
    }
}
