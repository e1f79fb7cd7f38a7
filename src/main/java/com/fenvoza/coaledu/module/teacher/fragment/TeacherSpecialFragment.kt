package com.fenvoza.coaledu.module.teacher.fragment

import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.module.course.adapter.SpecialCardAdapter

/**
 * 教师的专题
 */
class TeacherSpecialFragment : TeacherListFragment<SpecialBean>() {
    override val emptyText = "暂无专题"
    override fun createAdapter() = SpecialCardAdapter(requireContext(), mList)
    override fun result() = mViewModel.mTeacherSpecialsResult
    override fun load(teacherId: String) = mViewModel.getTeacherSpecials(teacherId)

    companion object {
        fun newInstance(tId: String) = TeacherSpecialFragment().apply { withId(tId) }
    }
}
