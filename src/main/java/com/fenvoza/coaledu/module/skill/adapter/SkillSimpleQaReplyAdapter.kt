/*
 * Binds one question-and-answer reply row per QaReplyBean: the base adapter calls convert for each
 * row, which sets the row's margins, fills in the title, the replier's avatar and name, the reply
 * text with HTML tags stripped and the like count, and makes the whole row open the question
 * detail screen for that item's ID.
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.databinding.ItemSkillHomeReplyBinding
import com.fenvoza.coaledu.module.qa.activity.SkillQaDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils

class SkillSimpleQaReplyAdapter(private val context: Context,data: MutableList<QaReplyBean>) :
    BaseQuickAdapter<QaReplyBean, BaseViewHolder>(R.layout.item_skill_home_reply, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: QaReplyBean) {
        val binding = ItemSkillHomeReplyBinding.bind(viewHolder.itemView)
        // Gives the index in the data list by subtracting header views from the adapter position.
        // For example, with one header, adapter position 3 is data index 2.
        val pst = viewHolder.adapterPosition - headerLayoutCount
        val layoutParams = binding.lRoot.layoutParams as RecyclerView.LayoutParams
        // Only the last data item gets a 15dp right margin, so the list ends with space after its
        // final item. Both branches set both margins because a recycled row would otherwise keep a
        // margin from an earlier item.
        if (pst == data.size - 1) {
            layoutParams.leftMargin = UIUtils.dp2px(8)
            layoutParams.rightMargin = UIUtils.dp2px(15)
        } else {
            layoutParams.leftMargin = UIUtils.dp2px(8)
            layoutParams.rightMargin = 0
        }
        binding.lRoot.layoutParams = layoutParams

        binding.tvTitle.text = bean.title
        // A null avatar, name or reply content falls back to an empty string, and a null like
        // count shows as 0.
        binding.ivLogo.loadWithHolder(bean.singleReplyInfo?.replyAvatar?:"",R.mipmap.default_avatar)
        binding.txtName.text = bean.singleReplyInfo?.replyRealName?:""
        binding.txtDes.text = CommonUtil.delHTMLTag(bean.singleReplyInfo?.replyContent?:"")
        binding.txtZanCount.text = "点赞 ${bean.replyLikeCount?:0}"
        Glide.with(context).load(bean.singleReplyInfo?.replyAvatar?:"")
            .apply(RequestOptions().circleCrop())
            .placeholder(R.mipmap.default_avatar).into(binding.ivLogo)
        binding.root.click {
            val intent = Intent(context, SkillQaDetailActivity::class.java)
            // The detail screen receives the ID as a string under the key "id".
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to bean.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }
}
