package com.fenvoza.coaledu.module.main.activity

import android.content.Intent
import android.view.View
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.toBundle

/**
 * Click handler that starts the course detail screen, with this course's ID put as a string under
 * "courseid".
 */
internal class ContinueCourseAltClickListener(
    private val homeActivity: ModuleHomeActivity,
    private val hot: RecCourseBean
) : (View) -> Unit {
    override fun invoke(_it: View) {
        val intent = Intent(homeActivity, CourseDetailActivity::class.java)
        val bundle = arrayOf("courseid" to hot.ID.toString()).toBundle()
        intent.putExtras(bundle!!)
        homeActivity.startActivity(intent)
    }
}
