/*
 * Binds lecture-handout rows for one training class, showing the name, add time, adder and a
 * download icon whose image follows isDownloadHandout. Tapping the row opens LessonDetailActivity
 * with the class id, handout ID and name. Tapping the icon either passes the row's data index to
 * the callback set through listener or shows a toast. If no callback has been registered, a
 * download tap on an allowed handout does nothing.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.databinding.ItemMineTrainLessonBinding
import com.fenvoza.coaledu.module.mine.activity.LessonDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast

/**
 * 我的培训---讲义adapter
 */
class TrainLessonAdapter(
    private val context: Context,
    data: MutableList<TrainDataBean>,
    var trainingclassid: String
) :
    BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train_lesson, data) {

    private var mListener: ListenerBuilder? = null

    override fun convert(viewHolder: BaseViewHolder, bean: TrainDataBean) {
        // The binding is rebuilt from the recycled item view on every convert call rather than
        // kept on the holder.
        val mBinding = ItemMineTrainLessonBinding.bind(viewHolder.itemView)
        // Subtracting the header count turns the adapter position into an index into data, so with
        // one header the row at adapter position 3 reports 2 to the download callback.
        val currentPosition = viewHolder.adapterPosition - headerLayoutCount

        mBinding.tvName.text = bean.name
        mBinding.tvTime.text = "添加时间：" + bean.addTime
        mBinding.tvAddPeople.text = "添加人：" + bean.addUser
        // A null flag is treated as N, so only an explicit Y enables the download icon and action.
        if ("Y" == (bean.isDownloadHandout ?: "N")) {
            mBinding.ivDown.setImageResource(R.mipmap.ic_ppt_download)
        } else {
            mBinding.ivDown.setImageResource(R.mipmap.ic_ppt_download_error)
        }


        //点击item
        viewHolder.itemView.click {
            val intent = Intent(context, LessonDetailActivity::class.java)
            intent.putExtras(arrayOf(
                "trainingclassid" to trainingclassid,
                "handoutid" to bean.ID.toString(),
                "name" to bean.name
            ).toBundle()!!)
            context.startActivity(intent)
        }

        //下载
        mBinding.ivDown.click {
            if ("Y" == (bean.isDownloadHandout ?: "N")) {
                mListener?.mPaperClickAction?.invoke(currentPosition)

            } else {
                toast("该讲义不能下载")
            }
        }
    }

    /**
     * Each call replaces the previous builder, so only the handlers from the most recent listener
     * block are kept.
     */
    fun listener(listener: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listener)
    }

    inner class ListenerBuilder {

        internal var mPaperClickAction: ((Int) -> Unit)? = null

        fun onPaperClick(action: (Int) -> Unit) {
            mPaperClickAction = action
        }
    }

}
