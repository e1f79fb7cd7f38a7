/*
 * Renders training records as rows with name, date range, hours, a status label coloured by its
 * text and a wrapping row of course chips. A chip opens CourseDetailActivity only when the status
 * is in progress; otherwise it shows a toast. When isSelectModel is set, a checkbox area appears
 * and tapping flips isSelected on the bean before redrawing every row. getSelectPosition and
 * getSelectId read those flags back. Outside select mode, row taps go to the itemClick callback
 * registered through listener { itemClick { } }, if one was registered.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.databinding.ItemListPersonalTrainNoteBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class TrainNoteListAdapter(val context: Context, data: MutableList<TrainDataBean>) :
    BaseQuickAdapter<TrainDataBean, TrainNoteListAdapter.NoteViewHolder>(
        R.layout.item_list_personal_train_note,
        data
    ) {

    /**
     * Read during bind and when a row is tapped, so after changing it the rows only switch look
     * once they are rebound, for example by notifyDataSetChanged.
     */
    var isSelectModel: Boolean = false

    /**
     * Assigned only by listener(); until then, row taps outside select mode do nothing, which is
     * why the click handler checks isInitialized.
     */
    private lateinit var mListener: ListenerBuilder

    /**
     * Inflates the row without attaching it to the parent and wraps it in NoteViewHolder, so
     * convert() receives the holder that carries the view binding.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): NoteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return NoteViewHolder(view)
    }


    inner class NoteViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound once per holder to its existing item view, so recycled rows reuse the same
         * binding.
         */
        private val binding: ItemListPersonalTrainNoteBinding = ItemListPersonalTrainNoteBinding.bind(itemView)

        /**
         * pst is the index into data, not the adapter position; the click handlers capture it for
         * selectItem and itemClick.
         */
        fun bind(model: TrainDataBean, pst: Int) {
            with(binding) {
                txtTrainName.text = model.name.toString()
                txtTime.text = model.trainingStartDate + " - " + model.trainingEndDate
                // Appends the Chinese unit for class hours after the value.
                txtTrainTime.text = model.trainingTime + " 学时"
                txtState.text = model.trainingStatusName.toString()
                // Existing chips are removed first, so a recycled row shows none of the courses
                // of an earlier item.
                flexboxHot.removeAllViews()
                if (!model.courses.isNullOrEmpty()) {
                    // Each chip reads the course name, three spaces, then its finish percent;
                    // chips are clickable through to the course only when the status text equals
                    // "进行中" (in progress).
                    for (i in model.courses.indices) {
                        flexboxHot.addView(
                            createNewFlexItemTextView(
                                i,
                                model.courses[i].name + "   " + model.courses[i].finishPercent,
                                model.courses[i].courseID.toString(),
                                model.trainingStatusName == "进行中"
                            )
                        )
                    }
                }
                // Statuses other than in progress, not started and ended leave the text colour as
                // it was on the recycled view.
                when (model.trainingStatusName) {
                    "进行中" -> {
                        txtState.textColor(R.color.color_85ce74)
                    }

                    "未开始" -> {
                        txtState.textColor(R.color.c_6F70FE)
                    }

                    "已结束" -> {
                        txtState.textColor(R.color.c_868686)
                    }

                }

                // In select mode a foreground overlay covers the row, and both the checkbox area
                // and the whole row toggle the item.
                if (isSelectModel) {
                    lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_translate)
                    lChoose.visible()
                    if (model.isSelected) {
                        ivChoose.setImageResource(R.mipmap.ico_certification_select)
                    } else {
                        ivChoose.setImageResource(R.mipmap.ico_certification_unselect)
                    }
                    lChoose.click {
                        selectItem(pst)
                    }
                    lRoot.click { selectItem(pst) }
                } else {
                    lChoose.gone()
                    lRoot.click {
                        // Checked at tap time, so if select mode was turned on after this row was
                        // bound, the tap toggles selection instead of calling itemClick.
                        if (isSelectModel){
                            selectItem(pst)
                        }else if (this@TrainNoteListAdapter::mListener.isInitialized){
                            mListener.itemClick?.invoke(pst)
                        }
                    }
                }

            }
        }
    }

    override fun convert(holder: NoteViewHolder, item: TrainDataBean) {
        // Subtracting the header count maps the adapter position to a data index; with one header,
        // adapter position 3 becomes data index 2.
        holder.bind(item, holder.adapterPosition - headerLayoutCount)
    }

    private fun createNewFlexItemTextView(
        index: Int,
        keyWork: String,
        courseId: String,
        isGoing: Boolean = true
    ): TextView {
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            text = keyWork
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            isSingleLine = true
            // Middle ellipsis keeps both the start of a long course name and the trailing finish
            // percent visible on one line.
            ellipsize = TextUtils.TruncateAt.MIDDLE
            tag = index
            if (isGoing) {
                setTextColor(resources.getColor(R.color.color_5b5b5b))
            } else {
                setTextColor(resources.getColor(R.color.c_9EA3AB))
            }

            setBackgroundResource(R.drawable.corner_search_history)

            setOnClickListener {
                if (isGoing){
                    val intent = Intent(context, CourseDetailActivity::class.java)
                    // The course id is passed under the key "courseid" for CourseDetailActivity.
                    val bundle: Bundle = arrayOf("courseid" to courseId).toBundle()!!
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }else{
                    toast("该培训班未开始/已结束")
                }
            }

            // The padding is relative, so the 16dp horizontal padding follows layout direction;
            // the vertical padding is 4dp.
            ViewCompat.setPaddingRelative(
                this,
                UIUtils.dp2px(16),
                UIUtils.dp2px(4),
                UIUtils.dp2px(16),
                UIUtils.dp2px(4)
            )

            layoutParams =
                FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Gives 16dp of space before each chip and 9dp above it, so wrapped lines
                    // don't touch.
                    setMargins(
                        UIUtils.dp2px(16),
                        UIUtils.dp2px(9),
                        0,
                        0
                    )
                }
        }
        return textView
    }

    /**
     * Flips only the item at pst and leaves the others as they are, so several items can be
     * selected at once; then it redraws the whole list.
     */
    fun selectItem(pst: Int) {
        for (i in data.indices) {
            if (i == pst) {
                data[i].isSelected = !data[i].isSelected
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected index, or -1 when nothing is selected.
     */
    fun getSelectPosition(): Int {
        for (i in data.indices) {
            if (data[i].isSelected) {
                return i
            }
        }
        return -1
    }

    /**
     * Joins the IDs of selected items with commas; with items 0 and 2 selected and IDs 5 and 9,
     * the loop builds ",5,9" and the leading comma is stripped to give "5,9". It returns an empty
     * string when nothing is selected.
     */
    fun getSelectId(): String {
        var selectIds = ""
        for (i in data.indices) {
            if (data[i].isSelected) {
                selectIds += "," + data[i].ID
            }
        }

        if (selectIds.isNotEmpty() && selectIds.startsWith(",")) {
            selectIds = selectIds.substring(1, selectIds.length)
        }
        LogUtils.e(selectIds)
        return selectIds
    }

    /**
     * Only clears the flags; rows keep their checkbox images until the caller triggers a redraw.
     */
    fun cleanSelect() {
        for (i in data.indices) {
            data[i].isSelected = false
        }

    }

    /**
     * Used as adapter.listener { itemClick { pos -> } }; each call replaces any earlier listener.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var itemClick: ((Int) -> Unit)? = null
        fun itemClick(action: ((Int) -> Unit)) {
            this.itemClick = action
        }
    }
}
