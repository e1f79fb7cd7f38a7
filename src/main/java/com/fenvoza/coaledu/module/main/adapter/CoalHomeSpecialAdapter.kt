/*
 * Binds each special-topic item to a card with a rounded cover, title, sign-up start time and an
 * optional status badge, and opens the topic's detail screen on tap. Badge visibility and
 * background depend only on signStatus.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.ItemCoalRecommendSpecialBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils.dp2px

class CoalHomeSpecialAdapter(
    private val context: Context,
    data: List<SpecialBean>
) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(R.layout.item_coal_recommend_special, data) {

    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        val binding = ItemCoalRecommendSpecialBinding.bind(helper.itemView)
        binding.ivCover.loadSetRoundWithHolder(
            item.logoFile.orEmpty(),
            dp2px(10),
            R.mipmap.ic_course_detail_cover
        )
        binding.tvTitle.text = item.name
        binding.txtTime.text = item.signStartTime.orEmpty()
        val statusName = item.signStatusName
        // An empty signStatus hides the badge; any other value shows signStatusName (or empty text
        // when it is null) on one of two backgrounds, "1" taking one drawable and every other
        // value the other.
        if (item.signStatus.isNotEmpty()){
            binding.tvEndBadge.text = statusName.orEmpty()
            binding.tvEndBadge.visible()
            // Raises the badge above its siblings so it draws over the cover.
            binding.tvEndBadge.bringToFront()
            if (item.signStatus == "1"){
                binding.tvEndBadge.setBackgroundResource(R.drawable.shape_live_tag_replay_bg)
            }else{
                binding.tvEndBadge.setBackgroundResource(R.drawable.bg_special_end_badge)
            }
        }else{
            binding.tvEndBadge.gone()
        }
        // Passes the ID to SpecialDetailActivity as a string under "specialId", using the
        // adapter's mContext rather than the constructor's context.
        binding.rlRoot.click {
            val context: Context = mContext
            val intent = Intent(context, SpecialDetailActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("specialId" to "${item.ID}").toBundle()
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }
}
