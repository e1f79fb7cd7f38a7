package com.fenvoza.coaledu.module.teacher.fragment

import com.fenvoza.coaledu.module.special.adapter.LivingDetailListAdapter
import com.fenvoza.datafactory.bean.LivingSimpleBean

/**
 * 教师的直播
 */
class TeacherLivingFragment : TeacherListFragment<LivingSimpleBean>() {
    override val emptyText = "暂无直播"
    override fun createAdapter() = LivingDetailListAdapter(requireContext(), mList)
    override fun result() = mViewModel.mTeacherLivingsResult
    override fun load(teacherId: String) = mViewModel.getTeacherLivings(teacherId)

    companion object {
        fun newInstance(tId: String) = TeacherLivingFragment().apply { withId(tId) }
    }
}
