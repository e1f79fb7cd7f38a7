/*
 * Shows a horizontal row of module tabs and highlights the row at selectedPosition. A tap or
 * setSelectedPosition notifies both the old and the new row, so convert rebinds each one and
 * animates its text and underline toward the selected or the default look. The chosen tab is then
 * scrolled toward the centre, using the RecyclerView captured on attach. A tap also reports the
 * module and its position to the listener.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ModuleBean

/**
 * 模块标签Tab适配器
 */
class ModuleTabAdapter(
    var context: Context,
    data: MutableList<ModuleBean>
) : BaseQuickAdapter<ModuleBean, BaseViewHolder>(R.layout.item_module_tab, data) {

    private var selectedPosition = 0
    private var onTabClickListener: ((ModuleBean, Int) -> Unit)? = null
    /**
     * Held only while the adapter is attached, so scrolling is skipped when there is no
     * RecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    override fun convert(holder: BaseViewHolder, item: ModuleBean) {
        val tvTabName = holder.getView<TextView>(R.id.tvTabName)
        val viewTabIndicator = holder.getView<View>(R.id.viewTabIndicator)

        // 设置文本内容
        holder.setText(R.id.tvTabName, item.moduleName)

        // 设置选中状态
        val isSelected = holder.adapterPosition == selectedPosition
        if (isSelected) {
            // 选中状态：黑色、加粗、18sp，显示下划线
            animateTextStyle(tvTabName, true)
            animateIndicator(viewTabIndicator, true)
        } else {
            // 默认状态：545557、常规、14sp，隐藏下划线
            animateTextStyle(tvTabName, false)
            animateIndicator(viewTabIndicator, false)
        }

        // 点击事件
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after rows move. Notifying both rows lets the old tab animate out and the new one
            // animate in.
            val oldPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)

            // 滚动选中的项到中心位置
            scrollToCenter(holder.adapterPosition)

            onTabClickListener?.invoke(item, holder.adapterPosition)
        }
    }

    /**
     * 对文本样式进行动画
     */
    private fun animateTextStyle(textView: TextView, isSelected: Boolean) {
        val targetColor = if (isSelected) {
            Color.parseColor("#000000")
        } else {
            Color.parseColor("#545557")
        }
        val targetTextSize = if (isSelected) 18f else 14f

        // 颜色动画
        val colorAnim = ValueAnimator.ofArgb(textView.currentTextColor, targetColor)
        // Every bind starts new animators from the view's current colour and size, so rebinding an
        // unchanged row animates to the values it already has.
        colorAnim.duration = 300
        colorAnim.addUpdateListener { animation ->
            textView.setTextColor(animation.animatedValue as Int)
        }
        colorAnim.start()

        // 文字大小动画
        val textSizeAnim = ValueAnimator.ofFloat(
            textView.textSize / context.resources.displayMetrics.scaledDensity,
            targetTextSize
        )
        // The size animator starts from the current pixel size divided by scaledDensity, because
        // the one-argument textSize setter takes sp. At scaledDensity 3, a 42px label starts at 14
        // and grows to 18.
        textSizeAnim.duration = 300
        textSizeAnim.interpolator = DecelerateInterpolator()
        textSizeAnim.addUpdateListener { animation ->
            textView.textSize = animation.animatedValue as Float
        }
        textSizeAnim.start()

        // 更新字体样式
        textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * 对下划线动画
     */
    private fun animateIndicator(indicator: View, isSelected: Boolean) {
        if (isSelected) {
            indicator.visibility = View.VISIBLE
            // Alpha and scaleX are set to zero first, so the underline always grows from nothing,
            // even if an earlier hide animation had not finished.
            indicator.alpha = 0f
            indicator.scaleX = 0f
            indicator.animate()
                .alpha(1f)
                .scaleX(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            indicator.animate()
                .alpha(0f)
                .scaleX(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // Runs only after the fade ends. scaleX is reset while the view is invisible,
                    // and alpha stays at zero until the next show resets it.
                    indicator.visibility = View.INVISIBLE
                    indicator.scaleX = 1f  // 恢复scale，为下次动画准备
                }
                .start()
        }
    }

    /**
     * Selects a tab from code; unlike a tap, it does not call the click listener.
     */
    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)

        // 滚动选中的项到中心位置
        scrollToCenter(position)
    }

    fun setOnTabClickListener(listener: (ModuleBean, Int) -> Unit) {
        onTabClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The work is posted so that it runs after the layout queued by notifyItemChanged. If the row
     * is not laid out, findViewByPosition returns null and no scroll happens.
     */
    private fun scrollToCenter(position: Int) {
        recyclerView?.let { rv ->
            rv.post {
                val layoutManager = rv.layoutManager ?: return@post
                val itemView = layoutManager.findViewByPosition(position) ?: return@post
                val recyclerViewWidth = rv.width
                val itemWidth = itemView.width
                // The offset is the distance from the item's left edge to the left edge it would
                // have if centred. With width 1000, item 200 and left 700, this gives 400 - 700 =
                // -300, so the list scrolls by 300 and the item's left edge moves to 400.
                val offset = (recyclerViewWidth - itemWidth) / 2 - itemView.left
                rv.smoothScrollBy(-offset, 0)
            }
        }
    }
}
