/*
 * Sets a chosen class option as the study path on the course detail activity and updates its
 * label.
 */
package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.bean.StudyWayOptionItem

internal class CourseDetailStudyPathClassSelector(
  private val activity: CourseDetailActivity
) {

  operator fun invoke(option: StudyWayOptionItem) {
    activity.selectedStudyPathOption = option
    activity.sourceClassId = option.id
    // The special and self ids are cleared, so the class id alone identifies the study path.
    activity.sourceSpecialId = null
    activity.sourceSelfId = null
    activity.updateStudyWayLabel(option.name)
  }
}
