/*
 * Binds each training record into an item view showing name, dates, hours, a status icon, a nested
 * course list, a materials link and, when applicable, verify and paper actions. Expansion state
 * lives on each bean as isExpand, so toggling it and refreshing the adapter re-runs convert with
 * the new state. Click handlers for verify and paper are supplied through the listener DSL.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Course
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.databinding.ItemMineTrainBinding
import com.fenvoza.coaledu.module.mine.activity.TrainFileActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * 培训数据界面 单个培训布局 适配器
 */
class TrainListAdapter(private val context: Context, data: MutableList<TrainDataBean>) :
    BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train, data) {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(viewHolder: BaseViewHolder, bean: TrainDataBean) {
        // Subtracting the header count turns the holder position into an index into the data list,
        // and this value is captured at bind time for the callbacks below.
        val pos = viewHolder.adapterPosition - headerLayoutCount
        ItemMineTrainBinding.bind(viewHolder.itemView).apply {
            tvName.text = bean.name
            tvTime.text = "培训时间：${bean.trainingStartDate}~${bean.trainingEndDate}"
            tvPeriod.text = "培训学时：${bean.trainingTime}"
            if (bean.trainingStatusName == "进行中") {
                ivStatus.setImageResource(R.mipmap.ic_train_status_process)
            } else if (bean.trainingStatusName == "未开始") {
                ivStatus.setImageResource(R.mipmap.ic_train_status_not_start)
            } else if (bean.trainingStatusName == "已结束") {
                ivStatus.setImageResource(R.mipmap.ic_train_status_end)
            }

            // 课程
            if (bean.courses.isNullOrEmpty()) {
                recyclerView.gone()
                llAllCourse.gone()
            } else {
                recyclerView.visible()
                val courses: MutableList<Course> = arrayListOf()
                // With more than two courses only the first two show until expanded; e.g. five
                // courses collapsed shows two, expanded shows all five, and two or fewer always
                // show in full with the toggle hidden.
                if (bean.courses.size > 2) {
                    llAllCourse.visible()
                    if (bean.isExpand) {
                        courses.addAll(bean.courses)
                        tvAllCourse.text = "收起全部课程"
                        ivAllCourse.setImageResource(R.mipmap.ic_train_up)
                    } else {
                        courses.add(bean.courses[0])
                        courses.add(bean.courses[1])
                        tvAllCourse.text = "展开全部课程"
                        ivAllCourse.setImageResource(R.mipmap.ic_train_down)
                    }
                } else {
                    llAllCourse.gone()
                    courses.addAll(bean.courses)
                }
                // A new inner adapter is built on every bind from the chosen subset; the flag is
                // true unless the status is the ended one, and the training ID is passed along.
                recyclerView.adapter = TrainCourseAdapter(
                    context, courses, bean.trainingStatusName != "已结束", bean.ID
                )
                recyclerView.layoutManager = LinearLayoutManager(context)
            }

            // 查看资料
            tvLook.click {
                val intent = Intent(context, TrainFileActivity::class.java)
                val bundle = arrayOf<Pair<String, Any?>>(
                    "id" to bean.ID.toString(),
                    "name" to bean.name
                ).toBundle()
                // toBundle returns a nullable Bundle, and a null here would throw.
                intent.putExtras(bundle!!)
                context.startActivity(intent)
            }

            // 展开全部课程 / 收起全部课程
            llAllCourse.click {
                // Flips the expand flag on the item at the holder's current position, then
                // refreshes every row so this item rebinds with the other course subset.
                data[viewHolder.adapterPosition].isExpand = !bean.isExpand
                notifyDataSetChanged()
            }

            // 查看试卷 下载证明
            if (bean.trainingStatusName == "已结束" || !bean.finishTime.isNullOrEmpty()) {
                llDownLoad.visible()
                // If no listener or action was registered, the click does nothing.
                txtVerify.click {mListener?.mVerifyClickAction?.invoke(pos) }
                txtPaper.click { mListener?.mPaperClickAction?.invoke(pos) }
            } else {
                llDownLoad.gone()
            }
        }
    }

    private var mListener: ListenerBuilder? = null
    /**
     * Each call builds a fresh builder, so only the most recent configuration applies.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().also(listenerBuilder)
    }

    /**
     * Holds the two optional click actions, each receiving the data index computed at bind time.
     */
    inner class ListenerBuilder {
        internal var mVerifyClickAction: ((Int) -> Unit)? = null
        fun onVerifyClick(action: (Int) -> Unit) {
            mVerifyClickAction = action
        }

        internal var mPaperClickAction: ((Int) -> Unit)? = null
        fun onPaperClick(action: (Int) -> Unit) {
            mPaperClickAction = action
        }
    }

}
