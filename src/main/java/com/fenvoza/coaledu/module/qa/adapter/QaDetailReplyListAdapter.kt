/*
 * Renders the replies to a question: author avatar and name, a master or student badge, accept
 * state, like state, HTML content and time. Accept and like taps are passed to callbacks
 * registered through listener. The flags isOwnerQa and isAcceptReply are shared by all rows and
 * read at bind time, so they must be set before rows are bound or rebound to change whether the
 * accept action appears. createBaseViewHolder supplies ReplyViewHolder so that convert can hand
 * each row to its bind, together with the position in the data list.
 */
package com.fenvoza.coaledu.module.qa.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ReplyInfoBean
import com.fenvoza.coaledu.databinding.ItemSkillDetailQaBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawLeft
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.textColor

class QaDetailReplyListAdapter(private val context: Context, data: MutableList<ReplyInfoBean>) : BaseQuickAdapter<ReplyInfoBean,
        QaDetailReplyListAdapter.ReplyViewHolder>(R.layout.item_skill_detail_qa, data) {

    /**
     * Null until listener is called; the safe calls make taps do nothing before then.
     */
    private var mListener: ListenerBuilder? = null
    var isOwnerQa: Boolean = false //是否是问题发布人
    var isAcceptReply: Boolean = false //是否已有最佳答案

    /**
     * 设置当前登录人是否是问题发布人
     */
    fun setOwnerModel(ownerQa: Boolean){
        isOwnerQa = ownerQa
    }
    /**
     * 设置当前问题是否已有最佳答案
     */
    fun acceptReply(hasAccept: Boolean){
        isAcceptReply = hasAccept
    }

    override fun convert(viewHolder: ReplyViewHolder, bean: ReplyInfoBean) {
        // adapterPosition counts header views, so subtracting headerLayoutCount gives the index in
        // data. For example, with one header, the row at adapter position 2 reports 1.
        viewHolder.bind(bean, viewHolder.adapterPosition - headerLayoutCount)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ReplyViewHolder {
        return ReplyViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    inner class ReplyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemSkillDetailQaBinding.bind(itemView)

        fun bind(bean: ReplyInfoBean, pst: Int) = binding.run {
            ivDoctorLogo.loadCircleWithHolder(bean.replyAvatar ?: "", R.mipmap.default_avatar)
            txtDoctorName.setText(bean.replyRealName)
            // A null flag is treated as "0", so a reply without it shows the student badge.
            if ("1" == bean.isMasterReply ?: "0") {
                txtDoctorType.setText("大师")
                txtDoctorType.textColor(R.color.color_F56643)
            } else {
                txtDoctorType.setText("学生")
                txtDoctorType.textColor(R.color.color_5975FF)
            }

            // Rows are recycled, so any click listener left by a previous bind is cleared before
            // this row decides whether to offer accepting.
            txtAccept.setOnClickListener(null)
            if("1" == bean.isAccepted ?: "0"){
                txtAccept.setText("已采纳")
                txtAccept.textColor(R.color.color_39CC83)
            }else{
                // Only the question's owner sees the accept action, and only while no reply has
                // been accepted; everyone else sees blank text.
                if (isOwnerQa && !isAcceptReply){
                    txtAccept.setText("采纳该回答")
                    txtAccept.textColor(R.color.color_5975FF)
                    txtAccept.click {
                        mListener?.acceptClick?.invoke(bean, pst)
                    }
                }else{
                    txtAccept.setText("")
                }
            }

            // A null isLike does not equal "1", so it is drawn as not liked.
            if ("1" == bean.isLike){
                //已赞
                txtZanCount.setBackgroundResource(R.drawable.corner_rect_full_qa_zan_check_bg)
                txtZanCount.textColor(R.color.color_F56643)
                txtZanCount.drawLeft(R.mipmap.ico_skill_qa_detail_zan_checked)
            }else{
                //未赞
                txtZanCount.setBackgroundResource(R.drawable.corner_rect_full_qa_zan_uncheck_bg)
                txtZanCount.textColor(R.color.color_AFB0B9)
                txtZanCount.drawLeft(R.mipmap.ico_skill_qa_detail_zan_uncheck)
            }

            // The reply content is parsed as HTML; null becomes empty text.
            txtDes.setText(Html.fromHtml(bean.replyContent ?: ""))
            txtReplyTime.setText(bean.replyTime ?: "")
            // A null likeCount is shown as "0".
            txtZanCount.setText((bean.likeCount ?: 0).toString())

            // The callback receives the bean and position captured at this bind, so it reports the
            // row as it was when last bound.
            txtZanCount.click {
                mListener?.zanClick?.invoke(bean, pst)
            }
        }
    }

    /**
     * Used as listener { accept { bean, pst -> } ; zan { bean, pst -> } }. Each call builds a new
     * builder, so a callback not set in the latest block is dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var acceptClick: ((bean: ReplyInfoBean, pst: Int) -> Unit)? = null
        internal var zanClick: ((bean: ReplyInfoBean, pst: Int) -> Unit)? = null

        fun accept(action: (bean: ReplyInfoBean, pst: Int) -> Unit) {
            acceptClick = action
        }
        fun zan(action: (bean: ReplyInfoBean, pst: Int) -> Unit) {
            zanClick = action
        }
    }

}
