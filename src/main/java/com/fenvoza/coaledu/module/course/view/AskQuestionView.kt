/*
 * Shows RecCourseBean items in a vertical list through AskQuestionAdapter, or a tip text in place
 * of the list when there are none. initView must run before setData, because setData reaches the
 * binding that initView inflates. Each setData call copies the bean's data into the view's own
 * list and builds a fresh adapter over it.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.course.adapter.AskQuestionAdapter
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

class AskQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutRecyclerViewBinding
    private lateinit var mAdapter: AskQuestionAdapter
    private val mList = arrayListOf<RecCourseBean>()

    fun initView() {
        // The isInitialized guard makes repeated calls harmless; inflating again would attach a
        // second copy of the layout to this FrameLayout.
        if (!::binding.isInitialized) binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun setData(it: CourseListDataBean) {
        // Only total decides the branch, so a total of 0 shows the tip even if data holds entries.
        if(it.total==0){
            gone(binding.recyclerView)
            visible(binding.tvTip)
            binding.tvTip.text="暂无答疑"
        }else{
            visible(binding.recyclerView)
            gone(binding.tvTip)
            // Clearing first keeps entries from piling up across repeated setData calls.
            mList.clear()
            mList.addAll(it.data)
            initRecycler()
        }
    }

    /**
     * Runs on every non-empty setData, so each call replaces the adapter instead of notifying the
     * old one.
     */
    private fun initRecycler(){
        binding.recyclerView.vertical()
        mAdapter= AskQuestionAdapter(context,mList)
        binding.recyclerView.adapter=mAdapter
    }

}
