/*
 * Shows one leave message in full, rendering the content of the bean passed under the "bean" extra
 * as HTML; the header back button closes the screen.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.text.Html
import android.view.ViewGroup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillLeaveMessageBean
import com.fenvoza.coaledu.databinding.ActivitySkillLeaveMessageDetailBinding
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click

class LeaveMessageDetailActivity : BaseVMActivity<MineVModel>() {

    private lateinit var binding: ActivitySkillLeaveMessageDetailBinding

    private var detailBean: SkillLeaveMessageBean? = null

    override fun getLayoutId(): Int = R.layout.activity_skill_leave_message_detail

    override fun initView() {
        // Binds to the layout already placed under the content frame rather than inflating a new
        // one.
        binding = ActivitySkillLeaveMessageDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        binding.includeBlueHead.tvHeadTitle.text = "留言详情"

        // A missing extra yields null, so the content text is left unset.
        detailBean = intent.getSerializableExtra("bean") as SkillLeaveMessageBean?

        detailBean?.let {
            binding.tvContent.text = Html.fromHtml(it.content)
        }

    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
    }

    override fun createObserver() {
    }
}
