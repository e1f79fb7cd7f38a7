/*
 * Shows handout entries in a vertical list, or a tip text chosen from the bean's status and total.
 * setHandoutsData checks status first: 0 and 1 always show a tip, so only other status values can
 * show the list, and then only when total is non-zero. initView must run before setHandoutsData,
 * because every branch touches the inflated binding.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.course.adapter.CourseHandoutAdapter
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

class CourseHandoutsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutRecyclerViewBinding
    private lateinit var mAdapter: CourseHandoutAdapter
    private val mList = arrayListOf<RecCourseBean>()

    fun initView() {
        if (!::binding.isInitialized) binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun setHandoutsData(it: CourseListDataBean) {
        // Status 0 chooses between two tips: the first only when total is 0 and data is null or
        // empty. A total of 0 with data present, or any non-zero total, gives the second tip.
        if(it.status==0){
            gone(binding.recyclerView)
            visible(binding.tvTip)
            binding.tvTip.text=if (it.total==0){

                if(it.data.isNullOrEmpty()) "暂无讲义" else "讲义转换失败"

            }else{
                "讲义转换失败"
            }

        }else if(it.status==1){
            // Status 1 shows a fixed tip regardless of total or data.
            gone(binding.recyclerView)
            visible(binding.tvTip)
            binding.tvTip.text="讲义正在转换中"
        }else{
            // Any status other than 0 or 1, for example 2, reaches this branch; a total of 0 shows
            // the tip, and any other total lists the data.
            if(it.total==0){
                gone(binding.recyclerView)
                visible(binding.tvTip)
                binding.tvTip.text="暂无讲义"
            }else{
                visible(binding.recyclerView)
                gone(binding.tvTip)
                // The list is cleared before refilling, so repeated calls replace the entries
                // instead of appending to them.
                mList.clear()
                mList.addAll(it.data)
                initRecycler()
            }
        }

    }

    /**
     * A new adapter is built on each call instead of updating the existing one.
     */
    private fun initRecycler() {
        binding.recyclerView.vertical()
        mAdapter=CourseHandoutAdapter(context,mList)
        binding.recyclerView.adapter=mAdapter
    }

}
