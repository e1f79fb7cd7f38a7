/*
 * Sets a chosen special option as the study path on the course detail activity and updates its
 * label.
 */
package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.bean.StudyWayOptionItem

internal class CourseDetailStudyPathSpecialSelector(
  private val activity: CourseDetailActivity
) {

  operator fun invoke(option: StudyWayOptionItem) {
    activity.selectedStudyPathOption = option
    activity.sourceSpecialId = option.id
    // The class and self ids are cleared, so the special id alone identifies the study path.
    activity.sourceClassId = null
    activity.sourceSelfId = null
    activity.updateStudyWayLabel(option.name)
  }
}
