/*
 * Shows comments received from masters as item_list_mine_comments rows, one MineDataBean per row.
 * convert only forwards each item to CommentViewHolder.bind, which fills the name, circular
 * avatar, rating, text and date. Two taps are wired through the adapter's context: the whole row
 * opens CommentDetailActivity and the name opens DoctorDetailActivity.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.ItemListMineCommentsBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.mine.activity.CommentDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class ReceivedCommentListAdapter(
    private val context: Context, data: MutableList<MineDataBean>
) : BaseQuickAdapter<MineDataBean, ReceivedCommentListAdapter.CommentViewHolder>(
    R.layout.item_list_mine_comments, data
) {

    override fun convert(helper: CommentViewHolder, item: MineDataBean) {
        helper.bind(item)
    }

    /**
     * Returning CommentViewHolder here lets convert receive the typed holder with its cached
     * binding.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): CommentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return CommentViewHolder(view)
    }

    inner class CommentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemListMineCommentsBinding.bind(itemView)

        fun bind(item: MineDataBean) {
            with(binding) {
                txtName.text = item.masterRealName
                // The avatar is made visible on every bind, so it shows whatever state a recycled
                // row had before.
                ivMasterLogo.visible()
                ivMasterLogo.loadCircleWithHolder(item.masterAvatar, R.mipmap.default_avatar)
                // The general score is converted to Float because the rating bar takes a float
                // value.
                simpleRatingBar.setRating(item.general.toFloat())
                // A null or empty other field falls back to the 暂无详细 placeholder.
                txtContent.text = item.other?.takeIf { it.isNotEmpty() } ?: "暂无详细"
                txtDate.text = item.addTime
                // 点击事件
                root.click {
                    val intent = Intent(context, CommentDetailActivity::class.java)
                    // The detail screen gets the comment ID as a string, the fixed type MASTER and
                    // the master's name.
                    val bundle = toBundle(
                        "id" to item.ID.toString(), "type" to "MASTER",
                        "name" to item.masterRealName
                    )
                    intent.putExtras(bundle!!)
                    context.startActivity(intent)
                }
                txtName.click {
                    val intent = Intent(context, DoctorDetailActivity::class.java)
                    // Here the ID passed is masterID, not the comment's own ID.
                    val bundle = toBundle(
                        "id" to item.masterID.toString()
                    )
                    intent.putExtras(bundle!!)
                    context.startActivity(intent)
                }
            }
        }
    }
}
