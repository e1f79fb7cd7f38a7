/*
 * Shows each attachment as a rounded, centre-cropped image and opens a full-screen image pager
 * when one is tapped. convert binds the row layout through view binding on every bind, loads the
 * file path, and sets a click handler that starts ImageViewPagerActivity with only that one image.
 */
package com.fenvoza.coaledu.module.qa.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AttachmentBean
import com.fenvoza.coaledu.databinding.ItemSkillQaPicBinding
import com.fenvoza.coaledu.module.article.activity.ImageViewPagerActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadSetRoundCenterCropWithHolder
import com.fenvoza.module.util.UIUtils

class QaDetailPicListAdapter(private val context: Context,data: MutableList<AttachmentBean>) : BaseQuickAdapter<AttachmentBean,
        BaseViewHolder>(R.layout.item_skill_qa_pic, data){

    override fun convert(viewHolder: BaseViewHolder, bean: AttachmentBean) {
        val binding = ItemSkillQaPicBinding.bind(viewHolder.itemView)

        // The 6dp corner radius is converted to pixels, and the grey colour is passed as the
        // holder while the image loads.
        binding.fiv.loadSetRoundCenterCropWithHolder(bean.filePath, UIUtils.dp2px(6), R.color.color_dcdcdc)

        binding.fiv.click {
            val intent = Intent(context, ImageViewPagerActivity::class.java)
            // The "position" extra carries the file path, not an index. The list below holds just
            // this one path, so the pager shows a single page even when the adapter has several
            // attachments.
            intent.putExtra("position", bean.filePath)
            intent.putStringArrayListExtra("mImageUrls", arrayListOf<String>(bean.filePath))
            context.startActivity(intent)
        }
    }
}
