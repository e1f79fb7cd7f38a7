package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenvoza.coaledu.repository.CourseRepository
import kotlinx.coroutines.launch

/**
 * The evaluation opened from a course's comment list ("type": Course or Doctor, "id": the course).
 * A course is evaluated on its comment form, so this hands over to CoursePublishCommentActivity,
 * with the course's paper flag and name read from its detail.
 */
class EvaluateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("id") ?: ""
        lifecycleScope.launch {
            val course = runCatching { CourseRepository().getCourseDetail(id).data }.getOrElse { finish(); return@launch }
            startActivity(Intent(this@EvaluateActivity, CoursePublishCommentActivity::class.java).apply {
                putExtra("courseId", id)
                putExtra("hasPaper", course?.hasPaper ?: "N")
                putExtra("name", course?.name)
                putExtra("isMasterCourse", "Doctor" == intent.getStringExtra("type"))
            })
            finish()
        }
    }
}
