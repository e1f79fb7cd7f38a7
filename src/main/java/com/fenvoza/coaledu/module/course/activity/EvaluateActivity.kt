package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The evaluation opened from a course's comment list ("type": Course or Doctor, "id": the course).
 * A course is evaluated on its comment form, so this hands over to CoursePublishCommentActivity.
 */
class EvaluateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, CoursePublishCommentActivity::class.java).apply {
            putExtra("courseId", intent.getStringExtra("id") ?: "")
            putExtra("isMasterCourse", "Doctor" == intent.getStringExtra("type"))
        })
        finish()
    }
}
