/*
 * Lists votes tied to a course or a special topic, showing each vote's end time and whether it has
 * been voted on. VoteViewHolder.bind fills each row and wires two taps: the title opens the linked
 * resource, and the whole row opens SurveyActivity. Which screen opens, and whether voting is
 * allowed, depend on the bean's status string, resourceType and endTime.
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
import com.fenvoza.coaledu.databinding.ItemListSysVoteBinding
import com.fenvoza.coaledu.module.mine.activity.SurveyActivity
import com.fenvoza.coaledu.module.mine.activity.TrainFileActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible

class VoteListAdapter(
        val context: Context,
        data: MutableList<MineDataBean>
) : BaseQuickAdapter<MineDataBean, VoteListAdapter.VoteViewHolder>(R.layout.item_list_sys_vote, data) {


    override fun convert(viewHolder: VoteViewHolder, bean: MineDataBean) {
        val pst: Int = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.bind(bean, pst)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): VoteViewHolder {
        // Overridden so rows are created as VoteViewHolder rather than as a plain BaseViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return VoteViewHolder(view)
    }


    inner class VoteViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding: ItemListSysVoteBinding = ItemListSysVoteBinding.bind(itemView)
        fun bind(bean: MineDataBean, pst: Int) {
            binding.txtSpecialName.text = bean.resourceTypeName ?: ""
            // The title is hidden when there is no resource name, which also takes away the title
            // tap.
            if (bean.resourceName.isNullOrEmpty()) binding.txtTitle.gone()
            else binding.txtTitle.visible()
            binding.txtTitle.text = bean.resourceName
            binding.txtName.text = bean.title
            binding.tvEndTime.text = "截止时间：${bean.endTime}"
            //resourceType:对应资源类型，Class代表培训课程，Special代表专题
            if (bean.status == "已投票") {
                binding.ivStatus.setImageResource(R.mipmap.ico_status_success)
                binding.ivNew.gone()
            } else {
                binding.ivStatus.setImageResource(R.mipmap.ico_status_lose)
                binding.ivNew.visible()
            }

            binding.txtTitle.click {
                // Only the Special and Class types open a screen; for any other resourceType the
                // title tap does nothing. The ID is put in through a string template, so a null
                // resourceID arrives as "null".
                if ("Special" == bean.resourceType) {//专题
                    val intent = Intent(
                            context,
                            SpecialDetailActivity::class.java
                    )
                    intent.putExtras(arrayOf<Pair<String, Any?>>("specialId" to "${bean.resourceID}").toBundle()!!)
                    context.startActivity(intent)
                } else if ("Class" == bean.resourceType) {//课程
                    val intent = Intent(
                            context,
                            TrainFileActivity::class.java
                    )
                    intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${bean.resourceID}", "name" to bean.resourceName).toBundle()!!)
                    context.startActivity(intent)
                }
            }
            binding.root.click {
                // The checks run in order: the not-started status wins over the date check, and
                // voted items skip the date check, so they always open the survey.
                if (bean.status == "未开始")
                    toast("该问卷暂未开始，不能投票")
                else if (bean.status != "已投票" && -1 != DateUtil.compareDate(DateUtil.getNow(), bean.endTime))//未到截止时间才能继续投票
                    toast("该问卷已过期，不能投票")
                else {
                    val intent = Intent(
                            context,
                            SurveyActivity::class.java
                    )
                    // classID keeps the raw resourceID type while vid is turned into a string, and
                    // isSpecial carries whether the resource is a special topic.
                    intent.putExtras(arrayOf<Pair<String, Any?>>(
                            "classID" to bean.resourceID,//专题或者课程id
                            "vid" to "${bean.voteID}",
                            "status" to bean.status,
                            "isSpecial" to ("Special" == bean.resourceType)
                    ).toBundle()!!)
                    context.startActivity(intent)
                }

            }
        }
    }
}
