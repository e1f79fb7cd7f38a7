/*
 * Shows a mixed list of search hits, where type 1 rows are courses and type 2 rows are teachers,
 * each with a layout registered in init. For a course, convert picks a highlighted or plain title,
 * fills the speaker and cover, and shows one of three price states; a tap opens
 * CourseDetailActivity. Teacher rows show avatar, title and summary, and a tap opens
 * TeacherDetailActivity. Both kinds hide their divider on the last data row.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * Describe：推荐课程
 */
class RecCourseOtherAdapter(val context: Context, data:MutableList<Hit>)
    : BaseMultiItemQuickAdapter<Hit, BaseViewHolder>(data) {
    init {
        // These numbers must match the item type each Hit reports; convert has no branch for any
        // other value, so such a row is left unbound.
        addItemType(1, R.layout.item_course_hot)
        addItemType(2, R.layout.item_search_teacher)
        notifyDataSetChanged()
    }

    override fun convert(viewHolder: BaseViewHolder,bean: Hit) {
        // pos discounts header rows so it indexes data; with one header, adapter position 5 is
        // data index 4, and the last-row check below compares it with data.size - 1.
        var pos = viewHolder.adapterPosition - headerLayoutCount

        when (viewHolder.itemViewType) {
            1 -> {
                var title: CharSequence? =""
                // When highlight holds a title, only its first entry is shown, with the inline
                // style attribute rewritten as a plain color attribute before Html.fromHtml parses
                // it.
                if (bean.highlight?.title.isNullOrEmpty()) {
                    title = bean.source.title
                }else {
                    title = Html.fromHtml((bean.highlight?.title!!.get(0)?:"").replace("style='color:red'", "color='red'"))
                }
                viewHolder.setText(R.id.tvTitle, title)
                val teacherName = bean.source.teacherName
                if (!teacherName.isNullOrEmpty()){
                    viewHolder.setGone(R.id.tvSpeaker, false)
                    val teacherName = bean.source.teacherName.toString()
                    // Drops the first and last characters of the name, so a six-character value
                    // keeps only the four characters in between.
                    val end = teacherName.substring(1, teacherName.length-1)
                    viewHolder.setText(R.id.tvSpeaker, "主讲老师："+end)
                }else{
                    // Only the text is cleared on this branch; the view's visibility is left as it
                    // was.
                    viewHolder.setText(R.id.tvSpeaker, "")
                }

                val ivCover = viewHolder.getView<ImageView>(R.id.ivCover)
                ivCover.loadWithHolder(bean.source.logoFile, R.mipmap.default_cover)

                if (pos == data.size - 1) {
                    viewHolder.getView<View>(R.id.line).gone()
                } else {
                    viewHolder.getView<View>(R.id.line).visible()
                }

                val txtStudy = viewHolder.getView<TextView>(R.id.txtStudy)
                val txtFree = viewHolder.getView<TextView>(R.id.txtFree)
                val lPrice = viewHolder.getView<LinearLayout>(R.id.lPrice)
                val txtIntegral = viewHolder.getView<TextView>(R.id.txtIntegral)
                // Reset first because rows are recycled; after the branches below, exactly one of
                // txtFree, lPrice and txtStudy is visible, and txtIntegral is always hidden.
                txtStudy.gone()
                txtFree.textSize = 13f
                txtIntegral.gone()
                // isFree "1" is checked before hasPermission, so a free course shows the free
                // label whatever the permission.
                if ("1" == bean.source.isFree) {
                    txtFree.visible()
                    lPrice.gone()
                    txtStudy.gone()
                } else {
                    viewHolder.getView<TextView>(R.id.txtSellPrice).text=PriceUtils.formatPriceWithSymbol(bean.source.sellPrice)
                    viewHolder.getView<TextView>(R.id.txtOldPrice).text=PriceUtils.formatPriceWithSymbol(bean.source.fixedPrice)
                    // Assigning replaces every earlier paint flag, leaving only strike-through and
                    // anti-alias on the original price.
                    viewHolder.getView<TextView>(R.id.txtOldPrice).paintFlags=Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    // Prices are filled in even for a course with permission "Y"; in that case
                    // they stay hidden and the study label shows instead.
                    if (bean.source.hasPermission == "Y") {
                        txtFree.gone()
                        lPrice.gone()
                        txtStudy.visible()
                    }else {
                        txtStudy.gone()
                        txtFree.gone()
                        lPrice.visible()
                    }
                }
                viewHolder.itemView.click {
                    val context = viewHolder.itemView.context
                    val intent = Intent(context, CourseDetailActivity::class.java)
                    // The course detail screen receives the course ID under the key "courseid",
                    // while teacher rows pass theirs under "id".
                    intent.putExtras(arrayOf("courseid" to bean.source.ID.toString()).toBundle()!!)
                    context.startActivity(intent)
                }
            }
            2 -> {
                val ivAvatar = viewHolder.getView<ImageView>(R.id.ivAvatar)
                ivAvatar.loadWithHolder(bean.source.logoFile, R.mipmap.default_avatar)
                viewHolder.setText(R.id.tvName, bean.source.title)
                viewHolder.setText(R.id.tvInfo, bean.source.summary)
                // Same last-row rule as course rows, using the teacher layout's own divider view.
                if (pos == data.size - 1) {
                    viewHolder.getView<View>(R.id.lineTeacher).gone()
                } else {
                    viewHolder.getView<View>(R.id.lineTeacher).visible()

                }
                viewHolder.itemView.click {
                    val context = viewHolder.itemView.context
                    val intent = Intent(context, TeacherDetailActivity::class.java)
                    intent.putExtras(arrayOf("id" to bean.source.ID.toString()).toBundle()!!)
                    context.startActivity(intent)
                }
            }
        }
    }


}
