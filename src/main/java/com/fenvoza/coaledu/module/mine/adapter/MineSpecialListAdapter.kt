/*
 * Binds each MineSpecialBean to a card with the same cover sizing, status tag and learner badge as
 * the free-topic adapter. Tapping the card opens SpecialDetailActivity with the item's ID under
 * "specialId". The word, paper and verify buttons each pass the row's data index to their own
 * callback, which the host sets through listener. Any callback left unset, or a listener never
 * registered, turns that tap into a no-op through the safe calls.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineSpecialBean
import com.fenvoza.coaledu.databinding.ItemMineSpecialListBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class MineSpecialListAdapter(private val context: Context, data: List<MineSpecialBean>) :
    BaseQuickAdapter<MineSpecialBean, BaseViewHolder>(R.layout.item_mine_special_list, data) {

    override fun convert(helper: BaseViewHolder, item: MineSpecialBean) {
        val viewBinding = ItemMineSpecialListBinding.bind(helper.itemView)
        // Headers occupy the first adapter slots, so subtracting them gives the data index:
        // adapter position 3 with one header is item 2. It is captured at bind time.
        val position: Int = helper.adapterPosition - headerLayoutCount
        viewBinding.ivCover.layoutParams = viewBinding.ivCover.layoutParams.apply {
            // Width is the screen minus two 12dp margins, and height is width / 1.82 truncated:
            // 1008px wide gives 553px tall.
            width = UIUtils.screenWidth - UIUtils.dp2px(12) * 2
            height = (width / 1.82).toInt()
        }
        viewBinding.ivCover.loadWithHolder(item.logoFile ?: "", R.mipmap.default_cover)
        viewBinding.tvTitle.text = item.name
        when (item.signStatus) {
        // 0未开始 1报名中 2已结束
            "0" -> {
                viewBinding.txtState.text = "未开始"
                viewBinding.txtState.setBackgroundResource(R.drawable.shape_special_tag_finish_bg)
            }
            "1" -> {
                viewBinding.txtState.text = "报名中"
                viewBinding.txtState.setBackgroundResource(R.drawable.shape_live_tag_replay_bg)
            }
            "2" -> {
                viewBinding.txtState.text = "已结束"
                viewBinding.txtState.setBackgroundResource(R.drawable.shape_special_tag_finish_bg)
            }
            else -> {
                viewBinding.txtState.text = "未开始"
                viewBinding.txtState.setBackgroundResource(R.drawable.shape_special_tag_finish_bg)
            }
        }
        // Only "0" hides the badge, so unknown statuses still show it, and a null studyCount
        // displays as 0.
        if (item.signStatus == "0") {
            viewBinding.tvStudyBadge.gone()
        } else {
            viewBinding.tvStudyBadge.text =
                (item.studyCount ?: 0).toString() + "人学习"; viewBinding.tvStudyBadge.visible()
        }
        // Button names and callbacks differ: txtWord fires query, txtPaper fires word, and
        // txtVerify fires verify.
        viewBinding.txtWord.click { mListener?.queryClick?.invoke(position) }
        viewBinding.txtPaper.click { mListener?.wordClick?.invoke(position) }
        viewBinding.txtVerify.click { mListener?.verifyClick?.invoke(position) }
        viewBinding.lRoot.click {
            val intent = Intent(context, SpecialDetailActivity::class.java)
            val bundle: Bundle? = arrayOf("specialId" to (item.ID).toString()).toBundle()
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }

    private var mListener: ListenerBuilder? = null
    /**
     * A new builder replaces the old one on each call, so all callbacks must be set within one
     * call.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    /**
     * Holds the three optional callbacks. Each setter stores its lambda, and calling the same
     * setter again overwrites it.
     */
    inner class ListenerBuilder {
        internal var queryClick: ((Int) -> Unit)? = null
        internal var wordClick: ((Int) -> Unit)? = null
        internal var verifyClick: ((Int) -> Unit)? = null
        fun query(action: (Int) -> Unit) {
            this.queryClick = action
        }

        fun word(action: (Int) -> Unit) {
            this.wordClick = action
        }

        fun verify(action: (Int) -> Unit) {
            this.verifyClick = action
        }
    }

}
