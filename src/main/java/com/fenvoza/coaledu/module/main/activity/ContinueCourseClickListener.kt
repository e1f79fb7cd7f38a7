/*
 * Click handler that opens the course detail screen for one recommended course.
 */
package com.fenvoza.coaledu.module.main.activity

import android.content.Intent
import android.view.View
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.toBundle

internal class ContinueCourseClickListener(
    private val homeActivity: ModuleHomeActivity,
    private val hot: RecCourseBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(homeActivity, CourseDetailActivity::class.java)
        // The course ID is turned into a string and put under the "courseid" key, which the detail
        // screen reads.
        val bundle = arrayOf("courseid" to hot.ID.toString()).toBundle()
        intent.putExtras(bundle!!)
        homeActivity.startActivity(intent)
    }
}
