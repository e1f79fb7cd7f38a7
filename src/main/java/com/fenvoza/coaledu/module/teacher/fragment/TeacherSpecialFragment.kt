/*
 * Plugs the teacher's specials into TeacherListFragment. Its adapter wraps the shared mList, and
 * load and result map to the view model's teacher-specials request and LiveData. newInstance keeps
 * the id in the arguments through withId.
 */
package com.fenvoza.coaledu.module.teacher.fragment

import android.content.Intent
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.module.course.adapter.SpecialCardAdapter
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity

/**
 * 教师的专题
 */
class TeacherSpecialFragment : TeacherListFragment<SpecialBean>() {
    override val emptyText = "暂无专题"
    // A card opens its special, as the other special lists do.
    override fun createAdapter() = SpecialCardAdapter(requireContext(), mList).apply {
        // The card's ID is turned into a string for the specialId extra.
        setOnItemClickListener { startActivity(Intent(activity, SpecialDetailActivity::class.java).putExtra("specialId", "${it.ID}")) }
    }
    override fun result() = mViewModel.mTeacherSpecialsResult
    override fun load(teacherId: String) = mViewModel.getTeacherSpecials(teacherId)

    companion object {
        fun newInstance(tId: String) = TeacherSpecialFragment().apply { withId(tId) }
    }
}
