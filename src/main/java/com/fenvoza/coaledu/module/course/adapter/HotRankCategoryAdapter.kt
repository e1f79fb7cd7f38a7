/*
 * Renders each hot-ranking category as a card with a coloured title and arrow, a background taken
 * from the bean, and an inner list of its ranked courses shown by HotRankCourseAdapter. The colour
 * chosen for the title also tints the arrow, so the two match. Tapping the card header opens
 * RecCourseActivity for that category.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.HotRankCategoryBean
import com.fenvoza.coaledu.module.course.activity.RecCourseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle

class HotRankCategoryAdapter(
    val context: Context,
    data: MutableList<HotRankCategoryBean>
) :
    BaseQuickAdapter<HotRankCategoryBean, BaseViewHolder>(R.layout.item_hot_rank_category, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: HotRankCategoryBean) {
        // Set category title
        viewHolder.getView<TextView>(R.id.tvCategoryTitle).apply {
            text = bean.categoryName
            // Uses the raw adapterPosition, headers included; positions 0, 1 and 2 each get their
            // own colour, and every later card reuses the first colour.
            val titleColor = when (viewHolder.adapterPosition) {
                0 -> Color.parseColor("#4162E9")
                1 -> Color.parseColor("#623CE2")
                2 -> Color.parseColor("#FF9823")
                else -> Color.parseColor("#4162E9")
            }
            setTextColor(titleColor)
            // Also update the arrow color to match
            viewHolder.getView<ImageView>(R.id.ivCategoryArrow).apply {
                // mutate() gives this view its own drawable state, so the tint does not carry over
                // to other uses of the same image; a view with no drawable is left untinted.
                drawable?.let { originalDrawable ->
                    DrawableCompat.wrap(originalDrawable.mutate()).apply {
                        DrawableCompat.setTint(this, titleColor)
                        setImageDrawable(this)
                    }
                }
            }
        }
        // backgroundRes is used directly as a drawable resource id.
        viewHolder.itemView.setBackgroundResource(bean.backgroundRes)

        // Set up nested RecyclerView for courses
        viewHolder.getView<RecyclerView>(R.id.rvCategoryRankList).apply {
            // Each bind builds a fresh layout manager and adapter over a copy of courseList, so a
            // recycled card shows only the current category's courses.
            layoutManager = LinearLayoutManager(this@HotRankCategoryAdapter.context)
            adapter = HotRankCourseAdapter(this@HotRankCategoryAdapter.context, bean.courseList.toMutableList())
        }
        // The header tap sends innercode under both "jobType" and "innercode", and "from" marks
        // this list as the source.
        viewHolder.getView<View>(R.id.llCategoryHeader).click {
            val intent = Intent(context, RecCourseActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "type" to bean.categoryAlias,
                    "jobType" to bean.categoryInnerCode,
                    "innercode" to bean.categoryInnerCode,
                    "name" to bean.categoryName,
                    "from" to "learn_center"
                ).toBundle()!!
            )
            context.startActivity(intent)
        }
    }


}
