/*
 * Binds search hits to lecturer rows. Each row shows a circular avatar, a highlighted or plain
 * name, an optional type label, and live, course and answer counts. Tapping a row opens
 * DoctorDetailActivity with the hit's ID under "id".
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemPortraitSkillTeacherListBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SkillSearchMasterAdapter(private val context: Context, data: List<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_portrait_skill_teacher_list, data) {

    override fun convert(helper: BaseViewHolder, item: Hit) {
        val itemView = ItemPortraitSkillTeacherListBinding.bind(helper.itemView)
        itemView.ivAvatar.loadCircleWithHolder(item.source.logoFile.orEmpty(), R.mipmap.default_avatar)

        //关键词设置高亮
        itemView.txtName.text =
        item.highlight?.title
                .isNullOrEmpty().run {
                    // Uses the same highlight rule as the live list: the first highlight fragment
                    // is rendered as HTML with its red style turned into a color attribute, or
                    // else the plain title is shown.
                    if (!(this)) {
                        Html.fromHtml(item.highlight?.title?.get(0).orEmpty()
                                .replace("style='color:red'", "color='red'"))
                    } else {
                        item.source.title
                    }
                }

        if (item.source.masterName.isNullOrEmpty()){
            // Uses invisible rather than gone, so the row keeps its layout space when masterName
            // is empty.
            itemView.txtType.invisible()
        } else {
            itemView.txtType.visible()
            // Only the first element of masterName is shown.
            itemView.txtType.text = item.source.masterName?.get(0).toString()
        }
        // Counts that are missing display as "0".
        itemView.txtLiveCount.text = item.source.liveCount ?: "0"
        itemView.txtCourseCount.text = item.source.courseCount ?: "0"
        itemView.txtQaCount.text = item.source.answerCount ?: "0"


        itemView.rRoot.click {
            // The ID is turned into a string by concatenation before it goes into the bundle.
            val bundle = arrayOf<Pair<String, Any?>>("id" to "" + item.source.ID).toBundle()
            context.startActivity(Intent(context, DoctorDetailActivity::class.java).apply {
                putExtras(bundle!!)
            })
        }

    }

}
