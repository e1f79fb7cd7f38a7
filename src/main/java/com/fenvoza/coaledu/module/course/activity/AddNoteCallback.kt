/*
 * Saves non-empty note text under the activity's current note ID, ignoring empty input.
 */
package com.fenvoza.coaledu.module.course.activity

internal class AddNoteCallback(private val activity: CoursePlayActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            activity.dataManager.saveCourseNote(it, activity.noteID)
        }
    }

}
