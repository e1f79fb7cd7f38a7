/*
 * Shows a course's practice items in a vertical list, or a tip text when there are none.
 * `initView` must be called before `setPracticeData`, since `binding` is lateinit. Each data call
 * refills the shared `mList` and attaches a new adapter built over it.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.course.adapter.PlayPracticeAdapter
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

class PlayPracticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutRecyclerViewBinding
    private lateinit var mAdapter: PlayPracticeAdapter
    private var mList = ArrayList<RecCourseBean>()

    fun initView() {
        binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The choice rests on `total`, not on the size of `data`. A nonzero `total` with an empty
     * `data` shows an empty list rather than the tip.
     */
    fun setPracticeData(it: CourseListDataBean) {
        when {
            it.total == 0 -> {
                binding.recyclerView.gone()
                binding.tvTip.visible()
                binding.tvTip.text = "暂无练习"
            }

            else -> {
                binding.recyclerView.visible()
                binding.tvTip.gone()
                // Clearing first makes a repeated call replace the entries instead of appending to
                // them.
                mList.clear()
                mList.addAll(it.data)
                initRecycler()
            }
        }
    }

    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter = PlayPracticeAdapter(context, mList)
        binding.recyclerView.adapter = mAdapter
    }
}
