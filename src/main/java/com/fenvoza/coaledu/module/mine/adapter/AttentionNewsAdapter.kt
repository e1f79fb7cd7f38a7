/*
 * Binds followed articles into image-and-text rows whose behaviour depends on the public isEdit
 * flag. With isEdit off, tapping a row opens the article. With isEdit on, a checkbox is shown and
 * tapping toggles the item's isChecked. After each toggle the update callback registered through
 * listener fires and every row is rebound. The owner can then read the selection with isAllChoose
 * and selectCount.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * 关注-图文适配器
 */
class AttentionNewsAdapter(private val context: Context, data: List<MineDataBean>) :
    BaseQuickAdapter<MineDataBean, BaseViewHolder>(R.layout.item_news_image_text, data) {

    //是否处于编辑状态
    var isEdit = false

    /**
     * Stays uninitialised until listener is called, so each use checks isInitialized first.
     */
    private lateinit var mListener: ListenerBuilder

    override fun convert(viewHolder: BaseViewHolder, bean: MineDataBean) {

        val index = viewHolder.adapterPosition - headerLayoutCount

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The right margin of -50 pixels lets the row run past the parent's right edge while the
        // checkbox takes space on the left.
        params.setMargins(0, 0, -50, 0)
        val noEditParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        noEditParams.setMargins(0, 0, 0, 0)
        viewHolder.setText(R.id.tvTitle, bean.title)
        // Blank or null publishDate gives an empty date instead of being parsed.
        val formatDate = if (bean.publishDate.isNullOrEmpty()) "" else TimeUtils.formatFriendly(TimeUtils.StrDateToDate(bean.publishDate))
        // The date and source are joined by a fixed run of spaces, and a missing source adds
        // nothing.
        viewHolder.setText(R.id.tvSource, formatDate + "      " + if (bean.source.isNullOrEmpty()) "" else bean.source)

        if (isEdit) {
            viewHolder.visible(R.id.cbNews)
            viewHolder.getView<RelativeLayout>(R.id.newsLayout).layoutParams = params
            viewHolder.getView<CheckBox>(R.id.cbNews).isChecked = bean.isChecked
            // A click flips the checkbox and the bean's isChecked together, so isAllChoose and
            // selectCount see the new state at once.
            viewHolder.itemView.setOnClickListener {
                if (bean.isChecked) {
                    viewHolder.getView<CheckBox>(R.id.cbNews).isChecked = false
                    bean.isChecked = false
                } else {
                    viewHolder.getView<CheckBox>(R.id.cbNews).isChecked = true
                    bean.isChecked = true
                }
                if (this::mListener.isInitialized) {
                    mListener.update?.invoke()
                }
                // Rebinds every row, which also sets the click listeners again for the current
                // isEdit mode.
                notifyDataSetChanged()
            }
        } else {
            viewHolder.gone(R.id.cbNews)
            viewHolder.getView<RelativeLayout>(R.id.newsLayout).layoutParams = noEditParams
            viewHolder.itemView.setOnClickListener {
                if (!bean.link.isNullOrEmpty()) {
                    // When link is non-empty, starts ArticleDetailActivity with the item's
                    // jsonLink in the "url" extra.
                    val intent = Intent(mContext, ArticleDetailActivity::class.java)
                    intent.putExtras(arrayOf("url" to bean.jsonLink).toBundle()!!)
                    mContext.startActivity(intent)
                }
            }
        }
    }


    /**
     * Returns false at the first unchecked item, and an empty list returns true.
     */
    fun isAllChoose(): Boolean {
        for (i in data.indices) {
            if (!data[i].isChecked) {
                return false
            }
        }
        return true
    }


    /**
     * Counts the items whose isChecked is true, for example 2 when the data is [checked,
     * unchecked, checked].
     */
    fun selectCount(): Int {
        var count: Int = 0
        for (i in data.indices) {
            if (data[i].isChecked) {
                count++
            }
        }
        return count
    }

    inner class ListenerBuilder {
        internal var update: (() -> Unit)? = null
        fun update(action: () -> Unit) {
            update = action
        }
    }

    /**
     * Each call replaces the previous builder, so only the last update action is kept.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }
}
