/*
 * Binds Q&A reply rows in a quick-adapter list, each showing a title, a category, counts and a
 * plain-text excerpt. Tapping a row opens SkillQaDetailActivity with the item's ID. When
 * singleReplyInfo is present, the author block is shown and that reply's content replaces the
 * excerpt. Otherwise the author block is hidden.
 */
package com.fenvoza.coaledu.module.doctor.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.databinding.ItemSkillFullReplyBinding
import com.fenvoza.coaledu.module.qa.activity.SkillQaDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SkillQaReplyAdapter(private val context: Context,data: MutableList<QaReplyBean> ):BaseQuickAdapter<QaReplyBean, BaseViewHolder>(R.layout.item_skill_full_reply,data) {
    override fun convert(holder: BaseViewHolder, item: QaReplyBean) {
        with(ItemSkillFullReplyBinding.bind(holder.itemView)){
            tvTitle.text = item.title
            // The category text is cleared when categories is null.
            txtCatalogName.text = if(item.categories!=null) item.categories.toString() else ""
            // HTML tags are stripped, and null content becomes an empty excerpt.
            txtDes.text = CommonUtil.delHTMLTag(item.replyContent?:"")
            // Null counts display as 0.
            txtZanCount.text = (item.replyLikeCount?:0).toString()
            txtReplyCount.text = (item.replyCount?:0).toString()
            txtViewCount.text = (item.readCount?:0).toString()
            if(item.singleReplyInfo!=null){
                lAuthor.visible()
                ivDoctorLogo.loadCircleWithHolder(item.singleReplyInfo?.replyAvatar,R.mipmap.default_avatar)
                txtDoctorName.text = item.singleReplyInfo?.replyRealName
                // This overwrites the excerpt set above with the single reply's stripped content.
                txtDes.text=CommonUtil.delHTMLTag(item.singleReplyInfo?.replyContent ?:"")
            }else{
                lAuthor.gone()
            }
            root.click {
                val intent = Intent(context, SkillQaDetailActivity::class.java)
                // The ID is sent as a string under the key "id", and the bundle from toBundle is
                // force-unwrapped.
                intent.putExtras(arrayOf<Pair<String, Any?>>("id" to item.ID.toString()).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
