/*
 * Binds Hit records to two-column grid cells, reading the title, cover, publish date and address
 * from each hit's source. The cover size is recomputed from the screen width on every bind.
 * Tapping a cell opens LinkActivity with the hit's detailPath under the "link" extra.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import com.bokecc.livemodule.utils.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemCoalFaceTrainGridBinding
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils

class CoalFaceTrainGridAdapter(private val context: Context, data: MutableList<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_coal_face_train_grid,data) {

    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding: ItemCoalFaceTrainGridBinding =
            ItemCoalFaceTrainGridBinding.bind(helper.itemView)
        val imageParams = binding.image.layoutParams
        // Subtracts four 4dp gaps and 22dp from the screen width, then splits the rest into two
        // columns. If dp2px(4) is 12 and dp2px(22) is 66 on a 1080px screen, then 1080-48-66=966
        // and each cover is 483px wide. The height is that width divided by LOGO_RATIO.
        val width: Int = UIUtils.getScreenWidth() - UIUtils.dp2px(4) * 4 - UIUtils.dp2px(22)
        imageParams.width = width / 2
        imageParams.height = ((width / 2).toFloat() / Constant.LOGO_RATIO).toInt()
        binding.image.layoutParams = imageParams

        binding.tvTitle.text = item.source.title ?: ""
        binding.image.loadSetRoundWithHolder(item.source.logoFile ?: "",UIUtils.dp2px(6),R.mipmap.ic_course_detail_cover)
        binding.txtDate.text = TimeUtil.getDateYMD(item.source.publishDate)
        binding.txtState.text = item.source.address

        binding.lRoot.setOnClickListener {
            val detailPath = item.source.detailPath
            // A missing or empty detailPath makes the tap do nothing instead of opening
            // LinkActivity.
            if (detailPath.isNullOrEmpty()) return@setOnClickListener
            val intent = Intent(context, LinkActivity::class.java)
            // The !! throws a NullPointerException if toBundle returns null.
            intent.putExtras(arrayOf("link" to detailPath).toBundle()!!)
            context.startActivity(intent)
        }

    }
}
