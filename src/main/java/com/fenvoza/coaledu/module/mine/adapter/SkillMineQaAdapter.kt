/*
 * Shows the user's own questions in a swipe-menu list. createBaseViewHolder builds a QaViewHolder
 * that binds the item layout once per view, and convert passes it each QaReplyBean with that row's
 * index, not counting header rows. A row with an accepted reply shows that reply's author and text
 * and opens the detail screen on tap. Otherwise it shows the add time and opens the ask screen.
 * Delete taps go to the callback set through listener.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.databinding.ItemSkillMineQaBinding
import com.fenvoza.coaledu.module.doctor.activity.SkillOnlineAskActivity
import com.fenvoza.coaledu.module.qa.activity.SkillQaDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

@SuppressLint("SetTextI18n")
class SkillMineQaAdapter(val context: Context, data: MutableList<QaReplyBean>) :
    BaseQuickAdapter<QaReplyBean, SkillMineQaAdapter.QaViewHolder>(R.layout.item_skill_mine_qa, data) {

    /**
     * Stays null until listener is called; while it is null, a delete tap only closes the swipe
     * menu.
     */
    private var adapterListener: ListenerBuilder? = null

    override fun convert(viewHolder: QaViewHolder, bean: QaReplyBean) {
        // Index within data rather than the RecyclerView: with one header row, adapter position 3
        // gives 2. It is captured when the row is bound and handed to the delete callback.
        val pst = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.bind(bean, pst)
    }

    /**
     * Overridden so that every row gets a QaViewHolder, whose binding is made once per view
     * instead of on each convert call.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): QaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return QaViewHolder(view)
    }

    inner class QaViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val binding = ItemSkillMineQaBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun bind(bean: QaReplyBean, pst: Int) = with(binding) {
            tvTitle.text = bean.title
            txtZanCount.text = (bean.replyLikeCount ?: 0).toString()
            txtReplyCount.text = (bean.replyCount ?: 0).toString()
            txtViewCount.text = (bean.readCount ?: 0).toString()
            txtCatalogName.text = bean.categories?.toString()
            // The reply block needs all three: acceptedReplyID non-empty, acceptedReplyID not "0",
            // and singleReplyInfo present. If any one fails, the row gets the time-only layout.
            if (bean.acceptedReplyID.isNullOrEmpty() || "0" == bean.acceptedReplyID || bean.singleReplyInfo == null) {//未被回复
                lReplyInfo.gone()
                lAuthor.gone();
                txtAddTime.visible()
                binding.txtAddTime.text = bean.addTime
            }
            else {
                lReplyInfo.visible()
                txtAddTime.gone()
                lAuthor.visible();
                ivDoctorLogo.loadCircleWithHolder(bean.singleReplyInfo?.replyAvatar, R.mipmap.default_avatar)
                txtDoctorName.text = bean.singleReplyInfo?.replyRealName
                // The !! is reached only after the isNullOrEmpty check found content, and markup
                // is stripped through CommonUtil.delHTMLTag before display.
                txtDes.text =
                    CommonUtil.delHTMLTag(if (bean.singleReplyInfo?.replyContent.isNullOrEmpty()) "" else bean.singleReplyInfo?.replyContent!!)
            }

            lRoot.click {
                // The tap target depends on acceptedReplyID alone, unlike the display check above.
                // "0" opens SkillOnlineAskActivity with the extra "qId", while "12" opens
                // SkillQaDetailActivity with the extra "id", even when singleReplyInfo is null.
                if(bean.acceptedReplyID.isNullOrEmpty() || "0" == bean.acceptedReplyID) {
                    val intent = Intent(context, SkillOnlineAskActivity::class.java)
                    intent.putExtras(arrayOf("qId" to bean.ID.toString()).toBundle()!!)
                    context.startActivity(intent)
                }
                else{
                    val intent = Intent(context, SkillQaDetailActivity::class.java)
                    intent.putExtras(arrayOf("id" to bean.ID.toString()).toBundle()!!)
                    context.startActivity(intent)
                }
            }

            // Closes the swipe menu first, then passes the index captured at bind time to the
            // delete callback.
            btnDel.click {
                menuLayout.smoothClose()
                adapterListener?.adapterItemAction?.invoke(pst)
            }
        }
    }

    /**
     * Holds callbacks for the listener DSL; item stores the delete handler, and a second item call
     * replaces the first.
     */
    inner class ListenerBuilder {
        internal var adapterItemAction: ((Int) -> Unit)? = null

        fun item(action: (Int) -> Unit) {
            adapterItemAction = action
        }
    }

    /**
     * Builds a fresh ListenerBuilder on each call, so a later call drops handlers set by an
     * earlier one.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        ListenerBuilder().apply { listenerBuilder() }.let {
            adapterListener = it
        }
    }
}
