/*
 * Opens LocalCourseActivity from the person center fragment's host activity, with no extras.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import com.fenvoza.coaledu.module.mine.activity.LocalCourseActivity

/**
 * 本地课程
 */
internal class OpenLocalCourse(private val fragment: PersonCenterFragment) : () -> Unit {
    /**
     * Does nothing if the fragment has no attached activity.
     */
    override fun invoke() {
        fragment.activity?.let { it.startActivity(Intent(it, LocalCourseActivity::class.java)) }
    }
}
