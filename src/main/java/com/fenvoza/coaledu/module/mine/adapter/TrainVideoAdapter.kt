/*
 * Lists training videos or papers, each row showing a cover image, a title and an add time. The
 * title is paperName when isPaper is set and courseName otherwise. Tapping the cover opens a
 * full-screen ImagePreview of the same image path.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.widget.ImageView

import cc.shinichi.library.ImagePreview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.view

class TrainVideoAdapter(val context: Context, data: MutableList<TrainDataBean>,var isPaper :Boolean) :
    BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train_video_material, data) {
    override fun convert(holder: BaseViewHolder, item: TrainDataBean) {
        val posit = holder.adapterPosition - headerLayoutCount
        holder.getView<ImageView>(R.id.ivCover).loadWithHolder(item.imgPath, R.mipmap.default_cover)
        // isPaper is a var read on every bind, so changing it affects rows only as they are
        // rebound.
        if (isPaper){
            holder.setText(R.id.tvTitle,item.paperName)
        }else{
            holder.setText(R.id.tvTitle,item.courseName)
        }
        holder.setText(R.id.tvTime,item.addTime)

        holder.view(R.id.ivCover).click {
            // The ImagePreview instance comes from getInstance and is configured afresh on each
            // tap with this item's path, so the preview shows the tapped row's image at full size,
            // with zoom levels 1, 3 and 8 and no download or close button.
            ImagePreview.getInstance()
                .setContext(context)
                .setImage(item.imgPath)
                .setShowDownButton(false)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setFolderName("BigImageViewDownload")
                .setScaleLevel(1, 3, 8)
                .setZoomTransitionDuration(300)
                .setShowCloseButton(false)
                .start()
        }
    }

}
