/*
 * One upload: its id, the request fields, and the records to delete on confirmation.
 */
package com.fenvoza.coaledu.module.course.manager

import com.fenvoza.coaledu.bean.VideoScheduleData

data class CourseProgressUploadBatch(
    val batchId: Long,
    val payload: HashMap<String, String>,
    val records: List<VideoScheduleData>
)
