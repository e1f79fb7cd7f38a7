/*
 * Click handler that opens the course detail screen for a course, passing the course ID as a
 * string extra under "courseid".
 */
package com.fenvoza.coaledu.module.main.activity

import android.content.Intent
import android.view.View
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.toBundle

internal class ObserverCourseClickListener(
    private val homeActivity: ModuleHomeActivity,
    private val course: RecCourseBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(homeActivity, CourseDetailActivity::class.java)
        val bundle = arrayOf("courseid" to course.ID.toString()).toBundle()
        // putExtras puts the bundle's single entry into the intent before the screen starts.
        intent.putExtras(bundle!!)
        homeActivity.startActivity(intent)
    }
}
