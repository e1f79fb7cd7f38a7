/*
 * Shows a course's lecturers in a vertical list through LiveTeacherAdapter, or a tip text when
 * there are none, and opens a detail screen when an item is clicked. initView must run before
 * setData, because setData reads binding. Each non-empty setData copies the input into mList and
 * builds a new adapter. The adapter's click listener reads mList by position. After that, setData
 * passes the same data to the adapter through updateData.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bokecc.livemodule.live.teacher.adapter.LiveTeacherAdapter
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

import java.util.ArrayList

class CourseTeachersView : FrameLayout {
    var onClick :((course:CourseDetailBean,type:String)->Unit)? = null
    private lateinit var mAdapter: LiveTeacherAdapter
    private var mList: ArrayList<LivingTeacherBean> = arrayListOf()
    private lateinit var binding: LayoutRecyclerViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    fun initView() {
        binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(it: List<LivingTeacherBean>) {
        if (it.isEmpty()) {
            binding.recyclerView.gone()
            binding.tvTip.visible()
            binding.tvTip.text = "暂无讲师"
        } else {
            binding.recyclerView.visible()
            binding.tvTip.gone()
            mList.clear()
            // The listener at 136 indexes into this copy, so the copy must be filled before any
            // click can arrive.
            mList.addAll(it)
            initRecycler()
            // The cast needs the caller's list to be an ArrayList at run time; any other List type
            // throws ClassCastException here.
            mAdapter.updateData(it as ArrayList<LivingTeacherBean>)
        }
    }


    private fun initRecycler() {

        binding.recyclerView.visible()
        binding.tvTip.gone()
        binding.recyclerView.vertical()
        mAdapter = LiveTeacherAdapter(context)
        // mList is read when the click happens, so a later setData changes which entry a position
        // points to. The isNotEmpty check skips navigation when the list is empty.
        mAdapter.setDwLiveTeacherListener { position: Int, view: View? ->
            if (mList.isNotEmpty()){
                // type "1" opens the doctor page, anything else the teacher page
                if ("1"==mList[position].type){
                    val intent = Intent(context, DoctorDetailActivity::class.java)
                    // The teacher's ID is sent as a string under the key "id". The result of
                    // toBundle is force-unwrapped, so a null bundle would throw
                    // NullPointerException.
                    intent.putExtras(arrayOf("id" to "${mList[position].ID}").toBundle()!!)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, TeacherDetailActivity::class.java)
                    intent.putExtras(arrayOf("id" to "${mList[position].ID}").toBundle()!!)
                    context.startActivity(intent)
                }
            }

        }
        binding.recyclerView.adapter = mAdapter
    }
}
