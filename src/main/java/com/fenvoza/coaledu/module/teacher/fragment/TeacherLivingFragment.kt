/*
 * Plugs the teacher's lives into the shared list screen of TeacherListFragment. The base class
 * fills its view from createAdapter over mList and calls load with the id kept in the arguments.
 * It then watches result; here both map to the view model's teacher-lives request and its
 * LiveData. newInstance stores the id through withId before the fragment is shown.
 */
package com.fenvoza.coaledu.module.teacher.fragment

import android.Manifest
import android.content.Intent
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.special.adapter.LivingDetailListAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.datafactory.bean.LivingSimpleBean

/**
 * 教师的直播
 */
class TeacherLivingFragment : TeacherListFragment<LivingSimpleBean>() {
    /**
     * The base class shows this text when the request succeeds with no items.
     */
    override val emptyText = "暂无直播"
    // A row opens its live as the other live lists do: login, permissions, the live check, then the player.
    override fun createAdapter() = LivingDetailListAdapter(requireContext(), mList).apply {
        setOnItemClickListener { _, _, position ->
            toNextPageNeedLogin {
                checkPermission(
                    arrayOf(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    // The ID is read from mList as it stands when the row is tapped, and read
                    // again inside the callback after the check passes.
                    CommonUtil.handleCheckLive(mList[position].ID.toString()) {
                        startActivity(Intent(activity, LivePlayActivity::class.java).apply {
                            putExtra("isVideoMain", false)
                            putExtra("livingId", mList[position].ID.toString())
                        })
                    }
                }
            }
        }
    }
    override fun result() = mViewModel.mTeacherLivingsResult
    override fun load(teacherId: String) = mViewModel.getTeacherLivings(teacherId)

    companion object {
        // The id goes into the arguments rather than a field, so a fragment recreated by the
        // system still has it when initView runs.
        fun newInstance(tId: String) = TeacherLivingFragment().apply { withId(tId) }
    }
}
