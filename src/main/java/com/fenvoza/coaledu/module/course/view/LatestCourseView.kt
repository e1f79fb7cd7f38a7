/*
 * Fills a vertical RecyclerView with course entries through StudyHomeCourseAdapter. initView must
 * come before setCourseData. Each setCourseData call replaces the contents of mList and attaches a
 * new adapter built over mList. No tip text or visibility is set here, so an empty input just
 * leaves an empty list.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.course.adapter.StudyHomeCourseAdapter
import com.fenvoza.module.ext.vertical

import java.util.ArrayList

/**
 * 最新课程
 */
class LatestCourseView : FrameLayout {
    private lateinit var mAdapter: StudyHomeCourseAdapter
    private var mList: ArrayList<RecCourseBean> = arrayListOf()
    private lateinit var binding: LayoutRecyclerViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    fun initView() {
        // There is no guard here, unlike CoursePracticeView, so every call inflates the layout
        // into this view again.
        binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCourseData(it: List<RecCourseBean>) {
        mList.clear()
        mList.addAll(it)
        initRecycler()
    }


    private fun initRecycler() {
        binding.recyclerView.vertical()
        // The adapter receives mList itself, not a copy of the input list.
        mAdapter = StudyHomeCourseAdapter(context,mList)
        binding.recyclerView.adapter = mAdapter
    }
}
