/*
 * Shows a course's practice items in a vertical RecyclerView, or a tip text in their place when
 * the list's total is zero. initView must run before setPracticeData, because setPracticeData
 * reads binding and would throw UninitializedPropertyAccessException on an uninflated view.
 * setPracticeData first copies the permission, sync flag, course id and type from the course
 * detail into fields. When the total is not zero it refills mList and builds a new
 * CoursePracticeAdapter from mList and those fields.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.course.adapter.CoursePracticeAdapter
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

import java.util.ArrayList

class CoursePracticeView : FrameLayout {
    private lateinit var mAdapter: CoursePracticeAdapter
    private var mList: ArrayList<RecCourseBean> = arrayListOf()
    private var mPermission = "N"
    private var isSynchronize = 3
    private var courseId = ""
    private var type = "0"

    private lateinit var binding: LayoutRecyclerViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    fun initView() {
        // The isInitialized check means a second call does not inflate a second copy of the layout
        // into this FrameLayout.
        if (!::binding.isInitialized) binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPracticeData(it: CourseListDataBean, courseDetail:CourseDetailBean?) {
        // With a null courseDetail the defaults apply: "N", 3, "0" and a courseId of "0", since a
        // null ID becomes 0 before it is turned into a string.
        mPermission = courseDetail?.hasPermission?:"N"
        isSynchronize = courseDetail?.isSynchronize?:3
        courseId = "${courseDetail?.ID?:0}"
        type = courseDetail?.type?:"0"
        // The choice rests on it.total, not on the size of it.data.
        if (it.total == 0) {
            binding.recyclerView.gone()
            binding.tvTip.visible()
            binding.tvTip.text = "暂无练习"
        } else {
            binding.recyclerView.visible()
            binding.tvTip.gone()
            mList.clear()
            mList.addAll(it.data)
            // Each non-empty call makes a new adapter, so the values just set at 46-49 reach it.
            initRecycler()
        }
    }


    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter gets mList itself, the list filled just above, plus the current field
        // values.
        mAdapter = CoursePracticeAdapter(context, mList,mPermission,isSynchronize,courseId,type)
        binding.recyclerView.adapter = mAdapter
    }
}
