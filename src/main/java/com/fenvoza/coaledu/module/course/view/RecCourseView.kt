/*
 * Inflates its own layout into this frame and shows the sources of a course classify bean in its
 * recycler view through a CourseClassifyAdapter. Callers must call initView before setCourseData,
 * because initRecycler reads the binding that initView sets.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.databinding.LayoutCourseViewBinding
import com.fenvoza.coaledu.module.course.adapter.CourseClassifyAdapter
import com.fenvoza.module.ext.horizontal

class RecCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutCourseViewBinding
    private val mFirstList = ArrayList<Source>()
    private lateinit var mFirstAdapter: CourseClassifyAdapter

    fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = LayoutCourseViewBinding.inflate(inflater, this, true)
    }

    /**
     * Replaces the held list's contents with the bean's course list, then builds a new adapter
     * over that list on every call.
     */
    fun setCourseData(it: CourseClassifyBean) {
        mFirstList.clear()
        mFirstList.addAll(it.course)
        initRecycler()
    }

    private fun initRecycler() {
        val rv = binding.recyclerView
        rv.horizontal()
        mFirstAdapter = CourseClassifyAdapter(context, mFirstList)
        rv.adapter = mFirstAdapter
    }
}
