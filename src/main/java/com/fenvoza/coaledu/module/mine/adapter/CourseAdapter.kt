/*
 * Binds the user's course rows in two modes, browse and edit, switched by the adapter-wide isEdit
 * flag that convert reads on every bind. In browse mode a row click opens the course detail screen
 * with the course ID. In edit mode a click flips the bean's isChecked, calls the update callback,
 * then refreshes. The caller can then read isAllChoose and selectCount, which count the same
 * isChecked flags. The pay area is picked from the bean's type, permission, free and integral
 * fields.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.ItemCourseHotBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class CourseAdapter(
    val context: Context, data: List<MineDataBean>,
    isCourse: Boolean
) :
    BaseQuickAdapter<MineDataBean, BaseViewHolder>(R.layout.item_course_hot, data) {
    var isEdit: Boolean = false
    var isCourse: Boolean = true

    init {
        this.isCourse = isCourse
    }


    override fun convert(viewHolder: BaseViewHolder, bean: MineDataBean) {
        val binding = ItemCourseHotBinding.bind(viewHolder.itemView)
        binding.tvTitle.text = bean.name

        // The speaker line is shown only when the value is neither null nor empty.
        if (bean.speaker != null && !bean.speaker!!.isEmpty()) {
            binding.tvSpeaker.visible()
            binding.tvSpeaker.text = "主讲老师：${bean.speaker}"
        } else {
            binding.tvSpeaker.gone()
        }

        binding.ivCover.load(bean.logoFile)


        if (isEdit) {
            binding.cbCourse.visible()

            val layoutParams =
                binding.courseLayout.layoutParams as MarginLayoutParams
            // Edit mode gives courseLayout a right margin of -50. Browse mode below sets it back
            // to 0, because a recycled view would otherwise keep the -50 from an earlier bind.
            layoutParams.setMargins(0, 0, -50, 0)

            binding.cbCourse.isChecked = bean.isChecked
            viewHolder.itemView.setOnClickListener(View.OnClickListener {
                if (bean.isChecked) {
                    binding.cbCourse.isChecked = false
                    bean.isChecked = false
                } else {
                    binding.cbCourse.isChecked = true
                    bean.isChecked = true
                }

           // The callback runs after isChecked has changed, so isAllChoose and selectCount read
           // inside it already count this click.
           mListener?.update?.invoke()
                notifyDataSetChanged()
            })
        } else {
            binding.cbCourse.gone()

            val layoutParams =
                binding.courseLayout.layoutParams as MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            viewHolder.itemView.setOnClickListener {
                val intent = Intent(context, CourseDetailActivity::class.java)
                // The ID is passed as a string extra under the key "courseid".
                val map = arrayOf(Pair("courseid", "${bean.ID}"))
                intent.putExtras(map.toBundle()!!)
                context.startActivity(intent)
            }
        }
        // A null type counts as "0". Only "1" hides the whole pay area.
        var isExamType: String = "0"
        bean.type?.let { isExamType = it }
        if ("1" == isExamType) {
            binding.lPay.gone()
        } else {
            binding.lPay.visible()

            binding.apply {

                // hasPermission "Y" shows only the study label, and null counts as "N". Otherwise
                // isFree "1" shows the free label, and any other value shows the price block. E.g.
                // hasPermission null with isFree "0" shows the price.
                var hasPermission: String = "N"
                bean.hasPermission?.let { hasPermission = it }
                if ("Y" == hasPermission) {
                    txtFree.gone()
                    lPrice.gone()
                    txtStudy.visible()
                } else {
                    if ("1" == bean.isFree) {
                        txtStudy.gone()
                        txtFree.visible()
                        lPrice.gone()
                    } else {
                        txtStudy.gone()
                        txtFree.gone()
                        lPrice.visible()
                    }
                }

                binding.txtSellPrice.text =
                    PriceUtils.formatPriceWithSymbol(bean.sellPrice)

                //设置积分价格
                if ("Y" == bean.isIntegral) {
                    txtIntegral.visible()
                    txtIntegral.text = bean.integralPrice +  " 积分"
                } else {
                    txtIntegral.gone()
                }

                binding.txtOldPrice.text =
                    PriceUtils.formatPriceWithSymbol(bean.fixedPrice)


                //中划线 抗锯齿
                binding.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // Tapping the study label triggers the row's own click listener, so it opens the
                // details or toggles the checkbox, depending on isEdit at bind time.
                txtStudy.click {
                    binding.root.performClick()
                }
            }
        }
    }

     private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var update: (() -> Unit)? = null

        fun update(action: () -> Unit) {
            update = action
        }

    }


    /**
     * Each call replaces the previous builder. If update is not set, clicks in edit mode still
     * toggle but notify no one.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder(builder)
        mListener = builder
    }


    /**
     * True when no bean is unchecked, so an empty list also counts as all chosen.
     */
    val isAllChoose: Boolean
        get() {
            for (bean in this.data) {
                if (!bean.isChecked) {
                    return false
                }
            }
            return true
        }

    /**
     * Counts the checked beans on each call by walking the whole list.
     */
    fun selectCount(): Int {
        var count = 0
        for (bean in this.data) {
            if (bean.isChecked) {
                count++
            }
        }
        return count
    }
}
