/*
 * Lists the user's replies in swipe-menu rows, binding each QaReplyBean's reply text, author,
 * time, counts, question title and categories in convert. Every row tap opens
 * SkillQaDetailActivity with the bean's ID under "id". The delete button reports the row's index
 * to the callback set through listener.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.databinding.ItemSkillMineReplyBinding
import com.fenvoza.coaledu.module.qa.activity.SkillQaDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle

@SuppressLint("SetTextI18n")
class SkillMineQaReplyAdapter(private val context: Context, data: MutableList<QaReplyBean>) :
    BaseQuickAdapter<QaReplyBean, BaseViewHolder>(R.layout.item_skill_mine_reply, data) {

    private var adapterListener: ListenerBuilder? = null

    override fun convert(viewHolder: BaseViewHolder, bean: QaReplyBean) {
        // The binding is recreated on each convert call because the plain BaseViewHolder does not
        // keep one.
        val binding = ItemSkillMineReplyBinding.bind(viewHolder.itemView)
        // Index within data excluding header rows, captured when the row is bound; with two
        // headers, adapter position 5 yields 3.
        val pst = viewHolder.adapterPosition - headerLayoutCount
        binding.txtReplyContent.text =
            CommonUtil.delHTMLTag(if (bean.replyContent.isNullOrEmpty()) "" else bean.replyContent)
        // Null or empty strings become "", while null counts below show "0".
        binding.txtQaAuthor.text = if (bean.replyRealName.isNullOrEmpty()) "" else bean.replyRealName
        binding.txtQaTime.text = if (bean.addTime.isNullOrEmpty()) "" else bean.addTime
        binding.txtZanCount.text = (bean.replyLikeCount ?: 0).toString()
        binding.txtReplyCount.text = (bean.replyCount ?: 0).toString()
        binding.txtViewCount.text = (bean.readCount ?: 0).toString()
        // The question title goes into txtDes here, and txtReplyContent holds the reply itself.
        binding.txtDes.text = if (bean.title.isNullOrEmpty()) "" else bean.title
        binding.txtCatalogName.text = bean.categories?.toString()

        binding.btnDel.click {
            binding.menuLayout.smoothClose()
            adapterListener?.adapterItemAction?.invoke(pst)
        }

        binding.lRoot.click {
            val intent = Intent(context, SkillQaDetailActivity::class.java)
            intent.putExtras(arrayOf("id" to bean.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }

    inner class ListenerBuilder {
        internal var adapterItemAction: ((Int) -> Unit)? = null

        fun item(action: (Int) -> Unit) {
            adapterItemAction = action
        }
    }

    /**
     * Each call builds a new ListenerBuilder and replaces the stored one; until listener is
     * called, the delete button only closes the menu.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        ListenerBuilder().apply { listenerBuilder() }.let {
            adapterListener = it
        }
    }
}
