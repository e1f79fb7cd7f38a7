/*
 * Binds RecCourseBean items to item_special_topic rows showing a title and cover. A tap routes the
 * artUrl either to ArticleDetailActivity or to LinkActivity.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle

/**
 * 专题专栏列表
 */
class TopicListAdapter(val context: Context, data: MutableList<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_special_topic, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val pos=viewHolder.adapterPosition-headerLayoutCount
        viewHolder.getView<TextView>(R.id.tvTitle).text = bean.title
        if (bean.img.isNullOrEmpty())
            viewHolder.getView<ImageView>(R.id.ivCover).setImageResource(R.mipmap.default_cover)
        else
            viewHolder.getView<ImageView>(R.id.ivCover).loadWithHolder(bean.img, R.mipmap.default_cover)
        viewHolder.itemView.click {
            // A null or empty artUrl makes the tap do nothing.
            if (bean.artUrl.isNullOrEmpty()) {
                return@click
            }
            // Only URLs ending in .json and containing none of .shtml, .html or .htm go in-app.
            // Example: "a/b.json" opens the article screen, but "x.html?f=a.json" opens
            // LinkActivity.
            if (bean.artUrl!!.endsWith(".json") && (!bean.artUrl!!.contains(".shtml")) && (!bean.artUrl!!.contains(".html")) && (!bean.artUrl!!.contains(".htm"))) {//内链
                // Starts the activity from the adapter's constructor context, not from the item
                // view's context.
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtras(arrayOf("url" to bean.artUrl).toBundle()!!)
                context.startActivity(intent)
            } else {//外链
                val intent = Intent(context, LinkActivity::class.java)
                intent.putExtras(arrayOf("link" to bean.artUrl).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
